/*
 * One class serves three callers, told apart by how it is built and by its action byte. As a
 * Runnable, run() switches on action: 0 and 1 pulse the main pad, 2 loads the main banner and
 * starts ad and lesson coroutines, 3 builds the main scene once, 4 shows an ad through AdRouter,
 * and any other value sets up messaging, the kit repository and loop downloads. As a one-argument
 * function it is the ads consent callback that reposts itself to the UI thread; as a two-argument
 * function built with a paywall type it opens the paywall. getArity tells Kotlin which form an
 * instance is.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import br.com.dalvelio.congasandbongosfree.BuildConfig;
import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.Preferences;

import androidx.activity.result.ActivityResultLauncher;

import com.ralvaria.kolb_general.premiumversion.PaywallActivity;

import com.ralvaria.kolb_general.api.service.DownloadLoopService;
import com.ralvaria.kolb_general.pns.FCMGeneral;
import com.ralvaria.kolb_general.records.LoopsManager;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class MainActivityTask implements Runnable, Function1<Boolean, Unit>, Function2<Object, Object, Unit>, FunctionBase<Unit>
{
    /**
     * Selects the run() branch; values 0 to 4 have their own cases and every other value falls to
     * the default set-up branch.
     */
    public final byte action;
    /**
     * Every branch and both invoke forms act directly on this activity's fields, views and scene.
     */
    public final MainActivity activity;
    /** The feature paywall type (1 to 8) of the suspend block form. */
    public int paywallType;

    /**
     * Plain form for run() and the consent callback; paywallType stays 0, so getArity reports 1.
     */
    public MainActivityTask(MainActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The suspend block form (launched on the main screen's lifecycle scope; the continuation is
     * the launch's, null from Java callers). Kind 0: PaywallFeatureFragment's action card.
     */
    public MainActivityTask(MainActivity activity, int paywallType, Continuation continuation, byte action) {
        this.action = action;
        this.activity = activity;
        this.paywallType = paywallType;
    }

    /**
     * The arity Kotlin checks a function's cast against: 2 for the suspend block form (built with
     * its paywall type, 1 to 8), which a coroutine start takes as a two-argument block; 1 for the
     * consent callback.
     */
    @Override
    public final int getArity() {
        // Zero is what the two-argument constructor leaves, so a suspend form built with type 0
        // would also report 1.
        return this.paywallType != 0 ? 2 : 1;
    }

    /**
     * The suspend block form's body, run on the main thread. Kind 0: opens the paywall screen of
     * the feature type with the plans' prices, as launchPurchase does; nothing opens while the
     * prices have not arrived.
     */
    @Override
    public final Unit invoke(Object scope, Object continuation) {
        MainActivity activity = this.activity;
        Config purchaseInfo = activity.mPurchaseInfo;
        // Nothing opens when mPurchaseInfo is null or its price is empty; Unit is returned either
        // way.
        if (purchaseInfo != null && purchaseInfo.price.length() != 0) {
            // The paywall type travels as the paywall_type extra, and putPurchaseExtras adds the
            // purchase details from the same Config.
            Intent intent = new Intent(activity, PaywallActivity.class).putExtra("paywall_type", this.paywallType);
            MainActivity.putPurchaseExtras(intent, purchaseInfo);
            ActivityResultLauncher<Intent> launcher = activity.premiumVersionActivityResult;
            // An unset launcher raises Kotlin's uninitialized-property exception, so neither the
            // launch nor silenceSounds happens; the bare throw after it is never reached.
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("premiumVersionActivityResult");
                throw null;
            }
            activity.launchForResult(intent, launcher);
            // Sounds are silenced only after the launch has been requested.
            activity.silenceSounds();
        }
        return Unit.INSTANCE;
    }

    /**
     * As the ads start-up's consent callback (MainActivity.showPrompt builds ImportSuspendTask kind
     * 0 with it): told whether ads may be requested; when they may, the job runs on the UI thread,
     * unless the user is premium (premium users get no ads).
     */
    @Override
    public final Unit invoke(Boolean canRequestAds) {
        // The Boolean is unboxed, so the argument must be non-null; the premium flag is read from
        // SettingsStore on every call.
        if (canRequestAds && !SettingsStore.getInstance(this.activity).isPremium()) {
            // runOnUiThread runs this at once when already on the UI thread and posts it
            // otherwise; run() then takes the branch chosen by action.
            this.activity.runOnUiThread(this);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Kinds 0 and 1 do the same thing: pulse the primary pad of the main controls.
            case 0 -> {
                this.activity.getCommonSprites().getMainControls().pulsePrimaryPad();
            }
            case 1 -> {
                this.activity.getCommonSprites().getMainControls().pulsePrimaryPad();
            }
            case 2 -> {
                MainActivity activity = this.activity;
                int zeroFlag = MainActivity.ZERO_FLAG;
                LinkedHashMap banners = BannerManager.banners;
                // The banner goes into the layout found by its view id, with a string resource,
                // the activity's adState and MainBannerCallback kinds 0 and 1, tagged "main".
                BannerManager.loadBanner(
                        activity, (LinearLayout)activity.findViewById(2131362406), activity.getString(2131951646), activity.adState, new MainBannerCallback(activity, (byte)0), new MainBannerCallback(activity, (byte)1), "main"
                );
                String ad_id = activity.getString(2131951652);
                String lesson_id = activity.getString(2131951650);
                // getClass() here is only a null check: it throws before any coroutine is launched
                // if a string is missing.
                ad_id.getClass();
                lesson_id.getClass();
                // GlobalScope jobs are not cancelled when the activity goes away, and with an
                // empty context they run on Dispatchers.Default; the three launches start
                // independently with no order between them.
                CoroutineScope scope = GlobalScope.INSTANCE;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdTaskCoroutine(ad_id, lesson_id, activity, null, (byte) 9));
                String lesson_namel = activity.getString(2131951649);
                lesson_namel.getClass();
                // Two LessonLoadTask kinds, 2 and then 0, each get their own string resource.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LessonLoadTask(lesson_namel, activity, null, (byte) 2));
                String lesson_name = activity.getString(2131951645);
                lesson_name.getClass();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LessonLoadTask(lesson_name, activity, null, (byte) 0));
            }
            case 3 -> {
                MainActivity activity = this.activity;
                int zeroFlag = MainActivity.ZERO_FLAG;
                SceneNode sceneNode = activity.mScene;
                KitButton kitButton = activity.mButtonSprites.root;
                int index;
                if (kitButton == null) {
                    // A missing root button leaves index at -1, so the scene is still built;
                    // getClass() only null-checks the scene.
                    sceneNode.getClass();
                    index = -1;
                } else {
                    index = sceneNode.children.indexOf(kitButton);
                }
                // The scene is built only while the first slot is not attached yet
                if (index <= -1) {
                    CommonSprites commonSprites = activity.mCommonSprites;
                    // Both button groups span 6 button sizes and the lesson controls 4, all
                    // starting at computeX(0) on the yButtons row; each replaces whatever group
                    // was stored before.
                    commonSprites.mainControls = new CongaButtonGroup(commonSprites.computeX(0), commonSprites.yButtons, commonSprites.sizeButtons * 6.0f, commonSprites.sizeButtons, 5, commonSprites.texturePack, commonSprites.activity);
                    CommonSprites commonSprites1 = activity.mCommonSprites;
                    commonSprites1.extraControls = new CongaButtonGroup(commonSprites1.computeX(0), commonSprites1.yButtons, commonSprites1.sizeButtons * 6.0f, commonSprites1.sizeButtons, 9, commonSprites1.texturePack, commonSprites1.activity);
                    CommonSprites commonSprites2 = activity.mCommonSprites;
                    commonSprites2.lessonControls = new ControlGroup(commonSprites2.computeX(0), commonSprites2.yButtons, commonSprites2.sizeButtons * 4.0f, commonSprites2.sizeButtons, commonSprites2.texturePack, commonSprites2.activity, (byte)0);
                    // Attaching the root here is what a later run's indexOf check looks for.
                    activity.mScene.addChild(activity.mButtonSprites.root);
                    // The guide sprite depends on that system feature and is created only while
                    // hpeSprite is still null.
                    if (activity.getPackageManager().hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE")) {
                        CommonSprites commonSprites3 = activity.mCommonSprites;
                        if (commonSprites3.hpeSprite == null) {
                            float width = commonSprites3.width;
                            float height = commonSprites3.height;
                            // On a 1920×1080 screen, buttonHeight = 146.2, margin = 44.9, width ≈
                            // 126.0 and y = 1080 − 146.2 − 44.9 ≈ 888.8.
                            float buttonHeight = height * 0.1354F;
                            float margin = 0.0234F * width;
                            TextureRegion hpeRegion = commonSprites3.texturePack.guideIcon;
                            commonSprites3.hpeSprite = new MenuButton(margin, height - buttonHeight - margin, width * 0.0656F, buttonHeight, commonSprites3, hpeRegion);
                            commonSprites3.hpeSprite.selected = true;
                            activity.mScene.addChild(activity.mCommonSprites.hpeSprite);
                            // The guide sprite is both drawn and touchable; the children sort near
                            // the end of this branch runs after its zIndex is set.
                            activity.mScene.registerTouchArea(activity.mCommonSprites.hpeSprite);
                            SceneNode hpe = activity.mCommonSprites.hpeSprite;
                            if (hpe != null) {
                                hpe.zIndex = 100;
                            }
                        }
                    }
                    // Six glow sprites and eighteen pad sprites are added here; the pads are
                    // registered for touch further down, the glows never are.
                    activity.mScene.addChild(activity.mButtonSprites.rightGlow1);
                    activity.mScene.addChild(activity.mButtonSprites.rightGlow2);
                    activity.mScene.addChild(activity.mButtonSprites.rightGlow3);
                    activity.mScene.addChild(activity.mButtonSprites.leftGlow1);
                    activity.mScene.addChild(activity.mButtonSprites.leftGlow2);
                    activity.mScene.addChild(activity.mButtonSprites.leftGlow3);
                    activity.mScene.addChild(activity.mButtonSprites.rightEffectPad1.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.rightEffectPad2.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.rightEffectPad3.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.leftEffectPad1.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.leftEffectPad2.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.leftEffectPad3.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.firstLeftPad1.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.firstLeftPad2.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.firstLeftPad3.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.firstRightPad1.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.firstRightPad2.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.firstRightPad3.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.secondLeftPad1.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.secondLeftPad2.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.secondLeftPad3.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.secondRightPad1.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.secondRightPad2.sprite);
                    activity.mScene.addChild(activity.mButtonSprites.secondRightPad3.sprite);
                    Scene scene = activity.mScene;
                    Sprite header = activity.mCommonSprites.header;
                    // Reading header before it is assigned throws instead of adding null to the
                    // scene.
                    if (header == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("header");
                        throw null;
                    }

                    scene.addChild(header);
                    activity.mScene.addChild(activity.mCommonSprites.hintSprite);
                    activity.mScene.addChild(activity.mCommonSprites.getUpperMarker());
                    activity.mScene.addChild(activity.mCommonSprites.getLeftMarker());
                    activity.mScene.addChild(activity.mCommonSprites.getRightMarker());
                    activity.mScene.addChild(activity.mCommonSprites.getLowerMarker());
                    activity.mScene.addChild(activity.mCommonSprites.getMainControls());
                    activity.mScene.addChild(activity.mCommonSprites.getLessonControls());
                    activity.mScene.addChild(activity.mCommonSprites.getRecordControls());
                    activity.mScene.addChild(activity.mCommonSprites.getSongControls());
                    activity.mScene.addChild(activity.mCommonSprites.getLoopEditor());
                    AppSettings appSettings = SettingsStore.byteKey;
                    // The startup-tip flag is re-read from settings at each check in this branch;
                    // zBar is created only when it is true here.
                    if (appSettings.forContext(activity).getShowStartupTip()) {
                        TextureManager panelDetector = activity.getEngine().textureManager;
                        SpriteSet bongoSprites = activity.commonTextureRegions;
                        if (bongoSprites == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("commonTextureRegions");
                            throw null;
                        }

                        // The button's source texture is loaded into the engine's texture manager
                        // before the button is built from its region.
                        panelDetector.load(bongoSprites.tablaLoopButton.source);
                        CommonSprites commonSprites4 = activity.getCommonSprites();
                        float unit = commonSprites4.sizeButtons;
                        // The tip button sits just right of the main controls: with unit 100,
                        // widthUnits 6 and safeMargin 20, x = 620, y = yButtons + 100 and its size
                        // is 500 × 250.
                        float x = commonSprites4.getMainControls().widthUnits * unit + commonSprites4.safeMargin;
                        float y = commonSprites4.yButtons + unit;
                        TextureRegion zBarRegion = commonSprites4.texturePack.tablaLoopButton;
                        MenuButton zBar = new MenuButton(
                                commonSprites4, x, y, unit * 5.0f, unit * 2.5f, zBarRegion, (byte)2
                        );
                        zBar.selected = true;
                        commonSprites4.zBar = zBar;
                        activity.mScene.addChild(activity.mCommonSprites.zBar);
                    }

                    // The loading overlay is added and registered so it receives touches; 2000 is
                    // the highest zIndex set in this method, above 30 to 32 and 100.
                    activity.mScene.addChild(activity.mCommonSprites.getLoadingOverlay());
                    activity.mScene.registerTouchArea(activity.mCommonSprites.getLoadingOverlay());
                    activity.mCommonSprites.getLoadingOverlay().zIndex = 2000;
                    // Until the loop session has loaded, all four markers are hidden.
                    if (!activity.mLoopSession.loaded) {
                        activity.mCommonSprites.getRightMarker().visible = false;
                        activity.mCommonSprites.getLeftMarker().visible = false;
                        activity.mCommonSprites.getUpperMarker().visible = false;
                        activity.mCommonSprites.getLowerMarker().visible = false;
                    }

                    CongaButtonGroup detailController = activity.mCommonSprites.getMainControls();
                    Scene detailScene = activity.mScene;
                    // Touch handlers go on all nine numbered pads plus the primary pad of the main
                    // controls.
                    TouchActionHandler.attachTo(detailController.padOne, detailScene);
                    TouchActionHandler.attachTo(detailController.padTwo, detailScene);
                    TouchActionHandler.attachTo(detailController.padThree, detailScene);
                    TouchActionHandler.attachTo(detailController.padFour, detailScene);
                    TouchActionHandler.attachTo(detailController.padFive, detailScene);
                    TouchActionHandler.attachTo(detailController.padSix, detailScene);
                    TouchActionHandler.attachTo(detailController.padSeven, detailScene);
                    TouchActionHandler.attachTo(detailController.padEight, detailScene);
                    TouchActionHandler.attachTo(detailController.padNine, detailScene);
                    TouchActionHandler.attachTo(detailController.primaryPad, detailScene);
                    SongControls toggleSet = activity.mCommonSprites.getSongControls();
                    Scene toggleScene = activity.mScene;
                    // Stop, back-10, the progress bar and its thumb, the record indicator and the
                    // record button each get a handler.
                    TouchActionHandler.attachTo(toggleSet.stopButton, toggleScene);
                    TouchActionHandler.attachTo(toggleSet.back10Button, toggleScene);
                    TouchActionHandler.attachTo(toggleSet.progressBar, toggleScene);
                    TouchActionHandler.attachTo(toggleSet.recordIndicator, toggleScene);
                    TouchActionHandler.attachTo(toggleSet.progressBar.thumb, toggleScene);
                    TouchActionHandler.attachTo(toggleSet.recordButton, toggleScene);
                    ControlGroup faderControl = activity.mCommonSprites.getLessonControls();
                    Scene faderScene = activity.mScene;
                    // Lesson and record control slots are cast to the type attachTo takes, so an
                    // element of another type fails here with ClassCastException.
                    TouchActionHandler.attachTo((TouchActionHandler) faderControl.first, faderScene);
                    TouchActionHandler.attachTo((TouchActionHandler) faderControl.second, faderScene);
                    TouchActionHandler.attachTo((TouchActionHandler) faderControl.first, faderScene);
                    ControlGroup rackControl = activity.mCommonSprites.getRecordControls();
                    Scene rackScene = activity.mScene;
                    TouchActionHandler.attachTo((ControlButton) rackControl.first, rackScene);
                    TouchActionHandler.attachTo((ControlButton) rackControl.second, rackScene);
                    LoopEditor displayPanel = activity.mCommonSprites.getLoopEditor();
                    Scene displayScene = activity.mScene;
                    // In the loop editor only the row and the cursor take touches.
                    TouchActionHandler.attachTo(displayPanel.row, displayScene);
                    TouchActionHandler.attachTo(displayPanel.cursor, displayScene);
                    // Guarded by the same flag under which zBar was created, so a null zBar is not
                    // registered.
                    if (appSettings.forContext(activity).getShowStartupTip()) {
                        activity.mScene.registerTouchArea(activity.mCommonSprites.zBar);
                    }

                    // Only the upper and lower markers take touches; the left and right ones are
                    // drawn only.
                    activity.mScene.registerTouchArea(activity.mCommonSprites.getUpperMarker());
                    activity.mScene.registerTouchArea(activity.mCommonSprites.getLowerMarker());
                    // Editor 30, upper marker 31 and lower marker 32 are all set before the sort
                    // below.
                    activity.mCommonSprites.getLoopEditor().zIndex = 30;
                    activity.mCommonSprites.getUpperMarker().zIndex = 31;
                    activity.mCommonSprites.getLowerMarker().zIndex = 32;
                    if (appSettings.forContext(activity).getShowStartupTip()) {
                        SceneNode z = activity.mCommonSprites.zBar;
                        if (z != null) {
                            z.zIndex = 100;
                        }
                    }

                    // All eighteen pad sprites and the root are registered whether or not the pads
                    // end up visible below.
                    activity.mScene.registerTouchArea(activity.mButtonSprites.rightEffectPad1.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.rightEffectPad2.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.rightEffectPad3.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.leftEffectPad1.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.leftEffectPad2.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.leftEffectPad3.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.firstLeftPad3.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.firstLeftPad2.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.firstLeftPad1.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.firstRightPad3.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.firstRightPad2.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.firstRightPad1.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.secondLeftPad3.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.secondLeftPad2.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.secondLeftPad1.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.secondRightPad3.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.secondRightPad2.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.secondRightPad1.sprite);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.root);
                    // Sorting follows every addChild and zIndex assignment in this branch;
                    // CopyOnWriteArrayList.sort swaps in the sorted array as a whole, and
                    // children.getClass() only null-checks the list.
                    SceneNode sceneNode2 = activity.mScene;
                    SortComparator comparator = SceneNode.defaultTag;
                    CopyOnWriteArrayList children = sceneNode2.children;
                    children.getClass();
                    children.sort(comparator);
                    // resetControls takes the current ControlAnimator mode; in mode 0 with the tip
                    // shown and zBar present, the primary pad is pulsed as well.
                    activity.resetControls(ControlAnimator.currentMode);
                    if (ControlAnimator.currentMode == 0 && appSettings.forContext(activity).getShowStartupTip()) {
                        CommonSprites commonSprites5 = activity.mCommonSprites;
                        if (commonSprites5.zBar != null) {
                            commonSprites5.getMainControls().pulsePrimaryPad();
                        }
                    }
                    // Kits G through L (the bongos) show when the stored choice is bongos and kits M
                    // through R (the congas) otherwise, so exactly one of the two groups is visible.
                    activity.mButtonSprites.firstLeftPad3.sprite.visible = !Preferences.getInstance(activity).isConga();
                    activity.mButtonSprites.firstLeftPad2.sprite.visible = !Preferences.getInstance(activity).isConga();
                    activity.mButtonSprites.firstLeftPad1.sprite.visible = !Preferences.getInstance(activity).isConga();
                    activity.mButtonSprites.firstRightPad3.sprite.visible = !Preferences.getInstance(activity).isConga();
                    activity.mButtonSprites.firstRightPad2.sprite.visible = !Preferences.getInstance(activity).isConga();
                    activity.mButtonSprites.firstRightPad1.sprite.visible = !Preferences.getInstance(activity).isConga();
                    // isConga is read afresh for every pad, and hidden pads keep the touch areas
                    // registered above.
                    activity.mButtonSprites.secondLeftPad3.sprite.visible = Preferences.getInstance(activity).isConga();
                    activity.mButtonSprites.secondLeftPad2.sprite.visible = Preferences.getInstance(activity).isConga();
                    activity.mButtonSprites.secondLeftPad1.sprite.visible = Preferences.getInstance(activity).isConga();
                    activity.mButtonSprites.secondRightPad3.sprite.visible = Preferences.getInstance(activity).isConga();
                    activity.mButtonSprites.secondRightPad2.sprite.visible = Preferences.getInstance(activity).isConga();
                    activity.mButtonSprites.secondRightPad1.sprite.visible = Preferences.getInstance(activity).isConga();
                }
            }
            case 4 -> {
                MainActivity activity = this.activity;
                int zeroFlag = MainActivity.ZERO_FLAG;
                // Kind 4 only asks the AdRouter singleton to show an ad for this activity.
                AdRouter.instance.show(activity);
            }
            default -> {
                MainActivity activity = this.activity;
                int zeroFlag = MainActivity.ZERO_FLAG;
                // Any exception from messaging set-up is swallowed, so the repository, lessons and
                // loop set-up still run.
                try {
                    FCMGeneral.Companion.initMessaging(activity);
                } catch (Exception ignored) {
                }
                // The repository and LessonsService share one TokenGenerator as their Function2
                // callback and the same fixed app id string.
                KitRepository repository = KitRepository.instance.get(activity);
                TokenGenerator holder = new TokenGenerator();
                repository.name = "congas_and_bongos";
                repository.callback = (Function2) holder;

                LessonsService service = new LessonsService(
                        "congas_and_bongos", holder
                );

                // A fresh IO-dispatcher scope is made on each run, not bound to the activity's
                // lifecycle; both import launches share it.
                CoroutineDispatcher io = Dispatchers.getIO();
                CoroutineScope factory = CoroutineScopeKt.CoroutineScope(io);
                BuildersKt.launch(factory, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportSuspendTask(service, repository, activity, null, (byte) 9));
                LoopsManager loops = LoopsManager.instance;
                // Loops are requested only when the LoopsManager singleton exists; otherwise
                // this fails with a message naming the required init call.
                if (loops != null) {
                    // Loops get their own TokenGenerator, stored in LoopsManager's static fields
                    // with the app id before the request is built.
                    Function2 loopHolder = new TokenGenerator();

                    Log.d("loop-id", "requestLoop: 1");
                    LoopsManager._appId = "congas_and_bongos";
                    LoopsManager._tokenGenerator = loopHolder;

                    // The loop category is read from the activity and the test flag comes from
                    // BuildConfig.IS_TEST.
                    DownloadLoopService request = new DownloadLoopService(
                            "congas_and_bongos",
                            LoopsManager.Companion.getLoopCategory(activity), BuildConfig.IS_TEST,
                            loopHolder
                    );

                    Log.d("loop-id", "requestLoop: ");

                    // Kind 5 runs in the same IO scope as the lessons import; neither waits for
                    // the other.
                    BuildersKt.launch(factory, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportSuspendTask(request, loops, activity, null, (byte) 5));

                } else {
                    Checks2.fail(
                            "LoopsManager not initialized. Call LoopsManager.init(appContext) first."
                    );
                }
            }
        }
    }
}
