/*
 * Confirm button of Main's exit dialog. It cancels the dialog and the timer, finishes Main and
 * ends the process.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class MainExitDialogListener implements DialogInterface.OnClickListener 
{
	final Main main;
	
	MainExitDialogListener(Main m)
	{
		this.main = m;
	}
	
    public void onClick(DialogInterface arg0, int arg1)
    {
        arg0.cancel(); 
        main.timer.cancel();
		main.finish();
		System.exit(0);
    }
}
