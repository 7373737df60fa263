package unnamed;

import android.util.Log;
import android.widget.LinearLayout;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.pns.FCMGeneral;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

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
                this.activity.getCommonSprites().getMainControls().pulsePrimaryPad();
            }
            case 1 -> {
                this.activity.getCommonSprites().getMainControls().pulsePrimaryPad();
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
                CoroutineScope scope = GlobalScope.INSTANCE;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdTaskCoroutine(ad_id, lesson_id, activity, null, (byte) 9));
                String lesson_namel = activity.getString(2131951649);
                lesson_namel.getClass();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LessonLoadTask(lesson_namel, activity, null, (byte) 2));
                String lesson_name = activity.getString(2131951645);
                lesson_name.getClass();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LessonLoadTask(lesson_name, activity, null, (byte) 0));
            }
            // Builds the whole scene on the first call. Later calls find the background already
            // attached and do nothing, so running this task twice is harmless.
            case 3 -> {
                MainActivity activity = this.activity;
                int zeroFlag = MainActivity.ZERO_FLAG;
                SceneNode sceneNode = activity.mScene;
                ScrollState kitButton = activity.mButtonSprites.root;
                int index;
                // With no background there is nothing to look for, so the index is taken as -1 and
                // the scene gets built; getClass() still fails fast if the scene is null.
                if (kitButton == null) {
                    sceneNode.getClass();
                    index = -1;
                } else {
                    index = sceneNode.children.indexOf(kitButton);
                }
                // The scene is built only while the background (ButtonSprites.root, which holds
                // every pad and glow) is not attached yet
                if (index <= -1) {
                    CommonSprites commonSprites = activity.mCommonSprites;
                    // The header's control sets were built from the sprite set with CommonSprites
                    // itself, so they exist before the scene takes them.
                    // The background is attached first because its presence is the marker that
                    // the scene has been built; the pads find the activity through Pad.activity.
                    activity.mScene.addChild(activity.mButtonSprites.root);
                    Pad.activity = activity;
                    // The HPE (keyboard controls) button is added only on devices that report this
                    // feature.
                    if (activity.getPackageManager().hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE")) {
                        CommonSprites commonSprites3 = activity.mCommonSprites;
                        float width = commonSprites3.width;
                        float height = commonSprites3.height;
                        // The button is placed from the screen size. With height 1000 and width
                        // 2000 it is 135.4 high with a margin of 46.8, so its top sits at
                        // 1000 - 135.4 - 46.8 = 817.8.
                        float buttonHeight = height * 0.1354F;
                        float margin = 0.0234F * width;
                        TextureRegion hpeRegion = commonSprites3.texturePack.guideIcon;
                        MenuButton hpeSprite = new MenuButton(margin, height - buttonHeight - margin, width * 0.0656F, buttonHeight, commonSprites3, hpeRegion);
                        activity.mScene.addChild(hpeSprite);
                        activity.mScene.registerTouchArea(hpeSprite);
                        // A z-index of 100 keeps the HPE button above the normal sprites once the
                        // children are sorted.
                        hpeSprite.zIndex = 100;
                    }
                    Scene scene = activity.mScene;
                    Sprite header = activity.mCommonSprites.header;
                    // The header has to be set by now; if it is missing this throws an
                    // uninitialized error instead of adding a null child.
                    if (header == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("header");
                        throw null;
                    }

                    scene.addChild(header);
                    // Every control set of the header sits in the scene; ControlAnimator shows
                    // the one of the current mode and keeps the others at alpha 0.
                    SceneNode[] controls = {
                            commonSprites.getMainControls(), commonSprites.getExtraControls(), commonSprites.getSongControls(),
                            commonSprites.getRecordControls(), commonSprites.getLessonControls(), commonSprites.onlyBackContainer,
                            commonSprites.editorContainer, commonSprites.getLoopEditor()
                    };
                    for (SceneNode control : controls) {
                        activity.mScene.addChild(control);
                    }
                    activity.mScene.addChild(commonSprites.hintSprite);
                    activity.mScene.addChild(commonSprites.getLeftMarker());
                    activity.mScene.addChild(commonSprites.getRightMarker());
                    activity.mScene.addChild(commonSprites.getUpperMarker());
                    activity.mScene.addChild(commonSprites.getLowerMarker());
                    activity.mScene.addChild(commonSprites.getCenterMarker());
                    BufferConfig appSettings = VelocityPreferences.bufferConfig;
                    // The z-bar button is created only when this setting (touch velocity) is on.
                    if (appSettings.getInstance(activity).isVelocityEnabled()) {
                        CommonSprites commonSprites4 = activity.getCommonSprites();
                        float unit = commonSprites4.sizeButtons;
                        // The z-bar starts just right of the main buttons' five slots, at their
                        // height. For example, unit 50 and a safe margin of 10 give x = 260.
                        float x = 5.0f * unit + commonSprites4.safeMargin;
                        float y = commonSprites4.yButtons;
                        TextureRegion zBarRegion = commonSprites4.texturePack.tablaLoopButton;
                        MenuButton zBar = new MenuButton(
                                commonSprites4, x, y, unit * 2.0f, unit, zBarRegion, (byte)2
                        );
                        activity.mScene.addChild(zBar);
                        activity.mScene.registerTouchArea(zBar);
                        zBar.zIndex = 100;
                    }

                    // With no loaded lesson session its markers stay in the scene but are hidden.
                    if (!activity.mLoopSession.loaded) {
                        activity.mCommonSprites.getLeftMarker().visible = false;
                        activity.mCommonSprites.getRightMarker().visible = false;
                        activity.mCommonSprites.getUpperMarker().visible = false;
                        activity.mCommonSprites.getLowerMarker().visible = false;
                    }

                    // Each button of each control set is a touch area of its own.
                    Scene controlScene = activity.mScene;
                    for (SceneNode control : controls) {
                        for (Object button : control.children) {
                            controlScene.registerTouchArea((SceneNode) button);
                        }
                    }

                    // The pads: the scene asks the last registered area first, so the bases
                    // (half-screen areas) go before the drums' pads and the accessories.
                    ButtonSprites pads = activity.mButtonSprites;
                    Pad[] touchPads = {
                            pads.firstLeftBase, pads.firstRightBase, pads.secondLeftBase, pads.secondRightBase,
                            pads.firstLeftPad1, pads.firstLeftPad2, pads.firstLeftPad3,
                            pads.firstRightPad1, pads.firstRightPad2, pads.firstRightPad3,
                            pads.secondLeftPad1, pads.secondLeftPad2, pads.secondLeftPad3,
                            pads.secondRightPad1, pads.secondRightPad2, pads.secondRightPad3,
                            pads.leftEffectPad1, pads.leftEffectPad2, pads.leftEffectPad3,
                            pads.rightEffectPad1, pads.rightEffectPad2, pads.rightEffectPad3
                    };
                    for (Pad pad : touchPads) {
                        activity.mScene.registerTouchArea(pad.sprite);
                    }

                    // The loading overlay is registered last, so it is asked first and takes the
                    // touches while it shows; a z-index of 2000 keeps it above every other sprite
                    // after sorting.
                    activity.mScene.addChild(activity.mCommonSprites.getLoadingOverlay());
                    activity.mScene.registerTouchArea(activity.mCommonSprites.getLoadingOverlay());
                    activity.mCommonSprites.getLoadingOverlay().zIndex = 2000;
                    // The lesson's strip and its metronome are stacked 30 < 31, and the count-in
                    // draws on top at 32.
                    activity.mCommonSprites.getLeftMarker().zIndex = 30;
                    activity.mCommonSprites.getRightMarker().zIndex = 31;
                    activity.mCommonSprites.getCenterMarker().zIndex = 32;
                    SceneNode sceneNode2 = activity.mScene;
                    SortComparator comparator = SceneNode.defaultTag;
                    // Children are sorted by z-index only after every child has been added and
                    // every zIndex set; anything added later stays out of order until the next
                    // sort.
                    CopyOnWriteArrayList children = sceneNode2.children;
                    // getClass() fails fast if the children list is null.
                    children.getClass();
                    children.sort(comparator);
                    // Controls are reset to the current header mode once the scene is fully wired.
                    activity.resetControls(ControlAnimator.currentMode);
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
                    FCMGeneral.Companion.initMessaging(activity);
                } catch (Exception ignored) {
                }
                LessonRepository repository = LessonRepository.holder.getInstance(activity);
                ResultHolder holder = new ResultHolder((byte) 5);
                // The repository name and callback are set before the fetch is launched, so the
                // task sees them.
                repository.name = "congas_and_bongos";
                repository.callback = holder;

                LessonsService service = new LessonsService(
                        "congas_and_bongos", holder
                );

                CoroutineDispatcher io = Dispatchers.getIO();
                CoroutineScope factory = CoroutineScopeKt.CoroutineScope(io);
                BuildersKt.launch(factory, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendingTask2(service, repository, activity, null, (byte) 9));
                LoopsManager loops = LoopsManager.instance;
                // Loops are requested only when the LoopsManager singleton exists; otherwise
                // this fails with a message naming the required init call.
                if (loops != null) {
                    ResultHolder loopHolder = new ResultHolder((byte) 5);

                    Log.d("loop-id", "requestLoop: 1");
                    LoopsManager.requestName = "congas_and_bongos";
                    LoopsManager.callback = loopHolder;

                    LoopRequest request = new LoopRequest(
                            "congas_and_bongos",
                            activity.getPackageName(),
                            loopHolder
                    );

                    Log.d("loop-id", "requestLoop: ");

                    BuildersKt.launch(factory, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendingTask2(request, loops, activity, null, (byte) 5));

                } else {
                    Checks2.fail(
                            "LoopsManager not initialized. Call LoopsManager.init(appContext) first."
                    );
                }
            }
        }
    }
}
