/*
 * Builds load data for image URLs. Equal URLs are deduplicated through a shared model cache, and
 * each result gets a stream fetcher with a timeout option (2500 by default) and the cache flag.
 * handles accepts every model.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TimeoutModelLoader implements ImageModelLoader {
    public static final LoaderOption TIMEOUT = LoaderOption.withDefault(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final InputConnectionHolder modelLoader;
    public final boolean useCache;

    public TimeoutModelLoader(InputConnectionHolder modelLoader, boolean useCache) {
        this.modelLoader = modelLoader;
        this.useCache = useCache;
    }

    @Override // unnamed.ImageModelLoader
    public final boolean handles(Object obj) {
        ImageUrl url = (ImageUrl) obj;
        return true;
    }

    @Override // unnamed.ImageModelLoader
    public final LoadResult buildLoadData(Object obj, int width, int height, LoaderOptions options) {
        ImageUrl url = (ImageUrl) obj;
        BoundedCache cache = (ModelLruCache) this.modelLoader.cache;
        // The pooled key is borrowed only for the lookup and returned right after. The put uses a
        // fresh key because the cache keeps the key it is given.
        ModelKey key = ModelKey.obtain(url);
        Object cached = cache.get(key);
        // the lookup key goes back to the shared pool
        ArrayDeque keyPool = ModelKey.pool;
        synchronized (keyPool) {
            keyPool.offer(key);
        }
        ImageUrl cachedUrl = (ImageUrl) cached;
        // On a miss the URL is cached, so later equal URLs reuse this instance; on a hit the
        // cached instance replaces the argument.
        if (cachedUrl == null) {
            cache.put(ModelKey.obtain(url), url);
        } else {
            url = cachedUrl;
        }
        // Reads the timeout option; when it is unset, the default of 2500 declared in TIMEOUT
        // applies.
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadResult(url, new UrlStreamFetcher(url, timeout, this.useCache));
    }
}
