/*
 * Runnable that carries a kind byte and five object slots. run switches on kind, casts the slots
 * to the types that branch expects and passes them on, so the kind chosen at construction must
 * match what was stored or a ClassCastException follows. Most branches forward everything to a
 * static method of another class. Kind 0 sets a sprite and a backdrop visible at zero alpha and
 * queues a delayed engine task. Kind 6 fetches a JSON document over HTTP, stores one string from
 * it and wakes a thread waiting on a Condition.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAd;
import com.mbridge.msdk.config.component.info.InfoCpt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class DispatchTask2 implements Runnable{
    /**
     * Values 0 to 10 each have their own case in run; any other value takes the default branch.
     */
    public final byte kind;
   public final Object target;
   public final Object arg2;
   public final Object arg3;
    public final Object arg4;
   public final Object arg1;

   /**
    * Always builds kind 0. The parameter order differs from the slot numbers: the second to fourth
    * arguments fill arg2 to arg4, and the last fills arg1, matching the casts in case 0.
    */
   public DispatchTask2(Sprite target, Backdrop arg2, MainActivity arg3, AbstractLessonManager arg4, Sprite arg1) {
       kind = 0;
      this.target = target;
      this.arg2 = arg2;
      this.arg3 = arg3;
       this.arg4 = arg4;
       this.arg1 = arg1;
   }

    /**
     * General form: the slots are filled in parameter order, and index becomes the kind.
     */
    public DispatchTask2(Object target, Object arg1, Object arg2, Object arg3, Object arg4, byte index) {
        kind = index;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }


    @Override
    public final void run() {
       switch(kind) {
           case 0: {
               Sprite sprite = (Sprite) target;
               Backdrop backdrop = (Backdrop) arg2;
               MainActivity activity = (MainActivity) arg3;
               AbstractLessonManager lessonRunner = (AbstractLessonManager) arg4;
               Sprite questionTarget = (Sprite) arg1;

               // Both objects are flagged visible but made fully transparent, so they show only
               // once something later raises their alpha.
               sprite.visible = true;
               sprite.setAlpha(0.0F);
               backdrop.visible = true;
               backdrop.setAlpha(0.0F);

               MainActivity finalActivity = activity;
               Engine engine = finalActivity.getEngine();
               EngineTask engineTask = new EngineTask(0);
               engineTask.activity = finalActivity;
               engineTask.sprite = sprite;
               engineTask.backdrop = backdrop;
               engineTask.lessonManager = lessonRunner;
               engineTask.questionSprite = questionTarget;

               // the task runs on the engine after 0.1 seconds
               engine.updateHandlers.add(new ScrollListener(0.1F, engineTask, 0));
               return;
           }
           case 1: {
               // All five slots pass through uncast, in slot order.
               DefaultAudioSinkRelease.run(target, arg1, arg2, arg3, arg4);
               return;
           }
           case 2: {
               EventServiceImpl eventService = (EventServiceImpl)this.target;
               String eventName = (String)this.arg1;
               Map eventParameters = (Map)this.arg2;
               Map postbackParameters = (Map)this.arg3;
               Map postbackHeaders = (Map)this.arg4;
               EventServiceImpl.g(eventService, eventName, eventParameters, postbackParameters, postbackHeaders);
               return;
           }
           case 3: {
               BillingProductDetailsQuery.run(this.target, this.arg1, this.arg2, this.arg3, this.arg4);
               return;
           }
           case 4: {
               InfoCpt infoCpt = (InfoCpt)this.target;
               com.mbridge.msdk.config.component.info.model.a infoRequest = (com.mbridge.msdk.config.component.info.model.a)this.arg1;
               AtomicBoolean atomicBoolean = (AtomicBoolean)this.arg2;
               TaskRunnable taskRunnable = (TaskRunnable)this.arg3;
               com.mbridge.msdk.config.component.base.b listener = (com.mbridge.msdk.config.component.base.b)this.arg4;
               InfoCpt.t(infoCpt, infoRequest, atomicBoolean, taskRunnable, listener);
               return;
           }
           case 5: {
               MediationServiceImpl mediationServiceImpl = (MediationServiceImpl)this.target;
               com.applovin.impl.g3 appLovinAdLossPostback = (com.applovin.impl.g3)this.arg1;
               Map postbackParameters = (Map)this.arg2;
               Map postbackHeaders = (Map)this.arg3;
               Activity parentActivity = (Activity)this.arg4;
               MediationServiceImpl.e(mediationServiceImpl, appLovinAdLossPostback, postbackParameters, postbackHeaders, parentActivity);
               return;
           }
           case 6: {
               // 读网络配置
               URL webURL = (URL)target;
               // cs is an out-parameter whose element receives the string; lock and con let
               // another thread wait on con until this branch signals it.
               Ref.ObjectRef cs = (Ref.ObjectRef)arg1;
               String key = (String)arg2;
               ReentrantLock lock = (ReentrantLock)arg3;
               Condition con = (Condition)arg4;
               URLConnection cnn;
               try {
                   // run can't declare IOException, so a failure to open the connection is
                   // rethrown unchecked; this happens before the try below, so that path reaches
                   // neither disconnect nor the signal.
                   cnn = webURL.openConnection();
               } catch (IOException e) {
                   throw rethrow(e);
               }
               // The cast requires an HTTP or HTTPS URL; any other scheme throws
               // ClassCastException here.
               HttpURLConnection h = (HttpURLConnection) cnn;
               try {
                   InputStreamReader r = new InputStreamReader(h.getInputStream(), Charsets.UTF_8);
                   // Reads the whole body as UTF-8 text through an 8192-character buffer.
                   String response = TextStreamsKt.readText(new BufferedReader(r, 8192));
                   h.getInputStream().close();
                   JSONObject result = new JSONObject(response);
                   cs.element = result.optString(key);
               } catch (Exception e) {
                   // Any failure here, including a body that isn't valid JSON, is logged at debug
                   // level with its message or a fixed fallback text, and cs.element keeps its
                   // previous value.
                   String message = e.getMessage();
                   Log.d(DispatchTask2.class.getName(), (message != null) ? message : "Error getting public key");
               } finally {
                   // Runs on success and on caught failure: the connection is closed and one
                   // waiter on con is woken. The lock is held around signal because a
                   // ReentrantLock condition may only be signalled by the thread holding that
                   // lock.
                   h.disconnect();
                   lock.lock();
                   try {
                       con.signal();
                   } finally {
                       lock.unlock();
                   }
               }
               return;
           }
           case 7: {
               // This kind doesn't use target; only arg1 to arg4 are passed.
               WorkOperationLaunch.run(this.arg1, this.arg2, this.arg3, this.arg4);
               return;
           }
           case 8:
               // Kinds 8 to 10, and the default branch, cast the slots in order and hand them to
               // static methods of library classes.
               com.applovin.impl.f1.o((com.applovin.impl.f1)this.target, (View)this.arg1, (FrameLayout)this.arg2,
                       (ViewTreeObserver)this.arg3, (LayoutCallback)this.arg4);
               return;
           case 9:
               com.applovin.impl.m6.s((com.applovin.impl.m6)this.target, (String)this.arg1, (com.applovin.impl.c3)this.arg2,
                       (Activity)this.arg3, (MaxAdFormat)this.arg4);
               return;
           case 10:
               com.applovin.impl.r2.o((com.applovin.impl.r2)this.target, (AdDisplayCallback)this.arg1, (AppLovinAd)this.arg2,
                       (ViewGroup)this.arg3, (Activity)this.arg4);
               return;
           default:
               // Reached by any kind not listed, including values outside 0 to 10, so an
               // unexpected kind runs this branch rather than being ignored.
               com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n)this.target, (String)this.arg1,
                       (com.vungle.ads.internal.ui.x)this.arg2, (WebView)this.arg3, (Uri)this.arg4);
               return;
       }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates unwrapped. The
        // RuntimeException return type only lets callers write throw rethrow(e) to end a path that
        // must return or throw.
        throw (T) thrown;
    }
}
