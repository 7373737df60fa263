package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipOutputStream;

/**
 * One coroutine class backs thirteen small suspend bodies, chosen by caseId; create and invoke
 * must map each id to the same field layout that invokeSuspend reads.
 */
public final class AdTaskCoroutine extends SuspendLambda2 implements BinaryFunction {
    public final Object param1;
    public final Object param2;
    public Object receiver;
    // selects which coroutine body this instance runs
    public final byte caseId;

    public AdTaskCoroutine(Object receiver, Object param1, Object param2, Continuation3 completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.receiver = receiver;
        this.param1 = param1;
        this.param2 = param2;
    }

    public AdTaskCoroutine(Object param1, Serializable param2, Continuation3 completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte caseId = this.caseId;
        String token = null;
        Activity activity = null;
        Object returnValue = null;
        switch (caseId) {
            case 0: {
                HashUtils.checkResult(result);
                MainActivity mainActivity = (MainActivity) this.param1;
                InitListener listener = (InitListener) this.param2;
                Object outcome;
                // Failures are wrapped as a result value instead of thrown, so the caller can
                // inspect them.
                try {
                    SdkInitializer.getInstance().initialize(mainActivity, mainActivity, InitOptions.create(), listener);
                    outcome = UnitValue.INSTANCE;
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                }
                return new ResultUtils(outcome);
            }

            case 1: {
                HashUtils.checkResult(result);
                MainActivity mainActivity = (MainActivity) this.param1;
                Loop loop = (Loop) this.param2;
                Object outcome;
                try {
                    AnalyticsTracker.logEvent(mainActivity, "play_loop");
                    AnalyticsTracker.logEventValue(mainActivity, "play_loop", AnalyticsTracker.prefix.concat("_loops_played"));
                    LoopPlayer.play(loop);
                    outcome = UnitValue.INSTANCE;
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                }
                return new ResultUtils(outcome);
            }

            case 2: {
                UnitValue unit = UnitValue.INSTANCE;
                ConsentInformation consentInformation = (ConsentInformation) this.param2;
                ParamsBuilder callback = (ParamsBuilder) this.param1;
                HashUtils.checkResult(result);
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

                // With no live activity the consent form cannot be shown, so the current consent
                // state is delivered straight away.
                if (returnValue == null) {
                    callback.deliver(consentInformation.canRequestAds());
                } else {
                    try {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormListener(callback, consentInformation));
                    } catch (Exception e) {
                        Log.e("Ads", "Consent form launch failed", e);
                        callback.deliver(consentInformation.canRequestAds());
                    }
                }

                return unit;
            }

            case 3: {
                HashUtils.checkResult(result);
                // The shared ad slot is cleared only if it still holds this ad, so a newer
                // preloaded ad is not dropped.
                if (AppOpenAds.currentAd == (dramerex.nl_2) this.receiver) {
                    AppOpenAds.currentAd = null;
                }

                AppOpenAds.isShowing = false;
                // Volume is restored to full after the app-open ad, then the next ad is preloaded
                // before the callback runs.
                AudioVolume.setLevel(1.0F);
                AdsInitializer.recordInterstitialShown();
                Log.i("Ads.AppOpen", "dismissed");
                Context context = ((Activity) this.param1).getApplicationContext();
                AppOpenAds.preload(context);
                AppOpenAds.runCallback((NoArgFunction) this.param2);
                return UnitValue.INSTANCE;
            }

            case 4: {
                UnitValue unit = UnitValue.INSTANCE;
                String offerToken = (String) this.param2;
                HashUtils.checkResult(result);
                AppPreferences billing = (AppPreferences) this.param1;
                Activity billingActivity = billing.activity;
                // The purchase flow is launched only while billing is live and the activity can
                // still host UI.
                if (!billing.released && !billingActivity.isFinishing() && !billingActivity.isDestroyed()) {
                    ProductInfo details = billing.productDetails;
                    ProductParams productParams;
                    if (details != null) {
                        ParamsBuilder builder = new ParamsBuilder((byte) 9, false);
                        builder.productDetails = details;
                        // A default offer token is set first but is always overwritten by the
                        // requested one, which must be non-empty.
                        if (details.getDefaultOffer() != null) {
                            String defaultToken = details.getDefaultOffer().offerToken;
                            if (defaultToken != null) {
                                builder.offerToken = defaultToken;
                            }
                        }
                        if (TextUtils.isEmpty(offerToken)) {
                            ErrorHelper.fail("offerToken can not be empty");
                            return returnValue;
                        }
                        builder.offerToken = offerToken;
                        if ((ProductInfo) builder.productDetails == null) {
                            Requirements.fail("ProductDetails is required for constructing ProductDetailsParams.");
                            return returnValue;
                        }
                        productParams = new ProductParams(builder);
                    } else {
                        productParams = null;
                    }

                    PurchaseParams purchaseParams;
                    buildParams: {
                        if (productParams != null) {
                            List list = ListHelper.listOf(productParams);
                            ArrayList paramsList = new ArrayList<>(list);
                            if (!paramsList.isEmpty()) {
                                Iterator iterator = paramsList.iterator();
                                // Walks the list only to reject a null entry; the first entry's
                                // product JSON then decides hasPackageName.
                                do {
                                    if (!iterator.hasNext()) {
                                        purchaseParams = new PurchaseParams();
                                        purchaseParams.hasPackageName = !((ProductParams) paramsList.get(0)).productDetails.json.optString("packageName").isEmpty();
                                        purchaseParams.updateParams = new UpdateParams((byte) 9);
                                        purchaseParams.extras = new ArrayList<>();
                                        purchaseParams.productParamsList = zzca.t(paramsList);
                                        break buildParams;
                                    }
                                } while ((ProductParams) iterator.next() != null);
                                ErrorHelper.fail("ProductDetailsParams cannot be null.");
                                return returnValue;
                            }
                            ErrorHelper.fail("Details of the products must be provided.");
                            return returnValue;
                        }
                        purchaseParams = null;
                    }

                    if (purchaseParams != null) {
                        Object recordResult;
                        try {
                            ProductInfo currentDetails = billing.productDetails;
                            if (currentDetails == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            recordResult = BillingUtils.buildCheckoutRecord(currentDetails, offerToken, AppPreferences.purchaseType);
                        } catch (Throwable e) {
                            recordResult = new ResultFailure(e);
                        }
                        // A failure building the checkout record is swallowed: the purchase still
                        // launches, but with no pending token and no analytics post.
                        CheckoutRecord record = (CheckoutRecord) (recordResult instanceof ResultFailure ? null : recordResult);
                        if (record != null) {
                            token = record.token;
                            returnValue = token;
                        }
                        // The pending token is stored before launching so a purchase callback
                        // arriving right after can match it.
                        billing.pendingToken = token;
                        PurchaseFlow purchaseFlow = billing.billingClient.launchPurchase(billingActivity, purchaseParams);
                        if (record != null) {
                            BillingUtils.INSTANCE.postAnalyticsAsync(billingActivity, new CompositeAction(purchaseFlow, record, (byte) 2));
                        }
                    }
                }
                returnValue = unit;
                return returnValue;
            }

            case 5: {
                HashUtils.checkResult(result);
                ConfirmationHelper helper = (ConfirmationHelper) this.receiver;
                Activity mainActivity = (MainActivity) this.param1;
                ConfirmationInfo info = (ConfirmationInfo) this.param2;
                // An already confirmed request needs no dialog; otherwise the Play Core wrapper
                // activity shows the confirmation and reports through the result receiver.
                if (((ConfirmationInfoImpl) info).confirmed) {
                    Tasks.forResult(null);
                } else {
                    Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", ((ConfirmationInfoImpl) info).confirmationIntent);
                    // Passing the current system UI flags lets the dialog keep the same bars
                    // visibility.
                    intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    Handler handler = (Handler) helper.handler;
                    intent.putExtra("result_receiver", new ConfirmationResultReceiver(handler, source));
                    mainActivity.startActivity(intent);
                    source.getTask();
                }

                return UnitValue.INSTANCE;
            }

            case 6: {
                HashUtils.checkResult(result);
                NoteExtractor.isShowing = false;
                // Same guard as for the app-open ad: a replacement interstitial is kept.
                if (NoteExtractor.currentAd == (dramerex.or1) this.receiver) {
                    NoteExtractor.currentAd = null;
                }

                Log.i("Ads.Interstitial", "dismissed");
                AdsInitializer.recordInterstitialShown();
                Context context = ((Activity) this.param1).getApplicationContext();
                NoteExtractor.preload(context);
                NoteExtractor.runCallback((NoArgFunction) this.param2);
                return UnitValue.INSTANCE;
            }

            case 7:
                HashUtils.checkResult(result);
                ((ResourceMap) this.receiver).put((ResourceKey) this.param1, (Long) this.param2);
                return UnitValue.INSTANCE;

            case 8: {
                HashUtils.checkResult(result);
                RewardAds.isShowing = false;
                Log.i("Ads.Reward", "reward dismissed; earned=" + ((AtomicBoolean) this.receiver).get());
                AdsInitializer.recordInterstitialShown();
                Context context = ((Activity) this.param1).getApplicationContext();
                RewardAds.preload(context);
                // The reward callback runs only if the reward was earned; its errors are logged so
                // they do not break dismissal.
                if (((AtomicBoolean) this.receiver).get()) {
                    NoArgFunction callback = (NoArgFunction) this.param2;
                    try {
                        callback.invoke();
                    } catch (Exception e) {
                        Log.e("Ads.Reward", "callback failed", e);
                    }
                }

                return UnitValue.INSTANCE;
            }

            case 9: {
                HashUtils.checkResult(result);
                // The placement is stored before preloading so the preload uses the new ids.
                RewardAds.placementId = (String) this.receiver;
                RewardAds.placementName = (String) this.param1;
                Context context = ((Activity) this.param2).getApplicationContext();
                RewardAds.preload(context);
                return UnitValue.INSTANCE;
            }

            case 10:
                HashUtils.checkResult(result);
                ((KitRepositoryHolder) this.receiver).loadKit((Activity) this.param1, (KitInfo) this.param2);
                return UnitValue.INSTANCE;

            case 11: {
                HashUtils.checkResult(result);
                Context context = (Context) this.receiver;
                // Export returns the zip file on success and null on any failure.
                File tempDir = new File(new FileCacheDirectory(context).getRoot(), "zip_temp_path");
                // The temp folder is wiped first so files from an earlier export never end up
                // beside the new archive.
                if (tempDir.exists()) {
                    FileCacheDirectory.deleteRecursively(tempDir);
                }
                tempDir.mkdirs();
                File zipFile = new File(tempDir, ((String) this.param1).concat(".zip"));
                SequencerState state = (SequencerState) this.param2;
                String sequencerId = state.getId();
                File sequencerDir = new File(new File(context.getFilesDir(), "sequencers"), sequencerId);

                Set sampleNames;
                byte[] bytes;
                ZipOutputStream stream;
                try {
                    String canonicalPath = zipFile.getCanonicalPath();
                    // the archive must not be written inside the sequencer folder itself
                    if (TextUtil.startsWith(canonicalPath, sequencerDir.getCanonicalPath() + File.separator, false)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    JsonObj sequencerJson = JsonReaderUtil.parse(FileText.read(new File(sequencerDir, "sequencer.json"))).asObject();
                    JsonArr instrumentNames = sequencerJson.getArray("instrumentNames");
                    ArrayList names = new ArrayList<>(CollectionUtil.sizeOrDefault(instrumentNames, 10));
                    for (JsonNode node : (ArrayList<JsonNode>) instrumentNames.elements) {
                        JsonObj instrument = node.asObject();
                        String name = new File(instrument.get("path").asString()).getName();
                        // Each instrument must resolve to an existing file under samples/, so a
                        // missing or blank sample aborts the whole export and returns null.
                        if (StringUtil.isBlank(name) || !new File(sequencerDir, "samples/" + name).isFile()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // sample paths are stored relative to the archive root
                        instrument.put("path", "samples/" + name);
                        names.add(name);
                    }
                    sampleNames = CollectionOps.toSet(names);
                    // Members are sorted before joining so the same sequencer always serializes to
                    // the same text, wrapped in braces with ",\n" between entries.
                    bytes = CollectionOps.joinToString(CollectionOps.sortedWith(sequencerJson.members.entrySet(), new EntryComparator((byte) 4)), ",\n", "{\n", "\n}", 0,
                            new EntryFormatter((byte) 3), 24).getBytes(TextCharsets.UTF_8);
                    stream = new ZipOutputStream(new FileOutputStream(zipFile));
                } catch (Exception e) {
                    e.printStackTrace();
                    return returnValue;
                }

                try {
                    stream.setLevel(9);
                    // The rewritten JSON bytes and the set of referenced sample names are handed
                    // over together, so only samples the sequencer uses are packed.
                    SequencerLessonUtils.writeZipEntries(sequencerDir, sequencerDir, stream, bytes, sampleNames);
                } catch (Throwable e) {
                    try {
                        // On failure the stream is closed with the original error kept as primary,
                        // then rethrown only to be logged; the caller sees null, not a partial
                        // zip.
                        ThrowableSuppressor.closeFinally(stream, e);
                        throw e;
                    } catch (Exception failure) {
                        failure.printStackTrace();
                        return returnValue;
                    }
                }

                try {
                    stream.close();
                    // The zip is returned only after close succeeds, since the central directory
                    // is written on close.
                    return zipFile;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return returnValue;
            }

            default: {
                HashUtils.checkResult(result);
                Context context = (Context) this.param1;
                Uri uri = (Uri) this.param2;
                InputStream stream;
                try {
                    stream = context.getContentResolver().openInputStream(uri);
                    // A null stream from the resolver means nothing to import, reported as null.
                    if (stream == null) {
                        return returnValue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return returnValue;
                }

                SequencerState state;
                try {
                    state = SequencerLessonUtils.importFromStream(context, stream);
                } catch (Throwable e) {
                    try {
                        ThrowableSuppressor.closeFinally(stream, e);
                        throw e;
                    } catch (Exception failure) {
                        failure.printStackTrace();
                        return returnValue;
                    }
                }

                try {
                    // The imported state is returned only once the stream closes cleanly.
                    stream.close();
                    return state;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return returnValue;
            }
        }
    }

    /**
     * Builds a fresh instance per start; for ids 0, 1, 4 and 7 the scope argument becomes the
     * receiver, the others carry the receiver over.
     */
    @Override
    public final Continuation3 create(Object value, Continuation3 completion) {
        byte caseId = this.caseId;
        Object type = param2;
        Object param1 = this.param1;
        switch (caseId) {
            case 0: {
                AdTaskCoroutine coroutine = new AdTaskCoroutine((MainActivity) param1, (InitListener) type, completion, (byte) 0);
                coroutine.receiver = value;
                return coroutine;
            }

            case 1: {
                AdTaskCoroutine coroutine = new AdTaskCoroutine((MainActivity) param1, (Loop) type, completion, (byte) 1);
                coroutine.receiver = value;
                return coroutine;
            }

            case 2:
                return (Continuation3) (new AdTaskCoroutine((Activity) this.receiver, (ParamsBuilder) param1, (ConsentInformation) type, completion, (byte) 2));

            case 3:
                return (Continuation3) (new AdTaskCoroutine((dramerex.nl_2) this.receiver, (Activity) param1, (NoArgFunction) type, completion, (byte) 3));

            case 4: {
                AdTaskCoroutine coroutine = new AdTaskCoroutine((AppPreferences) param1, (String) type, completion, (byte) 4);
                coroutine.receiver = value;
                return coroutine;
            }

            case 5:
                return (Continuation3) (new AdTaskCoroutine((ConfirmationHelper) this.receiver, (MainActivity) param1, (ConfirmationInfo) type, completion, (byte) 5));

            case 6:
                return (Continuation3) (new AdTaskCoroutine((dramerex.or1) this.receiver, (Activity) param1, (NoArgFunction) type, completion, (byte) 6));

            case 7: {
                AdTaskCoroutine coroutine = new AdTaskCoroutine((ResourceKey) param1, (Long) type, completion, (byte) 7);
                coroutine.receiver = value;
                return coroutine;
            }

            case 8:
                return (Continuation3) (new AdTaskCoroutine((AtomicBoolean) this.receiver, (Activity) param1, (NoArgFunction) type, completion, (byte) 8));

            case 9:
                return (Continuation3) (new AdTaskCoroutine((String) this.receiver, (String) param1, (Activity) type, completion, (byte) 9));

            case 10:
                return (Continuation3) (new AdTaskCoroutine((KitRepositoryHolder) this.receiver, (Activity) param1, (KitInfo) type, completion, (byte) 10));

            case 11:
                return (Continuation3) (new AdTaskCoroutine((Context) this.receiver, (String) param1, (SequencerState) type, completion, (byte) 11));

            default:
                return (Continuation3) (new AdTaskCoroutine((SequencerListFragment) this.receiver, (Context) param1, (Uri) type, completion, (byte) 12));
        }
    }

    /**
     * Ids 0, 1, 11 and the default return the body's result; the rest discard it and return Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        byte caseId = this.caseId;
        switch (caseId) {
            case 0:
                return ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);

            case 1:
                return ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);

            case 2:
                ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;

            case 3:
                ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;

            case 4:
                ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;

            case 5:
                ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;

            case 6:
                ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;

            case 7:
                ((AdTaskCoroutine) this.create((ResourceMap) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;

            case 8:
                ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;

            case 9:
                ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;

            case 10:
                ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;

            case 11:
                return ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);

            default:
                return ((AdTaskCoroutine) this.create((CoroutineScope2) scope, (Continuation3) completion)).invokeSuspend(UnitValue.INSTANCE);
        }
    }
}
