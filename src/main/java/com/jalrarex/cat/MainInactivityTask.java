/*
 * Timer task whose every run calls Main.onTimerTick, on the timer's own thread.
 */
package com.jalrarex.cat;

import java.util.TimerTask;

class MainInactivityTask extends TimerTask 
{
	final Main main;

	MainInactivityTask(Main m)
	{
		this.main = m;
	}

	@Override  
	public void run() 
	{
		main.onTimerTick();
	}
}
