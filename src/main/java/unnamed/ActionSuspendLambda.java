/*
 * Packs 21 unrelated coroutine bodies into one SuspendLambda subclass, and the byte kind fixed at
 * construction selects which body runs. The coroutine machinery first calls create, which builds a
 * fresh instance carrying the captured values or, for some kinds, the coroutine receiver. invoke
 * then runs invokeSuspend on that copy. invokeSuspend switches on kind and performs one action,
 * such as opening the lesson score screen, reloading kit pads, applying premium layout colours,
 * reading lesson scores, logging an analytics event once, checking a DataStore migration, showing
 * a sequencer dialog or attaching a banner. Kind 11 can suspend and resume, tracked by label, and
 * any failure is rethrown unchecked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.android.billingclient.api.InAppMessageResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvaria.kolb_general.lessonscore.LessonProgressActivity;
import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;
import com.ralvaria.kolb_general.menu.MenuActivity;
import com.ralvaria.kolb_general.premiumversion.PremiumVersionActivity;
import com.ralvaria.kolb_general.screencustomizer.LayoutPremiumAds;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.InterruptibleKt;
import kotlinx.coroutines.Job;

// Suspend lambda bodies shared by several call sites; kind selects the body.
public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend. Values 0 to 19 have their own cases,
     * and every other value is handled as kind 20.
     */
    public final byte kind;
    /**
     * The first captured value for two-value kinds. For kinds 3, 7, 8, 11, 14, 17 and 18 it is
     * null on the template, and create fills it with the coroutine receiver instead, which is why
     * it is not final.
     */
    public Object first;
    /**
     * The second captured value. Each kind casts it to its own type, so a value of the wrong type
     * fails with ClassCastException when create or the body runs.
     */
    public final Object second;
    /** 0 before the body first runs; 1 once a suspending call (kinds 11 and 17) has suspended it. */
    private int label;

    /**
     * Arity 2 matches Function2, which takes the coroutine receiver plus the continuation.
     */
    public ActionSuspendLambda(Object first, Object second, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves first null. For these kinds, create stores the receiver there after construction.
     */
    public ActionSuspendLambda(Object second, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.second = second;
    }

    /**
     * Always kind 7. The transformer is later applied to the value read from the receiver
     * Provider.
     */
    public ActionSuspendLambda(Continuation continuation, ResultTransformer transformer) {
        super(2, continuation);
        this.kind = 7;
        this.second = transformer;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        byte kind = this.kind;
        Object second = this.second;
        switch (kind) {
            case 0:
                return new ActionSuspendLambda((AbstractLessonManager) this.first, (LessonPerformance) second, continuation, (byte) 0);
            case 1:
                return new ActionSuspendLambda((AbstractLessonManager) this.first, (Ref.ObjectRef) second, continuation, (byte) 1);
            case 2:
                return new ActionSuspendLambda((MainActivity) this.first, (Config) second, continuation, (byte) 2);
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
                return new ActionSuspendLambda((Config) this.first, (InAppMessageResult) second, continuation, (byte) 6);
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
                return new ActionSuspendLambda((PmtSectionReader) this.first, (File) second, continuation, (byte) 9);
            case 10:
                return new ActionSuspendLambda((GridFragment) this.first, (FragmentActivity) second, continuation, (byte) 10);
            case 11: {
                ActionSuspendLambda lambda = new ActionSuspendLambda((Function0) second, continuation, (byte) 11);
                lambda.first = receiver;
                return lambda;
            }
            case 12:
                return new ActionSuspendLambda((Ref.ObjectRef) this.first, (Context) second, continuation, (byte) 12);
            case 13:
                return new ActionSuspendLambda((LessonProgressActivity) this.first, (Set) second, continuation, (byte) 13);
            case 14: {
                ActionSuspendLambda lambda = new ActionSuspendLambda((LifecycleCoroutineScopeImpl) second, continuation, (byte) 14);
                lambda.first = receiver;
                return lambda;
            }
            case 15:
                return new ActionSuspendLambda((MenuActivity) this.first, (String) second, continuation, (byte) 15);
            case 16:
                return new ActionSuspendLambda((Context) this.first, (PedalModel) second, continuation, (byte) 16);
            case 17: {
                ActionSuspendLambda lambda = new ActionSuspendLambda((Function2) second, continuation, (byte) 17);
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
            default:
                return new ActionSuspendLambda((BannerAdView) this.first, (BannerAd) second, continuation, (byte) 20);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 7:
                return ((ActionSuspendLambda) create((Provider) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                return ((ActionSuspendLambda) create((ScoreNode) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 13:
            case 17:
                return ((ActionSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 18:
                return ((ActionSuspendLambda) create((Preferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 11: {
                // The only kind that can suspend here (runInterruptible may move to another
                // context): a suspension is handed back to the caller as it is.
                Object value = ((ActionSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                return value == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? value : unit;
            }
            default:
                // A byte is signed, so this test covers kind 20 and also any negative kind. The
                // receiver is ignored, and the banner body runs on a new instance built from this
                // instance's values, which matches the default branch of create.
                if (kind < 0 || kind > 19) {
                    Continuation completion = (Continuation) continuation;
                    new ActionSuspendLambda((BannerAdView) first, (BannerAd) second, completion, (byte) 20).invokeSuspend(unit);
                    return unit;
                }
                ((ActionSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every Throwable, checked or not, passes through sneakyThrow and leaves unchanged,
        // without being wrapped.
        try {
            byte kind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object second = this.second;
            switch (kind) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    AbstractLessonManager manager = (AbstractLessonManager) this.first;
                    MainActivity activity = manager.context;
                    // Builds the score screen intent from the manager's context. Its extras carry
                    // the performance, the lesson id, the internal flag and whether to show the
                    // daily-lesson continue message.
                    Intent intent = new Intent(activity, LessonScoreActivity.class);
                    LessonPerformance performance = (LessonPerformance) second;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_PERFORMANCE_EXTRA", performance);
                    int id = manager.lesson().getId();
                    bundle.putSerializable("PARAM_LESSON", new Integer(id));
                    bundle.putBoolean("isInternal", manager.lesson().internal);
                    // For example, a first play (isReplay false) with daily lessons enabled and
                    // today not yet completed gives true. Any replay gives false.
                    bundle.putBoolean("showDailyLessonContinueMessage",
                            !performance.isReplay && DailyLessonManager.isEnabled && !DailyLessonManager.isTodayCompleted());
                    // Sets the class loader that is used when the bundle's Serializable values are
                    // read back.
                    bundle.setClassLoader(KitRepository.class.getClassLoader());
                    intent.putExtras(bundle);
                    // The daily lesson task is started only for first plays. It runs on the IO
                    // dispatcher in the activity's lifecycle scope.
                    if (!performance.isReplay) {
                        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                        AppUtils.launchWithDefaults(scope, Dispatchers.getIO(), null, new DailyLessonTask(manager, null, (byte) 1), 2);
                    }
                    // When no listener is registered, the intent is built but nothing is launched,
                    // and the volume reset below still happens.
                    ActivityResultLauncher launcher = manager.listener;
                    if (launcher != null) {
                        launcher.launch(intent, null);
                    }
                    // All three sound sets are reset to full volume only while the manager holds
                    // an activity.
                    if (manager.activity != null) {
                        KitSounds.instance.setGlobalVolume(1.0F);
                        SongSounds.instance.setGlobalVolume(1.0F);
                        LoopSounds.instance.setGlobalVolume(1.0F);
                    }
                    return unit;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    MainActivity activity = ((AbstractLessonManager) this.first).activity;
                    // The ObjectRef is read when the body runs, so the sound is decided by the
                    // record it holds at that moment, not by the record it held when the lambda
                    // was created.
                    LessonStatus status = LessonStatus.fromId(((LessonRecord) ((Ref.ObjectRef) second).element).soundId);
                    KitSounds tracker = KitSounds.instance;
                    // The status sound is played at full volume before any pad is reloaded.
                    tracker.play(status, 1.0);
                    // Ids 1 to 5 reload both a pad and its alternate pad, and ids 6 to 12 reload
                    // a single pad. Any other id reloads no pad, but the sound was already played
                    // above.
                    ButtonSprites pads = activity.mButtonSprites;
                    switch (status.id) {
                        case 1:
                            activity.applyKitSound(pads.firstLeftPad1, true);
                            activity.applyKitSound(pads.secondLeftPad1, true);
                            break;
                        case 2:
                            activity.applyKitSound(pads.firstLeftPad2, true);
                            activity.applyKitSound(pads.secondLeftPad2, true);
                            break;
                        case 3:
                            activity.applyKitSound(pads.firstLeftPad3, true);
                            activity.applyKitSound(pads.secondLeftPad3, true);
                            break;
                        case 4:
                            activity.applyKitSound(pads.firstRightPad1, true);
                            activity.applyKitSound(pads.secondRightPad1, true);
                            break;
                        case 5:
                            activity.applyKitSound(pads.firstRightPad2, true);
                            activity.applyKitSound(pads.secondRightPad2, true);
                            break;
                        case 6:
                            activity.applyKitSound(pads.firstRightPad3, true);
                            break;
                        case 7:
                            activity.applyKitSound(pads.rightEffectPad1, true);
                            break;
                        case 8:
                            activity.applyKitSound(pads.leftEffectPad1, true);
                            break;
                        case 9:
                            activity.applyKitSound(pads.rightEffectPad2, true);
                            break;
                        case 10:
                            activity.applyKitSound(pads.leftEffectPad2, true);
                            break;
                        case 11:
                            activity.applyKitSound(pads.rightEffectPad3, true);
                            break;
                        case 12:
                            activity.applyKitSound(pads.leftEffectPad3, true);
                            break;
                        default:
                            break;
                    }
                    AbstractLessonManager session = activity.mLoopSession;
                    // The main buttons are shown again only when a loop session exists and is
                    // both loaded and busy.
                    if (session != null && session.loaded && session.busy) {
                        activity.mCommonSprites.getMainControls().showButtons(true);
                    }
                    return unit;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    MainActivity activity = (MainActivity) this.first;
                    Intent intent = new Intent(activity, PremiumVersionActivity.class);
                    MainActivity.putPurchaseExtras(intent, (Config) second);
                    ActivityResultLauncher<Intent> launcher = activity.premiumVersionActivityResult;
                    // The launcher must be registered before this body runs. Otherwise an
                    // UninitializedPropertyAccessException is thrown and passed on by the outer
                    // catch, and neither the launch nor the silencing happens.
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("premiumVersionActivityResult");
                        throw null;
                    }
                    // The sounds are silenced only after the launch call returns.
                    activity.launchForResult(intent, launcher);
                    activity.silenceSounds();
                    return unit;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    MainActivity activity = (MainActivity) second;
                    try {
                        // mkdirs returns false when the directory already exists. Its result is
                        // not checked, so an existing folder is not an error.
                        new StorageUtils(activity).getRecordsDir().mkdirs();
                        // The returned config is discarded.
                        AppUtils.getConfig(activity);
                    } catch (Throwable e) {
                        // storage preparation failures are ignored
                    }
                    return unit;
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    View progressBar = ((GridListFragment) this.first).getProgressBar();
                    if (progressBar != null) {
                        // Visibility 8 is View.GONE, so the bar is removed from the layout and not
                        // merely hidden.
                        progressBar.setVisibility(8);
                    }
                    // A duration of 0 is Toast.LENGTH_SHORT. The message text is fixed and not
                    // taken from resources.
                    Toast.makeText((FragmentActivity) second, "Erro ao carregar ranking", 0).show();
                    return unit;
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    // For example, first "top" and second "ok" give the log line "BANNER[top] -
                    // refreshed: ok".
                    Log.i("Ads.Banner", "BANNER[" + (String) this.first + "] - refreshed: " + (String) second);
                    return unit;
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    Config preferences = (Config) this.first;
                    // The end of an in-app message request: the request flags are cleared before
                    // any reload, so the reload does not see a request still in progress. A
                    // reload happens only when the message changed the subscription (code 1).
                    preferences.isConnected = false;
                    if (((InAppMessageResult) second).getResponseCode() == 1) {
                        preferences.syncPurchases();
                    }
                    return unit;
                }
                case 7: {
                    ResultKt.throwOnFailure(result);
                    Provider holder = (Provider) this.first;
                    // The Provider is read only when the body runs. Its value goes through the
                    // transformer, and the transformed value becomes the lambda's result, which
                    // invoke returns to its caller.
                    Object scopeResult = holder.get();
                    return ((ResultTransformer) second).apply(scopeResult);
                }
                case 8: {
                    ResultKt.throwOnFailure(result);
                    ScoreNode node = (ScoreNode) this.first;
                    // Returns true only for a MarkedNode whose order is at most the other node's
                    // order. For example, orders 3 and 5 give true, orders 6 and 5 give false, and
                    // a node that is not marked always gives false.
                    return !(node instanceof MarkedNode) || node.order > ((ScoreNode) second).order ? false : true;
                }
                case 9: {
                    ResultKt.throwOnFailure(result);
                    // The download's listener is told on the main thread that its file is written.
                    PmtSectionReader request = (PmtSectionReader) this.first;
                    ((ListenerHost) request.payloadReaders).downloadDone((File) second);
                    return unit;
                }
                case 10: {
                    ResultKt.throwOnFailure(result);
                    // Same steps as kind 4, applied to the other fragment type.
                    View progressBar = ((GridFragment) this.first).getProgressBar();
                    if (progressBar != null) {
                        progressBar.setVisibility(8);
                    }
                    Toast.makeText((FragmentActivity) second, "Erro ao carregar ranking", 0).show();
                    return unit;
                }
                // Runs a blocking action so that cancelling the surrounding Job interrupts the
                // thread (kotlinx's runInterruptible, in its own context).
                case 11: {
                    if (this.label != 0) {
                        // Resumed after runInterruptible suspended: its result (or failure) is
                        // the action's.
                        ResultKt.throwOnFailure(result);
                        return unit;
                    }
                    ResultKt.throwOnFailure(result);
                    Function0 action = (Function0) second;
                    // label is set before the call. If the call suspends, the resumed
                    // invokeSuspend then takes the branch above instead of running the action a
                    // second time.
                    this.label = 1;
                    Object value = InterruptibleKt.runInterruptible(EmptyCoroutineContext.INSTANCE, action, this);
                    if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return value;
                    }
                    return unit;
                }
                case 12: {
                    Ref.ObjectRef loader = (Ref.ObjectRef) this.first;
                    ResultKt.throwOnFailure(result);
                    CommonUtils config = CommonUtils.INSTANCE;
                    try {
                        // The list is stored in the shared ref before the loop, so the caller sees
                        // it even if applying a layout throws. If an exception stops the loop, the
                        // fields that earlier layouts already set stay changed.
                        ArrayList list = config.loadPremiumLayout((Context) second);
                        loader.element = list;
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            LayoutPremiumAds layout = (LayoutPremiumAds) iterator.next();
                            Integer typeAds2 = layout.getType_ads();
                            // Only layouts whose type_ads is 0 are applied. When several match,
                            // later ones override earlier ones field by field.
                            if (typeAds2 != null && typeAds2.intValue() == 0) {
                                // Every field follows the same rule: a null value in the layout
                                // keeps the current setting. For example, layout A with icon "a"
                                // followed by layout B with a null icon leaves "a" in place.
                                String iconImage = layout.getIcon_image();
                                if (iconImage == null) {
                                    iconImage = config.getRemoveAdsIconName();
                                }
                                config.setRemoveAdsIconName(iconImage);
                                String backgroundStartColor = layout.getBackground_start_color();
                                if (backgroundStartColor == null) {
                                    backgroundStartColor = config.getAccentColor();
                                }
                                config.setAccentColor(backgroundStartColor);
                                // The hover end colour is written to the disabled colour, and the
                                // hover start colour to the pressed colour.
                                String typeAds = layout.getHover_end_color();
                                if (typeAds == null) {
                                    typeAds = config.getDisabledColor();
                                }
                                config.setDisabledColor(typeAds);
                                String hoverStartColor = layout.getHover_start_color();
                                if (hoverStartColor == null) {
                                    hoverStartColor = config.getPressedColor();
                                }
                                config.setPressedColor(hoverStartColor);
                                String backgroundEndColor = layout.getBackground_end_color();
                                if (backgroundEndColor == null) {
                                    backgroundEndColor = config.getAccentColorLight();
                                }
                                config.setAccentColorLight(backgroundEndColor);
                                String borderColor = layout.getBorder_color();
                                if (borderColor == null) {
                                    borderColor = config.getPrimaryTextColor();
                                }
                                config.setPrimaryTextColor(borderColor);
                                String textColor = layout.getText_color();
                                if (textColor == null) {
                                    textColor = config.getSecondaryTextColor();
                                }
                                config.setSecondaryTextColor(textColor);
                                Integer textType = layout.getText_type();
                                // A null text type keeps the current string index.
                                config.setStringIndex(textType != null ? textType.intValue() : config.getStringIndex());
                            }
                        }
                    } catch (Exception e) {
                        // keeps the previous layout values
                    }
                    return unit;
                }
                case 13: {
                    ResultKt.throwOnFailure(result);
                    LessonProgressActivity activity = (LessonProgressActivity) this.first;
                    // Obtains the score database from the provider, using the activity as its
                    // context.
                    ScoreDatabase database = (ScoreDatabase) DatabaseProvider.INSTANCE.getDatabase(activity, ScoreDatabase.class);
                    Set set = (Set) second;
                    // The best stars are loaded for the whole set, even when the set is empty.
                    Map map = database.loadBestStars(set);
                    Object scoredLessons;
                    // An empty set skips the query and yields an empty set of scored lessons.
                    if (!set.isEmpty()) {
                        List rows = AssetDatabaseHelper.queryList(database,
                                "SELECT DISTINCT lesson_name\nFROM score_lesson\nWHERE lesson_score > 0",
                                new ByteFunction((byte) 29));
                        // A LinkedHashSet keeps the query's row order and drops repeated names.
                        Collection collection = new LinkedHashSet<>();
                        ListIterator cursor = rows.listIterator(0);
                        while (true) {
                            if (!cursor.hasNext()) {
                                break;
                            }
                            Object lessonName = cursor.next();
                            // For example, the set {A, B} with scored rows A and C yields {A}.
                            if (set.contains((String) lessonName)) {
                                collection.add(lessonName);
                            }
                        }
                        scoredLessons = collection;
                    } else {
                        scoredLessons = SetsKt.emptySet();
                    }
                    // The first element of the Pair is the best-star map, and the second is the
                    // names from the set that have a positive score.
                    return new Pair(map, scoredLessons);
                }
                case 14: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.first;
                    LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) second;
                    Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
                    // In the Lifecycle state order DESTROYED comes before INITIALIZED, so only a
                    // destroyed lifecycle fails this test. In that case the scope's job is
                    // cancelled instead of the scope observing a lifecycle that will not change
                    // again.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleScope);
                    } else {
                        // A scope whose context has no Job is left running.
                        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return unit;
                }
                case 15: {
                    ResultKt.throwOnFailure(result);
                    MenuActivity activity = (MenuActivity) this.first;
                    String value = (String) second;
                    // The stored achievement summary of the player value names is read here and
                    // handed to the screen on its main thread (TaskRunnable 23), which keeps it
                    // only while that player is still the screen's.
                    AchievementSummary summary = AchievementUtils.getSummary(activity);
                    activity.runOnUiThread(new TaskRunnable(activity, value, summary, (byte) 23));
                    return unit;
                }
                case 16: {
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) this.first;
                    String pedalType = ((PedalModel) second).label;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("pedal_activation_events", 0);
                    // The flag key is per pedal label. For example, label "x" uses the key
                    // "pedal_sent_x", so each label is logged at most once per stored preferences
                    // file.
                    String sentKey = "pedal_sent_".concat(pedalType);
                    if (!sharedPreferences.getBoolean(sentKey, false)) {
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                        Bundle bundle = new Bundle();
                        bundle.putString("pedal_type", pedalType);
                        // The event is logged before the flag is saved. apply writes the flag
                        // asynchronously, but the in-memory value is updated at once.
                        instance.logEvent("pedal_activation", bundle);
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
                    ResultKt.throwOnFailure(result);
                    // The interceptor is cast to a dispatcher, so any other interceptor fails the
                    // cast.
                    CoroutineContext.Element element = ((CoroutineScope) this.first).getCoroutineContext().get(ContinuationInterceptor.Key);
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
                    Object value = dispatcher;
                    // Starts undispatched, so the block runs up to its first suspension before
                    // this line returns; the deferred completes with its result.
                    final Deferred deferred = BuildersKt.async(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, (Function2) second);
                    // If the block already completed during the undispatched start, the loop is
                    // skipped and getCompleted returns its value or throws its failure. Otherwise
                    // runBlocking waits for the deferred on the same dispatcher.
                    while (!deferred.isCompleted()) {
                        try {
                            // lets the InterruptedException handler below compile
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            Function2<Object, Object, Object> awaitBlock = (scope, completion) -> deferred.await((Continuation) completion);
                            // runBlocking returns the awaited result, which is returned at once.
                            // An interrupt while waiting does not end the wait: the loop checks
                            // the deferred again and waits once more.
                            value = BuildersKt.runBlocking(dispatcher, (Function2) awaitBlock);
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return value;
                    }
                    value = deferred.getCompleted();
                    return value;
                }
                case 18: {
                    ResultKt.throwOnFailure(result);
                    // DataStore's SharedPreferences migration: it runs while some requested key
                    // is not yet in the preferences.
                    Iterable keys = (Iterable) ((Preferences) this.first).asMap().keySet();
                    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                    for (Preferences.Key key : (Iterable<Preferences.Key>) keys) {
                        names.add(key.getName());
                    }
                    Set set = (Set) second;
                    boolean matched = true;
                    // The MIGRATE_ALL_KEYS marker always returns true, so the migration runs
                    // regardless of which keys exist.
                    if (set != SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS()) {
                        Iterable requested = (Iterable) set;
                        check: {
                            // For example, requested {a, b} with only a stored gives true, because
                            // b is missing. Both keys stored gives false, and an empty requested
                            // collection gives false.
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
                    ResultKt.throwOnFailure(result);
                    SequencerListFragment fragment = (SequencerListFragment) this.first;
                    Context context = fragment.getContext();
                    // The dialog is built only while the fragment has both a context and an
                    // activity. Otherwise the body does nothing.
                    if (context != null) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            String message = context.getString(2131951783);
                            String positiveText = context.getString(2131951827);
                            String negativeText = context.getString(2131951816);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(context.getText(2131951659));
                            builder.setMessage(message);
                            builder.setIcon(2131755008);
                            SequencerState state = (SequencerState) second;
                            // The positive button receives the activity, the fragment and the
                            // state that this lambda captured.
                            SequencerConfirmListener confirmListener = new SequencerConfirmListener(activity, fragment, state);
                            builder.setPositiveButton(positiveText, confirmListener);
                            // The negative button only closes the dialog.
                            SimpleClickListener negativeListener = new SimpleClickListener((byte) 4);
                            builder.setNegativeButton(negativeText, negativeListener);
                            // The dialog is shown through a helper that also receives the
                            // activity, not by calling show directly.
                            ViewUtils2.showDialogSafely(builder.create(), activity);
                        }
                    }
                    return unit;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    // Attaches the captured ad to the captured view.
                    BannerAdView bannerAdView = (BannerAdView) this.first;
                    BannerAd bannerAd = (BannerAd) second;
                    // The next-gen ads SDK's banner attach (the SDK is not served): old children
                    // are removed, the ad is kept and the view stops reserving the ad size. The
                    // stand-in ad has no view of its own to add.
                    bannerAdView.removeAllViews();
                    bannerAdView.bannerAd = bannerAd;
                    bannerAdView.updateMinimumSize();
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the throwable leaves exactly as it is, checked or
     * not. The declared RuntimeException return lets callers write throw sneakyThrow(...), and it
     * never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
