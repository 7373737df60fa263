/*
 * Holds the settings for one download: URL, file name, headers, optional body, cache options and
 * timeout. It also carries retry counters and a cancelled flag that can still change after
 * construction.
 */
package unnamed;

import java.util.Map;

public final class DownloadRequest {
   public final String url;
   public final String fileName;
   public final AdOverlayListener cache;
   public final Map headers;
   public final boolean useCache;
   public final long timeoutMillis;
   /**
    * attempt and maxAttempts are not final, so retries can advance them on the same request
    * object.
    */
   public int attempt;
   public int maxAttempts;
   public final byte[] body;
   public final String tag;
   /**
    * Starts false for every request, because no constructor parameter sets it.
    */
   public boolean cancelled = false;

   public DownloadRequest(String url, String fileName, AdOverlayListener cache, Map headers, boolean useCache, long timeoutMillis, int attempt, int maxAttempts, byte[] body, String tag) {
      this.url = url;
      this.fileName = fileName;
      this.cache = cache;
      this.headers = headers;
      this.useCache = useCache;
      this.timeoutMillis = timeoutMillis;
      this.attempt = attempt;
      this.maxAttempts = maxAttempts;
      this.body = body;
      this.tag = tag;
   }
}
