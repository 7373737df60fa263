package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.google.android.gms.internal.measurement.zzez;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvaria.kolb_general.lessonscore.LessonProgressActivity;
import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;
import com.ralvaria.kolb_general.menu.MenuActivity;
import com.ralvaria.kolb_general.pedals.PedalBoardActivity;
import com.ralvaria.kolb_general.premiumversion.PremiumVersionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

// Suspend lambda bodies shared by several call sites; kind selects the body.
public final class ActionSuspendLambda extends BaseSuspendLambda implements BinaryFunction {
    /**
     * Selects which body create, invoke and invokeSuspend run. Kinds 0 to 19 have their own case,
     * and 20 or any other value falls to the banner body.
     */
    public final byte kind;
    public Object first;
    public final Object second;

    /**
     * Used by kinds whose first value is captured when the lambda is built, not supplied by the
     * caller.
     */
    public ActionSuspendLambda(Object first, Object second, Continuation3 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves first null. The kinds built this way (3, 8, 11, 14, 17, 18) get the receiver stored
     * into first by create before the body runs.
     */
    public ActionSuspendLambda(Object second, Continuation3 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.second = second;
    }

    /**
     * Always kind 7. The receiver becomes first in create, and the transformer sits in second.
     */
    public ActionSuspendLambda(Continuation3 continuation, ResultTransformer transformer) {
        super(2, continuation);
        this.kind = 7;
        this.second = transformer;
    }

    /**
     * Builds a new instance with the same kind and captured values for every run, so one lambda
     * object can start many coroutines without sharing state. For kinds 3, 7, 8, 11, 14, 17 and 18
     * the receiver is copied into first. The other kinds ignore the receiver.
     */
    @Override
    public final Continuation3 create(Object receiver, Continuation3 continuation) {
        byte kind = this.kind;
        Object second = this.second;
        switch (kind) {
            case 0:
                return new ActionSuspendLambda((AbstractLessonManager) this.first, (LessonPerformance) second, continuation, (byte) 0);
            case 1:
                return new ActionSuspendLambda((AbstractLessonManager) this.first, (ScoreLoader) second, continuation, (byte) 1);
            case 2:
                return new ActionSuspendLambda((MainActivity) this.first, (AppPreferences) second, continuation, (byte) 2);
            case 3: {
                ActionSuspendLambda lambda = new ActionSuspendLambda((MainActivity) second, continuation, (byte) 3);
                lambda.first = receiver;
                return lambda;
            }
            case 4:
                return new ActionSuspendLambda((GridListFragment) this.first, (FragmentActivity) second, continuation, (byte) 4);
            case 5:
                return new ActionSuspendLambda((String) this.first, (String) second, continuation, (byte) 5);
            case 6:
                return new ActionSuspendLambda((AppPreferences) this.first, (FormatMapper) second, continuation, (byte) 6);
            case 7: {
                ActionSuspendLambda lambda = new ActionSuspendLambda(continuation, (ResultTransformer) second);
                lambda.first = receiver;
                return lambda;
            }
            case 8: {
                ActionSuspendLambda lambda = new ActionSuspendLambda((ScoreNode) second, continuation, (byte) 8);
                lambda.first = receiver;
                return lambda;
            }
            case 9:
                return new ActionSuspendLambda((FileSaveRequest) this.first, (File) second, continuation, (byte) 9);
            case 10:
                return new ActionSuspendLambda((GridFragment) this.first, (FragmentActivity) second, continuation, (byte) 10);
            case 11: {
                ActionSuspendLambda lambda = new ActionSuspendLambda((BlockingAction) second, continuation, (byte) 11);
                lambda.first = receiver;
                return lambda;
            }
            case 12:
                return new ActionSuspendLambda((ScoreLoader) this.first, (Context) second, continuation, (byte) 12);
            case 13:
                return new ActionSuspendLambda((LessonProgressActivity) this.first, (Set) second, continuation, (byte) 13);
            case 14: {
                ActionSuspendLambda lambda = new ActionSuspendLambda((LifecycleScope) second, continuation, (byte) 14);
                lambda.first = receiver;
                return lambda;
            }
            case 15:
                return new ActionSuspendLambda((MenuActivity) this.first, (String) second, continuation, (byte) 15);
            case 16:
                return new ActionSuspendLambda((PedalBoardActivity) this.first, (PedalSlot) second, continuation, (byte) 16);
            case 17: {
                ActionSuspendLambda lambda = new ActionSuspendLambda((BinaryFunction) second, continuation, (byte) 17);
                lambda.first = receiver;
                return lambda;
            }
            case 18: {
                ActionSuspendLambda lambda = new ActionSuspendLambda((Set) second, continuation, (byte) 18);
                lambda.first = receiver;
                return lambda;
            }
            case 19:
                return new ActionSuspendLambda((SequencerListFragment) this.first, (SequencerState) second, continuation, (byte) 19);
            // Handles kind 20 and any unknown kind, and always produces kind 20.
            default:
                return new ActionSuspendLambda((BannerAdView) this.first, (BannerAd) second, continuation, (byte) 20);
        }
    }

    /**
     * Kinds 7, 8, 13, 17 and 18 return what the body produced. All other kinds discard the body's
     * result and return Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 7:
                return ((ActionSuspendLambda) create((ScopeHolder) receiver, (Continuation3) continuation)).invokeSuspend(unit);
            case 8:
                return ((ActionSuspendLambda) create((ScoreNode) receiver, (Continuation3) continuation)).invokeSuspend(unit);
            case 9: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 12: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 13:
                return ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
            case 14: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 17:
                return ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
            case 18:
                return ((ActionSuspendLambda) create((ResourceMap) receiver, (Continuation3) continuation)).invokeSuspend(unit);
            case 19: {
                ((ActionSuspendLambda) create((CoroutineScope2) receiver, (Continuation3) continuation)).invokeSuspend(unit);
                return unit;
            }
            // Skips create and builds the kind 20 instance straight from this instance's first and
            // second. Any receiver passed in is ignored.
            default: {
                Continuation3 completion = (Continuation3) continuation;
                new ActionSuspendLambda((BannerAdView) first, (BannerAd) second, completion, (byte) 20).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Every case calls throwOnFailure before any side effect, so a failed resumption rethrows
     * instead of running the body. Any throwable leaves through sneakyThrow unchanged, including
     * checked ones.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object second = this.second;
            switch (kind) {
                case 0: {
                    ResultChecks.throwOnFailure(result);
                    AbstractLessonManager manager = (AbstractLessonManager) this.first;
                    MainActivity activity = manager.context;
                    Intent intent = new Intent(activity, LessonScoreActivity.class);
                    LessonPerformance performance = (LessonPerformance) second;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_PERFORMANCE_EXTRA", performance);
                    int id = manager.getLesson().getId();
                    bundle.putSerializable("PARAM_LESSON", new Integer(id));
                    bundle.putBoolean("isInternal", manager.getLesson().isInternal);
                    // The continue message is shown only for a first play while an unfinished
                    // daily lesson is active. Replays never show it.
                    bundle.putBoolean("showDailyLessonContinueMessage",
                            !performance.isReplay && DailyLessonManager.active && !DailyLessonManager.isFinished());
                    // Set before the bundle is attached so the serializable performance extra can
                    // be rebuilt with this class loader.
                    bundle.setClassLoader(KitRepositoryHolder.class.getClassLoader());
                    intent.putExtras(bundle);
                    // The daily lesson task is launched on the IO dispatcher only for non-replays,
                    // so replays never advance daily progress.
                    if (!performance.isReplay) {
                        LifecycleScope scope = FragmentExtensions.getLifecycleScope(activity);
                        CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, null, new DailyLessonTask(manager, null, (byte) 1), 2);
                    }
                    ResultLauncher launcher = manager.listener;
                    // With no listener the score screen is not opened, but the trackers below are
                    // still reset.
                    if (launcher != null) {
                        launcher.launch(intent, null);
                    }
                    // All three trackers are reset to 1.0 only while the manager holds an
                    // activity.
                    if (manager.activity != null) {
                        ScoreTracker.INSTANCE.setLevel(1.0F);
                        StarTracker.INSTANCE.setLevel(1.0F);
                        ProgressTracker.INSTANCE.setLevel(1.0F);
                    }
                    return unit;
                }
                case 1: {
                    ResultChecks.throwOnFailure(result);
                    MainActivity activity = ((AbstractLessonManager) this.first).activity;
                    LessonStatus status = LessonStatus.fromValue(((LessonRecord) ((ScoreLoader) second).value).index);
                    ScoreTracker tracker = ScoreTracker.INSTANCE;
                    tracker.record(status, 1.0);
                    // Ordinals 1 to 5 reload both a pad and its alternate pad, and ordinals 6 to
                    // 12 reload a single pad. Any other ordinal reloads no pad, but the status was
                    // already recorded above.
                    switch (status.ordinal()) {
                        case 1:
                            activity.applyKitSound(activity.mButtonSprites.pad1, true);
                            activity.applyKitSound(activity.mButtonSprites.pad1Alt, true);
                            break;
                        case 2:
                            activity.applyKitSound(activity.mButtonSprites.pad2, true);
                            activity.applyKitSound(activity.mButtonSprites.pad2Alt, true);
                            break;
                        case 3:
                            activity.applyKitSound(activity.mButtonSprites.pad3, true);
                            activity.applyKitSound(activity.mButtonSprites.pad3Alt, true);
                            break;
                        case 4:
                            activity.applyKitSound(activity.mButtonSprites.pad4, true);
                            activity.applyKitSound(activity.mButtonSprites.pad4Alt, true);
                            break;
                        case 5:
                            activity.applyKitSound(activity.mButtonSprites.pad5, true);
                            activity.applyKitSound(activity.mButtonSprites.pad5Alt, true);
                            break;
                        case 6:
                            activity.applyKitSound(activity.mButtonSprites.pad6, true);
                            break;
                        case 7:
                            activity.applyKitSound(activity.mButtonSprites.pad7, true);
                            break;
                        case 8:
                            activity.applyKitSound(activity.mButtonSprites.pad8, true);
                            break;
                        case 9:
                            activity.applyKitSound(activity.mButtonSprites.pad9, true);
                            break;
                        case 10:
                            activity.applyKitSound(activity.mButtonSprites.pad10, true);
                            break;
                        case 11:
                            activity.applyKitSound(activity.mButtonSprites.pad11, true);
                            break;
                        case 12:
                            activity.applyKitSound(activity.mButtonSprites.pad12, true);
                            break;
                        default:
                            break;
                    }
                    AbstractLessonManager session = activity.mLoopSession;
                    // The controller is reactivated only when a loop session exists and is both
                    // loaded and busy.
                    if (session != null && session.loaded && session.busy) {
                        activity.mCommonSprites.getController().setActive(true);
                    }
                    return unit;
                }
                case 2: {
                    ResultChecks.throwOnFailure(result);
                    MainActivity activity = (MainActivity) this.first;
                    Intent intent = new Intent(activity, PremiumVersionActivity.class);
                    MainActivity.putPurchaseExtras(intent, (AppPreferences) second);
                    ResultLauncher launcher = activity.premiumActivityResult;
                    // A null launcher means the property was never initialized. The helper throws,
                    // so the next line is never reached.
                    if (launcher == null) {
                        RuntimeUtils.throwUninitializedPropertyAccessException("premiumVersionActivityResult");
                        throw null;
                    }
                    // The screen-opened hook runs only after the launch call returns.
                    activity.launchForResult(intent, launcher);
                    activity.onPremiumScreenOpened();
                    return unit;
                }
                case 3: {
                    ResultChecks.throwOnFailure(result);
                    MainActivity activity = (MainActivity) second;
                    // Directory creation and storage setup failures are swallowed, so this body
                    // always returns Unit.
                    try {
                        new FileStorage(activity).getDirectory().mkdirs();
                        CoroutineLaunchers.initStorage(activity);
                    } catch (Throwable e) {
                        // storage preparation failures are ignored
                    }
                    return unit;
                }
                case 4: {
                    ResultChecks.throwOnFailure(result);
                    View progressBar = ((GridListFragment) this.first).progressBar;
                    if (progressBar != null) {
                        // 8 is View.GONE, so the bar stops taking layout space while the error
                        // toast shows.
                        progressBar.setVisibility(8);
                    }
                    Toast.makeText((FragmentActivity) second, "Erro ao carregar ranking", 0).show();
                    return unit;
                }
                case 5: {
                    ResultChecks.throwOnFailure(result);
                    Log.i("Ads.Banner", "BANNER[" + (String) this.first + "] - refreshed: " + (String) second);
                    return unit;
                }
                case 6: {
                    ResultChecks.throwOnFailure(result);
                    AppPreferences preferences = (AppPreferences) this.first;
                    // Cleared before any reload so the reload does not see a load still in
                    // progress. A reload happens only when the mapper code is 1.
                    preferences.loading = false;
                    if (((FormatMapper) second).code == 1) {
                        preferences.reload();
                    }
                    return unit;
                }
                case 7: {
                    ResultChecks.throwOnFailure(result);
                    ScopeHolder holder = (ScopeHolder) this.first;
                    ScopeResult scopeResult = ((Provider3) holder).get();
                    // The transformer's return value becomes the lambda's result.
                    return ((ResultTransformer) second).invoke(scopeResult);
                }
                case 8: {
                    ResultChecks.throwOnFailure(result);
                    ScoreNode node = (ScoreNode) this.first;
                    // True only when the node is a MarkedNode whose order is no greater than the
                    // other node's order. For example, orders 3 and 5 give true, and orders 6 and
                    // 5 give false.
                    return !(node instanceof MarkedNode) || node.order > ((ScoreNode) second).order ? false : true;
                }
                case 9: {
                    ResultChecks.throwOnFailure(result);
                    FileSaveRequest request = (FileSaveRequest) this.first;
                    ((FileSaver) request.handler).save((Activity) request.activity, request.target, (File) second);
                    return unit;
                }
                case 10: {
                    ResultChecks.throwOnFailure(result);
                    View progressBar = ((GridFragment) this.first).progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(8);
                    }
                    Toast.makeText((FragmentActivity) second, "Erro ao carregar ranking", 0).show();
                    return unit;
                }
                // Runs a blocking action so that cancelling the surrounding Job interrupts the
                // thread.
                case 11: {
                    CoroutineScope2 scope = (CoroutineScope2) this.first;
                    ResultChecks.throwOnFailure(result);
                    CoroutineContext context = scope.getCoroutineContext();
                    BlockingAction action = (BlockingAction) second;
                    try {
                        // lets the InterruptedException handler below compile
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        InterruptibleState state = new InterruptibleState();
                        // A Job is required because the cancel handler must attach to it. Without
                        // one this throws before the action runs.
                        Job job = (Job) context.get(JobKeys.KEY);
                        if (job == null) {
                            throw new IllegalStateException(("Current context doesn't contain Job in it: " + context)
                                    .toString());
                        }
                        // The handler is installed before the action starts, so a cancellation
                        // during the action can interrupt it.
                        state.cancelHandle = JobHandlers.installHandler(job, true, state);
                        // moves the state from 0 to 0 atomically; states 2 and 3 end the loop, others are invalid
                        Unsafe unsafe;
                        long offset;
                        int current;
                        // A volatile read of 0 is swapped for 0, retrying until the swap wins. A
                        // read of 2 or 3 leaves the loop at once, and any other value throws
                        // through invalidState.
                        do {
                            unsafe = UnsafeAccess.UNSAFE;
                            offset = InterruptibleState.STATE_OFFSET;
                            current = unsafe.getIntVolatile(state, offset);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    InterruptibleState.invalidState(current);
                                    throw null;
                                }
                                break;
                            }
                        } while (!unsafe.compareAndSwapInt(state, offset, current, 0));
                        try {
                            action.invoke();
                        } finally {
                            // Runs even when the action throws, so the interrupt state is cleared
                            // before the thread is reused.
                            state.clearInterrupt();
                        }
                        return unit;
                    } catch (InterruptedException e) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 12: {
                    ScoreLoader loader = (ScoreLoader) this.first;
                    ResultChecks.throwOnFailure(result);
                    try {
                        ArrayList list = PremiumAdsConfig.loadLayouts((Context) second);
                        // The list is stored before the loop, so a later exception still leaves
                        // the loaded list in place.
                        loader.value = list;
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            LayoutPremiumAds layout = (LayoutPremiumAds) iterator.next();
                            Integer typeAds2 = layout.getTypeAds2();
                            // Only layouts whose typeAds2 is 0 are applied. When several match,
                            // later ones override earlier ones field by field.
                            if (typeAds2 != null && typeAds2.intValue() == 0) {
                                String iconImage = layout.getIconImage();
                                // Each null field keeps the current config value, so a partial
                                // layout changes only the fields it sets.
                                if (iconImage == null) {
                                    iconImage = PremiumAdsConfig.iconImage;
                                }
                                PremiumAdsConfig.iconImage = iconImage;
                                String backgroundStartColor = layout.getBackgroundStartColor();
                                if (backgroundStartColor == null) {
                                    backgroundStartColor = PremiumAdsConfig.backgroundStartColor;
                                }
                                PremiumAdsConfig.backgroundStartColor = backgroundStartColor;
                                String typeAds = layout.getTypeAds();
                                if (typeAds == null) {
                                    typeAds = PremiumAdsConfig.typeAds;
                                }
                                PremiumAdsConfig.typeAds = typeAds;
                                String hoverStartColor = layout.getHoverStartColor();
                                if (hoverStartColor == null) {
                                    hoverStartColor = PremiumAdsConfig.hoverStartColor;
                                }
                                PremiumAdsConfig.hoverStartColor = hoverStartColor;
                                String backgroundEndColor = layout.getBackgroundEndColor();
                                if (backgroundEndColor == null) {
                                    backgroundEndColor = PremiumAdsConfig.backgroundEndColor;
                                }
                                PremiumAdsConfig.backgroundEndColor = backgroundEndColor;
                                String borderColor = layout.getBorderColor();
                                if (borderColor == null) {
                                    borderColor = PremiumAdsConfig.borderColor;
                                }
                                PremiumAdsConfig.borderColor = borderColor;
                                String textColor = layout.getTextColor();
                                if (textColor == null) {
                                    textColor = PremiumAdsConfig.textColor;
                                }
                                PremiumAdsConfig.textColor = textColor;
                                Integer textType = layout.getTextType();
                                PremiumAdsConfig.textType = textType != null ? textType.intValue() : PremiumAdsConfig.textType;
                            }
                        }
                    } catch (Exception e) {
                        // keeps the previous layout values
                    }
                    return unit;
                }
                case 13: {
                    ResultChecks.throwOnFailure(result);
                    LessonProgressActivity activity = (LessonProgressActivity) this.first;
                    ScoreDatabase database = (ScoreDatabase) DatabaseProvider.INSTANCE.getDatabase(activity, ScoreDatabase.class);
                    Set set = (Set) second;
                    // The best stars are loaded even when the set is empty.
                    Map map = database.loadBestStars(set);
                    Object scoredLessons;
                    // An empty set skips the query and returns the shared empty set.
                    if (!set.isEmpty()) {
                        ResultList rows = DatabaseProvider.queryList(database,
                                "SELECT DISTINCT lesson_name\nFROM score_lesson\nWHERE lesson_score > 0",
                                new ByteFunction((byte) 29));
                        // A LinkedHashSet drops duplicate names and keeps the order the query
                        // returned.
                        Collection collection = new LinkedHashSet<>();
                        ListIterator iterator = rows.listIterator(0);
                        while (true) {
                            ResultIterator cursor = (ResultIterator) iterator;
                            if (!cursor.hasNext()) {
                                break;
                            }
                            Object lessonName = cursor.next();
                            // Only names present in the requested set are kept. For example, rows
                            // a, b, a with set {a} give {a}.
                            if (set.contains((String) lessonName)) {
                                collection.add(lessonName);
                            }
                        }
                        scoredLessons = collection;
                    } else {
                        scoredLessons = EmptySets.INSTANCE;
                    }
                    return new Pair2(map, scoredLessons);
                }
                case 14: {
                    ResultChecks.throwOnFailure(result);
                    CoroutineScope2 scope = (CoroutineScope2) this.first;
                    LifecycleScope lifecycleScope = (LifecycleScope) second;
                    LifecycleBase lifecycle = lifecycleScope.lifecycle;
                    // A lifecycle at or past INITIALIZED gets the scope as observer. Otherwise the
                    // job is cancelled, and a scope with no Job is left as is.
                    if (((LifecycleRegistryImpl) lifecycle).state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleScope);
                    } else {
                        Job job = (Job) scope.getCoroutineContext().get(JobKeys.KEY);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return unit;
                }
                case 15: {
                    ResultChecks.throwOnFailure(result);
                    MenuActivity activity = (MenuActivity) this.first;
                    String value = (String) second;
                    MenuResultHandler handler = new MenuResultHandler(activity, value, (byte) 0);
                    // The handler is built before the request so the result callback can pass it
                    // the value.
                    MenuRequests.request(activity, new ResultCallback(handler, (byte) 1), null);
                    return unit;
                }
                case 16: {
                    ResultChecks.throwOnFailure(result);
                    Context context = (PedalBoardActivity) this.first;
                    // Sends the activation event at most once per pedal type, tracked by a
                    // per-type flag in shared preferences.
                    String pedalType = ((PedalSlot) second).type;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("pedal_activation_events", 0);
                    String sentKey = "pedal_sent_".concat(pedalType);
                    if (!sharedPreferences.getBoolean(sentKey, false)) {
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                        Bundle bundle = new Bundle();
                        bundle.putString("pedal_type", pedalType);
                        zzez zzez = instance.a;
                        zzez.c(new LogEventTask(zzez, null, null, null, "pedal_activation", bundle, false, true));
                        // The flag is written only after the event is queued. apply persists it
                        // asynchronously.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean(sentKey, true);
                        editor.apply();
                        Log.d("PedalAnalyticsLogger",
                                "\u2705 [Analytics] Pedal activation event sent for: ".concat(pedalType));
                    } else {
                        Log.d("PedalAnalyticsLogger",
                                "\u2139\ufe0f [Analytics] Pedal activation event for '" + pedalType
                                + "' already sent. Skipping.");
                    }
                    return unit;
                }
                case 17: {
                    ResultChecks.throwOnFailure(result);
                    // The interceptor is cast to EventLoopDispatcher, so any other interceptor
                    // fails the cast.
                    ContextElement element = ((CoroutineScope2) this.first).getCoroutineContext().get(InterceptorKeys.KEY);
                    EventLoopDispatcher dispatcher = (EventLoopDispatcher) element;
                    Object value = dispatcher;
                    DeferredResult deferred = new CompletableResult();
                    SuspendingTask task = new SuspendingTask(deferred, (BinaryFunction) second, null, (byte) 7);
                    // Starts undispatched, so the task runs up to its first suspension before this
                    // line returns.
                    CoroutineLaunchers.launchWithStart(GlobalScopeHolder.INSTANCE, dispatcher, StartMode.UNDISPATCHED, task);
                    // Blocks on the dispatcher until the deferred completes. An interrupt retries
                    // the wait rather than failing.
                    while (!deferred.isDone()) {
                        try {
                            // lets the InterruptedException handler below compile
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            value = BlockingRunner.runBlocking(dispatcher, new SuspendBlock(deferred, null, (byte) 10));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        // Returns the value of the first runBlocking call that completes without
                        // an interrupt.
                        return value;
                    }
                    // Reached only when the deferred was already done before any blocking call.
                    value = deferred.getValue();
                    return value;
                }
                case 18: {
                    ResultChecks.throwOnFailure(result);
                    Iterable keys = (Iterable) ((ResourceMap) this.first).asMap().keySet();
                    // Collects the key names once so each requested name is checked against a
                    // plain list.
                    ArrayList names = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(keys, 10));
                    for (ResourceKey key : (Iterable<ResourceKey>) keys) {
                        names.add(key.name);
                    }
                    Set set = (Set) second;
                    boolean matched = true;
                    // The ANY sentinel always yields true.
                    if (set != SentinelSets.ANY) {
                        Iterable requested = (Iterable) set;
                        check: {
                            // An empty requested collection yields false. Otherwise the result is
                            // true only when some requested name is missing from the keys. For
                            // example, keys {a, b} with {a, c} give true, and with {a} give false.
                            if (!(requested instanceof Collection) || !((Collection) requested).isEmpty()) {
                                Iterator iterator = requested.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break check;
                                    }
                                } while (names.contains((String) iterator.next()));
                                return matched;
                            }
                        }
                        matched = false;
                    }
                    return matched;
                }
                case 19: {
                    ResultChecks.throwOnFailure(result);
                    SequencerListFragment fragment = (SequencerListFragment) this.first;
                    Context context = fragment.getContext();
                    // Does nothing when the fragment is detached, that is, when it has no context
                    // or no activity.
                    if (context != null) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            String message = context.getString(2131951783);
                            String positiveText = context.getString(2131951827);
                            String negativeText = context.getString(2131951816);
                            DialogBuilder builder = new DialogBuilder(context);
                            DialogParams params = (DialogParams) builder.params;
                            params.title = params.context.getText(2131951659);
                            params.message = message;
                            params.iconId = 2131755008;
                            SequencerState state = (SequencerState) second;
                            SequencerConfirmListener confirmListener = new SequencerConfirmListener(activity, fragment, state);
                            params.positiveText = positiveText;
                            params.positiveListener = confirmListener;
                            ClickAction negativeListener = new ClickAction((byte) 4);
                            params.negativeText = negativeText;
                            params.negativeListener = negativeListener;
                            ViewUtils2.showDialogSafely(builder.create(), activity);
                        }
                    }
                    return unit;
                }
                default: {
                    ResultChecks.throwOnFailure(result);
                    BannerAdView bannerAdView = (BannerAdView) this.first;
                    BannerAd bannerAd = (BannerAd) second;
                    Context context = bannerAdView.getContext();
                    Activity activity;
                    // A non-activity context, for example a wrapped one, skips the activity-based
                    // call below.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    // Old children are removed before the new ad view is attached.
                    bannerAdView.removeAllViews();
                    bannerAdView.ad = bannerAd;
                    dramerex.n83 sdkAd = (dramerex.n83) bannerAd;
                    bannerAdView.adConfig = ((dramerex.um1) sdkAd.e.u.a("The backing field has not yet been initialized.")).l();
                    bannerAdView.refreshLayout();
                    if (activity != null) {
                        ((dramerex.i0) ((dramerex.vh0) dramerex.d21.a()).E.get()).a$1(activity, 4);
                    }
                    View adView = sdkAd.c;
                    ViewParent parent = adView.getParent();
                    // A View can have only one parent, and addView throws if it already has one.
                    // The ad view is therefore detached from its old parent first.
                    if (parent instanceof ViewGroup) {
                        String source = ((BaseBannerAd) bannerAd).getAd().getResponseInfo().b();
                        dramerex.j21.c("Banner view provided from " + source
                                + " already has a parent view. Removing its old parent.", null);
                        ((ViewGroup) parent).removeView(adView);
                    }
                    bannerAdView.addView(adView);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws the given throwable unchanged, checked exceptions included. The declared return type
     * only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
