/*
 * Stores credentials in the SITES table and a verification string in the SYSTEM table, encrypting
 * secrets with SecretCipher under a key the caller passes in. open must be called before any other
 * database method, because it creates the handle they all use; close releases the helper.
 * loadSites decrypts each stored secret. saveSite and replaceSite encrypt a secret and insert or
 * overwrite the row for its site and user. decryptVerification reads back the string that
 * saveVerification wrote.
 */
package app.vault;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.Vector;

public class SiteDbAdapter {

	// Variables for database and SQLite helper
   private SQLiteDatabase database;
   private SitesDbHelper helper;
   private final Context context;

	public SiteDbAdapter(Context context) {
		this.context = context;
      helper = new SitesDbHelper(this.context);
	}

   /**
    * Each character first picks digits, lowercase or uppercase with equal chance, then a character
    * within that range, so one digit is likelier than one letter. A maxLength of 0 gives an empty
    * string.
    */
   private String generatePassword(int maxLength)
   {
      double rndNum = 0.0;
      int rndPass = 0;
      char[] password = new char[maxLength];

      for (int i=0; i < maxLength; i++ )
      {
         // This is numbers, lowercase, uppercase -- 0, 1, 2
         rndNum = Math.random() * 3;

         switch ( (int) rndNum){
         case 0:
            // Numbers are from 48 -- 57 or 0 -- 9
            rndPass = (int)(Math.random()*( 57 - 48 + 1 ) + 48);
            break;
         case 1:
            // Lowercase letters are from 97 -- 122 or a -- z
            rndPass = (int)(Math.random()*( 122 - 97 + 1 ) + 97);
            break;
         case 2:
            // Uppercase letters are from 65 -- 90 or A -- Z
            rndPass = (int)(Math.random()*( 90 - 65 + 1 ) + 65);
            break;
         }
         password[i] = (char) rndPass;
      }
      return new String(password);
   }

   public void close()
   {
      helper.close();
   }

   public boolean deleteSite(Credential mySite)
   {
	    // Returns true when at least one row matched the site and user pair.
	    return database.delete("SITES", "SITE = ? AND USERID = ?",
	          new String[]{ String.valueOf(mySite.getSite()), String.valueOf(mySite.getUserId()) }) > 0;
   }

   public Vector<Credential> loadSites( String key )
   {
      int passLength = 0;
      String stored_eSD = "";
      String stored_SD = "";
      String columns[] = new String[]{ "SITE", "USERID", "SD", "PWTYPE", "PWLENGTH", "ISDEFAULT", "SITEURL" };
      Vector<Credential> retVal = new Vector<Credential>();
      // Rows come back ordered by site and then user, and the column indexes below follow the
      // columns array: SD is 2, PWTYPE 3, PWLENGTH 4.
      Cursor cursor = database.query("SITES", columns, null, null, null, null, "SITE, USERID");
      if (cursor.getCount()> 0)
      {
         cursor.moveToFirst();
         for( int i = 0; i < cursor.getCount(); i++ )
         {
            Credential site = new Credential();
            site.setSite(cursor.getString(0));
            site.setUserId(cursor.getString(1));
            try
            {
               stored_eSD = cursor.getString(2);
               stored_SD = SecretCipher.decrypt(key, stored_eSD );
            }
            catch( Exception x )
            {
               // When decryption throws or yields an empty string, a random password of the stored
               // PWLENGTH is generated and used instead.
               passLength = cursor.getInt(4);
               stored_SD = generatePassword( passLength );
            }

            if( stored_SD.length() == 0 )
            {
               passLength = cursor.getInt(4);
               stored_SD = generatePassword( passLength );
            }
            
            
            site.setPassword(stored_SD);
            site.setStatus(cursor.getInt(3));
            site.setPasswordLength(cursor.getInt(4));
            // ISDEFAULT is read into categoryId and SITEURL into notes, the same mapping
            // replaceSite writes, so these values survive a save and load.
            site.setCategoryId(cursor.getInt(5));
            site.setNotes(cursor.getString(6));
            retVal.addElement(site);
            cursor.moveToNext();
         }
      }
      cursor.close();
      return retVal;
   }

   public SiteDbAdapter open()
   {
      database = helper.getWritableDatabase();
      return this;
   }

   public String decryptVerification( String key )
   {
      String verification = "";
      String decVerification = "";
      String columns[] = new String[]{ "id", "verification_txt" };
      // Only the first SYSTEM row is read. With no rows, a decryption exception, or decrypted text
      // containing Error, the result is an empty string.
      Cursor cursor = database.query("SYSTEM", columns, null, null, null, null, null);
      if (cursor.getCount() > 0)
      {
         cursor.moveToFirst();
         verification =  cursor.getString(1);
         try
         {
            decVerification = SecretCipher.decrypt(key, verification );
            if( decVerification.contains("Error") )
            {
               cursor.close();
               return "";
            }
         }
         catch( Exception e )
         {
            e.printStackTrace();
         }

      }
      cursor.close();
      return decVerification;
   }

   public long replaceSite( Credential site, String key )
   {
      try
      {
         // Clears every row's ISDEFAULT before this row is written; if that statement fails, -2 is
         // returned and nothing is written.
         database.execSQL("UPDATE SITES SET ISDEFAULT = 0;");
      }
      catch( SQLException e )
      {
         return -2;
      }
      ContentValues initialValues = new ContentValues();
      initialValues.put("SITE", site.getSite() );
      initialValues.put("USERID", site.getUserId() );
      String pwValue = "";
      try
		{
			// If encryption throws, SD is stored as an empty string, which loadSites later
			// replaces with a generated password.
			pwValue = SecretCipher.encrypt(key, site.getPassword());
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}

      initialValues.put("SD", pwValue);
      initialValues.put("PWTYPE", site.getStatus() );
      initialValues.put("PWLENGTH", site.getPasswordLength() );
      initialValues.put("ISDEFAULT", site.getCategoryId() );
      initialValues.put("SITEURL", site.getNotes() );
      // replace overwrites any row with the same SITE and USERID key and returns the new row id,
      // or -1 on failure.
      return database.replace("SITES", null, initialValues );
   }

   public long saveVerification( String verification, String key )
   {
      try
      {
         verification = SecretCipher.encrypt(key, verification );
      }
      catch( Exception e )
      {
         e.printStackTrace();
      }

      ContentValues initialValues = new ContentValues();
      // The fixed id of 1 makes replace keep a single verification row.
      initialValues.put("id", 1 );
      initialValues.put("verification_txt", verification );
      return database.replace("SYSTEM", null, initialValues);
   }

   public long saveSite( Credential site, String key )
   {
	   return replaceSite( site, key );
   }

}
