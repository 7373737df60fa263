/*
 * Packs a small tag and two untyped arguments into one Runnable, so many different deferred calls
 * can share a single class. run() switches on the tag and casts first and second to the types that
 * branch expects. Most branches then hand the values to one static method. A few do the work
 * inline: adding a background view, delivering callback lists, queuing app events, or recording
 * which SDK kits are present. The tag must match the real argument types, or run() fails with a
 * ClassCastException. Both fields are final, so each instance makes the same single call every
 * time it runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.inmobi.ads.InMobiAudio;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class DispatchRunnable3 implements Runnable {
   /**
    * Selects the branch in run(). Values 0 to 28 have their own cases, and any other byte,
    * negative ones included, falls to the default.
    */
   public final byte tag;
   public final Object second;
   /**
    * Most branches use first as the receiver or context and second as the payload. Cases 20 to 23
    * pass them to their static call in reverse order.
    */
   public final Object first;

   /**
    * Arguments come in the order first, second, tag, while the other constructor takes the tag
    * first.
    */
   public DispatchRunnable3(Object first, Object second, byte tag) {
      this.tag = tag;
      this.second = second;
      this.first = first;
   }

   @Override
   public final void run() {
      switch (this.tag) {
         case 0:
            com.mbridge.msdk.config.component.common.metrics.a.f((Context)this.first, (com.mbridge.msdk.tracker.e)this.second);
            return;
         case 1:
            com.mbridge.msdk.config.manager.a.j((com.mbridge.msdk.config.manager.callback.a)this.first, (HashMap)this.second);
            return;
         case 2:
            com.applovin.impl.adview.a.E((com.applovin.impl.adview.a)this.first, (MotionEvent)this.second);
            return;
         case 3:
            com.applovin.impl.adview.a.P((com.applovin.impl.adview.a)this.first, (WebView)this.second);
            return;
         case 4:
            com.applovin.impl.adview.a.L((com.applovin.impl.adview.a)this.first, (AppLovinAd)this.second);
            return;
         case 5:
            dramerex.a72 ads = (dramerex.a72)this.first;
            String base64 = (String)this.second;
            // The ads.d.get() check and the addView run under one lock on ads, so nothing else
            // synchronizing on ads can interleave between them. When get() returns true, nothing
            // is added.
            synchronized (ads) {
               if (!ads.d.get()) {
                  FrameLayout frameLayout = ads.c;
                  Context frameContext = frameLayout.getContext();
                  // If the frame's context is null, no overlay is created and the branch silently
                  // does nothing.
                  if (frameContext != null) {
                     View view = new FrameLayout(frameContext);
                     // -1 is MATCH_PARENT, so the new view fills the frame in both directions.
                     // Being added last, it is drawn above the frame's earlier children.
                     view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                     ViewUtils2.setBase64Background(frameContext, view, base64);
                     frameLayout.addView(view);
                  }
               }
            }
            return;
         case 6:
            com.vungle.ads.internal.session.b.a((File)this.first, (String)this.second);
            return;
         case 7:
            com.applovin.impl.mediation.b.f((com.applovin.impl.mediation.b)this.first, (com.applovin.impl.g3)this.second);
            return;
         case 8:
            com.applovin.impl.sdk.nativeAd.b.q((com.applovin.impl.sdk.nativeAd.b)this.first, (AppLovinNativeAdImpl)this.second);
            return;
         case 9:
            com.applovin.impl.mediation.c.b((com.applovin.impl.mediation.c)this.first, (com.applovin.impl.g3)this.second);
            return;
         case 10:
            com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c)this.first, (com.vungle.ads.internal.network.w)this.second);
            return;
         case 11:
            // Pairs are delivered first, in list order: each pair's first element receives its
            // second element through a().
            ArrayList pairs = (ArrayList)this.first;
            com.facebook.f0 batch = (com.facebook.f0)this.second;
            Iterator pairIterator = pairs.iterator();

            while(pairIterator.hasNext()) {
               Pair pair = (Pair)pairIterator.next();
               com.facebook.y target = (com.facebook.y)pair.first;
               com.facebook.g0 result = (com.facebook.g0)pair.second;
               target.a(result);
            }
            // Only after every pair is delivered do the runnables held by batch.d's entries run,
            // in iteration order on this same thread.
            Iterator callbackIterator = batch.d.iterator();

            while(callbackIterator.hasNext()) {
               Runnable runnable = ((com.facebook.h)callbackIterator.next()).a;
               runnable.run();
            }
            return;
         case 12:
            com.facebook.appevents.b key = (com.facebook.appevents.b)this.first;
            com.facebook.appevents.e event = (com.facebook.appevents.e)this.second;
            // If CrashShield already lists the i class, the whole branch is skipped and this event
            // is never passed on.
            if (!CrashShield.shieldedObjects.contains(com.facebook.appevents.i.class)) {
               try {
                  key.getClass();
                  com.facebook.c0 collection = com.facebook.appevents.i.a;
                  // The collection stays locked while the event is appended. When d(key) returns
                  // null, the event is not stored.
                  synchronized (collection) {
                     com.facebook.appevents.t eventsForKey = collection.d(key);
                     if (eventsForKey != null) {
                        eventsForKey.a(event);
                     }
                  }

                  String string = com.facebook.appevents.k.c_3;
                  // When m.h() returns 2 or i.a.c() is at most 100, i.d is scheduled 15 seconds
                  // out, and only if i.c_3 holds no task yet, so repeated events do not pile up
                  // delayed tasks. Otherwise i.d(5) is called right away.
                  if (com.facebook.appevents.m.h() == 2 || com.facebook.appevents.i.a.c() <= 100) {
                     if (com.facebook.appevents.i.c_3 == null) {
                        com.facebook.appevents.i.c_3 = com.facebook.appevents.i.b_3.schedule(com.facebook.appevents.i.d, 15L, TimeUnit.SECONDS);
                     }
                     return;
                  }

                  com.facebook.appevents.i.d(5);
               } catch (Throwable throwable) {
                  CrashShield.catchAndReport(com.facebook.appevents.i.class, throwable);
               }
            }
            return;
         case 13:
            com.facebook.appevents.b sessionKey = (com.facebook.appevents.b)this.first;
            com.facebook.appevents.t sessionEvents = (com.facebook.appevents.t)this.second;
            // This is the same guard as case 12. j.p runs only while the i class is not listed,
            // and its failures are reported under i, not j.
            if (!CrashShield.shieldedObjects.contains(com.facebook.appevents.i.class)) {
               try {
                  com.facebook.appevents.j.p(sessionKey, sessionEvents);
                  return;
               } catch (Throwable throwable) {
                  CrashShield.catchAndReport(com.facebook.appevents.i.class, throwable);
               }
            }
            return;
         case 14:
            Context context = (Context)this.first;
            com.facebook.appevents.k logger = (com.facebook.appevents.k)this.second;
            Bundle bundle = new Bundle();
            // The two arrays are parallel: index k pairs a marker class name with the bundle key
            // set when that class loads, and it also fixes bit k of the mask.
            String[] classNames = new String[]{"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
            String[] flagKeys = new String[]{"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
            // Both arrays hold 11 entries, so only bits 0 to 10 can ever be set.
            int count = flagKeys.length;
            int kitsBitmask = 0;

            // Set one bit per SDK kit whose marker class is on the classpath
            for(int index = 0; index < count; ++index) {
               boolean found = false;

               String flagKey;
               lookup: {
                  String className;
                  try {
                     className = classNames[index];
                     flagKey = flagKeys[index];
                     // Class.forName checks presence and may also initialize the class. A missing
                     // class throws, and the labeled break skips both the bundle entry and the
                     // bit.
                     Class.forName(className);
                  } catch (ClassNotFoundException ignored) {
                     break lookup;
                  }

                  bundle.putInt(flagKey, 1);
                  found = true;
               }

               if (found) {
                  // For example, if only Core (index 0) and BillingClient (index 9) load, the mask
                  // is 1 | 512 = 513.
                  kitsBitmask |= 1 << index;
               }
            }

            // Mode 0 is MODE_PRIVATE. The stored mask defaults to 0 when none has been saved.
            SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
            // The event is logged only when the set of present kits differs from the stored mask.
            // On a first run with no kits found, mask 0 equals the default 0, so nothing is
            // written or logged.
            if (preferences.getInt("kitsBitmask", 0) != kitsBitmask) {
               // apply() writes asynchronously. The new mask is queued before the log call, so an
               // exception from g() does not stop it being saved.
               preferences.edit().putInt("kitsBitmask", kitsBitmask).apply();
               logger.g(bundle, "fb_sdk_initialize");
               return;
            }
            return;
         case 15:
            com.facebook.login.u loginLogger = (com.facebook.login.u)this.first;
            Bundle parameters = (Bundle)this.second;
            // This is guarded like the app-event branches, but against the login u class. The
            // caller's Bundle is passed to a() as given.
            if (!CrashShield.shieldedObjects.contains(com.facebook.login.u.class)) {
               try {
                  loginLogger.a(parameters, "fb_mobile_login_heartbeat");
                  return;
               } catch (Throwable throwable) {
                  CrashShield.catchAndReport(com.facebook.login.u.class, throwable);
               }
            }
            return;
         case 16:
            com.inmobi.media.d70.d((com.inmobi.media.d70)this.first, (String)this.second);
            return;
         case 17:
            com.inmobi.media.e9.a((com.inmobi.media.n8)this.first, (com.inmobi.media.e9)this.second);
            return;
         case 18:
            com.applovin.impl.mediation.h.r((com.applovin.impl.mediation.h)this.first, (Runnable)this.second);
            return;
         case 19:
            com.applovin.impl.h0.d((com.applovin.impl.h0)this.first, (SensorEventListener)this.second);
            return;
         case 20:
            com.mbridge.msdk.setting.i setting = (com.mbridge.msdk.setting.i)this.first;
            // The string from second is passed before the setting object from first, the reverse
            // of the field order.
            com.mbridge.msdk.setting.i.m((String)this.second, setting);
            return;
         case 21:
            // Cases 21 to 23 call the same ie class and likewise pass second before the Context
            // stored in first.
            com.inmobi.media.ie.b((WindowInsets)this.second, (Context)this.first);
            return;
         case 22:
            com.inmobi.media.ie.a((Integer)this.second, (Context)this.first);
            return;
         case 23:
            com.inmobi.media.ie.a((LinkedHashMap)this.second, (Context)this.first);
            return;
         case 24:
            com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l)this.first, (Throwable)this.second);
            return;
         case 25:
            com.applovin.impl.k4.J((com.applovin.impl.k4)this.first, (String)this.second);
            return;
         case 26:
            com.applovin.impl.k4.F((com.applovin.impl.k4)this.first, (WebView)this.second);
            return;
         case 27:
            com.applovin.impl.sdk.l.i1((com.applovin.impl.sdk.l)this.first, (AppLovinSdkInitializationConfiguration)this.second);
            return;
         case 28:
            com.applovin.impl.sdk.l.h1((com.applovin.impl.sdk.l)this.first, (String)this.second);
            return;
         default:
            // Every tag outside 0 to 28 lands here, so an unexpected tag fails on the cast to l6
            // unless the objects happen to fit.
            com.inmobi.media.l6.a((com.inmobi.media.l6)this.first, (InMobiAudio)this.second);
            return;
      }
   }

   /**
    * Takes the tag first and types first as a Context, which matches branches 0, 14 and 21 to 23,
    * the ones that cast first to Context.
    */
   public DispatchRunnable3(byte tag, Context context, Object second) {
      this.tag = tag;
      this.second = second;
      this.first = context;
   }
}
