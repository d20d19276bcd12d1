/*
 * Offers the app's screens as a list and launches one by position. Entries 0 to 4 start a screen
 * and finish this menu, 5 exits the process, and 6 reloads the sites into the shared sites field
 * and lists them for deletion. MenuSiteSelectListener later indexes that same field, so the list
 * and the field must come from the same load.
 */
package com.jalrarex.cat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalrarex.cattoken.R;

import app.vault.Credential;
import app.vault.SiteDbAdapter;

import java.util.Vector;

/**
 * Menu of the app's screens, and the Delete Site entry with its dialogs.
 */
public class Menu extends Activity implements AdapterView.OnItemClickListener
{
	ListView menuList;
	SiteDetails details;
	Vector<Credential> sites = new Vector<Credential>();
	Credential selectedSite;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.menu);

		details = new SiteDetails(this);

		menuList = findViewById(R.id.listMenu);
		menuList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.menu_items)));
		menuList.setOnItemClickListener(this);
	}

	// The first two arguments are not used: MenuDeleteConfirmListener passes null for them.
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// This stays null for entries 5 and 6 and for any position past 6, so no screen is started
		// for them.
		Class<?> next = null;
		switch(position)
		{
			case 0: next = Main.class; break;
			case 1: next = AddSite.class; break;
			case 2: next = QuickAddSitePaste.class; break;
			case 3: next = SetPassword.class; break;
			case 4: next = About.class; break;
			case 5:
				finish();
				// This ends the process, so the break after it is never reached.
				System.exit(0);
				break;
			case 6:
				SiteDbAdapter dbAdapter = new SiteDbAdapter(this);
				dbAdapter.open();
				sites = dbAdapter.loadSites(((Globals) getApplicationContext()).getMasterPassword());
				dbAdapter.close();

				// Names are built in the order of sites, so a dialog index such as 0 maps to
				// sites.elementAt(0), as MenuSiteSelectListener expects.
				String[] names = new String[sites.size()];
				for(int i = 0; i < names.length; i++)
					names[i] = sites.elementAt(i).getSite() + " - " + sites.elementAt(i).getUserId();

				new AlertDialog.Builder(this)
				.setTitle("Delete Site")
				.setItems(names, new MenuSiteSelectListener(this))
				.show();
				break;
		}
		if(next != null)
		{
			startActivity(new Intent(this, next));
			finish();
		}
	}

	/**
	 * Shows a dialog whose only button, Close, is handled by MenuDialogDismissListener.
	 */
	void showMessage(String title, String text)
	{
		new AlertDialog.Builder(this)
		.setTitle(title)
		.setMessage(text)
		.setNeutralButton("Close", new MenuDialogDismissListener(this))
		.show();
	}
}
