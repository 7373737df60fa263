/*
 * Runs one of thirteen short coroutine bodies, chosen by caseId: SDK start-up, loop playback with
 * event counting, the consent form, cleanup after an app-open, interstitial or rewarded ad closes,
 * a Play Billing purchase launch, the in-app review flow, a map write, rewarded placement setup,
 * opening a lesson, and exporting or importing a sequencer as a zip. invoke calls create, which
 * copies the captured values into a fresh instance with the same caseId. It then runs
 * invokeSuspend once with Unit. No body suspends, so each finishes in that single call. The ad
 * cases share the static showing and currentAd fields of AppOpenAds, InterstitialAds and
 * RewardAds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipOutputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Arity 2 is passed to SuspendLambda because invoke takes a receiver or scope plus the completion
 * continuation.
 */
public final class AdTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * First captured value; its type depends on caseId, for example the MainActivity in cases 0
     * and 1 or the Config in case 4.
     */
    public final Object param1;
    /**
     * Second captured value, cast per case; in case 11 it is the SequencerState to export, in the
     * default case the Uri to import.
     */
    public final Object param2;
    /**
     * Not final because create assigns it after construction in cases 1, 4 and 7 from its value
     * argument; case 0 passes that value through the constructor, and the other cases copy it from
     * the instance create is called on.
     */
    public Object receiver;
    // selects which coroutine body this instance runs
    public final byte caseId;

    /**
     * Used when the body needs a receiver up front; create passes the previous instance's receiver
     * here, or its own value argument in case 0.
     */
    public AdTaskCoroutine(Object receiver, Object param1, Object param2, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.receiver = receiver;
        this.param1 = param1;
        this.param2 = param2;
    }

    /**
     * Leaves receiver null; create fills it in right after construction for cases 1, 4 and 7.
     */
    public AdTaskCoroutine(Object param1, Serializable param2, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        byte caseId = this.caseId;
        String token = null;
        Activity activity = null;
        Object returnValue = null;
        switch (caseId) {
            case 0: {
                // Rethrows if the resume value is a failed Result; invoke always passes Unit, so
                // when entered through invoke this check never throws, here or in the other cases.
                ResultKt.throwOnFailure(result);
                MainActivity mainActivity = (MainActivity) this.param1;
                InitListener listener = (InitListener) this.param2;
                Object outcome;
                try {
                    SdkInitializer.getInstance().initialize(mainActivity, mainActivity, InitOptions.create(), listener);
                    outcome = Unit.INSTANCE;
                } catch (Throwable e) {
                    outcome = new Result.Failure(e);
                }
                // The block's value is this runCatching Result, which launch discards; Java
                // cannot box a kotlin.Result, so Unit stands for it (a failure stays caught).
                return Unit.INSTANCE;
            }

            case 1: {
                ResultKt.throwOnFailure(result);
                MainActivity mainActivity = (MainActivity) this.param1;
                NotificationData loop = (NotificationData) this.param2;
                Object outcome;
                try {
                    Analytics.logFirebaseEvent(mainActivity, "play_loop");
                    // The counter key is eventPrefix followed by _loops_played, so a prefix of x
                    // gives x_loops_played.
                    Analytics.incrementEventCount(mainActivity, "play_loop", Analytics.eventPrefix.concat("_loops_played"));
                    LoopPlayback.play(loop);
                    outcome = Unit.INSTANCE;
                } catch (Throwable e) {
                    outcome = new Result.Failure(e);
                }
                // As in case 0: the runCatching Result is discarded by launch.
                return Unit.INSTANCE;
            }

            case 2: {
                Unit unit = Unit.INSTANCE;
                ConsentInformation consentInformation = (ConsentInformation) this.param2;
                Function1 callback = (Function1) this.param1;
                ResultKt.throwOnFailure(result);
                // Prefers the activity reported by AdsInitializer; the captured receiver is used
                // only when there is no current activity and isActivityAlive accepts it.
                Activity currentActivity = AdsInitializer.getCurrentActivity();
                if (currentActivity == null) {
                    Activity fallback = (Activity) this.receiver;
                    if (AdsInitializer.isActivityAlive(fallback)) {
                        activity = fallback;
                        returnValue = activity;
                    }
                } else {
                    activity = currentActivity;
                    returnValue = activity;
                }

                // With no usable activity the form cannot be shown, so the callback gets the
                // current canRequestAds value at once.
                if (returnValue == null) {
                    callback.invoke(consentInformation.canRequestAds());
                } else {
                    try {
                        // Once the form is dismissed (or not needed), the consent state is delivered.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> callback.invoke(consentInformation.canRequestAds()));
                    } catch (Exception e) {
                        // If launching the form throws, the callback still receives the consent
                        // state, so the caller is not left without an answer.
                        Log.e("Ads", "Consent form launch failed", e);
                        callback.invoke(consentInformation.canRequestAds());
                    }
                }

                return unit;
            }

            case 3: {
                ResultKt.throwOnFailure(result);
                // Clears the stored ad only if it is the same instance that was dismissed, so an
                // ad stored in the meantime stays in place.
                if (AppOpenAds.currentAd == (dramerex.nl_2) this.receiver) {
                    AppOpenAds.currentAd = null;
                }

                AppOpenAds.showing = false;
                // Banners are shown again after the app-open ad, then the next ad is preloaded
                // before the callback runs.
                BannerManager.requestBannerRefresh(1.0F);
                AdsInitializer.recordInterstitialShown();
                Log.i("Ads.AppOpen", "dismissed");
                Context context = ((Activity) this.param1).getApplicationContext();
                // A replacement ad is requested with the application context, which outlives the
                // activity, before proceed hands control to the caller's function.
                AppOpenAds.load(context);
                AppOpenAds.proceed((Function0) this.param2);
                return Unit.INSTANCE;
            }

            case 4: {
                Unit unit = Unit.INSTANCE;
                String offerToken = (String) this.param2;
                ResultKt.throwOnFailure(result);
                Config billing = (Config) this.param1;
                Activity billingActivity = billing.activity;
                // Nothing happens if the billing helper is released or its activity is finishing
                // or destroyed; a billing flow needs a live activity to show in.
                if (!billing.isReleased && !billingActivity.isFinishing() && !billingActivity.isDestroyed()) {
                    ProductDetails details = billing.productDetails;
                    BillingFlowParams.ProductDetailsParams productParams;
                    // Without loaded product details there is nothing to buy, so both params stay
                    // null and no flow starts.
                    if (details != null) {
                        // Play Billing's own builders (their checks were inlined here): the
                        // requested offer token must be non-empty and replaces any default one.
                        productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details)
                                .setOfferToken(offerToken)
                                .build();
                    } else {
                        productParams = null;
                    }

                    BillingFlowParams purchaseParams;
                    if (productParams != null) {
                        // Play Billing takes a list of product params; this purchase holds exactly
                        // one.
                        ArrayList paramsList = new ArrayList<>(CollectionsKt.listOf(productParams));
                        purchaseParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
                    } else {
                        purchaseParams = null;
                    }

                    if (purchaseParams != null) {
                        Object recordResult;
                        try {
                            // productDetails is read again rather than reusing details; a null
                            // here throws and is turned into a failure just below.
                            ProductDetails currentDetails = billing.productDetails;
                            if (currentDetails == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            recordResult = BillingUtils.createCheckout(currentDetails, offerToken, Config.source);
                        } catch (Throwable e) {
                            recordResult = new Result.Failure(e);
                        }
                        // A failed checkout record becomes null, which leaves pendingToken null
                        // but still launches the purchase.
                        CheckoutRecord record = (CheckoutRecord) (recordResult instanceof Result.Failure ? null : recordResult);
                        if (record != null) {
                            // the checkout's product, which the purchase result is matched by
                            // (FragmentLaunchTask kind 1, CompositeAction kind 1)
                            token = record.productId;
                            returnValue = token;
                        }
                        // Stored before the flow is launched, so it is already in place when the
                        // purchase result is handled.
                        billing.pendingToken = token;
                        BillingResult purchaseFlow = billing.billingClient.launchBillingFlow(billingActivity, purchaseParams);
                        // Analytics are posted only when a record exists, pairing that record with
                        // the launch result.
                        if (record != null) {
                            BillingUtils.INSTANCE.postAnalyticsAsync(billingActivity, new CompositeAction(purchaseFlow, record, (byte) 2));
                        }
                    }
                }
                // Every path through this case returns Unit, whatever token was found.
                returnValue = unit;
                return returnValue;
            }

            case 5: {
                ResultKt.throwOnFailure(result);
                ReviewManager helper = (ReviewManager) this.receiver;
                Activity mainActivity = (MainActivity) this.param1;
                ReviewInfo info = (ReviewInfo) this.param2;
                // Play Review's launchReviewFlow (its body was inlined here): an already
                // confirmed request needs no dialog; otherwise the Play Core wrapper activity
                // shows the review flow with the current system UI flags.
                helper.launchReviewFlow(mainActivity, info);

                return Unit.INSTANCE;
            }

            case 6: {
                ResultKt.throwOnFailure(result);
                // Same cleanup as case 3 without the banner refresh: showing is cleared first, and
                // currentAd only if it still holds the dismissed ad.
                InterstitialAds.showing = false;
                if (InterstitialAds.currentAd == (dramerex.or1) this.receiver) {
                    InterstitialAds.currentAd = null;
                }

                Log.i("Ads.Interstitial", "dismissed");
                AdsInitializer.recordInterstitialShown();
                Context context = ((Activity) this.param1).getApplicationContext();
                // The next interstitial is requested before proceed hands control back to the
                // caller.
                InterstitialAds.load(context);
                InterstitialAds.proceed((Function0) this.param2);
                return Unit.INSTANCE;
            }

            case 7:
                ResultKt.throwOnFailure(result);
                ((ResourceMap) this.receiver).put((ResourceKey) this.param1, (Long) this.param2);
                return Unit.INSTANCE;

            case 8: {
                ResultKt.throwOnFailure(result);
                RewardAds.showing = false;
                // receiver is an AtomicBoolean; its value is logged here and decides below whether
                // the reward callback runs.
                Log.i("Ads.Reward", "reward dismissed; earned=" + ((AtomicBoolean) this.receiver).get());
                AdsInitializer.recordInterstitialShown();
                Context context = ((Activity) this.param1).getApplicationContext();
                // The next rewarded ad is loaded before the callback, whether or not the flag is
                // set.
                RewardAds.load(context);
                if (((AtomicBoolean) this.receiver).get()) {
                    Function0 callback = (Function0) this.param2;
                    // A failing callback is logged and swallowed, so the coroutine still completes
                    // normally.
                    try {
                        callback.invoke();
                    } catch (Exception e) {
                        Log.e("Ads.Reward", "callback failed", e);
                    }
                }

                return Unit.INSTANCE;
            }

            case 9: {
                ResultKt.throwOnFailure(result);
                // The placement values are updated first, then a new rewarded ad is loaded with
                // the application context.
                RewardAds.placementId = (String) this.receiver;
                RewardAds.placementName = (String) this.param1;
                Context context = ((Activity) this.param2).getApplicationContext();
                RewardAds.load(context);
                return Unit.INSTANCE;
            }

            case 10:
                ResultKt.throwOnFailure(result);
                ((KitRepository) this.receiver).openLesson((Activity) this.param1, (KitInfo) this.param2);
                return Unit.INSTANCE;

            case 11: {
                ResultKt.throwOnFailure(result);
                Context context = (Context) this.receiver;
                // Any earlier temp folder is deleted and recreated, so only the archive from this
                // run is left in it.
                File tempDir = new File(new StorageUtils(context).getDataDir(), "zip_temp_path");
                if (tempDir.exists()) {
                    StorageUtils.deleteRecursively(tempDir);
                }
                tempDir.mkdirs();
                // param1 names the archive, so a name of beat gives beat.zip inside zip_temp_path.
                File zipFile = new File(tempDir, ((String) this.param1).concat(".zip"));
                SequencerState state = (SequencerState) this.param2;
                String sequencerId = state.getId();
                File sequencerDir = new File(new File(context.getFilesDir(), "sequencers"), sequencerId);

                Set sampleNames;
                byte[] bytes;
                ZipOutputStream stream;
                try {
                    // Canonical paths resolve links and dot segments; the separator appended below
                    // keeps a sibling folder such as sequencers/ab from matching sequencers/a.
                    String canonicalPath = zipFile.getCanonicalPath();
                    // the archive must not be written inside the sequencer folder itself
                    if (StringsKt.startsWith(canonicalPath, sequencerDir.getCanonicalPath() + File.separator, false)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // Reads sequencer.json from the sequencer folder; a missing file or non-object
                    // JSON throws, and the case returns null.
                    JsonObject sequencerJson = JsonParser.parseString(FilesKt.readText(new File(sequencerDir, "sequencer.json"), Charsets.UTF_8)).getAsJsonObject();
                    JsonArray instrumentNames = sequencerJson.getAsJsonArray("instrumentNames");
                    // JsonArray is an Iterable, not a Collection, so the list starts with the
                    // default capacity of 10.
                    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(instrumentNames, 10));
                    for (JsonElement node : instrumentNames) {
                        JsonObject instrument = node.getAsJsonObject();
                        // Only the last path segment is kept, so a stored path of a/b/kick.wav
                        // becomes kick.wav, which must then exist as a file under samples/ in the
                        // folder.
                        String name = new File(instrument.get("path").getAsString()).getName();
                        if (StringsKt.isBlank(name) || !new File(sequencerDir, "samples/" + name).isFile()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // sample paths are stored relative to the archive root
                        instrument.addProperty("path", "samples/" + name);
                        names.add(name);
                    }
                    // Two instruments using the same sample file yield one name in the set.
                    sampleNames = CollectionsKt.toSet(names);
                    Function1 byKey = entry -> (String) ((Map.Entry) entry).getKey();
                    Function1 asJson = entry -> SequencerLessonUtils.gson.toJson(((Map.Entry) entry).getKey()) + ": " + ((Map.Entry) entry).getValue();
                    // Rewrites the top level by hand with keys in sorted order. Each entry is the
                    // Gson-quoted key, a colon and the value's JSON text. Entries are joined by a
                    // comma and newline inside braces on their own lines, so keys tempo and id
                    // come out with id first. A limit of -1 means no entry is cut off.
                    bytes = CollectionsKt.joinToString(CollectionsKt.sortedWith(sequencerJson.entrySet(), ComparisonsKt.compareBy(new Function1[]{byKey})), ",\n", "{\n", "\n}", -1,
                            "...", asJson).getBytes(Charsets.UTF_8);
                    // The stream is opened last, so a failure in the steps above leaves no open
                    // file handle.
                    stream = new ZipOutputStream(new FileOutputStream(zipFile));
                } catch (Exception e) {
                    e.printStackTrace();
                    return returnValue;
                }

                try {
                    // Level 9 is the deflater's highest compression setting.
                    stream.setLevel(9);
                    // Gets the folder to add, the rewritten JSON bytes and the set of referenced
                    // sample names.
                    SequencerLessonUtils.addDirectoryToZip(sequencerDir, sequencerDir, stream, bytes, sampleNames);
                } catch (Throwable e) {
                    try {
                        // closeFinally closes the stream and attaches any close error to the
                        // original as suppressed; the rethrow is caught just below, so the case
                        // returns null.
                        CloseableKt.closeFinally(stream, e);
                        throw e;
                    } catch (Throwable failure) {
                        failure.printStackTrace();
                        return returnValue;
                    }
                }

                try {
                    stream.close();
                    // The file is returned only after close has finished writing the archive's
                    // central directory; a failing close returns null instead.
                    return zipFile;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return returnValue;
            }

            default: {
                ResultKt.throwOnFailure(result);
                // Imports a sequencer zip chosen by Uri; the fragment held in receiver is not read
                // by this body.
                Context context = (Context) this.param1;
                Uri uri = (Uri) this.param2;
                InputStream stream;
                try {
                    stream = context.getContentResolver().openInputStream(uri);
                    // A null stream from the content resolver ends the import with null.
                    if (stream == null) {
                        return returnValue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return returnValue;
                }

                SequencerState state;
                try {
                    // Any exception from the import is handled below by closing the stream and
                    // returning null.
                    state = SequencerLessonUtils.importSequencerZip(context, stream);
                } catch (Throwable e) {
                    try {
                        CloseableKt.closeFinally(stream, e);
                        throw e;
                    } catch (Throwable failure) {
                        failure.printStackTrace();
                        return returnValue;
                    }
                }

                try {
                    stream.close();
                    // As in case 11, a successful import is returned only if the stream also
                    // closes without error.
                    return state;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return returnValue;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte caseId = this.caseId;
        Object type = param2;
        Object param1 = this.param1;
        switch (caseId) {
            case 0: {
                return new AdTaskCoroutine(value, (MainActivity) param1, (InitListener) type, completion, (byte) 0);
            }

            case 1: {
                AdTaskCoroutine coroutine = new AdTaskCoroutine((MainActivity) param1, (NotificationData) type, completion, (byte) 1);
                coroutine.receiver = value;
                return coroutine;
            }

            case 2:
                return (new AdTaskCoroutine((Activity) this.receiver, (Function1) param1, (ConsentInformation) type, completion, (byte) 2));

            case 3:
                return (new AdTaskCoroutine((dramerex.nl_2) this.receiver, (Activity) param1, (Function0) type, completion, (byte) 3));

            case 4: {
                AdTaskCoroutine coroutine = new AdTaskCoroutine((Config) param1, (String) type, completion, (byte) 4);
                coroutine.receiver = value;
                return coroutine;
            }

            case 5:
                return (new AdTaskCoroutine((ReviewManager) this.receiver, (MainActivity) param1, (ReviewInfo) type, completion, (byte) 5));

            case 6:
                return (new AdTaskCoroutine((dramerex.or1) this.receiver, (Activity) param1, (Function0) type, completion, (byte) 6));

            case 7: {
                AdTaskCoroutine coroutine = new AdTaskCoroutine((ResourceKey) param1, (Long) type, completion, (byte) 7);
                coroutine.receiver = value;
                return coroutine;
            }

            case 8:
                return (new AdTaskCoroutine((AtomicBoolean) this.receiver, (Activity) param1, (Function0) type, completion, (byte) 8));

            case 9:
                return (new AdTaskCoroutine((String) this.receiver, (String) param1, (Activity) type, completion, (byte) 9));

            case 10:
                return (new AdTaskCoroutine((KitRepository) this.receiver, (Activity) param1, (KitInfo) type, completion, (byte) 10));

            case 11:
                return (new AdTaskCoroutine((Context) this.receiver, (String) param1, (SequencerState) type, completion, (byte) 11));

            default:
                return (new AdTaskCoroutine((SequencerListFragment) this.receiver, (Context) param1, (Uri) type, completion, (byte) 12));
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte caseId = this.caseId;
        switch (caseId) {
            case 0:
                return ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);

            case 1:
                return ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);

            case 2:
                ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 3:
                ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 4:
                ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 5:
                ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 6:
                ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 7:
                ((AdTaskCoroutine) this.create((ResourceMap) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 8:
                ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 9:
                ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 10:
                ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 11:
                return ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((AdTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
