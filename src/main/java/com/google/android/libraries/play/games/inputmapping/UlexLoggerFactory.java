/*
 * Creates the ULEX logger shared by the process and flushes it when any activity pauses or stops.
 * getOrCreateLogger returns the static sharedLogger if it is set. Otherwise, with no Application
 * it builds a fallback logger. With one, it registers the playcommon prefix in the Gservices
 * cache, reads the android_id through that cache, assembles session settings and wires a
 * one-transport ServiceChain behind a UlexLogger. The logger is stored in a static field, so every
 * instance and every later call reuses whichever logger was created first.
 */
package com.google.android.libraries.play.games.inputmapping;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.libraries.play.games.internal.ContentProviderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;

import unnamed.BaseImmutableList;
import unnamed.ClientType;
import unnamed.ConfigWrapper;
import unnamed.DelegatingAdapter;
import unnamed.EmptyConnectivity;
import unnamed.FallbackDispatcher;
import unnamed.Gservices;
import unnamed.GservicesCache;
import unnamed.GservicesUris;
import unnamed.ListBuilder;
import unnamed.ListIteratorBase;
import unnamed.LogTransport;
import unnamed.LoggerApi;
import unnamed.LoggerOptions;
import unnamed.Registry;
import unnamed.RegularImmutableList;
import unnamed.ServiceChain;
import unnamed.SessionConfig;
import unnamed.StateChecks;
import unnamed.SupplierChain;
import unnamed.UlexLogger;
import unnamed.ValueSupplier;

final class UlexLoggerFactory implements Application.ActivityLifecycleCallbacks {
  @Nullable private final Application application;
  private final Context context;
  /**
   * Set by getOrCreateLogger and read by the lifecycle callbacks of every instance.
   */
  private static UlexLogger sharedLogger;

  private static final LoggerApi LOGGER = LoggerApi.forName(
      "com/google/android/libraries/play/games/inputmapping/UlexLoggerFactoryImpl");

  public UlexLoggerFactory(Context context, InputMappingUtils environment) {
    this.context = context;
    application = environment.getApplication(context.getApplicationContext());
    // Without an Application no callbacks are registered, so this instance never triggers a flush.
    if (application != null) {
      application.registerActivityLifecycleCallbacks(this);
    }
  }

  public static LoggerApi getLogger() {
    return LOGGER;
  }

