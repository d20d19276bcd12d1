/*
 * Derives a code from a Credential once, when it is built, based on the credential's status value.
 * Status 0 hashes a minute counter with the secret through Sha1Digest and keeps the tail of the
 * hex digest. Status 1 uses the secret itself. Status 2 computes a numeric HMAC-SHA1 code with
 * computeCode. Both time-based modes share one counter of minutes plus a fixed offset, so their
 * codes change each minute.
 */
package app.vault;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OtpCodeGenerator {
            
   private String secret;  
   private String code;
   private final static int[] powersOfTen = { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000 };   
     
   public OtpCodeGenerator(Credential site)  
   {       
       int pwType = site.getStatus();  
       secret = site.getPassword();
       long currTime = System.currentTimeMillis() / 1000;
       long timeBlock = currTime - 946684800;  // Seconds since January 1, 2000 (946684800 since Jan 1, 1970).
       timeBlock /= 60; // Gives minutes since Jan 1, 2000
       timeBlock += 180; // Offset by 180 minutes
       switch(pwType)   
       {   
           case 0: // SHA-1 over the time block and the secret
        	   Sha1Digest clsSHA1 = new Sha1Digest();
        	   clsSHA1.reset();
               
               // Create the moving string for hashing 
               for( int i = 0; i < 4; i++ ) 
               {  
                   // The counter's low four bytes go in least significant first, so a counter of
                   // 300 feeds 44, 1, 0, 0.
                   clsSHA1.updateByte( (byte) (timeBlock % 256) );  
                   timeBlock /= 256;  
               }  
               clsSHA1.updateString( secret );

               clsSHA1.finish();
               // The hex digest is always 40 characters and the next step keeps its last
               // passwordLength of them, so a length of 6 keeps indexes 34 to 39.
               code = clsSHA1.digestHex();                     
               // Get the count of digits required for the code
               code = code.substring( 40 - site.getPasswordLength() );
               // replaceInvalidDigits searches an alphabet that has only uppercase letters, so
               // lowercase hex letters must be uppercased first.
               code = code.toUpperCase();
               code = replaceInvalidDigits( code );
               code = code.toLowerCase();
               break;  

           case 1: // Secret used as the code
               code = secret;
               break;   
           case 2: // HMAC-SHA1 time-based code
               code = computeCode( secret, (int) timeBlock, site.getPasswordLength() );
               break;   
           default:   
               // Any other status leaves code null, and getCode then returns null.
               return;   
       }   
   }
   
   
   
   public static String computeCode( String key, int counter, int digits )    
   {	   
	   // The counter fills the first four bytes, most significant first, and the last four stay
	   // zero; a counter of 258 gives 0, 0, 1, 2, 0, 0, 0, 0.
	   byte[] counterBytes = {  
	            (byte) (counter >> 24), (byte) ((counter << 8) >> 24),  
	            (byte) ((counter << 16) >> 24), (byte) ((counter << 24) >> 24),  
	            0, 0, 0, 0  
	        };
           byte[] keyData;  
           try
           {
           		keyData = key.getBytes(StandardCharsets.US_ASCII);
           		if( keyData.length == 0 )
           			keyData = new byte[8]; // HMAC pads a key with zeros, so this is the empty key
           }
           catch( Exception e )
           {
        	   keyData = new byte[8];
           } 
           // The last hash byte's low nibble picks an offset from 0 to 15. The four bytes starting
           // there, with the top bit cleared, form a non-negative value.
           byte[] hash = hmacSha1(keyData, counterBytes);  
           // put selected bytes into result int  
           int offset = hash[hash.length - 1] & 0xf;  
           int binary =  
               ((hash[offset] & 0x7f) << 24) |  
               ((hash[offset + 1] & 0xff) << 16) |  
               ((hash[offset + 2] & 0xff) << 8) |  
               (hash[offset + 3] & 0xff);  
           // digits indexes powersOfTen, so it must be 0 to 8; with 6 digits a remainder of 42 is
           // padded to 000042.
           String result = Integer.toString( binary % powersOfTen[digits] );  
           while (result.length() < digits)  
           {  
               result = "0" + result;  
           } 
           return result;
   } 
   
   /**
    * Returns the HMAC-SHA1 of text under keyBytes through the platform Mac provider, or null if
    * key setup or hashing throws.
    */
   private static byte[] hmacSha1(byte[] keyBytes, byte[] text) 
	{
		try
		{
			SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(signingKey);
			return mac.doFinal(text);
		}
		catch( Exception e )
		{
			return null;
		}
	}
   /**
    * Rebuilds the string one character at a time. Each character found in the digit-and-uppercase
    * alphabet is kept, and any other is replaced by a randomly chosen alphabet character.
    */
   private String replaceInvalidDigits( String strValue )
   {
      String retVal = "";
      int numValue = 0;
      for( int i = 0; i < strValue.length(); i++ )
      {
         numValue = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf( strValue.substring(i, i + 1) );
         if( numValue < 0 )
         {
        	numValue = Math.abs(new Random().nextInt() % 36 );
            retVal += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(numValue, numValue +1);
         }
         else
         {
            retVal += strValue.substring(i, i + 1);
         }
      }  
      return retVal;
   }
   
   public String getCode()
   {
       return code;
   }
}
