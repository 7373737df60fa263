/*
 * Callback that receives a failed request's URL, response code, exception, body and headers.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface FailureCallback
{


    void onFailure(String url, int responseCode, IOException exception, byte[] responseBody,
            Map responseHeaders);
}
