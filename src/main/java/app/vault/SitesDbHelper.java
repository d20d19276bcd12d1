/*
 * Opens or creates the SQLite database CATDB at schema version 1, with the SITES and SYSTEM tables
 * that SiteDbAdapter reads and writes.
 */
package app.vault;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class SitesDbHelper extends SQLiteOpenHelper {

	SitesDbHelper(Context context) {
		super(context, "CATDB", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The (SITE, USERID) primary key is what makes the adapter's replace call overwrite an
		// existing entry for the same site and user.
		final String CREATE_SITES_TABLE = "CREATE TABLE IF NOT EXISTS SITES (SITE TEXT, USERID TEXT, SD TEXT, PWTYPE INTEGER, "
				+ "PWLENGTH INTEGER, SITEURL TEXT, ISDEFAULT INTEGER, PRIMARY KEY (SITE, USERID));";
		db.execSQL(CREATE_SITES_TABLE);

		final String CREATE_SYSTEM_TABLE = "CREATE TABLE IF NOT EXISTS SYSTEM (id INTEGER PRIMARY KEY,verification_txt TEXT);";
		db.execSQL(CREATE_SYSTEM_TABLE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w("DBAdapter", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS titles");
		onCreate(db);
	}

}
