/*
 * Creates the engine, camera, renderer and app-wide sound, loop and sequencer singletons in
 * onCreate, then starts and stops the engine as the lifecycle and window focus change. onCreate
 * reads the lite flags from the settings store, wires static helpers to the activity, builds the
 * Engine from the real screen size, requests an orientation, inflates the layout and attaches
 * either an OpenGL or a Vulkan renderer to the RenderSurfaceView. The stopped flag decides whether
 * onResume, onPause and onWindowFocusChanged call startEngine or stopEngine. The first startEngine
 * call also builds the scenes, the notch margin and the ad-height values, and launches a
 * coroutine. Both onCreate and startEngine cast this to MainActivity, so any other concrete
 * subclass fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.records.LoopsManager;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Base activity that hosts the game engine and its render surface.
 */
public abstract class GameActivity extends BaseActivity {

   /**
    * Last focus state reported to onWindowFocusChanged; onResume restarts the engine only while
    * this is true.
    */
   public boolean hasFocus;
   /**
    * Becomes true at the end of the first startEngine call and guards the one-time setup there, so
    * later restarts only resume the engine.
    */
   public boolean initialized;
   /**
    * True from onCreate until startEngine runs, and again after stopEngine; every start and stop
    * path checks it, so the engine is not started or stopped twice.
    */
   public boolean stopped;
   /** Set by the subclass's constructor: the window is made fullscreen (FLAG_FULLSCREEN) in onCreate. */
   public boolean fullscreen;

   /** Whether the device has a multi-touch screen; looked up once per process. */
   public static Boolean multiTouchSupported;

   /** The engine, created in {@link #onCreate(Bundle)}. */
   public Engine engine;
   /**
    * Assigned in onCreate from the inflated layout; startEngine and stopEngine throw
    * UninitializedPropertyAccessException if it is still null.
    */
   public RenderSurfaceView surfaceView;

