/*
 * Holds one site login record with plain accessors and stores a record through SiteDbAdapter.
 * addSite opens the adapter, calls replaceSite with the key from Globals, shows the outcome in an
 * AlertDialog, closes the adapter and returns whether the store succeeded.
 */
package app.vault;

import android.app.AlertDialog;
import android.content.Context;

import com.jalrarex.cat.Globals;

public class Credential {

	//Object variables
	private String sSite = "";
	private String sUserId = "";
	private String sPassword = "";
	private int nStatus = 0;
	/**
	 * Defaults to 6 until setPasswordLength is called.
	 */
	private int nPwLength = 6;
	private int nCategory = 0;
	private String sNotes = "";

	public void setSite(String site) {
		sSite = site;
	}
	public void setUserId(String userId) {
		sUserId = userId;
	}
	public void setPassword(String password) {
		sPassword = password;
	}
	public void setNotes(String notes) {
		sNotes = notes;
	}
	public void setStatus(int status) {
		nStatus = status;
	}
	public void setPasswordLength(int length) {
		nPwLength = length;
	}
	public void setCategoryId(int nCatId) {
		nCategory = nCatId;
	}
	public String getSite() {
		return sSite;
	}
	public String getUserId() {
		return sUserId;
	}
	public String getPassword() {
		return sPassword;
	}
	public String getNotes() {
		return sNotes;
	}
	public int getStatus() {
		return nStatus;
	}
	public int getPasswordLength() {
		return nPwLength;
	}
	public int getCategoryId() {
		return nCategory;
	}
	
	//Stores the given credential and reports the result in a dialog
	public boolean addSite(Credential myCred, Globals myApp, Context myContext) {
		
		boolean blnSuccess;
		String sMessage;

		String sKey = myApp.getKey();
		SiteDbAdapter dbHlp = new SiteDbAdapter(myContext); 
		dbHlp.open();
		// Any non-negative result from replaceSite counts as success; a negative one counts as
		// failure.
		if (dbHlp.replaceSite(myCred, sKey) >= 0){
			// The message uses the fields of myCred, not of this instance.
			sMessage = "Site: " + myCred.sSite + " UserID: " + myCred.sUserId + " successfully added.";
			blnSuccess = true;
		} else {
			sMessage = "Failed to add Site: " + myCred.sSite + " UserID: " + myCred.sUserId + ".";		
			blnSuccess = false;
		}
		// show() does not block, so the adapter is closed and the result returned while the dialog
		// is still open.
		new AlertDialog.Builder(myContext)
		.setTitle("Site insert")
		.setMessage(sMessage)
		.setNeutralButton("Close", new DismissClickListener(this))
		.show();
		dbHlp.close();
		return blnSuccess;
	}
}
