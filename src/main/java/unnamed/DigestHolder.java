/*
 * Builds one shared MessageDigest when the class loads and publishes it through a static final
 * field. If the lookup throws NoSuchAlgorithmException, the error is logged at debug level (3)
 * under SafeKeyGenerator's simple name and the field stays null, so readers must handle null.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestHolder
{

    public static final String tag = SafeKeyGenerator.class.getSimpleName();
    public static final MessageDigest messageDigest;

    static 
    {
        MessageDigest messagedigest;
        try
        {
            messagedigest = MessageDigest.getInstance("");
        }
        catch (NoSuchAlgorithmException e)
        {
            String logTag = tag;
            if (Log.isLoggable(logTag, 3))
            {
                Log.d(logTag, "Error while instantiating messageDigest", e);
            }
            messagedigest = null;
        }
        messageDigest = messagedigest;
    }
}
