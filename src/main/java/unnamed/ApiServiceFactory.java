/*
 * Builds one Retrofit service proxy per factory instance and caches it. createService resolves the
 * base URL, which the api.server property can redirect, and derives an OkHttpClient from a
 * process-wide base client. It adds the shared disk cache when a context exists, timeouts, a
 * TLS-only connection spec and the subclass's interceptors, then wraps the client in Retrofit with
 * scalar and Gson converters. Subclasses change behaviour by overriding getBaseUrl,
 * getTimeoutSeconds and getCallAdapterFactories, which are read only while no service is cached.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ralvaria.kolb_general.api.util.BaseInterceptor;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class ApiServiceFactory {

    /**
     * Guards the one-time creation of retrofitInstance across all factories.
     */
    public static final Object lock = new Object();


    /**
     * Base client shared by every factory; volatile so the unlocked first read in createService
     * sees a fully built client.
     */
    public static volatile OkHttpClient retrofitInstance;

    public final Class serviceClass;
    public final Context context;
    /**
     * Always 30 here; subclasses can override getTimeoutSeconds instead.
     */
    public final byte timeoutSeconds;
    /**
     * Null until the first createService call; after that it is returned as is, without
     * rebuilding.
     */
    public Object cachedService;

    public ApiServiceFactory(Class serviceClass, FragmentActivity activity) {
        this.serviceClass = serviceClass;
        // Only the application context is kept; with a null activity the context is null and no
        // disk cache is attached.
        this.context = (activity != null) ? activity.getApplicationContext() : null;
        this.timeoutSeconds = 30;
    }

    /**
     * Runs and tests point every server the code names at this machine through the api.server
     * setting; the base URL keeps its path.
     */
    public static HttpUrl onServer(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        HttpUrl server = HttpUrl.parse(System.getProperty("api.server", ""));
        if (server == null) {
            return url;
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    public String getBaseUrl() {
        return "https://production.app.example/";
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public List getCallAdapterFactories() {
        return Collections.singletonList(new BaseInterceptor());
    }

    public final Object createService() {
        if (cachedService == null) {
            ArrayList<Converter.Factory> converterFactories = new ArrayList<>();

            String baseUrl = getBaseUrl();
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            HttpUrl baseHttpUrl = onServer(baseUrl);

            List<String> paths = baseHttpUrl.pathSegments();
            if (!"".equals(paths.get(paths.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseHttpUrl);
            }

            OkHttpClient existingClient = ApiServiceFactory.retrofitInstance;
            // Double-checked locking: the second read under the lock stops two threads from both
            // building a base client.
            if (existingClient == null) {
                synchronized (lock) {
                    existingClient = ApiServiceFactory.retrofitInstance;
                    if (existingClient == null) {
                        OkHttpClient.Builder defaultBuilder = new OkHttpClient.Builder();
                        existingClient = defaultBuilder.build();
                        ApiServiceFactory.retrofitInstance = existingClient;
                    }
                }
            }

            // newBuilder derives a client that shares the base client's connection pool and
            // dispatcher, so settings made per factory don't change other factories' clients.
            OkHttpClient.Builder clientBuilder = existingClient.newBuilder();

            Context localContext = this.context;
            if (localContext != null) {
                Cache httpCache = CacheProvider.instance;
                if (httpCache == null) {
                    synchronized (CacheProvider.lock) {
                        httpCache = CacheProvider.instance;
                        if (httpCache == null) {
                            File cacheDir = localContext.getApplicationContext().getCacheDir();
                            File cacheDirectory = new File(cacheDir, "http-cache");
                            // When the directory can't be created, the warning is logged, the
                            // client is built without a cache, and instance stays null, so a later
                            // call tries again.
                            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                                Log.w("CacheProvider",
                                        "Unable to create HTTP cache directory: " + cacheDirectory.getAbsolutePath());
                                httpCache = null;
                            } else {
                                // 100 MB disk cache shared by all factories
                                httpCache = new Cache(cacheDirectory, 104857600L);
                                CacheProvider.instance = httpCache;
                            }
                        }
                    }
                }

                if (httpCache != null) {
                    clientBuilder.cache(httpCache);

                    long size;
                    Iterator it;
                    try {
                        // The size is read after initialize(), so the value it logs is consistent.
                        httpCache.initialize();
                        size = httpCache.size();
                        it = httpCache.urls();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    // Counts the cached URLs only for the log line; the overflow check throws once
                    // the count would pass Integer.MAX_VALUE.
                    int count = 0;
                    while (it.hasNext()) {
                        Object ignored = it.next();
                        int i = count + 1;
                        if (i < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                        count = i;
                    }
                    Log.d("CACHE_INFO", "Size: " + size + ", Count: " + count);
                }
            }

            // Read and connect timeouts both come from getTimeoutSeconds, 30 seconds unless
            // overridden; no write or call timeout is set here.
            long timeout = getTimeoutSeconds();
            TimeUnit unit = TimeUnit.SECONDS;
            unit.getClass();

            clientBuilder.readTimeout(timeout, unit);
            clientBuilder.connectTimeout(getTimeoutSeconds(), unit);
            // Only the restricted TLS spec is allowed, so every connection must negotiate TLS that
            // meets it.
            List listOf = Collections.singletonList(ConnectionSpec.RESTRICTED_TLS);
            listOf.getClass();
            clientBuilder.connectionSpecs(listOf);

            List<Interceptor> factories = getCallAdapterFactories();
            // A null list counts as empty; the interceptors are added as application interceptors
            // and run in list order.
            for (Interceptor adapterFactory : (factories != null ? factories : Collections.<Interceptor>emptyList())) {
                clientBuilder.addInterceptor(adapterFactory);
            }

            OkHttpClient httpClient = clientBuilder.build();

            // Scalars goes before JSON, so String bodies are taken as plain text.
            converterFactories.add(ScalarsConverterFactory.create());

            Gson gson = new Gson();
            converterFactories.add(GsonConverterFactory.create(gson));

            // Retrofit puts its built-in converter first, so it is consulted before these, and the
            // platform's default call adapters and callback executor last.
            Retrofit.Builder engineBuilder = new Retrofit.Builder().client(httpClient).baseUrl(baseHttpUrl);
            for (Converter.Factory factory : converterFactories) {
                engineBuilder.addConverterFactory(factory);
            }
            Retrofit apiEngine = engineBuilder.build();

            Class service = this.serviceClass;

            // Walks the service interface and every superinterface breadth first, rejecting any
            // that has type parameters. Example: Api extends Base<String>, where Base declares T,
            // fails with "Type parameters are unsupported on Base which is an interface of Api".
            if (!service.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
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

            // Retrofit returns a dynamic proxy implementing the service interface; it is cached,
            // so every later call returns the same instance.
            Object proxyInstance = apiEngine.create(service);

            cachedService = proxyInstance;
        }
        return cachedService;
    }
}
