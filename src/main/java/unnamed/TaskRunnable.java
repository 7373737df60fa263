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

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase;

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
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ralvaria.kolb_general.menu.MenuActivity;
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

import ralvaria.com.kolbaudiolib.recorder.core.OboeRecorder;

/**
 * Runs one of several unrelated deferred actions, picked by kind; target, firstArg and secondArg
 * are cast per case, so a kind must always be paired with arguments of the types that case
 * expects.
 */
public final class TaskRunnable implements Runnable {
  public final byte kind;
  public final Object target;

  public final Object firstArg;

  public final Object secondArg;

  /**
   * Kind 9: the name goes into firstArg and the item into secondArg, the reverse of the parameter
   * order.
   */
  public TaskRunnable(FileSaveRequest request, DownloadItem item, String name) {
    this.kind = 9;
    this.target = request;
    this.secondArg = item;
    this.firstArg = name;
  }

  /**
   * Kind 24: the adapter argument is not stored; only the map, context and callback reach run().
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

  public TaskRunnable(Object target, Object firstArg, Object secondArg, byte kind) {
    this.kind = kind;
    this.target = target;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // Any kind without its own case, including values above 28, falls through to the banner case
    // in default.
    switch (this.kind) {
      case 0:
        AnalyticsClient.b(
            (Sdk.SDKError.Reason) this.target,
            (String) this.firstArg,
            (com.vungle.ads.internal.util.t) this.secondArg);
        return;
      case 1:
        {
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
          WorkDatabase database = (WorkDatabase) this.target;
          String name = (String) this.firstArg;
          WorkManagerHandle manager = (WorkManagerHandle) this.secondArg;
          WorkSpecQueries queries = database.w();
          // Cancels every work spec id returned by the query built from the name; an empty result
          // cancels nothing.
          for (String workSpecId :
              (List<String>)
                  DbRunner.execute(queries.database, true, false, new QueryFunction(name, (byte) 11))) {
            WorkCanceller.cancel(manager, workSpecId);
          }
          return;
        }
      case 4:
        {
          CrashReporter reporter = (CrashReporter) this.target;
          String key = (String) this.firstArg;
          String value = (String) this.secondArg;
          CrashController controller = reporter.controller;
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
          CallDispatcher dispatcher = (CallDispatcher) this.target;
          HttpCallback callback = (HttpCallback) this.firstArg;
          HttpResponse response = (HttpResponse) this.secondArg;
          HttpCall call = (HttpCall) dispatcher.call;
          // A call cancelled before delivery reports an IOException("Canceled") in place of the
          // response.
          if (call.delegate.isCanceled()) {
            callback.deliverFailure(call, new IOException("Canceled"));
          } else {
            callback.deliverResponse(call, response);
          }
          return;
        }
      case 6:
        {
          CallDispatcher dispatcher = (CallDispatcher) this.target;
          HttpCallback callback = (HttpCallback) this.firstArg;
          Throwable error = (Throwable) this.secondArg;
          callback.deliverFailure((HttpCall) dispatcher.call, error);
          return;
        }
      case 7:
        {
          ViewGroup container = (ViewGroup) this.target;
          View view = (View) this.firstArg;
          androidx.fragment.app.c operation = (androidx.fragment.app.c) this.secondArg;
          // The view transition ends before the operation is completed.
          container.endViewTransition(view);
          operation.c.a.c(operation);
          return;
        }
      case 8:
        {
          androidx.fragment.app.a0 first = (androidx.fragment.app.a0) this.target;
          androidx.fragment.app.a0 last = (androidx.fragment.app.a0) this.firstArg;
          androidx.fragment.app.g info = (androidx.fragment.app.g) this.secondArg;
          Fragment firstFragment = first.c;
          Fragment lastFragment = last.c;
          boolean isPop = info.o;
          TransitionBackend backend = TransitionSupport.impl;
          // On a pop the last fragment's callback is read, otherwise the first's; the result is
          // unused.
          if (isPop) {
            lastFragment.getEnterTransitionCallback();
          } else {
            firstFragment.getEnterTransitionCallback();
          }
          return;
        }
      case 9:
        {
          FileSaveRequest request = (FileSaveRequest) this.target;
          DownloadItem item = (DownloadItem) this.secondArg;
          String name = (String) this.firstArg;
          File baseDir = new StorageDirectories((Activity) request.activity).getBaseDir();
          String separator = File.separator;
          String tempPath = baseDir + separator + "download_temp_path";
          File tempDir = new File(tempPath);
          // mkdir returns false when the directory already exists, and that return is ignored, so
          // a leftover temp directory is reused.
          tempDir.mkdir();
          MainDispatcher mainDispatcher = DispatcherPool.main;
          TaskScope scope = ScopeFactory.create(IoDispatcher.shared);
          // The scope is stored on the request before launch, so it is in place once the job
          // starts.
          request.scope = scope;
          CoroutineLauncher.launch(
              scope, null, null, new DownloadJob(item, tempDir, name, request, null, (byte) 0), 3);
          return;
        }
      case 10:
        {
          EmojiFontLoadTask task = (EmojiFontLoadTask) this.target;
          FontLoadCallback callback = (FontLoadCallback) this.firstArg;
          ThreadPoolExecutor executor = (ThreadPoolExecutor) this.secondArg;
          try {
            FontConfig config = FontRequests.createConfig(task.context);
            if (config == null) {
              throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontMetadataLoader loader = (FontMetadataLoader) config.loader;
            // The executor is set under the loader's lock so a load running on another thread sees
            // it.
            synchronized (loader.lock) {
              loader.executor = executor;
            }
            config.loader.load(new FontLoadListener(callback, executor));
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
            service.b(intent);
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
          BillingBridge bridge = (BillingBridge) this.target;
          PurchaseQuery query = (PurchaseQuery) this.firstArg;
          Runnable onDone = (Runnable) this.secondArg;
          // Skipped entirely once CrashGuard has disabled this bridge; any error is reported to
          // CrashGuard, not thrown.
          if (!CrashGuard.disabled.contains(BillingBridge.class)) {
            try {
              Object[] args = new Object[2];
              Class[] interfaces = new Class[1];
              interfaces[0] = bridge.listenerClass;
              // The listener interface is only reachable reflectively, so a dynamic proxy
              // implements it.
              Object listener =
                  Proxy.newProxyInstance(
                      interfaces[0].getClassLoader(),
                      interfaces,
                      new PurchaseListenerHandler(bridge, query, onDone));
              Class clientClass = bridge.clientClass;
              Method queryMethod = bridge.queryMethod;
              Object client = bridge.getClient();
              args[0] = query.productType;
              args[1] = listener;
              Reflection.invoke(clientClass, client, queryMethod, args);
            } catch (Throwable e) {
              CrashGuard.report(BillingBridge.class, e);
            }
          }
          return;
        }
      case 14:
        {
          PurchasesBridge bridge = (PurchasesBridge) this.target;
          PurchaseQuery query = (PurchaseQuery) this.firstArg;
          PurchasesCallback callback = (PurchasesCallback) this.secondArg;
          if (!CrashGuard.disabled.contains(PurchasesBridge.class)) {
            try {
              Class listenerClass = bridge.listenerClass;
              Object params = bridge.buildParams(query);
              // When the parameters cannot be built, the callback still gets an unsuccessful
              // result with empty lists.
              if (params == null) {
                Log.w("mx1", "Failed to build GPBL 8 query purchases parameters");
                NoPurchases empty = NoPurchases.value;
                callback.onResult(new PurchasesResult(query, false, empty, empty));
              } else {
                Object[] args = new Object[2];
                args[0] = params;
                ClassLoader classLoader = listenerClass.getClassLoader();
                Class[] interfaces = {listenerClass};
                Object[] handlerArgs = {query, callback};
                args[1] =
                    Proxy.newProxyInstance(
                        classLoader, interfaces, new ProxyHandler(bridge, handlerArgs, (byte) 3));
                Class clientClass = bridge.clientClass;
                Method queryMethod = bridge.queryMethod;
                Reflection.invoke(clientClass, bridge.getClient(), queryMethod, args);
              }
            } catch (Throwable e) {
              CrashGuard.report(PurchasesBridge.class, e);
            }
          }
          return;
        }
      case 15:
        InfoCpt.u(
            (InfoCpt) this.target,
            (AtomicBoolean) this.firstArg,
            (com.mbridge.msdk.config.component.base.b) this.secondArg);
        return;
      case 16:
        {
          AtomicBoolean cancelled = (AtomicBoolean) this.target;
          CompletionCallback callback = (CompletionCallback) this.firstArg;
          Thunk action = (Thunk) this.secondArg;
          // Nothing runs once cancelled; onSuccess fires only if the action returns without
          // throwing.
          if (!cancelled.get()) {
            try {
              action.invoke();
              callback.onSuccess(null);
            } catch (Throwable e) {
              callback.onError(e);
            }
          }
          return;
        }
      case 17:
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
          PlayerQueue source = (PlayerQueue) this.firstArg;
          PeriodId readingPeriod = (PeriodId) this.secondArg;
          PlaybackCollector collector = task.collector;
          PeriodList periods = source.getPeriods();
          PeriodTracker tracker = collector.tracker;
          PlayerState player = collector.player;
          // The queue is copied; playing and reading change only when the list is non-empty.
          tracker.queue = FrozenList.copyOf(periods);
          if (!periods.isEmpty()) {
            tracker.playing = (PeriodId) periods.get(0);
            tracker.reading = readingPeriod;
          }
          // The current period is resolved only when unset, so an existing value is kept.
          if ((PeriodId) tracker.current == null) {
            tracker.current =
                PeriodTracker.resolveCurrent(
                    player, (FrozenList) tracker.queue, (PeriodId) tracker.playing, (PeriodInfo) tracker.period);
          }
          tracker.refresh(player.getTimeline());
          return;
        }
      case 21:
        {
          EventSource source = (EventSource) this.target;
          SourceListener listener = (SourceListener) this.firstArg;
          LoadEvent event = (LoadEvent) this.secondArg;
          listener.onLoad(source.windowIndex, source.periodId, event);
          return;
        }
      case 22:
        {
          PairCallback holder = (PairCallback) this.target;
          Pair pair = (Pair) this.firstArg;
          LoadEvent event = (LoadEvent) this.secondArg;
          ((PlaybackCollector) ((ListenerEntry) holder.second).listener)
              .onEvent((Integer) pair.first, (PeriodId) pair.second, event);
          return;
        }
      case 23:
        {
          MenuActivity activity = (MenuActivity) this.target;
          String id = (String) this.firstArg;
          OfferInfo offer = (OfferInfo) this.secondArg;
          int count = MenuActivity.instanceCount;
          // The offer applies only if the activity is ready and the store id still matches,
          // dropping stale results.
          if (activity.isReady() && StoreHelper.currentId(activity).equals(id)) {
            activity.applyOffer(offer);
          }
          return;
        }
      case 24:
        {
          Map settings = (Map) this.target;
          Context context = (Context) this.firstArg;
          InitializationCompleteCallback callback = (InitializationCompleteCallback) this.secondArg;
          MintegralMediationAdapter.d.init(settings, context, new PairCallback(context, callback, (byte) 6));
          return;
        }
      case 25:
        {
          RecorderSession session = (RecorderSession) this.target;
          String first = (String) this.firstArg;
          String second = (String) this.secondArg;
          session.recording =
              ((OboeRecorder) session.recorder).startRecording((MainActivity) session.activity, first, second);
          return;
        }
      case 26:
        {
          ObserverList registry = (ObserverList) this.target;
          Owner owner = (Owner) this.firstArg;
          Function1 action = (Function1) this.secondArg;
          // Observers are notified only while the registry still belongs to the same owner.
          if ((Owner) registry.owner == owner) {
            for (Object observer : (ArrayList) registry.observers) {
              action.invoke(observer);
            }
          }
          return;
        }
      case 27:
        {
          Activity activity = (Activity) this.target;
          ProductRef product = (ProductRef) this.firstArg;
          ProductListener listener = (ProductListener) this.secondArg;
          ConfigSet defaults = StoreConfig.defaults;
          List products;
          // A null product gives an empty product list.
          if (product != null) {
            products = Lists.of(product);
          } else {
            products = NoItems.value;
          }
          Object lock = StoreHelper.lock;
          StoreHelper.query(
              activity,
              StoreConfig.productIds,
              new QueryResultHandler(activity, products, listener, (byte) 2),
              new QueryErrorHandler(activity, products, (byte) 3));
          return;
        }
      case 28:
        {
          WorkProcessor processor = (WorkProcessor) this.target;
          ExecutionResult result = (ExecutionResult) this.firstArg;
          WorkWrapper wrapper = (WorkWrapper) this.secondArg;
          // Defaults to true, so a failed or interrupted run is rescheduled.
          boolean needsReschedule = true;
          try {
            needsReschedule = (Boolean) result.future.get();
          } catch (InterruptedException | ExecutionException e) {
            // a failed or interrupted run keeps the default of rescheduling
          }
          WorkId id;
          ArrayList listeners;
          synchronized (processor.lock) {
            id = WorkIds.idOf(wrapper.spec);
            String workSpecId = id.workSpecId;
            // The wrapper is removed only if it is still the one registered, so a newer wrapper
            // for that id stays.
            if (processor.findWrapper(workSpecId) == wrapper) {
              processor.removeWrapper(workSpecId);
            }
            WorkLogger.get()
                .debug(
                    WorkProcessor.TAG,
                    WorkProcessor.class.getSimpleName()
                        + " "
                        + workSpecId
                        + " executed; reschedule = "
                        + needsReschedule);
            // Listeners are copied under the lock and called outside it, so a listener can
            // register or unregister without deadlock.
            listeners = new ArrayList<>(processor.listeners);
          }
          for (CompletionListener listener : (ArrayList<CompletionListener>) listeners) {
            listener.onExecuted(id, needsReschedule);
          }
          return;
        }
      default:
        {
          BannerController controller = (BannerController) this.target;
          MainActivity activity = (MainActivity) this.firstArg;
          MainActivity owner = (MainActivity) this.secondArg;
          BannerState state = controller.state;
          state.banner = new MessageBanner(activity);
          String message = activity.getString(2131952351);
          state.banner.setMessage(message);
          MessageBanner banner = state.banner;
          // The banner cannot be dismissed by the user and its close view gets no click handler;
          // it ends only through its action.
          banner.cancelable = false;
          View closeView = banner.closeView;
          if (closeView != null) {
            closeView.setOnClickListener(null);
          }
          state.banner.setAction(
              activity.getResources().getString(2131951786),
              new BannerActionListener(controller, owner, (byte) 2));
          MessageBanner shown = state.banner;
          shown.dismissListener = new BannerDismissHandler(controller, owner, (byte) 0);
          shown.show();
          return;
        }
    }
  }
}
