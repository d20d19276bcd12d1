package com.jalrarex.cat;

import android.widget.TextView;

import com.jalrarex.cattoken.R;

import app.vault.Credential;

/**
 * Shows a site's name and user ID in Menu's layout.
 */
class SiteDetails
{
	final TextView siteText, userIdText;

	/**
	 * Both views belong to Menu's layout, so this must run after Menu's setContentView.
	 */
	SiteDetails(Menu m)
	{
		siteText = m.findViewById(R.id.txtDetailsSite);
		userIdText = m.findViewById(R.id.txtDetailsUserId);
	}

	void setCredential(Credential site)
	{
		siteText.setText(site.getSite());
		userIdText.setText(site.getUserId());
	}
}
