/*
 * Handles clicks on the About screen. The back button opens Main and finishes About; any other
 * view id does nothing.
 */
package com.jalrarex.cat;

import android.content.Intent;
import android.view.View;

import com.jalrarex.cattoken.R;

class AboutClickListener implements View.OnClickListener
{
	final About about;

	AboutClickListener(About ab)
	{
		this.about = ab;
	}
	
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
			case (R.id.btnAboutBack):
				Intent mainIntent = new Intent(about, Main.class);
	        	about.startActivity(mainIntent);
				about.finish();
				break;			
		}			
	}
}
