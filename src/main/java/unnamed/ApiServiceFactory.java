package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Builds and caches one proxy for a service interface, on a client derived from a process-wide
 * shared client.
 */
public abstract class ApiServiceFactory {

    public static final Object lock = new Object();


    public static volatile HttpClient retrofitInstance;

    public final Class serviceClass;
    public final Context context;
    public final byte timeoutSeconds;
    public Object cachedService;

    public ApiServiceFactory(Class serviceClass, FragmentActivity activity) {
        this.serviceClass = serviceClass;
        // Holding only the application context keeps the factory from retaining the activity; a
        // null activity means no disk cache.
        this.context = (activity != null) ? activity.getApplicationContext() : null;
        this.timeoutSeconds = 30;
    }

    public String getBaseUrl() {
        return "https://production.app.example/";
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public List getCallAdapterFactories() {
        return FragmentExtensions.listOf(new DefaultInterceptor((byte) 1));
    }

    /**
     * Not synchronized: two threads calling this together can each build a proxy, and the last
     * write wins.
     */
    public final Object createService() {
        if (cachedService == null) {
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();

            String baseUrl = getBaseUrl();
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            StateListBuilder stateListBuilder = new StateListBuilder((byte) 0);
            stateListBuilder.parse(null, baseUrl);
            ParsedUrl baseHttpUrl = stateListBuilder.build();

            ArrayList<String> paths = baseHttpUrl.pathSegments;
            if (!"".equals(paths.get(paths.size() - 1))) {
                ErrorReporter.fail(baseHttpUrl, "baseUrl must end in /: ");
                return null;
            }

            // Double-checked locking on a volatile field, so the shared client is created once per
            // process.
            HttpClient existingClient = ApiServiceFactory.retrofitInstance;
            if (existingClient == null) {
                synchronized (lock) {
                    existingClient = ApiServiceFactory.retrofitInstance;
                    if (existingClient == null) {
                        HttpClientBuilder defaultBuilder = new HttpClientBuilder();
                        existingClient = new HttpClient(defaultBuilder);
                        ApiServiceFactory.retrofitInstance = existingClient;
                    }
                }
            }

            // Copying the shared client's dispatcher and connection pool lets every derived client
            // reuse its threads and connections.
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            clientBuilder.dispatcher = existingClient.dispatcher;
            clientBuilder.connectionPool = existingClient.connectionPool;
            ListAppender.addAll((Iterable) existingClient.interceptors, clientBuilder.interceptors);
            ListAppender.addAll((Iterable) existingClient.networkInterceptors, clientBuilder.networkInterceptors);
            clientBuilder.eventListenerFactory = existingClient.eventListenerFactory;
            clientBuilder.retryOnConnectionFailure = existingClient.retryOnConnectionFailure;
            clientBuilder.authenticator = existingClient.authenticator;
            clientBuilder.followRedirects = existingClient.followRedirects;
            clientBuilder.followSslRedirects = existingClient.followSslRedirects;
            clientBuilder.cookieJar = existingClient.cookieJar;
            clientBuilder.cache = existingClient.cache;
            clientBuilder.dns = existingClient.dns;
            clientBuilder.proxy = existingClient.proxy;
            clientBuilder.proxySelector = existingClient.proxySelector;
            clientBuilder.proxyAuthenticator = existingClient.proxyAuthenticator;
            clientBuilder.socketFactory = existingClient.socketFactory;
            clientBuilder.sslSocketFactory = existingClient.sslSocketFactory;
            clientBuilder.connectionSpecs = existingClient.connectionSpecs;
            clientBuilder.protocols = existingClient.protocols;
            clientBuilder.hostnameVerifier = existingClient.hostnameVerifier;
            clientBuilder.certificatePinner = existingClient.certificatePinner;
            clientBuilder.certificateChainCleaner = existingClient.certificateChainCleaner;
            clientBuilder.connectTimeout = existingClient.connectTimeout;
            clientBuilder.readTimeout = existingClient.readTimeout;
            clientBuilder.writeTimeout = existingClient.writeTimeout;
            clientBuilder.pingInterval = (short) existingClient.pingInterval;
            clientBuilder.routeDatabase = existingClient.routeDatabase;


            Context localContext = this.context;
            if (localContext != null) {
                // The disk cache is one per process, created lazily under its own lock.
                HttpCache httpCache = CacheProvider.instance;
                if (httpCache == null) {
                    synchronized (CacheProvider.lock) {
                        httpCache = CacheProvider.instance;
                        if (httpCache == null) {
                            File cacheDir = localContext.getApplicationContext().getCacheDir();
                            File cacheDirectory = new File(cacheDir, "http-cache");
                            // If the directory cannot be created, the instance stays null and a
                            // later call tries again.
                            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                                Log.w("CacheProvider",
                                        "Unable to create HTTP cache directory: " + cacheDirectory.getAbsolutePath());
                                httpCache = null;
                            } else {
                                // 100 MB disk cache shared by all factories
                                httpCache = new HttpCache(cacheDirectory, 104857600L);
                                CacheProvider.instance = httpCache;
                            }
                        }
                    }
                }

                if (httpCache != null) {
                    clientBuilder.cache = httpCache;

                    long size;
                    DiskCache diskLruCache = httpCache.diskCache;
                    // The size is read after initialize() under the cache's own lock, so the value
                    // it logs is consistent.
                    synchronized (diskLruCache) {
                        diskLruCache.initialize();
                        size = diskLruCache.size;
                    }

                    // Counting walks every cached URL once; this only feeds the debug log line.
                    Iterator it = ((OnceSequence) SequenceUtils.asSequence(new CacheUrlIterator(httpCache))).iterator();
                    int count = 0;
                    while (it.hasNext()) {
                        Object ignored = it.next();
                        int i = count + 1;
                        // The count wraps negative past Integer.MAX_VALUE, which is reported as an
                        // overflow.
                        if (i < 0) {
                            ListFactory.throwCountOverflow();
                            throw null;
                        }
                        count = i;
                    }
                    Log.d("CACHE_INFO", "Size: " + size + ", Count: " + count);
                }
            }

            // The same timeout in seconds is used for both read and connect.
            long timeout = getTimeoutSeconds();
            TimeUnit unit = TimeUnit.SECONDS;
            unit.getClass();

            clientBuilder.readTimeout = HttpUtils.checkDuration(timeout);
            clientBuilder.connectTimeout = HttpUtils.checkDuration(getTimeoutSeconds());
            List listOf = Collections.singletonList(ConnectionSettings.DEFAULT);
            listOf.getClass();
            // A change to the connection specs discards the route database copied from the shared
            // client.
            if (!listOf.equals(clientBuilder.connectionSpecs)) {
                clientBuilder.routeDatabase = null;
            }
            clientBuilder.connectionSpecs = HttpUtils.toImmutableList(listOf);

            List<RequestInterceptor> factories = getCallAdapterFactories();
            // A null list from the override adds no interceptors.
            for (RequestInterceptor adapterFactory : (factories != null ? factories : EmptyListHolder.instance)) {
                clientBuilder.interceptors.add(adapterFactory);
            }

            HttpClient httpClient = new HttpClient(clientBuilder);

            converterFactories.add(new BasicConverterFactory((byte) 2));

            JsonMapper gson = new JsonMapper();
            converterFactories.add(new JsonConverterFactory(gson));

            CallbackExecutor platform = PlatformConfig.callbackExecutor;
            SharedSdkHelper helper = PlatformConfig.sdkHelper;

            ArrayList mergedAdapters = new ArrayList(callAdapterFactories);
            List builtInAdapters = helper.wrapList(platform);
            mergedAdapters.addAll(builtInAdapters);

            List defaultAdapters = helper.emptyList();
            int adaptersCount = defaultAdapters.size();

            int totalFactories = converterFactories.size() + 1;
            // The capacity covers the leading built-in converter, the ones collected here and the
            // platform defaults.
            List allAdapters = new ArrayList(totalFactories + adaptersCount);

            // The built-in converter goes first, so it is consulted before the JSON converter.
            allAdapters.add(new BasicConverterFactory((byte) 0));
            allAdapters.addAll(converterFactories);
            allAdapters.addAll(defaultAdapters);

            List finalConverters = Collections.unmodifiableList(allAdapters);
            List finalAdapters = Collections.unmodifiableList(mergedAdapters);

            builtInAdapters.size();

            EngineOptions apiEngine = new EngineOptions(httpClient, baseHttpUrl, finalConverters, finalAdapters, platform);

            Class service = this.serviceClass;

            // Only interfaces can be proxied; a class is rejected.
            if (!service.isInterface()) {
                Checks2.illegalArgument("API declarations must be interfaces.");
                return null;
            }
            // Breadth-first walk over the interface and all of its superinterfaces, rejecting any
            // generic one.
            ArrayDeque interfaceQueue = new ArrayDeque(1);
            interfaceQueue.add(service);
            while (!interfaceQueue.isEmpty()) {
                Class<?> current = (Class<?>) interfaceQueue.removeFirst();
                if (current.getTypeParameters().length != 0) {
                    StringBuilder error = new StringBuilder("Type parameters are unsupported on ");
                    error.append(current.getName());
                    if (current != service) {
                        error.append(" which is an interface of ");
                        error.append(service.getName());
                    }
                    throw new IllegalArgumentException(error.toString());
                }
                Collections.addAll(interfaceQueue, current.getInterfaces());
            }

            BillingProxyHandler proxyHandler = new BillingProxyHandler(apiEngine, service);

            Object proxyInstance = Proxy.newProxyInstance(
                    service.getClassLoader(),
                    new Class[]{service},
                    proxyHandler
            );

            // Later calls return this same proxy.
            cachedService = proxyInstance;
        }
        return cachedService;
    }
}
