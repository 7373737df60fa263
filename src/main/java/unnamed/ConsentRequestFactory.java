/*
 * Builds the consent information request from the caller's request parameters and debug settings,
 * plus stored consent data and device, screen and app details. buildRequest fills the request
 * object field by field: application ID, debug flags, stored state, under-age tag, locale, device
 * info, screen metrics with display cutout rectangles, package info, SDK version and sync ID. It
 * throws zzg when no application ID can be found, before any other field is gathered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.google.android.gms.internal.consent_sdk.zzcf;
import com.google.android.gms.internal.consent_sdk.zzcg;
import com.google.android.gms.internal.consent_sdk.zzch;
import com.google.android.gms.internal.consent_sdk.zzci;
import com.google.android.gms.internal.consent_sdk.zzcj;
import com.google.android.gms.internal.consent_sdk.zzck;
import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ConsentRequestFactory {
    public final Activity activity;
    public final ConsentDebugSettings debugSettings;
    public final ConsentRequestParameters requestParams;
    public final ConsentSdkContext sdkContext;

    /**
     * The activity may be null; it is only used to read display cutouts on API 28 and above.
     */
    public ConsentRequestFactory(ConsentSdkContext consentSdkContext, Activity activity, ConsentDebugSettings consentDebugSettings, ConsentRequestParameters consentRequestParameters) {
        this.sdkContext = consentSdkContext;
        this.activity = activity;
        this.debugSettings = consentDebugSettings;
        this.requestParams = consentRequestParameters;
    }

    public static zzcl buildRequest(ConsentRequestFactory factory) throws zzg {
        zzcl request = new zzcl();
        ConsentRequestParameters consentRequestParameters = factory.requestParams;
        ConsentSdkContext sdkContext = factory.sdkContext;
        Context context = sdkContext.context;
        // An application ID given in the request parameters takes priority; the manifest meta-data
        // is read only when that ID is null or empty.
        request.a = consentRequestParameters.zza();
        if (TextUtils.isEmpty(request.a)) {
            BaseBundle bundle = null;
            try {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled. A missing package leaves bundle null and falls through to the check
                // below.
                bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            } catch (PackageManager.NameNotFoundException unused) {
            }
            if (bundle != null) {
                request.a = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
            if (TextUtils.isEmpty(request.a)) {
                // Error code 3 is thrown when neither the parameters nor the manifest supply an
                // ID.
                throw new zzg(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
            }
        }
        ConsentDebugSettings consentDebugSettings = factory.debugSettings;
        List debugFlags;
        // Non-test devices send no debug flags. Test devices get at most one geography override (1
        // EEA, 2 non-EEA, 3 regulated US state, 4 other; any other value adds none), followed by
        // the preview flag. So geography 2 gives [GEO_OVERRIDE_NON_EEA,
        // PREVIEWING_DEBUG_MESSAGES].
        if (!consentDebugSettings.isTestDevice()) {
            debugFlags = Collections.EMPTY_LIST;
        } else {
            ArrayList arrayList = new ArrayList();
            int debugGeography = consentDebugSettings.getDebugGeography();
            if (debugGeography == 1) {
                arrayList.add(zzcg.GEO_OVERRIDE_EEA);
            } else if (debugGeography == 2) {
                arrayList.add(zzcg.GEO_OVERRIDE_NON_EEA);
            } else if (debugGeography != 3) {
                if (debugGeography == 4) {
                    arrayList.add(zzcg.GEO_OVERRIDE_OTHER);
                }
            } else {
                arrayList.add(zzcg.GEO_OVERRIDE_REGULATED_US_STATE);
            }
            arrayList.add(zzcg.PREVIEWING_DEBUG_MESSAGES);
            debugFlags = arrayList;
        }
        request.j = debugFlags;
        // Consent data kept in the SDK's storage is read back and sent with the request.
        request.f = sdkContext.storage.read();
        request.e = consentRequestParameters.isTagForUnderAgeOfConsent();
        request.d = Locale.getDefault().toLanguageTag();
        zzch deviceInfo = new zzch();
        deviceInfo.b = Build.VERSION.SDK_INT;
        deviceInfo.a = Build.MODEL;
        deviceInfo.c = 2;
        request.c = deviceInfo;
        Configuration configuration = context.getResources().getConfiguration();
        context.getResources().getConfiguration();
        zzcj screenInfo = new zzcj();
        // Screen width and height are in dp from the current configuration; density from the
        // display metrics is sent alongside so they can be converted.
        screenInfo.a = configuration.screenWidthDp;
        screenInfo.b = configuration.screenHeightDp;
        screenInfo.c = context.getResources().getDisplayMetrics().density;
        List cutoutRects;
        // Cutouts are read only from API 28 onward, and only when the activity, window, decor
        // view, root insets and cutout all exist; any missing link yields an empty list.
        if (Build.VERSION.SDK_INT < 28) {
            cutoutRects = Collections.EMPTY_LIST;
        } else {
            Activity activity = factory.activity;
            Window window = activity == null ? null : activity.getWindow();
            View decorView = window == null ? null : window.getDecorView();
            WindowInsets rootWindowInsets = decorView == null ? null : decorView.getRootWindowInsets();
            DisplayCutout displayCutout = rootWindowInsets == null ? null : rootWindowInsets.getDisplayCutout();
            if (displayCutout == null) {
                cutoutRects = Collections.EMPTY_LIST;
            } else {
                displayCutout.getSafeInsetBottom();
                ArrayList arrayList2 = new ArrayList();
                // Each non-null bounding rect is copied edge by edge into a cutout entry; null
                // entries are skipped.
                for (Rect rect : displayCutout.getBoundingRects()) {
                    if (rect != null) {
                        zzci cutoutRect = new zzci();
                        cutoutRect.b = rect.left;
                        cutoutRect.c = rect.right;
                        cutoutRect.a = rect.top;
                        cutoutRect.d = rect.bottom;
                        arrayList2.add(cutoutRect);
                    }
                }
                cutoutRects = arrayList2;
            }
        }
        screenInfo.d = cutoutRects;
        request.g = screenInfo;
        zzcf appInfo = new zzcf();
        PackageInfo packageInfo = null;
        try {
            // A failed package lookup leaves packageInfo null, so the version code is omitted
            // while the package name and label are still set.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException unused2) {
        }
        appInfo.a = context.getPackageName();
        CharSequence applicationLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        appInfo.b = applicationLabel != null ? applicationLabel.toString() : null;
        if (packageInfo != null) {
            // On API 28 and above the full long version code is used, and older releases fall back
            // to the int versionCode; either way it is sent as a decimal string.
            appInfo.c = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        }
        request.h = appInfo;
        zzck sdkInfo = new zzck();
        sdkInfo.a = "4.0.0";
        request.i = sdkInfo;
        request.b = consentRequestParameters.getConsentSyncId();
        return request;
    }
}
