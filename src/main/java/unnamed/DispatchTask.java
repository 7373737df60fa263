/*
 * Runs one of 31 branches, chosen by the kind byte, on the two objects stored at construction.
 * run() casts first and second to the types its branch expects, so a kind paired with the wrong
 * objects fails with ClassCastException when run. Three constructors fix the kind (22 for a
 * non-fatal error report, 29 for a lifecycle event, 12 for billing analytics), and the fourth
 * takes it directly. The only state on the task itself is the executed flag used by kind 29, and
 * kind 5 also reads and updates static RecentQueue fields.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.mbridge.msdk.config.component.asy.AsyCpt;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.mbridge.msdk.config.component.cal.CalCpt;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ralvaria.com.kolbaudiolib.recorder.core.OboeRecorder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchTask
  implements Runnable {
  // Selects which action run() performs on first and second.
  public final byte kind;
  /**
   * Meaning depends on kind; nothing checks the types at construction, only the casts in run().
   */
  public final Object first;
  public final Object second;
  // Kind 29: set once the lifecycle event has been dispatched.
  private boolean executed;
  @Override
  public final void run()
  {
    switch (this.kind)
    {
    case 0:
    {
      MainActivity activity = (MainActivity)first;
      TrackData settings = (TrackData)second;
      // A fresh flag on each run, shared with the ProgressTracker built below.
      DoneFlag tickState = new DoneFlag();
      activity.resetControls(2);
      SceneNode masterScene = activity.getScene();
      SceneNode childSprite = activity.getCommonSprites().getCenterMarker();
      // The marker is added and hidden only when it is not already a child, so repeated runs
      // neither duplicate it nor hide it again once shown.
      if (masterScene.children.indexOf(childSprite) < 0) {
        activity.getScene().addChild(activity.getCommonSprites().getCenterMarker());
        activity.getCommonSprites().getCenterMarker().visible = false;
      }
      // Clearing first leaves the ScrollListener added below as the marker's only updater from
      // this branch, instead of stacking one per run.
      activity.getCommonSprites().getCenterMarker().updaters.clear();
      activity.getCommonSprites().getCenterMarker().zIndex = 5000;
      SceneNode targetScene = activity.getScene();
      SortComparator defaultTag = SceneNode.defaultTag;
      CopyOnWriteArrayList children = targetScene.children;
      children.sort(defaultTag);
      int beatsPerBar = settings.count;
      int bpm = settings.bpm;
      // A bar count of 0 becomes 4 and is written back into settings, so later readers of
      // settings.count also see 4.
      settings.count = beatsPerBar == 0 ? 4 : beatsPerBar;
      // Milliseconds per beat, from the 60000 ms in a minute: 120 bpm gives 500 ms.
      float beatDuration = 60000.0F / bpm;
      // Length in units of one eighth of a beat: at 500 ms per beat, 4 units give 500 / 8 * 4 =
      // 250 ms.
      float noteDuration = beatDuration / 8.0F * settings.lengthInEighths;
      SceneNode tickerNode = activity.getCommonSprites().getCenterMarker();
      // The 0.001 factor turns the beat length into seconds (500 ms becomes 0.5) for
      // ScrollListener, which also receives a ProgressTracker built from settings, the activity,
      // the note length and the shared flag.
      ScrollListener scrollListener = new ScrollListener(beatDuration * 0.001F, new ProgressTracker(settings, activity, noteDuration, tickState), 0);
      tickerNode.updaters.add(scrollListener);
      return;
    }
    case 1:
      OboeRecorder.finishRecording((OboeRecorder)first, (Context)second);
      return;
    case 2:
    {
      String mediaStorage = (String)first;
      OboeRecorder recorder = (OboeRecorder)second;
      // File.delete returns false rather than throwing when the file is absent; that result is
      // ignored and filePath is cleared either way.
      new File(mediaStorage + ".wav").delete();
      recorder.filePath = null;
      return;
    }
    case 3:
      ((DiskLruCache4)first).deliver((Payload)second);
      return;
    case 4:
    {
      TaskTracker tracker = (TaskTracker)first;
      Runnable task = (Runnable)second;
      // The finally block makes tracker.finish() run even when task throws; the exception still
      // leaves run() afterwards.
      try
      {
        task.run();
      }
      finally
      {
        tracker.finish();
      }
      return;
    }
    case 5:
    {
      Integer num = (Integer)first;
      List list = (List)second;
      // Only a key equal to currentKey and different from previousKey gets through;
      // Intrinsics.areEqual counts two nulls as equal.
      if (Intrinsics.areEqual(RecentQueue.previousKey, num)) return;
      if (!Intrinsics.areEqual(RecentQueue.currentKey, num)) return;
      // skipCount goes from 0 to 5 over five prepends, and the sixth accepted call clears the
      // items and resets the count, dropping its list.
      if (RecentQueue.skipCount >= 5) {
        RecentQueue.getItems().clear();
        RecentQueue.skipCount = 0;
        return;
      }
      // The new list goes in front of the existing items and keeps its own order.
      RecentQueue.getItems().addAll(0, list);
      RecentQueue.skipCount ++;
      return;
    }
    case 6:
      AppLovinAdServiceImpl.h((AppLovinAdLoadListener)first, (com.applovin.impl.sdk.ad.b)second);
      return;
    case 7:
      AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener)first, (AppLovinAd)second);
      return;
    case 8:
      AppLovinFullscreenActivity.e((AppLovinFullscreenActivity)first, (Long)second);
      return;
    case 9:
      AppLovinFullscreenActivity.f((AppLovinFullscreenActivity)first, (com.applovin.impl.r2)second);
      return;
    case 10:
      AsyCpt.t((AsyCpt)first, (com.mbridge.msdk.config.component.base.b)second);
      return;
    case 11:
    {
      ListenerHolder holder = (ListenerHolder)first;
      DecoderCounters counters = (DecoderCounters)second;
      synchronized (counters) {}
      PlayerListener listener = (PlayerListener)holder.listener;
      int sdkInt = Util.SDK_INT;
      // The collector sends its audio-disabled event (1013) with the event time of the period
      // being read.
      listener.player.analytics.onAudioDisabled(counters);
      return;
    }
    case 12:
    {
      Context context = (Context)first;
      BinaryInvoker callback = (BinaryInvoker)second;
      Object result;
      try {
        // While no analytics session is active nothing is read or written, and this early return
        // also skips the failure check below.
        if (!Analytics.sessionActive) {
          return;
        }
        // Checkout records are one JSON string in private preferences named after the package.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SwitchFunction2 logLevelHandler = new SwitchFunction2(context, (byte) 0);
        String checkoutRecordsJson = prefs.getString(".billing_funnel.checkouts_v1", null);
        BillingFunnel funnel = new BillingFunnel(BillingUtils.parseCheckouts(checkoutRecordsJson), new ContextCallback(context, (byte) 0), logLevelHandler);
        funnel.getRecords(System.currentTimeMillis());

        // The callback gets the funnel and the log-level handler; the records serialized after it
        // returns reflect whatever state it leaves in the funnel.
        callback.invoke(funnel, logLevelHandler);
        JSONArray checkoutJsonArray = new JSONArray();
        Iterator recordIterator = ((List) funnel.getRecords(System.currentTimeMillis())).iterator();

        while (recordIterator.hasNext())
        {
          CheckoutRecord record = (CheckoutRecord) recordIterator.next();
          JSONObject recordJson = new JSONObject(record.toMap());
          Object purchaseKey = record.purchaseKey;

          // JSONObject.put with a null value removes the key, so a missing purchase key is written
          // as JSONObject.NULL to keep purchase_key in every record.
          if (purchaseKey == null) purchaseKey = JSONObject.NULL;
          recordJson.put("purchase_key", purchaseKey);
          recordJson.put("pending", record.pending);
          recordJson.put("completed", record.completed);
          checkoutJsonArray.put(recordJson);
        }
        String updatedJson = checkoutJsonArray.toString();
        updatedJson.getClass();
        // Preferences are rewritten only when the serialized text differs; commit writes
        // synchronously, and a false result only logs a warning.
        if (!updatedJson.equals(checkoutRecordsJson))
          if (!prefs.edit().putString(".billing_funnel.checkouts_v1", updatedJson).commit()) {Log.w("BillingAnalytics", "Could not persist billing analytics");}
        result = Unit.INSTANCE;
      } catch (Throwable cause) {
        result = new Result.Failure(cause);
      }
      if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
        Log.w("BillingAnalytics", "Could not record billing analytics");
      }
      return;
    }
    case 13:
      CalCpt.t((com.mbridge.msdk.config.manager.callback.c)first, (HashMap)second);
      return;
    case 14:
    {
      WorkManagerImpl workManager = (WorkManagerImpl)first;
      // The work is cancelled by the UUID's string form.
      String workSpecId = ((UUID)second).toString();
      workSpecId.getClass();
      WorkCanceller.cancel(workManager, workSpecId);
      return;
    }
    case 15:
    {
      WorkDatabase workDatabase = (WorkDatabase)first;
      WorkManagerImpl workManager = (WorkManagerImpl)second;
      WorkSpecDao dao = workDatabase.workSpecDao();
      dao.getClass();
      // Each unfinished work spec id is cancelled in turn through the same WorkCanceller.cancel
      // that kind 14 uses.
      List<String> workSpecIds = dao.getAllUnfinishedWork();
      for (String workSpecId2 : workSpecIds)
      {
        WorkCanceller.cancel(workManager, workSpecId2);
      }
      return;
    }
    case 16:
    {
      String eventName = (String)first;
      Bundle parameters = (Bundle)second;
      // The call is skipped while AppEventsHelper.class is in CrashShield.shieldedObjects, and any
      // Throwable from it goes to CrashShield.catchAndReport instead of out of run().
      if (!CrashShield.shieldedObjects.contains(AppEventsHelper.class)) {
        try {
          Context context = com.facebook.w.a();
          new com.facebook.appevents.k(context, null).d(parameters, eventName);
        } catch (Throwable e) {
          CrashShield.catchAndReport(AppEventsHelper.class, e);
        }
      }
      return;
    }
    case 17:
    {
      CallbackDispatcher dispatcher = (CallbackDispatcher)first;
      DispatchPayload payload = (DispatchPayload)second;
      // Every entry of dispatcher.callbacks is handed, with the payload and the dispatcher, to
      // CallbackDispatcher.handleEntry.
      dispatcher.callbacks.forEachEntry((EntryVisitor) (value1, value2) -> CallbackDispatcher.handleEntry(payload, dispatcher, value1, value2));
      return;
    }
    case 18:
    {
      DeferredProvider provider = (DeferredProvider)first;
      Provider source = (Provider)second;
      // A delegate still equal to EMPTY means no source has been provided yet; a second call finds
      // it replaced and goes to Checks2.fail.
      if (provider.delegate == DeferredProvider.EMPTY) {
        Deferred.DeferredHandler observer;
        // Taking and clearing the pending handler and setting the delegate happen in one locked
        // step, and the handler is told about the source after the lock is released.
        synchronized (provider) {
          observer = provider.pendingHandler;
          provider.pendingHandler = null;
          provider.delegate = source;
        }
        observer.handle(source);
        return;
      } else {
        Checks2.fail("provide() can be called only once.");
        return;
      }
    }
    case 19:
    {
      LazyProviderSet providerSet = (LazyProviderSet)first;
      Provider sourceWork = (Provider)second;
      // Under the set's lock, a provider that arrives while values is null is queued in
      // pendingSources; once values exists, its value is fetched with get() and added at once.
      synchronized  (providerSet) {
        if (providerSet.values == null) {
          providerSet.pendingSources.add(sourceWork);
        } else {
          providerSet.values.add(sourceWork.get());
        }
      }
      return;
    }
    case 20:
    {
      List listeners = (List)first;
      ValueHolder holder = (ValueHolder)second;
      // Each listener gets the same holder.value in list order, and a listener that throws stops
      // the rest.
      for (ValueListener listener : (List<ValueListener>) listeners)
      {
        listener.onValue(holder.value);
      }
      return;
    }
    case 21:
    {
      CrashlyticsController controller = (CrashlyticsController)first;
      String crashEventName = (String)second;
      controller.closeSessions(crashEventName, Boolean.FALSE);
      return;
    }
    case 22:
    {
      CrashlyticsCore core = (CrashlyticsCore)first;
      Throwable throwable = (Throwable)second;
      Map pa2 = Collections.EMPTY_MAP;
      CrashlyticsController controller = core.controller;
      Thread thread = Thread.currentThread();
      controller.getClass();
      long l = System.currentTimeMillis();
      CrashHandler crashHandler = controller.crashHandler;
      // No event is written while the crash handler says it is already handling an exception; a
      // null handler does not block writing.
      if (crashHandler == null || !crashHandler.handlingException.get())
      {
        // Event time in whole seconds: 12,345 ms gives 12.
        long seconds = l / 1000L;
        String sessionId = controller.getCurrentSessionId();
        // Without an open session the error is only logged and then dropped.
        if (sessionId == null)
        {
          Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
        }
        else
        {
          EventMetadata eventMetadata = new EventMetadata(sessionId, pa2, seconds);
          SessionReporter reporter = controller.sessionReporter;
          String reporterMessage = "Persisting non-fatal event for session ".concat(sessionId);
          // The verbose message is built every time but logged only when level 2 (VERBOSE) is
          // enabled for the tag.
          if (Log.isLoggable("FirebaseCrashlytics", 2))
            Log.v("FirebaseCrashlytics", reporterMessage, null);
          // Persisted with type "error", the current thread and metadata holding the session id,
          // an empty map and the time in seconds.
          reporter.persistEvent(throwable, thread, "error", eventMetadata, false);
        }
      }
      return;
    }
    case 23:
    {
      CredentialProviderController controller = (CredentialProviderController)first;
      GetCredentialUnknownException exception = (GetCredentialUnknownException)second;
      controller.complete();
      ((CredentialManagerCallback) null).onError(exception);
      return;
    }
    case 24:
    {
      CredentialProviderController controller = (CredentialProviderController)first;
      GetCredentialResponse response = (GetCredentialResponse)second;
      controller.complete();
      ((CredentialManagerCallback) null).onResult(response);
      return;
    }
    case 25:
    {
      CredentialProviderController controller = (CredentialProviderController)first;
      Ref.ObjectRef scoreLoader = (Ref.ObjectRef)second;
      controller.complete();
      ((CredentialManagerCallback) null).onError(scoreLoader.element);
      return;
    }
    case 26:
    {
      CredentialPlayController controller = (CredentialPlayController)first;
      Ref.ObjectRef scoreLoader = (Ref.ObjectRef)second;
      controller.complete();
      ((CredentialManagerCallback) null).onError(scoreLoader.element);
      return;
    }
    case 27:
    {
      CredentialPlayController controller = (CredentialPlayController)first;
      GetCredentialResponse response = (GetCredentialResponse)second;
      controller.complete();
      ((CredentialManagerCallback) null).onResult(response);
      return;
    }
    case 28:
    {
      CredentialPlayController controller = (CredentialPlayController)first;
      GetCredentialUnsupportedException exception = (GetCredentialUnsupportedException)second;
      controller.complete();
      ((CredentialManagerCallback) null).onError(exception);
      return;
    }
    case 29:
    {
      // Lifecycle's service dispatch runnable (PedalStore kind 22): the event reaches the
      // registry once, whether the runnable is run early by the next dispatch or by the looper.
      if (!this.executed)
      {
        ((LifecycleRegistry)first).handleLifecycleEvent((Lifecycle.Event)second);
        this.executed = true;
      }
      return;
    }
    default:
    {
      CredentialPlayController controller = (CredentialPlayController)first;
      GetCredentialUnknownException exception = (GetCredentialUnknownException)second;
      controller.complete();
      ((CredentialManagerCallback) null).onError(exception);
      return;
    }
    }
  }

  /**
   * Fixes kind 22, so run() reports throwable as a non-fatal event through the core's controller.
   */
  public DispatchTask(CrashlyticsCore delivery, Throwable throwable)
  {
    kind = 22;
    Map pa = Collections.EMPTY_MAP;
    this.first = delivery;
    this.second = throwable;
  }

  /**
   * Fixes kind 29, so run() hands event to registry at most once per task.
   */
  public DispatchTask(LifecycleRegistry registry, Lifecycle.Event event)
  {
    kind = 29;
    first = registry;
    second = event;
  }

  /**
   * Fixes kind 12 and keeps only context and invoker; run() passes invoker the funnel built from
   * the stored checkouts.
   */
  public DispatchTask(BillingUtils billingUtils, Context context, BinaryInvoker invoker)
  {
    kind = 12;
    first = context;
    second = invoker;
  }

  /**
   * kind picks the run() branch, and any value outside 0 to 29 reaches the default branch.
   */
  public DispatchTask(Object first, Object second, byte kind)
  {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }
  
}