   /** Starts the engine and the render surface; runs the one-time setup on the first call. */
   public final void startEngine() {
      // One-time setup: it needs the camera and engine built in onCreate, so startEngine must not
      // run before onCreate finishes.
      if (!this.initialized) {
         MainActivity activity = (MainActivity)this;

         // mScene is made visible, but the engine is given a second, separate Scene to run first.
         Scene scene = new Scene();
         activity.mScene = scene;
         activity.getScene().visible = true;
         Scene splashScene = new Scene();
         this.getEngine().scene = splashScene;
         splashScene.setScene(splashScene);

         LinearLayout laySafeBorder = (LinearLayout)activity.findViewById(2131362406);

         /* Handle notches */
         if (Build.VERSION.SDK_INT >= 28) {
            // Takes the wider horizontal cutout inset and keeps mTouchCount at the larger of its
            // old value and that inset, so it never shrinks; e.g. left 0, right 88 and a stored 40
            // give 88, which is saved under ".safemargin" and used as the right margin of
            // laySafeBorder.
            Insets displayCutoutInsets = FeatureFlagRegistry.getDisplayCutoutInsets(activity);
            int displayCutoutInfo = Math.max(displayCutoutInsets.left, displayCutoutInsets.right);
            activity.mTouchCount = Math.max(activity.mTouchCount, displayCutoutInfo);
            if (activity.mTouchCount > 0) {
               SettingsStore.Companion.getInstance(activity).putValue(".safemargin", Integer.valueOf(activity.mTouchCount));
               RelativeLayout.LayoutParams layLP = new RelativeLayout.LayoutParams(
                     ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               layLP.setMargins(0, 0, activity.mTouchCount, 0);
               laySafeBorder.setLayoutParams(layLP);
            }
         }

         // Safe content width in dp, scaled by 0.7; e.g. 2400 px at density 3.0 gives 800 dp,
         // times 0.7 is 560, which becomes the width passed to AdSize2.forWidth.
         float scaledDensity = (FeatureFlagRegistry.getSafeContentWidth(activity) / activity.getResources().getDisplayMetrics().density) * 0.7F;
         int diff = MathKt.roundToInt(scaledDensity);
         int selectedIndex = AdSize2.forWidth(activity, diff, 2).height;
         // The ad height is clamped to at least the STANDARD height, so a small adaptive result
         // cannot shrink it.
         if (selectedIndex < AdSize2.STANDARD.height) {
            selectedIndex = AdSize2.STANDARD.height;
         }

         activity.mSelectedIndex = selectedIndex;
         // mPressedCount is 6.4 times the chosen height, rounded; a height of 50 gives 320.
         activity.mPressedCount = MathKt.roundToInt((float)selectedIndex * 6.4F);
         // The start job is launched only while mStartJob is null, so one activity instance never
         // runs it twice; it is tied to the activity's lifecycle scope.
         if (activity.mStartJob == null) {
            Camera camera = activity.camera;
            if (camera == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mCamera");
               throw null;
            }

            // The offset handed to the job is 5% of the camera width; a 2400-wide camera gives
            // 120.
            float offset = (camera.width - 0.0F) * 0.05F;
            activity.mStartJob = BuildersKt.launch(
                  LifecycleOwnerKt.getLifecycleScope(activity),
                  EmptyCoroutineContext.INSTANCE,
                  CoroutineStart.DEFAULT,
                  new StartJobBlock(activity, offset, null)
            );
         }

         this.initialized = true;
      }

      // Runs on every start: marks the engine running and zeroes lastTick and the scene's
      // lastUpdate, so timing restarts from the next tick after a pause.
      this.stopped = false;
      Engine engine = this.getEngine();
      engine.running = true;
      engine.lastTick = 0L;
      Scene scene = engine.scene;
      if (scene != null) {
         scene.lastUpdate = 0L;
      }

      RenderSurfaceView view = this.surfaceView;
      if (view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mRenderSurfaceView");
         throw null;
      }

      view.c = true;
      Renderer renderer = view.b;
      // The renderer is resumed only if one was attached in onCreate; a view without one is left
      // as it is.
      if (renderer != null) {
         renderer.resume();
      }

      Engine renderThread = this.getEngine();
      renderThread.running = true;
      renderThread.lastTick = 0L;
   }

   /**
    * @return the engine; throws if it has not been created yet
    */
   public final Engine getEngine() {
      // Throws UninitializedPropertyAccessException until onCreate assigns the engine, so every
      // caller, including onDestroy, needs onCreate to have completed.
      Engine current = this.engine;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mEngine");
         throw null;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Starting in the stopped state lets the first onResume or focus gain call startEngine.
      this.stopped = true;
      MainActivity activity = (MainActivity)this;
      AppSettings preferences = SettingsStore.Companion;

      SettingsStore checkedStore = preferences.getInstance(activity);
      SharedPreferences checkedPrefs = checkedStore.prefs;
      Object defaultValue = Boolean.FALSE;
      // Keys are the store's pkg string with a suffix; the read dispatches on the requested Kotlin
      // type to the matching SharedPreferences getter, and a type with no branch calls
      // ErrorHelper.fail and returns from onCreate before the engine is created.
      String checkedKey = checkedStore.pkg.concat(".liteversionchecked");
      KClass checkedType = Reflection.getOrCreateKotlinClass(Boolean.class);
      Class<Boolean> primitiveBoolean = boolean.class;
      Boolean liteVersionChecked;
      if (checkedType.equals(Reflection.getOrCreateKotlinClass(primitiveBoolean))) {
         // Boolean branch: a missing key reads as false.
         liteVersionChecked = checkedPrefs.getBoolean(checkedKey, false);
      } else if (checkedType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
         liteVersionChecked = (Boolean)(Object)PrefsReader.getInt((Integer)defaultValue, checkedPrefs, checkedKey);
      } else if (checkedType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
         liteVersionChecked = (Boolean)(Object)PrefsReader.getFloat((Float)defaultValue, checkedPrefs, checkedKey);
      } else if (checkedType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
         liteVersionChecked = (Boolean)(Object)PrefsReader.getLong((Long)defaultValue, checkedPrefs, checkedKey);
      } else {
         if (!checkedType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
            return;
         }
         // String branch: a missing key yields the Boolean FALSE default instead of null.
         Object storedValue = checkedPrefs.getString(checkedKey, (String)null);
         liteVersionChecked = (Boolean)(storedValue == null ? defaultValue : storedValue);
      }

      // The first start marks the check as done; below Android 10 the app is flagged as lite
      if (!liteVersionChecked) {
         // Written only on the first start, so later starts skip this block; on devices below API
         // 29 the lite flag is set true at that moment, and nothing here clears it later.
         SettingsStore checkedWriter = preferences.getInstance(activity);
         Boolean flag = Boolean.TRUE;
         checkedWriter.putValue(".liteversionchecked", flag);
         if (Build.VERSION.SDK_INT < 29) {
            preferences.getInstance(activity).putValue(".liteversion", flag);
         }
      }

      // The lite flag is read back through the same type dispatch, with FALSE as the default.
      SettingsStore liteStore = preferences.getInstance(activity);
      SharedPreferences litePrefs = liteStore.prefs;
      String liteKey = liteStore.pkg.concat(".liteversion");
      KClass liteType = Reflection.getOrCreateKotlinClass(Boolean.class);
      Boolean liteVersion;
      if (liteType.equals(Reflection.getOrCreateKotlinClass(primitiveBoolean))) {
         liteVersion = litePrefs.getBoolean(liteKey, false);
      } else if (liteType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
         liteVersion = (Boolean)(Object)PrefsReader.getInt((Integer)defaultValue, litePrefs, liteKey);
      } else if (liteType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
         liteVersion = (Boolean)(Object)PrefsReader.getFloat((Float)defaultValue, litePrefs, liteKey);
      } else if (liteType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
         liteVersion = (Boolean)(Object)PrefsReader.getLong((Long)defaultValue, litePrefs, liteKey);
      } else {
         if (!liteType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
            return;
         }
         String storedValue = litePrefs.getString(liteKey, (String)null);
         liteVersion = (Boolean)(storedValue != null ? storedValue : defaultValue);
      }

      // When no lesson is unlocked yet, lesson "4" is unlocked, so the list is never empty after
      // onCreate.
      if (Arrays.asList(preferences.getInstance(activity).getUnlockedLessons()).isEmpty()) {
         preferences.getInstance(activity).unlockLesson("4");
      }

      Context applicationContext = activity.getApplicationContext();
      KitRepository.Companion lock = KitRepository.Companion;
      // Double-checked lazy creation under the companion's lock: only the first activity creates
      // the repository, and it is built from the application context rather than the activity.
      if (KitRepository.repository == null) {
         synchronized (lock) {
            if (KitRepository.repository == null) {
               Context appContext = applicationContext.getApplicationContext();
               KitRepository.repository = new KitRepository(Objects.requireNonNull(appContext));
            }
         }
      }

      // Sound and loop singletons get the application context, while KitSounds reaches the
      // activity only through a WeakReference.
      LoopsManager.init(activity.getApplicationContext());
      KitSounds.instance.context = activity.getApplicationContext();
      SongSounds.instance.context = activity.getApplicationContext();
      LoopSounds.instance.context = activity.getApplicationContext();
      AudioManager activityHelper = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
      KitSounds.activityHelper = activityHelper;
      KitSounds.preferences = preferences.getInstance(activity);
      KitSounds.activityRef = new WeakReference<>(activity);
      // MainActivityTask tagged 4 runs on a new thread; onCreate does not wait for it to finish.
      MainActivityTask task = new MainActivityTask(activity, (byte)4);
      Thread taskThread = new Thread(task);
      taskThread.start();
      MetronomeController.activity = activity;
      BackgroundHandlers trackUtil = BackgroundHandlers.INSTANCE;
      TouchVelocityManager.init(activity);
      if (TouchVelocityManager.enabled) {
         Handler mainHandler = (Handler)BackgroundHandlers.mainHandler.getValue();
         Handler workerHandler = (Handler)BackgroundHandlers.workerHandler.getValue();
      }

      // Static fields now point at this activity and its settings store, so sequencer and loop
      // playback code can call back into it.
      SequencerActivity.mainActivity = activity;
      SettingsStore pref = preferences.getInstance(activity);
      LoopPlayback.delegate = activity;
      LoopPlayback.preferences = pref;
      activity.mLoopSession = new AbstractLessonManager(activity);
      // Five launchers, each with a ResultDispatcher tagged 0 to 4; AndroidX requires
      // registerForActivityResult before the activity is started, which is why they are registered
      // here in onCreate.
      activity.menuActivityResult = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(activity, (byte)0));
      activity.premiumVersionActivityResult = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(activity, (byte)1));
      activity.recordActivityResult = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(activity, (byte)2));
      activity.lessonsActivityResult = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(activity, (byte)3));
      activity.mReturnResult = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(activity, (byte)4));
      activity.mMetrics = new DisplayMetrics();
      // Real metrics include the system bars; the larger side becomes the width and the smaller
      // the height, so a 1080x2400 display gives a 2400x1080 camera whatever the current rotation.
      activity.getWindowManager().getDefaultDisplay().getRealMetrics(activity.getMetrics());
      int widthPixels = activity.getMetrics().widthPixels;
      int screenHeight = activity.getMetrics().heightPixels;
      int screenWidth = Math.max(widthPixels, screenHeight);
      int minScreenSize = Math.min(widthPixels, screenHeight);
      Camera camera = new Camera();
      camera.width = (float)screenWidth + 0.0F;
      camera.height = 0.0F + (float)minScreenSize;
      activity.camera = camera;
      activity.wasPremium = preferences.getInstance(activity).isPremium();
      // Premium users get SENSOR_LANDSCAPE and others LANDSCAPE; wasPremium records the status
      // seen at creation.
      ScreenOrientation orientation = preferences.getInstance(activity).isPremium() ? ScreenOrientation.SENSOR_LANDSCAPE : ScreenOrientation.LANDSCAPE;
      ScreenSizePolicy existScreenSizePolicy = new ScreenSizePolicy(screenWidth, minScreenSize, (byte)1);
      Camera engineCamera = activity.camera;
      if (engineCamera == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mCamera");
         throw null;
      }

      EngineOptions options = new EngineOptions(orientation, existScreenSizePolicy, engineCamera);
      Engine newEngine = new Engine(options);

      try {
         // Multi-touch support is cached in a static field, so PackageManager is queried only once
         // per process; any Throwable from this block is swallowed and the engine then has no
         // touchDispatcher.
         Boolean cachedMultiTouch = GameActivity.multiTouchSupported;
         boolean multiTouch;
         if (cachedMultiTouch != null) {
            multiTouch = cachedMultiTouch;
         } else {
            multiTouch = activity.getPackageManager().hasSystemFeature("android.hardware.touchscreen.multitouch");
            GameActivity.multiTouchSupported = multiTouch;
         }

         if (multiTouch) {
            TouchDispatcher touchDispatcher = new TouchDispatcher((byte)0);
            newEngine.touchDispatcher = touchDispatcher;
            touchDispatcher.listener = new TouchListenerHolder(newEngine);
         }
      } catch (Throwable ignored) {
         /* Multi-touch setup is optional; any failure is ignored. */
      }

      // The engine is assigned only here; getEngine calls before this point would throw.
      this.engine = newEngine;
      EngineOptions engineOptions = this.getEngine().options;
      // The fullscreen flag is added before setContentView.
      if (this.fullscreen) {
         this.getWindow().addFlags(1024);
      }
      int requestedOrientation;
      // Maps orientation ordinals 0, 1 and 2 to requested orientation values 0, 1 and 6; any other
      // ordinal throws NoWhenBranchMatchedException.
      switch (((ScreenOrientation)engineOptions.orientation).ordinal()) {
         case 0:
            requestedOrientation = 0;
            break;
         case 1:
            requestedOrientation = 1;
            break;
         case 2:
            requestedOrientation = 6;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      try {
         this.setRequestedOrientation(requestedOrientation);
      } catch (IllegalStateException orientationError) {
         // The exception is swallowed and logged only on API 26 when the message is exactly one of
         // the two texts below; any other IllegalStateException is rethrown.
         if (Build.VERSION.SDK_INT != 26 || !Intrinsics.areEqual(orientationError.getMessage(),
               "Only fullscreen activities can request orientation")
               && !Intrinsics.areEqual(orientationError.getMessage(), "Only fullscreen opaque activities can request orientation")) {
            throw orientationError;
         }
         Log.w("AndEngine", "Android 8.0 rejected the orientation request; keeping the system orientation.", orientationError);
      }

      this.getWindow().addFlags(128);
      // The layout must be inflated before the render view can be found by id.
      activity.setContentView(2131558525);
      RenderSurfaceView view = (RenderSurfaceView)activity.findViewById(2131363304);
      if (view == null) {
         // If the view is missing, failState is called and surfaceView stays unset, so startEngine
         // and stopEngine would later throw.
         Checks2.failState("LayoutGameActivity could not find RenderSurfaceView id=2131363304 in layout id=2131558525");
      } else {
         this.surfaceView = view;
         Engine renderEngine = this.getEngine();
         view.a = renderEngine;
         EngineOptions renderOptions = renderEngine.options;
         RendererBackend openGl = RendererBackend.OPEN_GL;
         RendererBackend vulkan = RendererBackend.VULKAN;
         Context context = view.getContext();
         String manufacturer = Build.MANUFACTURER;
         String model = Build.MODEL;
         int sdk = Build.VERSION.SDK_INT;
         String device = Build.DEVICE;
         Locale locale = Locale.ROOT;
         // Locale.ROOT keeps the lowercase manufacturer independent of the user's locale, so
         // "lenovo" and the other keys match on every device.
         String maker = manufacturer.toLowerCase(locale);

         // Devices on which Vulkan initialization is known to crash
         boolean vulkanCrashes = false;
         // Matches the maker, then the device codename ignoring case, then the exact SDK_INT;
         // makers and devices not listed leave vulkanCrashes false. E.g. xiaomi with device "lime"
         // on API 30 gives true, while the same device on API 31 gives false.
         switch (maker) {
            case "lenovo":
               vulkanCrashes = device.equalsIgnoreCase("TB336FU") && sdk == 36;
               break;
            case "proton":
               vulkanCrashes = device.equalsIgnoreCase("Glory_i30") && sdk == 35;
               break;
            case "realme":
               switch (device.toLowerCase(locale)) {
                  case "re6095":
                  case "re60ba":
                  case "re58b8l1":
                     vulkanCrashes = sdk == 35;
                     break;
                  case "re6444l1":
                  case "re607cl1":
                     vulkanCrashes = sdk == 36;
                     break;
                  case "red8d1":
                     vulkanCrashes = sdk == 30;
                     break;
                  case "rmx3081l1":
                     vulkanCrashes = sdk == 33;
                     break;
               }
               break;
            case "motorola":
               switch (device.toLowerCase(locale)) {
                  case "odessa":
                  case "rav":
                  case "guamp":
                     vulkanCrashes = sdk == 30;
                     break;
                  case "manila":
                  case "fogo":
                  case "fogos":
                     vulkanCrashes = sdk == 35;
                     break;
                  case "genevn":
                  case "penangf":
                     vulkanCrashes = sdk == 34;
                     break;
                  case "guam":
                     vulkanCrashes = sdk == 29;
                     break;
                  case "nice":
                     vulkanCrashes = sdk == 36;
                     break;
               }
               break;
            case "htc":
               vulkanCrashes = device.equalsIgnoreCase("Wildfire_E8_Plus") && sdk == 35;
               break;
            case "lge":
               vulkanCrashes = device.equalsIgnoreCase("alphaplus") && sdk == 31;
               break;
            case "asus":
               // Strips an "ASUS_" prefix from the model ignoring case, so "ASUS_AI2201_D" becomes
               // "AI2201_D" and sets ai2201; the API 30, 31 and 34 checks also test Build.DEVICE
               // directly.
               String asusModel = StringsKt.startsWith(model, "ASUS_", true) ? model.substring(5) : model;
               boolean ai2201 = asusModel.equalsIgnoreCase("AI2201") || StringsKt.startsWith(asusModel, "AI2201_", true);
               boolean ai2205 = asusModel.equalsIgnoreCase("AI2205") || StringsKt.startsWith(asusModel, "AI2205_", true);
               switch (sdk) {
                  case 30:
                  case 31:
                     vulkanCrashes = device.equalsIgnoreCase("ASUS_I005_1");
                     break;
                  case 32:
                     vulkanCrashes = ai2201;
                     break;
                  case 33:
                     vulkanCrashes = StringsKt.startsWith(asusModel, "I005D", true) || ai2201 || ai2205;
                     break;
                  case 34:
                     vulkanCrashes = ai2201 || device.equalsIgnoreCase("ASUS_AI2401");
                     break;
               }
               break;
            case "oppo":
               switch (device.toLowerCase(locale)) {
                  case "op5705l1":
                  case "op574fl1":
                  case "op575dl1":
                     vulkanCrashes = sdk == 35;
                     break;
                  case "op5b16l1":
                     vulkanCrashes = sdk == 34;
                     break;
                  case "op5abfl1":
                  case "op5af2l1":
                  case "op5f19l1":
                  case "op5f2bl1":
                  case "op5ec7l1":
                  case "op5ebbl1":
                  case "op5ef7l1":
                     vulkanCrashes = sdk == 36;
                     break;
                  case "op5355":
                     vulkanCrashes = sdk == 31;
                     break;
               }
               break;
            case "honor":
               vulkanCrashes = device.equalsIgnoreCase("HNABR-M") && sdk == 36;
               break;
            case "nubia":
               vulkanCrashes = device.equalsIgnoreCase("NX729J-UN") && sdk == 35;
               break;
            case "tecno":
               String tecnoDevice = device.toLowerCase(locale);
               // Tecno: "tecno-ki7" matches only on API 33, and "tecno-lj7" only on API 36.
               vulkanCrashes = tecnoDevice.equals("tecno-ki7") ? sdk == 33 : tecnoDevice.equals("tecno-lj7") && sdk == 36;
               break;
            case "xgody":
               vulkanCrashes = device.equalsIgnoreCase("Q16") && sdk == 34;
               break;
            case "samsung":
               String samsungDevice = device.toLowerCase(locale);
               // Samsung: "a06" matches only on API 36, and "a17x" only on API 37.
               vulkanCrashes = samsungDevice.equals("a06") ? sdk == 36 : samsungDevice.equals("a17x") && sdk == 37;
               break;
            case "infinix":
               switch (device.toLowerCase(locale)) {
                  case "infinix-x1101":
                  case "infinix-x678b":
                     vulkanCrashes = sdk == 34;
                     break;
                  case "infinix-x6728":
                     vulkanCrashes = sdk == 35;
                     break;
                  case "infinix-x6873":
                     vulkanCrashes = sdk == 36;
                     break;
                  case "infinix-x698":
                     vulkanCrashes = sdk == 30;
                     break;
               }
               break;
            case "xiaomi":
            case "poco":
            case "redmi":
               switch (device.toLowerCase(locale)) {
                  case "taoyao":
                  case "dizi":
                  case "ruan":
                  case "vili":
                  case "earth":
                  case "sheng":
                     vulkanCrashes = sdk == 34;
                     break;
                  case "rothko":
                  case "spinel":
                  case "degas":
                  case "rodin":
                     vulkanCrashes = sdk == 36;
                     break;
                  case "garnet":
                  case "marble":
                  case "munch":
                     vulkanCrashes = sdk == 33 || sdk == 34;
                     break;
                  case "citrus":
                  case "pomelo":
                     vulkanCrashes = sdk == 29;
                     break;
                  case "alioth":
                  case "ingres":
                  case "fog":
                  case "nabu":
                  case "spes":
                  case "wind":
                     vulkanCrashes = sdk == 33;
                     break;
                  case "joyeuse":
                  case "apollo":
                  case "sunny":
                     vulkanCrashes = sdk == 31;
                     break;
                  case "lime":
                     vulkanCrashes = sdk == 29 || sdk == 30;
                     break;
                  case "serenity":
                     vulkanCrashes = sdk == 35;
                     break;
               }
               break;
         }

         boolean useVulkan;
         // Listed devices always get OpenGL; others use Vulkan only if the system feature
         // "android.hardware.vulkan.level" is present.
         if (vulkanCrashes) {
            Log.w("AndEngine", "Using OpenGL: Vulkan initialization crashes on " + model + " (API " + sdk + ").");
            useVulkan = false;
         } else {
            useVulkan = context.getPackageManager().hasSystemFeature("android.hardware.vulkan.level");
         }

         int rendererOrdinal = (useVulkan ? vulkan : openGl).ordinal();
         Renderer renderer;
         // Ordinals 0 and 1 both select the GL renderer and 2 selects Vulkan. Any other value
         // throws NoWhenBranchMatchedException without attaching a renderer.
         if (rendererOrdinal != 0 && rendererOrdinal != 1) {
            if (rendererOrdinal != 2) {
               throw new NoWhenBranchMatchedException();
            }
            Context vulkanContext = view.getContext();
            // The Vulkan path also gets a BackgroundTask tagged 10 that wraps the view and engine;
            // the GL path needs only the context and options.
            BackgroundTask surfaceTask = new BackgroundTask(view, renderEngine, (byte)10);
            renderer = new VulkanRenderer(vulkanContext, renderOptions, surfaceTask);
         } else {
            Context glContext = view.getContext();
            renderer = new GLRenderer(Objects.requireNonNull(glContext), renderOptions);
         }

         view.a(renderEngine, renderer);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Its only effect is getEngine's check, which throws if onCreate never assigned the engine.
      this.getEngine();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Stops only a running engine, so a pause that follows a focus loss does not stop it twice.
      if (!this.stopped) {
         this.stopEngine();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Restarts only with window focus; without focus, the restart waits for
      // onWindowFocusChanged(true).
      if (this.stopped && this.hasFocus) {
         this.startEngine();
      }

   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      // Focus gain starts a stopped engine and focus loss stops a running one; hasFocus is updated
      // after the start or stop call, so onResume sees the new value.
      boolean wasStopped = this.stopped;
      if (hasWindowFocus) {
         if (wasStopped) {
            this.startEngine();
         }

         this.hasFocus = true;
      } else {
         if (!wasStopped) {
            this.stopEngine();
         }

         this.hasFocus = false;
      }

   }

   /**
    * Stops the engine and pauses the renderer of the render surface.
    */
   public final void stopEngine() {
      // stopped is set first, and the engine is halted before the view check, so a missing
      // surfaceView throws only after the engine has already been stopped.
      this.stopped = true;
      Engine engine = this.getEngine();
      engine.running = false;
      engine.lastTick = 0L;
      Engine secondEngine = this.getEngine();
      secondEngine.running = false;
      secondEngine.lastTick = 0L;
      RenderSurfaceView view = this.surfaceView;
      if (view != null) {
         view.c = false;
         Renderer renderer = view.b;
         if (renderer != null) {
            renderer.pause();
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mRenderSurfaceView");
         throw null;
      }
   }

}
