package unnamed;

import okhttp3.Cache;

/**
 * The one HTTP disk cache of the process, made under lock by the first ApiServiceFactory that has
 * a context.
 */
public final class CacheProvider {

    public static final Object lock = new Object();

    public static volatile Cache instance;
}
