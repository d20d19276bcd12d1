/*
 * Dialog button listener that keeps a Credential and does nothing when a button is clicked.
 */
package app.vault;

import android.content.DialogInterface;

// Dismiss Click Listener
class DismissClickListener implements DialogInterface.OnClickListener {
	final Credential site;

	DismissClickListener(Credential site) {
		this.site = site;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {}
}
