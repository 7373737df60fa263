package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestHolder
{

    public static final String tag = DigestKeyGenerator.class.getSimpleName();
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
                LogHelper.debug(logTag, "Error while instantiating messageDigest", e);
            }
            messagedigest = null;
        }
        messageDigest = messagedigest;
    }
}
