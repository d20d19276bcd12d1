/*
 * Handles Main's buttons. Exit cancels the timer, finishes Main and ends the process. Menu cancels
 * the timer, opens Menu and finishes Main.
 */
package com.jalrarex.cat;

import android.content.Intent;
import android.view.View;

import com.jalrarex.cattoken.R;

class MainClickListener implements View.OnClickListener
{
	final Main main;

	MainClickListener(Main m)
	{
		this.main = m;
	}

	public void onClick(View v) 
	{
		Intent i;
		switch(v.getId())
		{
		    case(R.id.buttonExitFromMain):
		    	main.timer.cancel();		    	
		    	main.finish();
		    	System.exit(0);
		    	break;
		    	
		    case (R.id.buttonMenu):
		    	main.timer.cancel();
		    	i = new Intent(main, Menu.class);
		    	main.startActivity(i);
		    	main.finish();                      	
		    	break;
		}	
	}
}
