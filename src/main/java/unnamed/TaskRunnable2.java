/*
 * Runnable that carries one deferred action, chosen by a byte opcode, together with two untyped
 * arguments, so one class serves many posted callbacks. run casts primaryArg and secondaryArg to
 * the types its case expects, then calls into ad, media, purchase screen, indexing, transport,
 * file output or listener code. Opcodes 0 to 14 are matched in the outer switch and 15 to 28 in a
 * nested one. Every other value, negative bytes included, reaches the final case, which relays an
 * error payload to listeners. The arguments must match the opcode, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.extractor.SeekMap;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.R;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.ForcedSender;
import com.ralvaria.kolb_general.premiumversion.PremiumVersionActivity;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy;
import com.tiktok.appevents.TTAppEventLogger;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable2 implements Runnable {
    public final byte opcode;
    /**
     * Neither argument is null-checked before its case dereferences it.
     */
    public final Object primaryArg;
    public final Object secondaryArg;

    /**
     * Takes the opcode last, after the two arguments that run will cast for that opcode.
     */
    public TaskRunnable2(Object primaryArg, Object secondaryArg, byte opcode) {
        this.opcode = opcode;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte opcode = this.opcode;
        // Values 0 to 14 are matched here. All others fall to default, which switches on the same
        // value again.
        switch (opcode) {
            case 0:
                // Opcodes 0, 1 and 2 only cast both arguments and pass them to static methods of
                // the ad classes.
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) this.primaryArg, (MaxAd) this.secondaryArg);
                return;
            case 1:
                MaxFullscreenAdImpl.b.f((MaxFullscreenAdImpl.b) this.primaryArg, (com.applovin.impl.g3) this.secondaryArg);
                return;
            case 2:
                MediationServiceImpl.b.g((MediationServiceImpl.b) this.primaryArg, (MaxAd) this.secondaryArg);
                return;
            case 3: {
                View realView = (View) this.primaryArg;
                FocusListenerHolder hideListener = (FocusListenerHolder) this.secondaryArg;
                // Does nothing once FocusListenerHolder is in CrashShield's shielded set.
                // Otherwise any Throwable from attaching is reported through CrashShield under
                // that class instead of being thrown.
                if (!CrashShield.shieldedObjects.contains(FocusListenerHolder.class)) {
                    try {
                        // Only an EditText gets the listener attached, and any other view returns
                        // without effect.
                        if (realView instanceof EditText) {
                            hideListener.attachTo(realView);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        CrashShield.catchAndReport(FocusListenerHolder.class, th);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 4:
                NativeComponentStrategy.j((NativeComponentStrategy) this.primaryArg, (Exception) this.secondaryArg);
                return;
            case 5: {
                ConnectionHandle connId = (ConnectionHandle) this.primaryArg;
                ((ConnectionIdCallback) this.secondaryArg).onConnectionId(connId.getId());
                return;
            }
            case 6: {
                Function2 handler = (Function2) this.primaryArg;
                // The handler's second parameter receives Unit.INSTANCE, and its return value is
                // discarded.
                handler.invoke((TimeStamp) this.secondaryArg, Unit.INSTANCE);
                return;
            }
            case 7: {
                List llistener2 = (List) this.primaryArg;
                AchievementSummary llistener3 = (AchievementSummary) this.secondaryArg;
                // a failing callback must not stop the others
                for (Function1 callback : (List<Function1>) llistener2) {
                    // Only RuntimeException is swallowed, so an Error thrown by a callback ends
                    // the loop and leaves run.
                    try {
                        callback.invoke(llistener3);
                    } catch (RuntimeException ignored) {
                    }
                }
                return;
            }
            case 8: {
                PremiumVersionActivity premiumVersionActivity = (PremiumVersionActivity) this.primaryArg;
                Bundle savedInstanceState = (Bundle) this.secondaryArg;
                // The layout is picked from discount: 0 gives layout2, 1 gives layout3 and 2 gives
                // layout4. Any other value gives layout6 and resets discount to -1, so a discount
                // of 5 later yields the analytics screen name premium_-1.
                int currentDiscount = premiumVersionActivity.discount;
                if (currentDiscount != 0) {
                    if (currentDiscount == 1) {
                        premiumVersionActivity.setContentView(R.layout.layout3);
                    } else if (currentDiscount != 2) {
                        premiumVersionActivity.discount = -1;
                        premiumVersionActivity.setContentView(R.layout.layout6);
                    } else {
                        premiumVersionActivity.setContentView(R.layout.layout4);
                    }
                } else {
                    premiumVersionActivity.setContentView(R.layout.layout2);
                }
                // hasOffer lets the binding below run once per activity. A later run still sets
                // the content view but leaves the new layout's views unbound.
                if (!premiumVersionActivity.hasOffer) {
                    premiumVersionActivity.hasOffer = true;
                    View vipItems = premiumVersionActivity.findViewById(R.id.offerItems);
                    PremiumPlan trialPlan = premiumVersionActivity.annualPlan;
                    // The cancel instruction is set only when annualPlan exists and hasDiscount is
                    // true. A missing btnCancelInstruction view is skipped.
                    if (trialPlan != null) {
                        if (!trialPlan.hasDiscount()) {
                            trialPlan = null;
                        }
                        if (trialPlan != null) {
                            TextView cancelInstruction = (TextView) premiumVersionActivity.findViewById(R.id.btnCancelInstruction);
                            if (cancelInstruction != null) {
                                cancelInstruction.setText(premiumVersionActivity.getString(R.string.freeTrial30DiscountCancelInstruction, Integer.valueOf(trialPlan.discountPercent)));
                                cancelInstruction.setMaxLines(2);
                                // Caps the text width at 90 percent of the screen width, so 1080
                                // pixels give a maximum of 972.
                                cancelInstruction.setMaxWidth((int) (cancelInstruction.getResources().getDisplayMetrics().widthPixels * 0.9f));
                            }
                        }
                    }
                    // Side padding is applied only for a positive margin. An exception while
                    // setting it, such as from a null offerItems view, is ignored.
                    int safeMargin = SettingsStore.byteKey.forContext(premiumVersionActivity).getSafeMargin();
                    if (safeMargin > 0) {
                        try {
                            vipItems.setPadding(safeMargin, 0, safeMargin, 0);
                        } catch (Exception e) {
                        }
                    }
                    // llCancel and btnSubscribe must exist, and getClass makes a missing subscribe
                    // button throw NullPointerException before its listener is set. btnClose is
                    // optional. The three listeners differ only in their byte: 0, 1 and 2.
                    premiumVersionActivity.findViewById(R.id.llCancel).setOnClickListener(new PremiumVersionClickListener(premiumVersionActivity, (byte) 0));
                    View subscribeButton = premiumVersionActivity.findViewById(R.id.btnSubscribe);
                    subscribeButton.getClass();
                    View closeButton = premiumVersionActivity.findViewById(R.id.btnClose);
                    subscribeButton.setOnClickListener(new PremiumVersionClickListener(premiumVersionActivity, (byte) 1));
                    if (closeButton != null) {
                        closeButton.setOnClickListener(new PremiumVersionClickListener(premiumVersionActivity, (byte) 2));
                    }
                    TextView discountDetails = (TextView) premiumVersionActivity.findViewById(R.id.tvDiscountDetails);
                    PremiumPlan monthlyPlan = premiumVersionActivity.monthlyPlan;
                    PlanOffer firstOffer;
                    // discountPercent is 0 when there is no monthly plan or its offer list is
                    // empty. Otherwise it is the first offer's discountPercent().
                    int discountPercent = (monthlyPlan == null || (firstOffer = (PlanOffer) CollectionsKt.firstOrNull(monthlyPlan.offers)) == null) ? 0 : firstOffer.discountPercent();
                    // A positive percentage makes the details text and arrow VISIBLE (0). Zero or
                    // below makes them GONE (8).
                    if (discountPercent > 0) {
                        if (discountDetails != null) {
                            discountDetails.setVisibility(0);
                            PremiumPlan annualPlan = premiumVersionActivity.annualPlan;
                            // The trial wording is used when the annual plan has a discount,
                            // otherwise the plain wording. Both are formatted with the percentage.
                            discountDetails.setText(premiumVersionActivity.getString((annualPlan != null && annualPlan.hasDiscount()) ? R.string.planDetailTrialExplanation_X : R.string.planDetailExplanation_X, Integer.valueOf(discountPercent)));
                        }
                        ImageView arrow = (ImageView) premiumVersionActivity.findViewById(R.id.ivArrow);
                        if (arrow != null) {
                            arrow.setVisibility(0);
                        }
                    } else {
                        if (discountDetails != null) {
                            discountDetails.setVisibility(8);
                        }
                        ImageView hiddenArrow = (ImageView) premiumVersionActivity.findViewById(R.id.ivArrow);
                        if (hiddenArrow != null) {
                            hiddenArrow.setVisibility(8);
                        }
                    }
                    // The btnMarathon lookup has no null check, so discount 2 needs a layout that
                    // contains that view.
                    if (premiumVersionActivity.discount == 2) {
                        TextView marathonText = (TextView) premiumVersionActivity.findViewById(R.id.btnMarathon);
                        marathonText.setText(R.string.youWillSaveAtLeast_X);
                    }
                    if (premiumVersionActivity.discount == 2 && discountPercent > 0) {
                        TextView annualTitle = (TextView) premiumVersionActivity.findViewById(R.id.tvTitlePlanAnnual2);
                        PremiumPlan annualTrialPlan = premiumVersionActivity.annualPlan;
                        // The first title shows trialBlockTitle when the annual plan has a
                        // discount, else the itExpiredTimeTrial plural. The second title always
                        // shows that plural, with the form picked and formatted by
                        // discountPercent.
                        annualTitle.setText((annualTrialPlan == null || !annualTrialPlan.hasDiscount()) ? premiumVersionActivity.getResources().getQuantityString(R.plurals.itExpiredTimeTrial, discountPercent, Integer.valueOf(discountPercent)) : premiumVersionActivity.getString(R.string.trialBlockTitle));
                        TextView annualTrialTitle = (TextView) premiumVersionActivity.findViewById(R.id.tvTitlePlanAnnual2Trial);
                        annualTrialTitle.setText(premiumVersionActivity.getResources().getQuantityString(R.plurals.itExpiredTimeTrial, discountPercent, Integer.valueOf(discountPercent)));
                    }
                    // When the annual plan is unavailable only the monthly price is bound.
                    // Otherwise the code binds, in this order, the annual price with its per-day
                    // and detail views, an optional struck-through monthly comparison, and the
                    // monthly price. Each price string and its Long must be non-null, which the
                    // getClass calls enforce.
                    if (premiumVersionActivity.annualUnavailable) {
                        String monthlyPrice = premiumVersionActivity.price;
                        monthlyPrice.getClass();
                        Long monthlyPriceLong = premiumVersionActivity.priceLong;
                        monthlyPriceLong.getClass();
                        premiumVersionActivity.bindPlan(monthlyPrice, monthlyPriceLong, "month", (TextView) premiumVersionActivity.findViewById(R.id.tvTitlePlanMonthly2), null, null, false);
                    } else {
                        String annualPrice = premiumVersionActivity.annualPrice;
                        annualPrice.getClass();
                        Long annualPriceLong = premiumVersionActivity.annualPriceLong;
                        annualPriceLong.getClass();
                        premiumVersionActivity.bindPlan(annualPrice, annualPriceLong, "year", (TextView) premiumVersionActivity.findViewById(R.id.tvTitlePlanAnnual), (TextView) premiumVersionActivity.findViewById(R.id.tvPricePerDay), (TextView) premiumVersionActivity.findViewById(R.id.tvTitlePlanAnnualDetailTrial), true, true);
                        if (premiumVersionActivity.findViewById(R.id.tvMonthlyPriceCompare) != null) {
                            String comparePrice = premiumVersionActivity.price;
                            comparePrice.getClass();
                            Long comparePriceLong = premiumVersionActivity.priceLong;
                            comparePriceLong.getClass();
                            premiumVersionActivity.bindPlan(comparePrice, comparePriceLong, "month", (TextView) premiumVersionActivity.findViewById(R.id.tvMonthlyPriceCompare), null, null, false);
                            View compareView = premiumVersionActivity.findViewById(R.id.tvMonthlyPriceCompare);
                            // Built only after bindPlan has filled tvMonthlyPriceCompare, so the
                            // strikethrough covers the final text. Flag 33 is
                            // SPAN_EXCLUSIVE_EXCLUSIVE.
                            SpannableString spannableString = new SpannableString(((TextView) compareView).getText());
                            spannableString.setSpan(new StrikethroughSpan(), 0, ((TextView) compareView).getText().length(), 33);
                            ((TextView) compareView).setText(spannableString);
                        }
                        String monthlyPrice = premiumVersionActivity.price;
                        monthlyPrice.getClass();
                        Long monthlyPriceLong = premiumVersionActivity.priceLong;
                        monthlyPriceLong.getClass();
                        premiumVersionActivity.bindPlan(monthlyPrice, monthlyPriceLong, "month", (TextView) premiumVersionActivity.findViewById(R.id.tvTitlePlanMonthly2), null, null, false);
                        // Runs after the annual bindPlan, so the PriceMonthly_X text and a space
                        // are put in front of whatever that call wrote into the detail view.
                        View detailView = premiumVersionActivity.findViewById(R.id.tvTitlePlanAnnualDetailTrial);
                        detailView.getClass();
                        TextView detailText = (TextView) detailView;
                        String string = premiumVersionActivity.getString(R.string.PriceMonthly_X);
                        String suffix = " " + detailText.getText();
                        detailText.setText(string + suffix);
                    }
                    // Analytics are posted only on first creation, not when the activity is
                    // restored with saved state.
                    if (savedInstanceState == null) {
                        BillingUtils analyticsManager = BillingUtils.INSTANCE;
                        String entryPoint = Config.source;
                        // Config.source must be non-null here. The value "???" becomes null and
                        // then "unknown", so an event can carry entry point unknown and screen
                        // premium_2.
                        if (entryPoint.equals("???")) {
                            entryPoint = null;
                        }
                        if (entryPoint == null) {
                            entryPoint = "unknown";
                        }
                        String screenName = "premium_" + premiumVersionActivity.discount;
                        analyticsManager.postAnalyticsAsync(premiumVersionActivity, new CompositeAction(entryPoint, screenName, (byte) 0));
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                ListenerList directWriter = (ListenerList) this.primaryArg;
                RegistryEvent connId2 = (RegistryEvent) this.secondaryArg;
                ArrayList snapshot;
                // The list is copied under its lock and the listeners are called outside it. A
                // listener may therefore add or remove listeners without breaking the loop, and
                // none runs while the lock is held. Each listener gets false as its second
                // argument.
                synchronized (directWriter.lock) {
                    snapshot = new ArrayList<>(directWriter.listeners);
                }
                for (RegistryEventListener listener : (ArrayList<RegistryEventListener>) snapshot) {
                    listener.onEvent(connId2, false);
                }
                return;
            }
            case 10: {
                RenderTargetHolder renderTargetHolder = (RenderTargetHolder) this.primaryArg;
                SeekMap seekInfo = (SeekMap) this.secondaryArg;
                // A holder with headers gets an unseekable map with duration -9223372036854775807
                // instead of seekInfo, but durationUs still comes from seekInfo.
                renderTargetHolder.seekMap = renderTargetHolder.headers == null ? seekInfo : new SeekMap.Unseekable(-9223372036854775807L);
                renderTargetHolder.durationUs = seekInfo.getDurationUs();
                // The source is live only when its length is not known and seekInfo's duration is
                // -9223372036854775807 (Long.MIN_VALUE + 1). A live source gets dataType 7, any
                // other gets 1.
                boolean live = !renderTargetHolder.lengthKnown && seekInfo.getDurationUs() == -9223372036854775807L;
                renderTargetHolder.isLive = live;
                renderTargetHolder.dataType = live ? (byte) 7 : (byte) 1;
                // Before preparation the holder tries to finish preparing. After it, the callback
                // receives the new duration, seekability and live flag.
                if (renderTargetHolder.prepared) {
                    renderTargetHolder.callback.onSourceInfoRefreshed(renderTargetHolder.durationUs, seekInfo.isSeekable(), renderTargetHolder.isLive);
                    return;
                } else {
                    renderTargetHolder.maybeFinishPrepare();
                    return;
                }
            }
            case 11: {
                PlaybackToggle playbackToggle = (PlaybackToggle) this.primaryArg;
                MainActivity mainActivity = (MainActivity) this.secondaryArg;
                // stopRequested is read when the task runs, so a flag cleared after posting makes
                // this a no-op.
                if (playbackToggle.stopRequested) {
                    mainActivity.stopPlayback(false);
                    return;
                }
                return;
            }
            case 12: {
                RenderSurfaceView renderSurfaceView = (RenderSurfaceView) this.primaryArg;
                Engine engine = (Engine) this.secondaryArg;
                // The renderer is rebuilt only if the same engine is still attached and the
                // surface has the Vulkan renderer; a stale task does nothing.
                if (renderSurfaceView.a == engine && renderSurfaceView.b instanceof VulkanRenderer) {
                    renderSurfaceView.a(engine, new GLRenderer(Objects.requireNonNull(renderSurfaceView.getContext()), engine.options));
                    return;
                }
                return;
            }
            case 13: {
                UploadTask uploadTask = (UploadTask) this.primaryArg;
                CountDownLatch countDownLatch = (CountDownLatch) this.secondaryArg;
                try {
                    // Sends what is queued for the transport's context at the highest priority,
                    // blocking until the upload attempt ends.
                    ForcedSender.sendBlocking(uploadTask.transport, Priority.HIGHEST);
                } catch (Exception ignored) {
                }
                // Counted down whether the send returned or threw an Exception, so a thread
                // waiting on the latch is released either way.
                countDownLatch.countDown();
                return;
            }
            case 14:
                ((ResourcesCompat.FontCallback) this.primaryArg).onFontRetrieved((Typeface) this.secondaryArg);
                return;
            default:
                // Matches opcodes 15 and above, plus negative values, which land in the last
                // default.
                switch (opcode) {
                    case 15: {
                        View view = (View) this.primaryArg;
                        SequencerActivity sequencerActivity = (SequencerActivity) this.secondaryArg;
                        MainActivity mainActivity = SequencerActivity.mainActivity;
                        int width = view.getWidth();
                        // A view that has not been laid out yet (width 0) loads no banner.
                        if (width <= 0) {
                            return;
                        }
                        float density = sequencerActivity.getResources().getDisplayMetrics().density;
                        // Without a positive safe width the whole banner step is skipped.
                        int safeWidth = FeatureFlagRegistry.getSafeContentWidth(sequencerActivity);
                        if (safeWidth > 0) {
                            // The request uses the smallest of four widths in dp: container, safe
                            // area, activity screen and application screen. At density 2.625 a
                            // 1080-pixel container is 411 dp and a 1000-pixel safe width is 380
                            // dp. With both screens at 411 dp the minimum is 380, and minus 8 the
                            // request is 372, never below 1.
                            int containerDp = (int) (width / density);
                            int[] widthsDp = new int[3];
                            int safeDp = widthsDp[0] = (int) (safeWidth / density);
                            int activityDp = widthsDp[1] = sequencerActivity.getResources().getConfiguration().screenWidthDp;
                            int applicationDp = widthsDp[2] = sequencerActivity.getApplication().getResources().getConfiguration().screenWidthDp;
                            int minDp = containerDp;
                            for (int index = 0; index < 3; index++) {
                                minDp = Math.min(minDp, widthsDp[index]);
                            }
                            int margined = minDp - 8;
                            int requested = margined >= 1 ? margined : 1;
                            // The adaptive size for the requested width is stored on the activity
                            // before its dimensions are read for the log line.
                            Integer adWidth = (sequencerActivity.bannerHolder = AdSize2.forWidth(sequencerActivity, requested, AdSize2.ORIENTATION_LANDSCAPE)).width;
                            AdSize2 heightSize = sequencerActivity.bannerHolder;
                            Integer adHeight = heightSize != null ? Integer.valueOf(heightSize.height) : null;
                            AdSize2 widthPxSize = sequencerActivity.bannerHolder;
                            Integer adWidthPx = widthPxSize != null ? Integer.valueOf(AdSize2.heightInPixels(sequencerActivity, widthPxSize.width)) : null;
                            AdSize2 heightPxSize = sequencerActivity.bannerHolder;
                            Integer adHeightPx = heightPxSize != null ? Integer.valueOf(AdSize2.heightInPixels(sequencerActivity, heightPxSize.height)) : null;
                            StringBuilder builder = new StringBuilder("BANNER: container=").append(width).append("px/").append(containerDp).append("dp | safe=");
                            builder.append(safeWidth).append("px/").append(safeDp).append("dp | activity=");
                            builder.append(activityDp).append("dp | application=").append(applicationDp).append("dp | requested=");
                            Log.e("xxx", builder.append(requested).append("dp | ad=").append(adWidth).append("x").append(adHeight)
                                    .append("dp | adPx=").append(adWidthPx).append("x").append(adHeightPx).toString());
                            ((LinearLayout) sequencerActivity.findViewById(R.id.llAdView)).setVisibility(4);
                            LinkedHashMap bannerCache = BannerManager.banners;
                            View adContainer = sequencerActivity.findViewById(R.id.llAdView);
                            adContainer.getClass();
                            LinearLayout linearLayout = (LinearLayout) adContainer;
                            String adUnitId = sequencerActivity.getString(2131951647);
                            adUnitId.getClass();
                            AdSize2 bannerSize = sequencerActivity.bannerHolder;
                            bannerSize.getClass();
                            // Loads into llAdView with the stored size and the placement name
                            // sequencer_bottom. The ad unit id and the size must be non-null,
                            // which getClass enforces.
                            BannerManager.loadBanner(sequencerActivity, linearLayout, adUnitId, bannerSize, new TaggedAction((byte) 23), new SequencerTask(sequencerActivity, (byte) 4)::invoke, "sequencer_bottom");
                            return;
                        }
                        return;
                    }
                    case 16:
                        TTAppEventLogger.i((TTAppEventLogger) this.primaryArg, (TTAppEventLogger.FlushReason) this.secondaryArg);
                        return;
                    case 17: {
                        ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.primaryArg;
                        DispatchEvent dispatchEvent = (DispatchEvent) this.secondaryArg;
                        ((DispatchListener) referenceCleaner.listener).dispatch(dispatchEvent, 3);
                        return;
                    }
                    case 18: {
                        Runnable runnable = (Runnable) this.primaryArg;
                        TaskCompletion completion = (TaskCompletion) this.secondaryArg;
                        // complete is in finally, so it runs even when the runnable throws, and
                        // that exception still propagates out of run afterwards.
                        try {
                            runnable.run();
                            return;
                        } finally {
                            completion.complete();
                        }
                    }
                    case 19: {
                        byte[] dataToWrite5 = (byte[]) this.primaryArg;
                        ParcelFileDescriptor.AutoCloseOutputStream outputStream5 = (ParcelFileDescriptor.AutoCloseOutputStream) this.secondaryArg;
                        // Writes and flushes the whole array, and a write failure is logged and
                        // swallowed. The stream is closed in every case, which for
                        // AutoCloseOutputStream also closes its file descriptor. An IOException
                        // from close is ignored.
                        try {
                            outputStream5.write(dataToWrite5);
                            outputStream5.flush();
                            return;
                        } catch (IOException e3) {
                            Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", e3);
                            return;
                        } finally {
                            try {
                                outputStream5.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    case 20:
                        VCCpt.v((VCCpt) this.primaryArg, (String) this.secondaryArg);
                        return;
                    case 21: {
                        ListenerHolder listener2 = (ListenerHolder) this.primaryArg;
                        VideoSize vht2 = (VideoSize) this.secondaryArg;
                        PlayerListener bridge = (PlayerListener) listener2.listener;
                        int apiLevel = Util.SDK_INT;
                        PlayerCore core = bridge.player;
                        // videoSize is stored on the player before the event is queued, so
                        // listeners that read it when event 25 is delivered see the new size.
                        core.videoSize = vht2;
                        core.listenerSet.queueEvent(25, listener -> ((Player.Listener) listener).onVideoSizeChanged(vht2));
                        return;
                    }
                    case 22: {
                        ListenerHolder listener3 = (ListenerHolder) this.primaryArg;
                        DecoderCounters exception2 = (DecoderCounters) this.secondaryArg;
                        // The empty block enters and leaves the counters' monitor. Under the Java
                        // memory model, this makes writes that other threads did under that lock
                        // visible before the counters are passed on.
                        synchronized (exception2) {
                        }
                        PlayerListener bridge = (PlayerListener) listener3.listener;
                        int apiLevel = Util.SDK_INT;
                        // The collector sends its video-disabled event (1020) with the event time
                        // of the period that is currently being read.
                        bridge.player.analytics.onVideoDisabled(exception2);
                        return;
                    }
                    case 23: {
                        IndexingScheduler scheduler = (IndexingScheduler) this.primaryArg;
                        IndexingTask indexingTask = (IndexingTask) this.secondaryArg;
                        if (!CrashShield.shieldedObjects.contains(IndexingScheduler.class)) {
                            try {
                                try {
                                    // A running timer is cancelled and replaced, since a cancelled
                                    // java.util.Timer cannot schedule again. The new timer runs
                                    // the task at once and then every 1000 ms.
                                    Timer timer = scheduler.timer;
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    // Clearing lastHash makes the next payload count as changed,
                                    // even if it equals the last one sent.
                                    scheduler.lastHash = null;
                                    Timer newTimer = new Timer();
                                    newTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                                    scheduler.timer = newTimer;
                                    return;
                                } catch (Exception e) {
                                    Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e);
                                    return;
                                }
                            } catch (Throwable th3) {
                                CrashShield.catchAndReport(IndexingScheduler.class, th3);
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    case 24: {
                        String payload = (String) this.primaryArg;
                        IndexingScheduler scheduler = (IndexingScheduler) this.secondaryArg;
                        if (!CrashShield.shieldedObjects.contains(IndexingScheduler.class)) {
                            try {
                                // The payload's UTF-8 bytes are hashed with MD5 and written as
                                // lowercase hex, two digits per byte, high nibble first. Masking
                                // with 15 drops sign extension, so byte -1 gives "ff" and byte 10
                                // gives "0a". A 16-byte digest yields 32 characters.
                                byte[] bytes = payload.getBytes(Charsets.UTF_8);
                                bytes.getClass();
                                String hash = null;
                                try {
                                    MessageDigest instance = MessageDigest.getInstance("MD5");
                                    instance.getClass();
                                    instance.update(bytes);
                                    byte[] digest = instance.digest();
                                    StringBuilder hexBuilder = new StringBuilder();
                                    digest.getClass();
                                    int length = digest.length;
                                    for (int index = 0; index < length; index++) {
                                        byte value = digest[index];
                                        hexBuilder.append(Integer.toHexString((value >> 4) & 15));
                                        hexBuilder.append(Integer.toHexString(value & 15));
                                    }
                                    hash = hexBuilder.toString();
                                } catch (NoSuchAlgorithmException ignored) {
                                }
                                Date tokenDate = com.facebook.c.l;
                                com.facebook.c token = com.facebook.b.d();
                                // only send again when the content changed
                                if (hash == null || !hash.equals(scheduler.lastHash)) {
                                    String tag = IndexingScheduler.TAG;
                                    // The new hash is passed along with the request, which is
                                    // built from the payload and the current token.
                                    scheduler.sendIndexRequest(IndexRequestFactory.create(payload, token, com.facebook.w.b()), hash);
                                    return;
                                }
                                return;
                            } catch (Throwable th4) {
                                CrashShield.catchAndReport(IndexingScheduler.class, th4);
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    case 25:
                        ((dramerex.sa) this.primaryArg).onSuccess((LoadResult) this.secondaryArg);
                        return;
                    case 26:
                        ((TaggedCallback) this.primaryArg).dispatchOnMainThread((LoadResult) this.secondaryArg);
                        return;
                    case 27: {
                        ListenerRelay relay = (ListenerRelay) this.primaryArg;
                        String str = (String) this.secondaryArg;
                        ListenerSource source = relay.source;
                        // Cases 27, 28 and the final default share one pattern: each listener of
                        // the relay's source is called with the source's instance and the payload,
                        // in the order getListeners returns them.
                        for (InstanceListener listener : source.getListeners()) {
                            listener.onMessage(source.getInstance(), str);
                        }
                        return;
                    }
                    case 28: {
                        ListenerRelay relay = (ListenerRelay) this.primaryArg;
                        EventPayload objectPool8 = (EventPayload) this.secondaryArg;
                        ListenerSource source = relay.source;
                        for (InstanceListener listener : source.getListeners()) {
                            listener.onPayload(source.getInstance(), objectPool8);
                        }
                        return;
                    }
                    default: {
                        // Catches opcode 29 and every value not matched above, including negative
                        // bytes, and treats the second argument as an ErrorPayload.
                        ListenerRelay relay = (ListenerRelay) this.primaryArg;
                        ErrorPayload objectPool2 = (ErrorPayload) this.secondaryArg;
                        ListenerSource source = relay.source;
                        for (InstanceListener listener : source.getListeners()) {
                            listener.onError(source.getInstance(), objectPool2);
                        }
                        return;
                    }
                }
        }
    }
}
