package unnamed;

import android.util.Log;
import android.widget.LinearLayout;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.pns.FCMGeneral;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one of several MainActivity jobs picked by the action byte, so one Runnable type can be
 * posted for each job; any action above 4 falls through to the default messaging and lesson setup.
 */
public final class MainActivityTask implements Runnable
{
    public final byte action;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Actions 0 and 1 both animate the play button; the two codes are kept separate even
            // though they do the same work now.
            case 0 -> {
                this.activity.animateButtonPlay();
            }
            case 1 -> {
                this.activity.animateButtonPlay();
            }
            // Loads the main banner, then starts three background loads on the app scope; each
            // string resource is read before its coroutine is launched.
            case 2 -> {
                MainActivity activity = this.activity;
                int zeroFlag = MainActivity.ZERO_FLAG;
                LinkedHashMap banners = BannerManager.banners;
                BannerManager.loadBanner(
                        activity, (LinearLayout)activity.findViewById(2131362406), activity.getString(2131951646), activity.mAdController, new MainBannerCallback(activity, (byte)0), new MainBannerCallback(activity, (byte)1), "main"
                );
                String ad_id = activity.getString(2131951652);
                String lesson_id = activity.getString(2131951650);
                // getClass() on each string fails at once with a NullPointerException if the
                // resource came back null, before anything is launched with it.
                ad_id.getClass();
                lesson_id.getClass();
                AppScope scope = AppScope.instance;
                // The trailing 3 passes default arguments for the two null launch parameters.
                FlowUtil.launch$default(scope, null, null, new AdTaskCoroutine(ad_id, lesson_id, activity, null, (byte) 9), 3);
                String lesson_namel = activity.getString(2131951649);
                lesson_namel.getClass();
                FlowUtil.launch$default(scope, null, null, new LessonLoadTask(lesson_namel, activity, null, (byte) 2), 3);
                String lesson_name = activity.getString(2131951645);
                lesson_name.getClass();
                FlowUtil.launch$default(scope, null, null, new LessonLoadTask(lesson_name, activity, null, (byte) 0), 3);
            }
            // Builds the whole scene on the first call. Later calls find slot1 already attached
            // and do nothing, so running this task twice is harmless.
            case 3 -> {
                MainActivity activity = this.activity;
                int zeroFlag = MainActivity.ZERO_FLAG;
                SceneNode sceneNode = activity.mScene;
                KitButton kitButton = activity.mButtonSprites.slot1;
                int index;
                // With no slot1 there is nothing to look for, so the index is taken as -1 and the
                // scene gets built; getClass() still fails fast if the scene is null.
                if (kitButton == null) {
                    sceneNode.getClass();
                    index = -1;
                } else {
                    index = sceneNode.children.indexOf(kitButton);
                }
                // The scene is built only while the first slot is not attached yet
                if (index <= -1) {
                    CommonSpriteSet commonSprites = activity.mCommonSprites;
                    // The detail, slider and knob controls must exist before slot1 and the getters
                    // below use them; all three start at column 0 on originY, sized in units of
                    // the sprite set.
                    commonSprites.detailController = new DetailController(commonSprites.computeX(0), commonSprites.originY, commonSprites.unit * 6.0f, commonSprites.unit, 5, commonSprites.atlas, commonSprites.textureSet);
                    CommonSpriteSet commonSprites1 = activity.mCommonSprites;
                    commonSprites1.sliderControl = new SliderControl(commonSprites1.computeX(0), commonSprites1.originY, commonSprites1.unit * 6.0f, commonSprites1.unit, 9, commonSprites1.atlas, commonSprites1.textureSet);
                    CommonSpriteSet commonSprites2 = activity.mCommonSprites;
                    commonSprites2.knobControl = new KnobControl(commonSprites2.computeX(0), commonSprites2.originY, commonSprites2.unit * 4.0f, commonSprites2.unit, commonSprites2.atlas, commonSprites2.textureSet, (byte)0);
                    // slot1 is attached first because its presence is the marker that the scene
                    // has been built.
                    activity.mScene.addChild(activity.mButtonSprites.slot1);
                    // The HPE button is added only on devices that report this feature, and only
                    // once, since hpeSprite is null only before it is created.
                    if (activity.getPackageManager().hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE")) {
                        CommonSpriteSet commonSprites3 = activity.mCommonSprites;
                        if (commonSprites3.hpeSprite == null) {
                            float width = commonSprites3.width;
                            float height = commonSprites3.height;
                            // The button is placed from the screen size. With height 1000 and
                            // width 2000 it is 135.4 high with a margin of 46.8, so its top sits
                            // at 1000 - 135.4 - 46.8 = 817.8.
                            float buttonHeight = height * 0.1354F;
                            float margin = 0.0234F * width;
                            AtlasRegion hpeRegion = commonSprites3.atlas.hpeRegion;
                            commonSprites3.hpeSprite = new MenuButton(margin, height - buttonHeight - margin, width * 0.0656F, buttonHeight, commonSprites3, hpeRegion);
                            commonSprites3.hpeSprite.clickable = true;
                            activity.mScene.addChild(activity.mCommonSprites.hpeSprite);
                            activity.mScene.registerTouchArea(activity.mCommonSprites.hpeSprite);
                            SceneNode hpe = activity.mCommonSprites.hpeSprite;
                            if (hpe != null) {
                                // A z-index of 100 keeps the HPE button above the normal sprites
                                // once the children are sorted.
                                hpe.zIndex = 100;
                            }
                        }
                    }
                    activity.mScene.addChild(activity.mButtonSprites.slot2);
                    activity.mScene.addChild(activity.mButtonSprites.slot3);
                    activity.mScene.addChild(activity.mButtonSprites.slot4);
                    activity.mScene.addChild(activity.mButtonSprites.slot5);
                    activity.mScene.addChild(activity.mButtonSprites.slot6);
                    activity.mScene.addChild(activity.mButtonSprites.slot7);
                    activity.mScene.addChild(activity.mButtonSprites.kitA.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitB.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitC.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitD.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitE.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitF.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitG.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitH.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitI.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitJ.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitK.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitL.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitM.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitN.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitO.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitP.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitQ.button);
                    activity.mScene.addChild(activity.mButtonSprites.kitR.button);
                    Scene scene = activity.mScene;
                    TextureRegion header = activity.mCommonSprites.header;
                    // The header has to be set by now; if it is missing this throws an
                    // uninitialized error instead of adding a null child.
                    if (header == null) {
                        Errors.throwUninitialized("header");
                        throw null;
                    }

                    scene.addChild(header);
                    activity.mScene.addChild(activity.mCommonSprites.getTrackSprite());
                    activity.mScene.addChild(activity.mCommonSprites.getCounterSprite());
                    activity.mScene.addChild(activity.mCommonSprites.getPanelSprite());
                    activity.mScene.addChild(activity.mCommonSprites.getKnobSprite());
                    activity.mScene.addChild(activity.mCommonSprites.getLabelSprite());
                    activity.mScene.addChild(activity.mCommonSprites.getDetailController());
                    activity.mScene.addChild(activity.mCommonSprites.getFaderSprite());
                    activity.mScene.addChild(activity.mCommonSprites.getRackSprite());
                    activity.mScene.addChild(activity.mCommonSprites.getHeaderSprite());
                    activity.mScene.addChild(activity.mCommonSprites.getDisplaySprite());
                    AppSettings appSettings = SettingsStore.byteKey;
                    // The z-bar is created only when this setting is on. Each later step that uses
                    // zBar checks the same setting again, so it must stay in step with this check.
                    if (appSettings.forContext(activity).isEnabled()) {
                        PanelDetector panelDetector = activity.getScrollBridge().panelDetector;
                        BongoSpriteSet bongoSprites = activity.mBongoSprites;
                        if (bongoSprites == null) {
                            Errors.throwUninitialized("commonTextureRegions");
                            throw null;
                        }

                        panelDetector.attachTexture(bongoSprites.toolbarRegions.region);
                        CommonSpriteSet commonSprites4 = activity.getCommonSprites();
                        float unit = commonSprites4.unit;
                        // The z-bar starts just right of the detail controller. For example,
                        // widthUnits 6, unit 50 and originX 10 give x = 310, with y one unit above
                        // originY.
                        float x = commonSprites4.getDetailController().widthUnits * unit + commonSprites4.originX;
                        float y = commonSprites4.originY + unit;
                        AtlasRegion zBarRegion = commonSprites4.atlas.zBarRegion;
                        MenuButton zBar = new MenuButton(
                                commonSprites4, x, y, unit * 5.0f, unit * 2.5f, zBarRegion, (byte)2
                        );
                        zBar.clickable = true;
                        commonSprites4.zBar = zBar;
                        activity.mScene.addChild(activity.mCommonSprites.zBar);
                    }

                    activity.mScene.addChild(activity.mCommonSprites.getBarSprite());
                    activity.mScene.registerTouchArea(activity.mCommonSprites.getBarSprite());
                    // A z-index of 2000 keeps the bar above every other sprite after sorting.
                    activity.mCommonSprites.getBarSprite().zIndex = 2000;
                    // With no active loop session the loop controls stay in the scene but are
                    // hidden.
                    if (!activity.mLoopSession.active) {
                        activity.mCommonSprites.getKnobSprite().visible = false;
                        activity.mCommonSprites.getPanelSprite().visible = false;
                        activity.mCommonSprites.getCounterSprite().visible = false;
                        activity.mCommonSprites.getLabelSprite().visible = false;
                    }

                    DetailController detailController = activity.mCommonSprites.getDetailController();
                    Scene detailScene = activity.mScene;
                    TouchActionHandler.attachTo(detailController.backgroundNode, detailScene);
                    TouchActionHandler.attachTo(detailController.leftNode, detailScene);
                    TouchActionHandler.attachTo(detailController.rightNode, detailScene);
                    TouchActionHandler.attachTo(detailController.upperNode, detailScene);
                    TouchActionHandler.attachTo(detailController.lowerNode, detailScene);
                    TouchActionHandler.attachTo(detailController.centerNode, detailScene);
                    TouchActionHandler.attachTo(detailController.iconNode, detailScene);
                    TouchActionHandler.attachTo(detailController.titleNode, detailScene);
                    TouchActionHandler.attachTo(detailController.valueNode, detailScene);
                    TouchActionHandler.attachTo(detailController.overlayNode, detailScene);
                    ToggleSet toggleSet = activity.mCommonSprites.getHeaderSprite();
                    Scene toggleScene = activity.mScene;
                    TouchActionHandler.attachTo(toggleSet.iconNode, toggleScene);
                    TouchActionHandler.attachTo(toggleSet.leftNode, toggleScene);
                    TouchActionHandler.attachTo(toggleSet.backgroundNode, toggleScene);
                    TouchActionHandler.attachTo(toggleSet.labelNode, toggleScene);
                    TouchActionHandler.attachTo(toggleSet.titleNode, toggleScene);
                    TouchActionHandler.attachTo(toggleSet.rightNode, toggleScene);
                    KnobControl faderControl = activity.mCommonSprites.getFaderSprite();
                    Scene faderScene = activity.mScene;
                    TouchActionHandler.attachTo((LabelSet) faderControl.primaryPart, faderScene);
                    TouchActionHandler.attachTo((LabelSet) faderControl.secondaryPart, faderScene);
                    TouchActionHandler.attachTo((LabelSet) faderControl.primaryPart, faderScene);
                    KnobControl rackControl = activity.mCommonSprites.getRackSprite();
                    Scene rackScene = activity.mScene;
                    TouchActionHandler.attachTo((PanelBridge) rackControl.primaryPart, rackScene);
                    TouchActionHandler.attachTo((PanelBridge) rackControl.secondaryPart, rackScene);
                    DisplayPanel displayPanel = activity.mCommonSprites.getDisplaySprite();
                    Scene displayScene = activity.mScene;
                    TouchActionHandler.attachTo(displayPanel.mainNode, displayScene);
                    TouchActionHandler.attachTo(displayPanel.overlayNode, displayScene);
                    if (appSettings.forContext(activity).isEnabled()) {
                        activity.mScene.registerTouchArea(activity.mCommonSprites.zBar);
                    }

                    activity.mScene.registerTouchArea(activity.mCommonSprites.getCounterSprite());
                    activity.mScene.registerTouchArea(activity.mCommonSprites.getLabelSprite());
                    // The display, counter and label are stacked 30 < 31 < 32 so the label draws
                    // on top.
                    activity.mCommonSprites.getDisplaySprite().zIndex = 30;
                    activity.mCommonSprites.getCounterSprite().zIndex = 31;
                    activity.mCommonSprites.getLabelSprite().zIndex = 32;
                    if (appSettings.forContext(activity).isEnabled()) {
                        SceneNode z = activity.mCommonSprites.zBar;
                        if (z != null) {
                            z.zIndex = 100;
                        }
                    }

                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitA.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitB.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitC.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitD.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitE.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitF.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitI.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitH.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitG.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitL.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitK.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitJ.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitO.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitN.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitM.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitR.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitQ.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.kitP.button);
                    activity.mScene.registerTouchArea(activity.mButtonSprites.slot1);
                    SceneNode sceneNode2 = activity.mScene;
                    SortComparator comparator = SceneNode.defaultTag;
                    // Children are sorted by z-index only after every child has been added and
                    // every zIndex set; anything added later stays out of order until the next
                    // sort.
                    CopyOnWriteArrayList children = sceneNode2.children;
                    // getClass() fails fast if the children list is null.
                    children.getClass();
                    children.sort(comparator);
                    // Controls are reset to the current touch mode once the scene is fully wired.
                    activity.resetControls(TouchActionHandler.mode);
                    // The detail controller is refreshed only in mode 0 and when the z-bar exists.
                    if (TouchActionHandler.mode == 0 && appSettings.forContext(activity).isEnabled()) {
                        CommonSpriteSet commonSprites5 = activity.mCommonSprites;
                        if (commonSprites5.zBar != null) {
                            commonSprites5.getDetailController().update();
                        }
                    }
                    // Kits G through L show only for premium users and kits M through R only for
                    // others, so exactly one of the two groups is visible.
                    activity.mButtonSprites.kitI.button.visible = SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitH.button.visible = SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitG.button.visible = SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitL.button.visible = SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitK.button.visible = SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitJ.button.visible = SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitO.button.visible = !SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitN.button.visible = !SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitM.button.visible = !SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitR.button.visible = !SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitQ.button.visible = !SettingsStore.getInstance(activity).isPremium();
                    activity.mButtonSprites.kitP.button.visible = !SettingsStore.getInstance(activity).isPremium();
                }
            }
            case 4 -> {
                MainActivity activity = this.activity;
                int zeroFlag = MainActivity.ZERO_FLAG;
                // Action 4 only asks the ad router to show an ad for this activity.
                AdRouter.instance.show(activity);
            }
            default -> {
                MainActivity activity = this.activity;
                int zeroFlag = MainActivity.ZERO_FLAG;
                // A failure to start messaging is ignored so the lesson and loop requests below
                // still run.
                try {
                    FCMGeneral.initMessaging(activity);
                } catch (Exception ignored) {
                }
                LessonRepository repository = LessonRepository.factory.forContext(activity);
                ResultHolder holder = new ResultHolder((byte) 5);
                // The repository name and callback are set before the fetch is launched, so the
                // task sees them.
                repository.name = "congas_and_bongos";
                repository.callback = holder;

                LessonsService service = new LessonsService(
                        "congas_and_bongos", holder
                );

                IoDispatcher io = DispatcherHolder.io;
                DispatcherFactory factory = DispatcherFactory.instance;
                FlowUtil.launch$default(
                        Analytics.scopeFor(factory), null, null, new SuspendingTask2(service, repository, activity, null, (byte) 9), 3
                );
                ResourceHolder loops = ResourceHolder.instance;
                // Loops are requested only when the ResourceHolder singleton exists; otherwise
                // this fails with a message naming the required init call.
                if (loops != null) {
                    ResultHolder loopHolder = new ResultHolder((byte) 5);

                    Log.d("loop-id", "requestLoop: 1");
                    ResourceHolder.requestName = "congas_and_bongos";
                    ResourceHolder.callback = loopHolder;

                    LoopRequest request = new LoopRequest(
                            "congas_and_bongos",
                            PackageNames.getPackageName(activity),
                            loopHolder
                    );

                    Log.d("loop-id", "requestLoop: ");

                    FlowUtil.launch$default(
                            Analytics.scopeFor(factory), null, null, new SuspendingTask2(request, loops, activity, null, (byte) 5), 3
                    );

                } else {
                    Checks2.fail(
                            "LoopsManager not initialized. Call LoopsManager.init(appContext) first."
                    );
                }
            }
        }
    }
}