  @Override
  public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {
    // Before the first getOrCreateLogger call there is nothing to flush.
    if (sharedLogger != null) {
      sharedLogger.flush();
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    if (sharedLogger != null) {
      sharedLogger.flush();
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  public UlexLogger getOrCreateLogger() {
    UlexLogger existing = sharedLogger;
    if (existing != null) {
      return existing;
    }
    // No Application means no Gservices or session setup: a fallback dispatcher is wrapped
    // instead. That logger is cached like any other, so later instances get it even if they have
    // an application.
    if (application == null) {
      FallbackDispatcher fallback = new FallbackDispatcher((byte) 24);
      DelegatingAdapter fallbackAdapter = new DelegatingAdapter(fallback, (byte) 23);
      return sharedLogger = new UlexLogger(fallbackAdapter);
    }
    Context appContext = context.getApplicationContext();
    String[] requestedPrefixes = {"playcommon"};
    ContentResolver resolver = appContext.getContentResolver();
    GservicesCache cache = Gservices.cache;
    // Registers the requested key prefix with the Gservices cache and loads whatever is new.
    synchronized (cache) {
      cache.ensureCacheInitialized(resolver);
      int length = ((String[]) cache.keyPrefixes).length;
      String[] addedPrefixes;
      // An empty prefix list simply becomes the requested prefix, which then counts as newly
      // added.
      if (length == 0) {
        System.arraycopy(requestedPrefixes, 0, cache.keyPrefixes = new String[1], 0, 1);
        addedPrefixes = (String[]) cache.keyPrefixes;
      } else {
        LinkedHashSet<String> allPrefixes = new LinkedHashSet<>();
        Collections.addAll(allPrefixes, (String[]) cache.keyPrefixes);
        LinkedHashSet<String> newPrefixes = new LinkedHashSet<>();
        String requested = requestedPrefixes[0];
        if (allPrefixes.add(requested)) {
          newPrefixes.add(requested);
        }
        if (newPrefixes.isEmpty()) {
          addedPrefixes = new String[0];
        } else {
          // Sorting places each prefix right before the longer prefixes it covers, so a single
          // pass finds them; for example, ["playcommon", "playcommonx"] maps playcommonx to
          // playcommon.
          ArrayList<String> sorted = new ArrayList<>(allPrefixes);
          Collections.sort(sorted);
          // Maps each prefix to a shorter prefix that already covers it.
          HashMap<String, String> coveredBy = new HashMap<>();
          int size = sorted.size();
          String current = null;
          for (int index = 0; index < size; index++) {
            String prefix = sorted.get(index);
            if (current != null && prefix.startsWith(current)) {
              coveredBy.put(prefix, current);
              // A new prefix covered by a shorter existing one adds no keys, so it is dropped;
              // with "play" already registered, "playcommon" is covered and nothing is added.
              newPrefixes.remove(prefix);
            } else {
              current = prefix;
            }
          }
          if (newPrefixes.isEmpty()) {
            addedPrefixes = new String[0];
          } else {
            // Covered prefixes are replaced by their covering prefix, and the set drops
            // duplicates, so {"playcommonx", "playcommon"} shrinks to {"playcommon"}, which
            // becomes both the stored list and the added list.
            if (!coveredBy.isEmpty()) {
              LinkedHashSet<String> reduced = new LinkedHashSet<>();
              for (String prefix : allPrefixes) {
                String parent = coveredBy.get(prefix);
                if (parent != null) {
                  reduced.add(parent);
                  continue;
                }
                reduced.add(prefix);
              }
              allPrefixes = reduced;
            }
            cache.keyPrefixes = allPrefixes.toArray(new String[0]);
            addedPrefixes = newPrefixes.toArray(new String[0]);
          }
        }
      }
      // An unloaded cache is filled for all prefixes. A loaded one clears cacheLoaded and fetches
      // only the added prefixes, and does nothing when none were added.
      if (!cache.cacheLoaded) {
        cache.bulkCacheByPrefix(resolver, (String[]) cache.keyPrefixes);
      } else if (addedPrefixes.length != 0) {
        cache.cacheLoaded = false;
        cache.bulkCacheByPrefix(resolver, addedPrefixes);
      }
    }
    // Gives "Android/<package>/<versionCode>", e.g. "Android/com.example.game/42"; if the package
    // lookup fails, the string stays "Android/".
    StringBuilder clientVersionBuilder = new StringBuilder("Android/");
    try {
      PackageInfo packageInfo =
          appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
      clientVersionBuilder.append(packageInfo.packageName);
      clientVersionBuilder.append("/");
      clientVersionBuilder.append(packageInfo.versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      Log.wtf("PlayUtils", e.getMessage(), e);
    }
    String clientVersion = clientVersionBuilder.toString();
    ClientType clientType = ClientType.ULEX_BATTLESTAR_INPUT_SDK;
    ContentResolver idResolver = appContext.getContentResolver();
    GservicesCache idCache = Gservices.cache;
    if (idResolver == null) {
      StateChecks.fail("ContentResolver needed with GservicesDelegateSupplier.init()");
      return null;
    }
    Object longToken;
    Long cachedId;
    synchronized (idCache) {
      idCache.ensureCacheInitialized(idResolver);
      // The token is kept so the final write to the long cache is skipped if the cache changed
      // meanwhile.
      longToken = idCache.versionToken;
      HashMap longCache = (HashMap) idCache.longCache;
      Object value = 0L;
      // A present key with a null value reads as 0L and a missing key as null; only null falls
      // through to the string lookup.
      if (longCache.containsKey("android_id")) {
        Object stored = longCache.get("android_id");
        if (stored != null) {
          value = stored;
        }
      } else {
        value = null;
      }
      cachedId = (Long) value;
    }
    long androidId;
    if (cachedId != null) {
      androidId = cachedId;
    } else {
      String androidIdString = null;
      // Looks the value up in the string cache, then falls back to querying Gservices directly.
      lookup:
      {
        Object stringToken;
        synchronized (idCache) {
          idCache.ensureCacheInitialized(idResolver);
          stringToken = idCache.versionToken;
          // A cached string entry ends the lookup even when it holds null, which then yields an
          // android_id of 0.
          if (((HashMap) idCache.stringCache).containsKey("android_id")) {
            String stored = (String) ((HashMap) idCache.stringCache).get("android_id");
            if (stored != null) {
              androidIdString = stored;
            }
            break lookup;
          }
          String[] prefixes = (String[]) idCache.keyPrefixes;
          // When a registered prefix covers "android_id", the bulk cache is the only source: it is
          // loaded if needed and read once, and the direct query is skipped.
          for (String prefix : prefixes) {
            if ("android_id".startsWith(prefix)) {
              if (!idCache.cacheLoaded) {
                idCache.bulkCacheByPrefix(idResolver, (String[]) idCache.keyPrefixes);
                if (((HashMap) idCache.stringCache).containsKey("android_id")) {
                  String stored = (String) ((HashMap) idCache.stringCache).get("android_id");
                  if (stored != null) {
                    androidIdString = stored;
                  }
                }
              }
              break lookup;
            }
          }
        }
        // Queries the Gservices provider for the single key and reads column 1 of the first row.
        // Failing to get a client, a null cursor or a RemoteException ends the lookup with no
        // value.
        String queried;
        try {
          Uri uri = GservicesUris.contentUri;
          ContentProviderClient client = idResolver.acquireUnstableContentProviderClient(uri);
          if (client == null) {
            throw new ContentProviderException("Unable to acquire ContentProviderClient");
          }
          try {
            try (Cursor cursor =
                client.query(uri, null, null, new String[] {"android_id"}, null)) {
              if (cursor == null) {
                throw new ContentProviderException("ContentProvider query returned null cursor");
              }
              queried = cursor.moveToFirst() ? cursor.getString(1) : null;
            }
          } catch (RemoteException e) {
            throw new ContentProviderException(e);
          } finally {
            client.release();
          }
        } catch (ContentProviderException e) {
          break lookup;
        }
        if (queried != null && queried.equals(null)) {
          queried = null;
        }
        synchronized (idCache) {
          // The answer, even null, is cached only if versionToken is still the object read before
          // the query, so a result fetched across a cache change is not stored.
          if (stringToken == idCache.versionToken) {
            ((HashMap) idCache.stringCache).put("android_id", queried);
          }
        }
        if (queried != null) {
          androidIdString = queried;
        }
      }
      // A non-numeric or absent value gives androidId 0 but leaves cachedId null.
      if (androidIdString != null) {
        try {
          androidId = Long.parseLong(androidIdString);
          cachedId = androidId;
        } catch (NumberFormatException e) {
          androidId = 0L;
        }
      } else {
        androidId = 0L;
      }
      synchronized (idCache) {
        HashMap longCache = (HashMap) idCache.longCache;
        // When the token still matches, the Long replaces the string entry; a null stored here
        // reads back as 0 on the next call.
        if (longToken == idCache.versionToken) {
          longCache.put("android_id", cachedId);
          ((HashMap) idCache.stringCache).remove("android_id");
        }
      }
    }
    TelephonyManager telephonyManager =
        (TelephonyManager) appContext.getSystemService("phone");
    // The carrier is the network operator code, or empty when there is no telephony service.
    String carrier = (telephonyManager == null) ? "" : telephonyManager.getNetworkOperator();
    LoggerOptions options = new LoggerOptions((byte) 4);
    options.primaryFlag = true;
    options.secondaryFlag = true;
    options.tertiaryFlag = false;
    SessionConfig sessionConfig =
        new SessionConfig(appContext, options, clientType, clientVersion, androidId, carrier);
    ConfigWrapper configProvider = new ConfigWrapper(sessionConfig, appContext.getPackageName());
    Context clientContext = context;
    InputMappingUtils environment = InputMappingUtils.getInstance();
    ClientInfoSupplier clientInfoSupplier = new ClientInfoSupplier(clientContext, environment);
    Context serviceContext = context;
    ValueSupplier scheduler = new ValueSupplier((byte) 26);
    Object connectivityService = serviceContext.getSystemService("connectivity");
    Object connectivity;
    // With no connectivity service, EmptyConnectivity.INSTANCE is passed instead, so SupplierChain
    // never receives null.
    if (connectivityService == null) {
      connectivity = EmptyConnectivity.INSTANCE;
    } else {
      ConnectivityManager connectivityManager = (ConnectivityManager) connectivityService;
      connectivity = new DelegatingAdapter(connectivityManager, (byte) 21);
    }
    // Read for its class-initialization side effect.
    int unusedInitToken = ServiceChain.initToken;
    SupplierChain supplierChain = new SupplierChain(connectivity, clientInfoSupplier, (byte) 0);
    Object[] elements = new Object[4];
    Registry registry = new Registry(scheduler);
    ValueSupplier writerSupplier = new ValueSupplier((byte) 24);
    LogTransport transport = new LogTransport(configProvider, writerSupplier, registry);
    int length = elements.length;
    // The four-slot array grows only if expandedCapacity returns more than its length; only slot 0
    // is filled, and the list is given size 1.
    int capacity = ListBuilder.expandedCapacity(length, 1);
    if (capacity > length) {
      elements = Arrays.copyOf(elements, capacity);
    }
    elements[0] = transport;
    // Read for its class-initialization side effect.
    ListIteratorBase unusedIterator = BaseImmutableList.EMPTY_ITERATOR;
    RegularImmutableList transports = new RegularImmutableList(1, elements);
    // The one transport is paired with the connectivity and client info suppliers, and the logger
    // is cached in sharedLogger before it is returned.
    ServiceChain service = new ServiceChain(transports, supplierChain);
    DelegatingAdapter serviceAdapter = new DelegatingAdapter(service, (byte) 23);
    return sharedLogger = new UlexLogger(serviceAdapter);
  }
}
