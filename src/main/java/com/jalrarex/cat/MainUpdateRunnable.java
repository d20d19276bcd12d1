/*
 * Runnable that calls Main.updateView each time it runs.
 */
package com.jalrarex.cat;

class MainUpdateRunnable implements Runnable 
{
	final Main main;
	
	MainUpdateRunnable(Main m)
	{
		this.main = m;
	}

	
	public void run()
	{
		main.updateView();
	}
}
