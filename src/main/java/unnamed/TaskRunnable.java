/*
 * A single Runnable type carries a kind number plus up to three arguments and, when run, performs
 * the step its kind selects. The steps cover ad SDK callbacks, work cancellation and completion,
 * crash-report custom keys, HTTP callback delivery, fragment transition end steps, file downloads,
 * emoji font loading, push message handling, billing queries made by reflection, serial task
 * execution, media analytics events and recording UI. Constructors only store fields, and nothing
 * happens until run(). run() casts target, firstArg and secondArg to the types its kind expects,
 * so a kind paired with the wrong arguments fails with ClassCastException. Any kind number without
 * a case of its own falls through to the banner step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiConfigAccess;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentEffectsAccess;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.work.Logger;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecKt;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ralvaria.kolb_general.menu.MenuActivity;
import com.ralvaria.kolb_general.util.FileUtils;
import com.mbridge.msdk.config.component.info.InfoCpt;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import ralvaria.com.kolbaudiolib.recorder.core.OboeRecorder;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Response;

public final class TaskRunnable implements Runnable {
  /**
   * kind selects the case in run(), while target, firstArg and secondArg hold that case's
   * arguments, typed per kind.
   */
  public final byte kind;
  public final Object target;

  public final Object firstArg;

  public final Object secondArg;

  /**
   * The parameter order differs from the field order: the name goes to firstArg and the body to
   * secondArg, which is what case 9 reads.
   */
  public TaskRunnable(PmtSectionReader request, ResponseBody item, String name) {
    this.kind = 9;
    this.target = request;
    this.secondArg = item;
    this.firstArg = name;
  }

  /**
   * Stores the settings map, context and completion callback in the slots that case 24 reads.
   */
  public TaskRunnable(
      MintegralMediationAdapter mintegralMediationAdapter,
      Map map,
      Context context,
      InitializationCompleteCallback initializationCompleteCallback) {
    this.kind = 24;
    this.target = map;
    this.firstArg = context;
    this.secondArg = initializationCompleteCallback;
  }

  /**
   * Kind 15 from SerialExecutor: the executor is the only argument, and each run takes one queued
   * runnable.
   */
  public TaskRunnable(SerialExecutor executor, byte kind) {
    this.kind = kind;
    this.target = executor;
    this.firstArg = null;
    this.secondArg = null;
  }

  /**
   * General constructor. The meaning of each argument depends on kind and is fixed by the matching
   * case in run().
   */
  public TaskRunnable(Object target, Object firstArg, Object secondArg, byte kind) {
    this.kind = kind;
    this.target = target;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        // Kinds 0 to 2 and 12 only forward their three arguments to static helpers of ad SDKs.
        AnalyticsClient.b(
            (Sdk.SDKError.Reason) this.target,
            (String) this.firstArg,
            (com.vungle.ads.internal.util.t) this.secondArg);
        return;
      case 1:
        {
          // The helper takes the ad before the listener, so for kind 1 firstArg holds the listener
          // and secondArg the ad.
          AppLovinAdServiceImpl service = (AppLovinAdServiceImpl) this.target;
          AppLovinAdLoadListener listener = (AppLovinAdLoadListener) this.firstArg;
          AppLovinAdServiceImpl.i(service, (AppLovinAd) this.secondArg, listener);
          return;
        }
      case 2:
        AppLovinAdServiceImpl.e(
            (AppLovinAdServiceImpl) this.target,
            (AppLovinError) this.firstArg,
            (AppLovinAdLoadListener) this.secondArg);
        return;
      case 3:
        {
          // Cancels every unfinished work spec registered under the name in firstArg, one id at a
          // time. A name with none does nothing.
          WorkDatabase database = (WorkDatabase) this.target;
          String name = (String) this.firstArg;
          WorkManagerImpl manager = (WorkManagerImpl) this.secondArg;
          WorkSpecDao queries = database.workSpecDao();
          for (String workSpecId : queries.getUnfinishedWorkWithName(name)) {
            WorkCanceller.cancel(manager, workSpecId);
          }
          return;
        }
      case 4:
        {
          CrashlyticsCore reporter = (CrashlyticsCore) this.target;
          String key = (String) this.firstArg;
          String value = (String) this.secondArg;
          // Sets key to value in the crash reporter's custom key store. When that store rejects
          // the key and there is no context, the error is logged and swallowed, and run() still
          // returns normally.
          CrashlyticsController controller = reporter.controller;
          try {
            ((KeyValueStore) controller.metadata.customKeys).setValue(key, value);
          } catch (IllegalArgumentException e) {
            Context context = controller.context;
            if (context != null) {
              String tag = CrashUtils.logTag;
              // debuggable apps rethrow instead of ignoring the bad key
              if ((context.getApplicationInfo().flags & 2) != 0) {
                throw e;
              }
            }
            Log.e(
                "FirebaseCrashlytics",
                "Attempting to set custom attribute with null key, ignoring.",
                null);
          }
          return;
        }
      case 5:
        {
          // Delivers a finished response. A call cancelled before delivery reaches onFailure with
          // IOException "Canceled" instead of onResponse.
          CallDispatcher dispatcher = (CallDispatcher) this.target;
          Callback callback = (Callback) this.firstArg;
          Response response = (Response) this.secondArg;
          retrofit2.Call call = dispatcher.call;
          if (dispatcher.delegate.isCanceled()) {
            callback.onFailure(call, new IOException("Canceled"));
          } else {
            callback.onResponse(call, response);
          }
          return;
        }
      case 6:
        {
          // Failure path: the error is passed on as it is, with no cancellation check.
          CallDispatcher dispatcher = (CallDispatcher) this.target;
          Callback callback = (Callback) this.firstArg;
          Throwable error = (Throwable) this.secondArg;
          callback.onFailure(dispatcher.call, error);
          return;
        }
      case 7:
        {
          // endViewTransition releases the view the container kept drawing during the animation,
          // and only then is the special effect marked complete.
          ViewGroup container = (ViewGroup) this.target;
          View view = (View) this.firstArg;
          Object animationInfo = this.secondArg;
          container.endViewTransition(view);
          FragmentEffectsAccess.completeSpecialEffect(animationInfo);
          return;
        }
      case 8:
        {
          SpecialEffectsController.Operation first = (SpecialEffectsController.Operation) this.target;
          SpecialEffectsController.Operation last = (SpecialEffectsController.Operation) this.firstArg;
          // Unboxing throws NullPointerException if secondArg is null, so this kind needs a
          // Boolean.
          boolean isPop = (Boolean) this.secondArg;
          Fragment firstFragment = first.getFragment();
          Fragment lastFragment = last.getFragment();
          // On a pop the last fragment's callback is read, otherwise the first's; no shared
          // element views are passed.
          FragmentTransition.callSharedElementStartEnd(
              firstFragment, lastFragment, isPop, new ArrayMap<String, View>(), false);
          return;
        }
      case 9:
        {
          // Prepares a temp folder and starts the download of the response body in the background,
          // returning at once without waiting for it.
          PmtSectionReader request = (PmtSectionReader) this.target;
          ResponseBody item = (ResponseBody) this.secondArg;
          String name = (String) this.firstArg;
          File baseDir = new FileUtils((Activity) request.sectionBuffer).getInternalDirectory();
          String separator = File.separator;
          String tempPath = baseDir + separator + "download_temp_path";
          File tempDir = new File(tempPath);
          // mkdir only creates the last level, and its result is ignored, so an already existing
          // folder is fine.
          tempDir.mkdir();
          MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
          CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
          // The IO scope is kept on the request, so each run of this kind replaces the scope
          // stored before. DownloadJob then writes the body named by firstArg inside it.
          request.pidMap = scope;
          BuildersKt.launch(
              scope,
              EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT,
              new DownloadJob(item, tempDir, name, request, null, (byte) 0));
          return;
        }
      case 10:
        {
          ServiceContextAdapter task = (ServiceContextAdapter) this.target;
          EmojiCompat.MetadataRepoLoaderCallback callback =
              (EmojiCompat.MetadataRepoLoaderCallback) this.firstArg;
          ThreadPoolExecutor executor = (ThreadPoolExecutor) this.secondArg;
          // Loads emoji metadata through the system font provider on the given executor. Success
          // and later failures are reported through FontLoadListener.
          try {
            FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(task.context);
            if (config == null) {
              throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            config.setLoadingExecutor(executor);
            EmojiConfigAccess.metadataLoader(config).load(new FontLoadListener(callback, executor));
          } catch (Throwable e) {
            callback.onFailed(e);
            executor.shutdown();
          }
          return;
        }
      case 11:
        {
          FirebaseMessagingService service = (FirebaseMessagingService) this.target;
          Intent intent = (Intent) this.firstArg;
          TaskCompletionSource completion = (TaskCompletionSource) this.secondArg;
          try {
            // The completion source gets null even if handleIntent throws, so whoever waits on its
            // task is released. The exception still propagates out of run().
            service.handleIntent(intent);
          } finally {
            completion.setResult(null);
          }
          return;
        }
      case 12:
        ImageViewUtils.g(
            (com.applovin.impl.sdk.l) this.target, (Bitmap) this.firstArg, (ImageView) this.secondArg);
        return;
      case 13:
        {
          BillingClientBridge bridge = (BillingClientBridge) this.target;
          PurchaseProductType query = (PurchaseProductType) this.firstArg;
          Runnable onDone = (Runnable) this.secondArg;
          // Skipped entirely once CrashShield has disabled this bridge; any error is reported to
          // CrashShield, not thrown.
          if (!CrashShield.shieldedObjects.contains(BillingClientBridge.class)) {
            try {
              // A dynamic proxy implements the billing library's listener interface so the query
              // can be made through reflection. BillingProxyHandler receives the query and onDone
              // for when the listener is called.
              Object[] args = new Object[2];
              Class[] interfaces = new Class[1];
              interfaces[0] = bridge.listenerClass;
              Object listener =
                  Proxy.newProxyInstance(
                      interfaces[0].getClassLoader(),
                      interfaces,
                      new BillingProxyHandler(bridge, query, onDone));
              Class clientClass = bridge.clientClass;
              Method queryMethod = bridge.queryMethod;
              Object client = bridge.getClient();
              // The argument order follows the query method's parameters: product type first, then
              // the listener.
              args[0] = query.productType;
              args[1] = listener;
              SdkUtils.invokeSafely(clientClass, client, queryMethod, args);
            } catch (Throwable e) {
              CrashShield.catchAndReport(BillingClientBridge.class, e);
            }
          }
          return;
        }
      case 14:
        {
          // Purchases query under the same shield as kind 13.
          PurchasesBridge bridge = (PurchasesBridge) this.target;
          PurchaseProductType query = (PurchaseProductType) this.firstArg;
          PurchasesCallback callback = (PurchasesCallback) this.secondArg;
          if (!CrashShield.shieldedObjects.contains(PurchasesBridge.class)) {
            try {
              Class listenerClass = bridge.listenerClass;
              Object params = bridge.buildParams(query);
              // When parameters cannot be built, the callback at once gets a result with false and
              // two empty lists, and no query is made.
              if (params == null) {
                Log.w("mx1", "Failed to build GPBL 8 query purchases parameters");
                List empty = CollectionsKt.emptyList();
                callback.onResult(new PurchasesResult(query, false, empty, empty));
              } else {
                Object[] args = new Object[2];
                args[0] = params;
                ClassLoader classLoader = listenerClass.getClassLoader();
                Class[] interfaces = {listenerClass};
                // ProxyHandler kind 3 receives the query and callback for when the listener fires.
                Object[] handlerArgs = {query, callback};
                args[1] =
                    Proxy.newProxyInstance(
                        classLoader, interfaces, new ProxyHandler(bridge, handlerArgs, (byte) 3));
                Class clientClass = bridge.clientClass;
                Method queryMethod = bridge.queryMethod;
                SdkUtils.invokeSafely(clientClass, bridge.getClient(), queryMethod, args);
              }
            } catch (Throwable e) {
              CrashShield.catchAndReport(PurchasesBridge.class, e);
            }
          }
          return;
        }
      case 15:
        // Kind 15 is shared by two targets. A SerialExecutor target takes one queued task, and any
        // other target goes to the InfoCpt helper with an AtomicBoolean and a callback.
        if (this.target instanceof SerialExecutor) {
          SerialExecutor executor = (SerialExecutor) this.target;
          // One task is handed over per queued runnable, so each run takes the oldest one; the
          // queue lock is not held while it runs.
          Runnable next;
          synchronized (executor.queue) {
            next = (Runnable) executor.queue.pollFirst();
            // running is true only while a task was actually taken, and the finally block resets
            // it even if the task throws.
            executor.running = next != null;
          }
          if (next != null) {
            try {
              next.run();
            } finally {
              synchronized (executor.queue) {
                executor.running = false;
              }
            }
          }
          return;
        }
        InfoCpt.u(
            (InfoCpt) this.target,
            (AtomicBoolean) this.firstArg,
            (com.mbridge.msdk.config.component.base.b) this.secondArg);
        return;
      case 16:
        {
          AtomicBoolean cancelled = (AtomicBoolean) this.target;
          CallbackToFutureAdapter.Completer callback = (CallbackToFutureAdapter.Completer) this.firstArg;
          Function0 action = (Function0) this.secondArg;
          // Nothing runs once cancelled; the future is set only if the action returns without
          // throwing.
          if (!cancelled.get()) {
            try {
              // The action's return value is discarded, so on success the future always completes
              // with null.
              action.invoke();
              callback.set(null);
            } catch (Throwable e) {
              callback.setException(e);
            }
          }
          return;
        }
      case 17:
        // Kinds 17 to 19 also only forward to ad SDK helpers. Kind 18 passes an ad, and kind 19
        // passes a string with a MaxError.
        MaxAdViewImpl.n(
            (MaxAdViewImpl) this.target,
            (com.applovin.impl.mediation.ads.a.a_2) this.firstArg,
            (com.applovin.impl.i) this.secondArg);
        return;
      case 18:
        MaxFullscreenAdImpl.b.c(
            (MaxFullscreenAdImpl.b) this.target, (com.applovin.impl.g3) this.firstArg, (MaxAd) this.secondArg);
        return;
      case 19:
        MaxFullscreenAdImpl.b.b(
            (MaxFullscreenAdImpl.b) this.target, (String) this.firstArg, (MaxError) this.secondArg);
        return;
      case 20:
        {
          QueueUpdateTask task = (QueueUpdateTask) this.target;
          // firstArg is a builder, not a list. build() runs only when this task runs, so items
          // added before then are included.
          ImmutableList.Builder source = (ImmutableList.Builder) this.firstArg;
          MediaSource.MediaPeriodId readingPeriod = (MediaSource.MediaPeriodId) this.secondArg;
          AnalyticsCollector collector = task.collector;
          // The queue is copied; playing and reading change only when the list is non-empty. The
          // current period is resolved only when unset, so an existing value is kept.
          collector.updateMediaPeriodQueueInfo(source.build(), readingPeriod);
          return;
        }
      case 21:
        {
          // Kinds 21 and 22 both report a downstream format change. Kind 21 takes the window index
          // and period id from the dispatcher, and kind 22 takes them from a Pair of Integer and
          // period id, with the listener taken from the holder's second entry.
          MediaSourceEventListener.EventDispatcher source =
              (MediaSourceEventListener.EventDispatcher) this.target;
          MediaSourceEventListener listener = (MediaSourceEventListener) this.firstArg;
          MediaLoadData event = (MediaLoadData) this.secondArg;
          listener.onDownstreamFormatChanged(source.windowIndex, source.mediaPeriodId, event);
          return;
        }
      case 22:
        {
          PairCallback holder = (PairCallback) this.target;
          // pair.first is unboxed to int, so a null there throws NullPointerException.
          Pair pair = (Pair) this.firstArg;
          MediaLoadData event = (MediaLoadData) this.secondArg;
          ((AnalyticsCollector) ((ListenerEntry) holder.second).listener)
              .onDownstreamFormatChanged(
                  (Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, event);
          return;
        }
      case 23:
        {
          MenuActivity activity = (MenuActivity) this.target;
          String id = (String) this.firstArg;
          AchievementSummary summary = (AchievementSummary) this.secondArg;
          // The summary applies only if the activity is still active and the player id still
          // matches, dropping stale results.
          if (activity.isLifecycleActive() && Intrinsics.areEqual(activity.getLabel(), id)) {
            activity.setSummary(summary);
          }
          return;
        }
      case 24:
        {
          // Starts the mediation SDK's init with the stored settings. PairCallback kind 6 wraps
          // the context and the completion callback for init to call back into.
          Map settings = (Map) this.target;
          Context context = (Context) this.firstArg;
          InitializationCompleteCallback callback = (InitializationCompleteCallback) this.secondArg;
          MintegralMediationAdapter.d.init(settings, context, new PairCallback(context, callback, (byte) 6));
          return;
        }
      case 25:
        {
          // Starts recording for the session's activity with the two strings and keeps the
          // returned handle on the session, replacing any earlier one.
          RecorderSession session = (RecorderSession) this.target;
          String first = (String) this.firstArg;
          String second = (String) this.secondArg;
          session.recording = session.recorder.startRecording(session.activity, first, second);
          return;
        }
      case 26:
        {
          PedalStore registry = (PedalStore) this.target;
          NetworkCallbackHandler owner = (NetworkCallbackHandler) this.firstArg;
          Function1 action = (Function1) this.secondArg;
          // The check is by identity, not equals. Once the handler has been replaced, this pending
          // run does nothing.
          if ((NetworkCallbackHandler) registry.third == owner) {
            // The action is called once per observer in list order. If it adds or removes
            // observers, the ArrayList iterator throws ConcurrentModificationException.
            for (Object observer : (ArrayList) registry.first) {
              action.invoke(observer);
            }
          }
          return;
        }
      case 27:
        {
          // The Play Games progress sync: signed in, DeferredTask 2 loads and merges the saved
          // progress; signed out, GamesSdkInitTask 3 reports the local stats as not synced.
          Activity activity = (Activity) this.target;
          Object product = this.firstArg;
          kotlin.Pair listener = (kotlin.Pair) this.secondArg;
          Object defaults = SequencerNotifier.codec;
          List products;
          // A null product becomes an empty list, so both tasks always get a list: product p gives
          // [p], and null gives [].
          if (product != null) {
            products = CollectionsKt.listOf(product);
          } else {
            products = CollectionsKt.emptyList();
          }
          Object lock = GameProgressKeys.lock;
          GameProgressKeys.checkAuthentication(
              activity,
              SequencerNotifier.executor,
              new DeferredTask(activity, products, listener, (byte) 2),
              new GamesSdkInitTask(activity, products, (byte) 3));
          return;
        }
      case 28:
        {
          // Finishes one worker run. It reads the reschedule flag from the finished future,
          // unregisters the wrapper under the processor lock, and notifies the listeners after the
          // lock is released.
          WorkProcessor processor = (WorkProcessor) this.target;
          ListenableFuture future = (ListenableFuture) this.firstArg;
          WorkerWrapper wrapper = (WorkerWrapper) this.secondArg;
          boolean needsReschedule = true;
          try {
            // get() blocks until the worker's future completes, and a null result would throw
            // NullPointerException on unboxing.
            needsReschedule = (Boolean) future.get();
          } catch (InterruptedException | ExecutionException e) {
            // a failed or interrupted run keeps the default of rescheduling
          }
          WorkGenerationalId id;
          ArrayList listeners;
          synchronized (processor.lock) {
            id = WorkSpecKt.generationalId(wrapper.getWorkSpec());
            String workSpecId = id.getWorkSpecId();
            // The wrapper is removed only if the map still holds this exact one, so a newer run
            // registered under the same id stays in place.
            if (processor.findWrapper(workSpecId) == wrapper) {
              processor.removeWrapper(workSpecId);
            }
            Logger.get()
                .debug(
                    WorkProcessor.TAG,
                    WorkProcessor.class.getSimpleName()
                        + " "
                        + workSpecId
                        + " executed; reschedule = "
                        + needsReschedule);
            // Listeners are copied under the lock and called after it is released, so a listener
            // can change the listener list without causing ConcurrentModificationException here.
            listeners = new ArrayList<>(processor.listeners);
          }
          for (ExecutionListener listener : (ArrayList<ExecutionListener>) listeners) {
            listener.onExecuted(id, needsReschedule);
          }
          return;
        }
      default:
        {
          // Any kind not listed above, such as 29, builds and shows a message banner with one
          // action. DialogClickHandler kind 2 handles the action and DismissHandler kind 0 handles
          // dismissal, both given the controller and the secondArg activity.
          RecordingTask controller = (RecordingTask) this.target;
          MainActivity activity = (MainActivity) this.firstArg;
          MainActivity owner = (MainActivity) this.secondArg;
          RecordingSession state = controller.session;
          state.banner = new MessageBanner(activity);
          String message = activity.getString(2131952351);
          state.banner.setMessage(message);
          MessageBanner banner = state.banner;
          // The banner is made non-cancelable and the close view's click listener is removed. The
          // banner is stored on the session before show(), replacing any earlier one.
          banner.cancelable = false;
          View closeView = banner.closeView;
          if (closeView != null) {
            closeView.setOnClickListener(null);
          }
          state.banner.setAction(
              activity.getResources().getString(2131951786),
              new DialogClickHandler(controller, owner, (byte) 2));
          MessageBanner shown = state.banner;
          shown.dismissListener = new DismissHandler(controller, owner, (byte) 0);
          shown.show();
          return;
        }
    }
  }
}
