/*
 * Runs the drum screen: it builds the conga and bongo pad sprites, turns touches, game-controller
 * keys and incoming MIDI notes into pad hits with short scale, tint and glow animations, and
 * layers recording, song playback, loop playback and lessons over the pads. Android callbacks are
 * routed through helpers that call the superclass first and then start or stop the work: onResume
 * goes to resumeAudio and resumeActivity, onPause to pauseAudio, and onStart to startAudioFocus
 * and startActivityOrientation. Much state lives in static singletons shared with other screens
 * (KitSounds, MusicPlayer, RecordingManager, LoopPlayback, LessonScore, RateGate.activity), so
 * this activity both reads and resets them. The control bar shows one of eight groups, chosen by
 * updateRecordingUi or resetControls and compared against ControlAnimator.currentMode. Lesson hits
 * are scored in recordKitHit against the expected notes kept by mLoopSession.
 */
package br.com.dalvelio.congasandbongosfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.midi.MidiInputPort;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.internal.games_v2.zzbw;
import com.google.android.libraries.play.games.inputmapping.Input;
import com.google.android.libraries.play.games.inputmapping.InputMappingClient;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputAction;
import com.ralvaria.kolb_general.menu.MenuActivity;
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity;
import com.ralvaria.kolb_general.records.LoopsManager;
import com.ralvaria.kolb_general.premiumversion.PaywallActivity;
import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import ralvaria.com.kolbaudiolib.core.OboeAudioCore;
import ralvaria.com.kolbaudiolib.player.OboePlayer;
import ralvaria.com.kolbaudiolib.recorder.core.OboeRecorder;

import unnamed.AbstractLessonManager;
import unnamed.LambdaAdapter;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import unnamed.AdCounters;
import unnamed.AdFlags;
import kotlinx.coroutines.GlobalScope;
import unnamed.AdSize2;
import unnamed.AdTask;
import unnamed.AlphaModifier;
import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.AssetBitmapSource;
import unnamed.AudioCoreLoaderTask;
import unnamed.AudioFocusListener;
import unnamed.AudioPlayer;
import unnamed.AudioSettings;
import unnamed.AudioRecorder;
import unnamed.BackContainer;
import unnamed.BannerManager;
import unnamed.BannerTask;
import unnamed.InAppMessageTask;
import unnamed.BillingTask;
import unnamed.BitmapSupplier;
import unnamed.BitmapTextureRegion;
import kotlin.jvm.functions.Function0;
import unnamed.ButtonSprites;
import unnamed.Camera;
import unnamed.ChallengeDialogTask;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import unnamed.ChannelDefaults;
import unnamed.CommonSprites;
import unnamed.Config;
import unnamed.ConsumingTouchListener;
import unnamed.ControlAnimator;
import unnamed.ControlButton;
import unnamed.ControlGroup;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.DailyLessonManager;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import unnamed.EditorContainer;
import unnamed.Engine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import unnamed.Checks2;
import unnamed.GameActivity;
import unnamed.GamesInit;
import unnamed.GamesInitTask;
import unnamed.GroupActionsFunction;
import unnamed.HintRunnable;
import unnamed.TouchActionHandler;
import unnamed.TouchVelocityManager;
import unnamed.InputDeviceCallback;
import unnamed.InputDeviceRegistry;
import unnamed.GameInputMappingProvider;
import unnamed.InterstitialTask;
import unnamed.FullScreenAdTask;
import unnamed.KitLoadRunnable;
import android.media.SoundPool;
import unnamed.KitSounds;
import unnamed.KotlinHelpers;
import unnamed.PrefsReader;
import kotlinx.coroutines.Job;
import unnamed.LessonChallenge;
import unnamed.LessonRecord;
import unnamed.LessonScore;
import unnamed.LessonStatus;
import androidx.lifecycle.Lifecycle;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import unnamed.LoopEditor;
import unnamed.LoopNotificationPoller;
import unnamed.LoopPlayback;
import unnamed.LoopSounds;
import unnamed.LoopStep;
import unnamed.LoopTrack;
import unnamed.LoopsTask;
import unnamed.MainActivityTask;
import unnamed.MainTask;
import com.ralvaria.kolb_general.util.YYZSupervisor;
import unnamed.MetronomeController;
import unnamed.MidiListener;
import unnamed.MultiTypeHolder;
import unnamed.MidiMapping;
import unnamed.MidiMessage;
import unnamed.MidiNote;
import unnamed.MidiConnector;
import unnamed.ModifierGroup;
import unnamed.ModeSwitchCallback;
import unnamed.NoteTypeMapping;
import unnamed.NotificationData;
import unnamed.AdTaskCoroutine;
import unnamed.Pad;
import unnamed.PadSprite;
import unnamed.PanMath;
import androidx.core.view.WindowCompat;
import androidx.core.content.ContextCompat;
import unnamed.ProgressBarSprite;
import unnamed.ImportSuspendTask;
import unnamed.ActionSuspendLambda;
import unnamed.PushService;
import unnamed.RateGate;
import unnamed.RecordingListener;
import unnamed.RecordingManager;
import unnamed.RecordingTimeout;
import unnamed.StorageUtils;
import unnamed.AdDelayCoroutine;
import unnamed.ReleaseRunnable;
import unnamed.ReminderScheduler;
import unnamed.MultiTypeProvider;
import unnamed.ControllerState;
import unnamed.PatternBitmapDrawable;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ReviewTask;
import unnamed.ScaleModifier;
import unnamed.Scene;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import unnamed.ScrollListener;
import unnamed.ScrollState;
import unnamed.SequenceIdentity;
import unnamed.SequenceModifier;
import unnamed.AppSettings;
import unnamed.SettingsStore;
import unnamed.MusicPlayer;
import unnamed.SongRestoreTask;
import unnamed.SongSounds;
import unnamed.SoundManager;
import unnamed.Sprite;
import unnamed.SpriteAtlas;
import unnamed.SpriteSet;
import unnamed.TextRenderer;
import unnamed.TextureAtlasLoader;
import unnamed.SpriteRunnable;
import unnamed.StartupTip;
import unnamed.StereoGain;
import kotlin.text.StringsKt;
import unnamed.WindowUtils;
import unnamed.Texture;
import unnamed.TextureLoader;
import unnamed.TextureManager;
import unnamed.TextureOptions;
import unnamed.TextureRegion;
import unnamed.ThumbSprite;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import androidx.work.WorkManager;
import kotlin.ranges.RangesKt;

/**
 * Of the MidiListener callbacks only onMidiNote acts, because onMidiEvent is empty. The
 * RecordingListener callback onRecordingSaved only dereferences its activity argument, so a null
 * argument throws. The engine, run queue and fullscreen flag used below come from GameActivity.
 */
public class MainActivity extends GameActivity implements MidiListener, RecordingListener {

	// =========================================
	// Static
	// =========================================

	public static final int ZERO_FLAG = 0;
	public static final int UNSET_CODE;

	/**
	 * Shared audio core, which nothing in this class assigns. createOboePlayer, startAudioTask,
	 * startRecording, onPause and onResume each test it for null first, so every audio path here
	 * skips its work while it is absent.
	 */
	public static OboeAudioCore audioCore = null;
	/**
	 * Shared MIDI output connector. sendMidiNote writes to it only while it is non-null, and
	 * onResume registers this activity with it as a listener.
	 */
	public static MidiConnector midiOutput = null;

	static {
		UNSET_CODE = 0;
	}

	/**
	 * Restores a pad's sprite to untinted white and full opacity, undoing the (1, 0, 0.8) tint and
	 * the zero alpha that highlightGroup and fadeOutSprite apply. A null pad is ignored, so
	 * callers can pass pads that a layout never created.
	 */
	public static void resetSpriteColor(Pad pad) {
		if (pad != null) {
			ScrollState animator = pad.sprite;
			animator.setColor(1f, 1f, 1f);
			animator.setAlpha(1f);
		}
	}

	/**
	 * Launches AdTask kind 2 on the Default dispatcher, and only while an audio core exists;
	 * onResume calls it after registering the headset receiver. The scope is created fresh here,
	 * so the task is not tied to this activity's lifecycle and is not cancelled with it.
	 */
	public static void startAudioTask() {
		if (audioCore != null) {
			BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdTask(2, null, (byte) 3));
		}
	}

	/**
	 * Adds a 0.3 s alpha modifier: true fades the sprite from 1 to 0 and false from 0 to 1. The
	 * leading getClass() throws on a null sprite before the try block, while any failure while
	 * adding the modifier is swallowed.
	 */
	public static void setEffectEnabled(ScrollState animator, boolean z) {
		animator.getClass();
		try {
			animator.addModifier(z ? new AlphaModifier(0.3f, 1f, 0f, null, (byte) 0) : new AlphaModifier(0.3f, 0f, 1f, null, (byte) 0));
		} catch (Exception unused) {}
	}

	/**
	 * Returns null instead of a player while no audio core is loaded, so every caller must handle
	 * a missing player.
	 */
	public static OboePlayer createOboePlayer(Context context) {
		if (audioCore == null) {
			return null;
		}
		return new OboePlayer(context);
	}

	/**
	 * Rebuilds the full input map from GameInputMappingProvider on every call and flattens each
	 * group's actions into one sequence. It returns the first action whose key codes include the
	 * given one, or null. Group order decides which action wins when two share a key.
	 * dispatchKeyEvent and onKeyDown both call it, so one key press can run the scan several
	 * times.
	 */
	public static InputAction findInputActionForKey(int i) {
		List inputGroups = GameInputMappingProvider.INSTANCE.onProvideInputMap().inputGroups();
		inputGroups.getClass();
		ArrayList groups = new ArrayList<>(inputGroups);
		Sequence groupSequence = CollectionsKt.asSequence(groups);
		GroupActionsFunction actionsOfGroup = new GroupActionsFunction((byte) 1);
		SequenceIdentity identity = SequenceIdentity.INSTANCE;
		Sequence actions = SequencesKt.flatMapIterable(groupSequence, actionsOfGroup);
		Iterator iterator = actions.iterator();
		while (iterator.hasNext()) {
			InputAction action = (InputAction) iterator.next();
			if (action.inputControls().keycodes().contains(i)) {
				return action;
			}
		}
		return null;
	}

	/**
	 * Clamps the touch value to 0..1 before handing it to the pad's hit, so 1.4 arrives as 1.0 and
	 * -0.2 as 0.0. A null from hit means the hit was not taken, and nothing more happens.
	 * RateGate.activity is set in onCreate and cleared in onDestroy, so this static helper only
	 * works while that reference is live.
	 */
	public static void applyTouchValue(Pad pad, double d) {
		if (pad != null && pad.hit((float) RangesKt.coerceIn(d, 0.0d, 1.0d)) != null) {
			RateGate.activity.getClass();
			// a linked pad plays the sound on behalf of this one
			Pad target = pad.linkedPad;
			if (target == null) {
				target = pad;
			}
			// The linked pad takes this pad's velocity first, so the animation in applyKitSound
			// scales with the strength of the hit on the pad that was actually struck.
			target.velocity = pad.velocity;
			RateGate.activity.applyKitSound(target, false);
		}
	}

	/**
	 * Stops the players listed for a loop track, then starts the track's own player. The gain and
	 * pitch for that player come from the track's mix settings and the given level i.
	 */
	public static void applyVolumeSettings(LoopTrack loopTrack, int i, AudioSettings mixSettings) {
		if (loopTrack.getTrackIds() != null) {
			// Every player listed for this track is stopped with a 0.75 s fade (the track cuts
			// them off) before the mixed gain is applied to the track's own player. Ids with no
			// registered player are skipped.
			for (Integer trackId : (List<Integer>) loopTrack.getTrackIds()) {
				trackId.getClass();
				KitSounds.instance.getClass();
				AudioPlayer player = (AudioPlayer) LoopSounds.instance.playersById.get(trackId);
				if (player != null) {
					((OboePlayer) player).stop(0.75f);
				}
			}
		}
		KitSounds kitSounds = KitSounds.instance;
		int playerId = loopTrack.getPlayerId();
		kitSounds.getClass();
		// Volume and level each map 0..90 linearly onto 0.1..1.0, and the two results are
		// multiplied. Example: volume 90 and level 90 give 1.0 × 1.0 = 1.0, volume 45 and level 90
		// give 0.55 × 1.0 = 0.55, and both at 0 give 0.01. The product is clamped to 0..1, scaled
		// by KitSounds.masterVolume and split into left and right gains by pan.
		double masterGain = (mixSettings.getVolume() * 0.9d / 90.0d + 0.1d) * (i * 0.9d / 90.0d + 0.1d);
		int pitch = mixSettings.getPitch();
		int pan = mixSettings.getPan();
		StereoGain gain = PanMath.split(Math.min(1.0d, Math.max(0.0d, masterGain)) * KitSounds.masterVolume, pan);
		// The rate is 2^(1/12) raised to the pitch, one semitone per step. Pitch 12 doubles the
		// rate to about 2.0, pitch -12 halves it, and pitch 0 leaves it at 1.
		LoopSounds.instance.play(playerId, (float) Math.pow(1.059463094359d, pitch), gain.left, gain.right);
	}

	public static final TextureRegion loadSprite(CoroutineContext scope, MainActivity m, Texture atlas, String file, int x, int y) {
		JobKt.ensureActive(scope);
		return TextureLoader.createRegion(atlas, new AssetBitmapSource(Objects.requireNonNull(m.getApplicationContext()), "gfx/".concat(file)), x, y);
	}

	/**
	 * Creates a region from a resource-backed pattern bitmap at x = offsetY × 208 and a fixed y of
	 * 400. For example, offsetY 2 places it at (416, 400).
	 */
	public static final TextureRegion loadSpriteFromResource(Texture atlas, int resourceId, int offsetY) {
		return TextureLoader.createRegion(atlas, new PatternBitmapDrawable(resourceId), offsetY * 208, 400);
	}

	public static final BitmapTextureRegion loadTexture(CoroutineContext scope, MainActivity m, Texture atlas, String file, int x, int y, int regionId) {
		JobKt.ensureActive(scope);
		AssetBitmapSource contentSink = new AssetBitmapSource(Objects.requireNonNull(m.getApplicationContext()), "gfx/".concat(file));
		BitmapSupplier bitmapLoader = new BitmapSupplier(contentSink, (byte) 3);
		Bitmap bitmap = (Bitmap) bitmapLoader.invoke();
		TextureLoader.checkBitmap(bitmap, contentSink.toString());
		Bitmap.Config config = bitmap.getConfig();
		// An ARGB_8888 bitmap that is not premultiplied is replaced by a mutable premultiplied
		// copy. If the copy returns null, the original bitmap is kept. Bitmaps in any other config
		// pass through unchanged.
		if (config == Bitmap.Config.ARGB_8888 && !bitmap.isPremultiplied()) {
			Bitmap premultiplied = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			if (premultiplied != null) {
				premultiplied.setPremultiplied(true);
				bitmap = premultiplied;
			}
		}
		// checkBounds receives the size of the bitmap actually used, which may be the
		// premultiplied copy, and runs before the region is created and added to the atlas.
		TextureLoader.checkBounds(atlas, bitmap.getWidth(), bitmap.getHeight(), 0, x);
		BitmapTextureRegion texture = new BitmapTextureRegion(atlas, x, bitmap.getWidth(), bitmap.getHeight(), y, regionId, bitmap, new BitmapSupplier(bitmapLoader, (byte) 4));
		atlas.addSource(texture);
		return texture;
	}

	/**
	 * Copies the billing prices, plans and tokens from the purchase info into the intent's extras,
	 * one key per field, plus the currency symbol. maybeShowPremiumRecovery uses it to fill the
	 * paywall intent.
	 */
	public static void putPurchaseExtras(Intent intent, Config purchaseInfo) {
		intent.putExtra("PARAM_PRICE", purchaseInfo.price);
		intent.putExtra("PARAM_PRICE_LONG", purchaseInfo.priceLong);
		intent.putExtra("PARAM_PREMIUM_PLAN", purchaseInfo.premiumPlan);
		intent.putExtra("PARAM_TOKEN", purchaseInfo.token);
		intent.putExtra("PARAM_PRICE_ANNUAL", purchaseInfo.priceAnnual);
		intent.putExtra("PARAM_PRICE_ANNUAL_LONG", purchaseInfo.priceAnnualLong);
		intent.putExtra("PARAM_PREMIUM_ANNUAL_PLAN", purchaseInfo.premiumAnnualPlan);
		intent.putExtra("PARAM_TOKEN_ANNUAL", purchaseInfo.tokenAnnual);
		intent.putExtra("PARAM_PRICE_SEMIANNUAL", purchaseInfo.priceSemiannual);
		// The semiannual long price and token are always written as 0 and null, whatever the
		// purchase info holds. Only the semiannual display price comes from the purchase info.
		intent.putExtra("PARAM_PRICE_SEMIANNUAL_LONG", 0L);
		intent.putExtra("PARAM_TOKEN_SEMIANNUAL", (String) null);
		intent.putExtra("PARAM_PRICE_OFFER", purchaseInfo.priceOffer);
		intent.putExtra("PARAM_PRICE_OFFER_LONG", purchaseInfo.priceOfferLong);
		intent.putExtra("PARAM_PREMIUM_OFFER_PLAN", purchaseInfo.premiumOfferPlan);
		intent.putExtra("PARAM_TOKEN_OFFER", purchaseInfo.tokenOffer);
		intent.putExtra("PARAM_PRICE_WEEKLY", purchaseInfo.priceWeekly);
		intent.putExtra("PARAM_PRICE_WEEKLY_LONG", purchaseInfo.priceWeeklyLong);
		intent.putExtra("PARAM_PREMIUM_WEEKLY_PLAN", purchaseInfo.premiumWeeklyPlan);
		intent.putExtra("PARAM_TOKEN_WEEKLY", purchaseInfo.tokenWeekly);
		intent.putExtra("CURRENCY_SYMBOL", purchaseInfo.currencySymbol);
	}

	// =========================================
	// Boolean / flag fields
	// =========================================

	public volatile boolean isActive;
	/**
	 * Set the first time initServices passes its check, so the push set-up and MainTask kind 0 run
	 * once. resumeAudio also reads it to decide whether PushService may resume.
	 */
	public volatile boolean dataLoaded;
	/**
	 * Gates the startup hint in maybeShowAd, the handling of game-controller keys and the
	 * processing of new intents. Before it is true, maybeShowAd and onNewIntent return early, and
	 * dispatchKeyEvent swallows mapped keys when HPE input is on.
	 */
	public volatile boolean loadingDone;
	/**
	 * Read by pauseAudio: stopPlayback(true) runs on pause only once the scene has loaded.
	 */
	public boolean sceneLoaded;
	/**
	 * Marks that resumeAudio's first-resume setup has run. It is set once and never cleared in
	 * this class.
	 */
	public boolean mFocusRequested;
	/**
	 * True only while setButtonVisible has hidden the banner, so setButtonVisible shows again only
	 * a banner it hid itself.
	 */
	public boolean mOverlayHidden;
	/**
	 * Set by openPlayMenu and by the review branch of handleIntentExtras. While it is true, the
	 * next pauseAudio skips stopPlayback(true), and pauseAudio then clears it.
	 */
	public boolean flowReviewPending;
	/**
	 * Limits maybeShowSuspendedPremiumRecovery to a single run; onAttemptsFailed clears it to
	 * allow another.
	 */
	public boolean suspendedChecked;
	/**
	 * Set in onCreate when the device reports the HPE system feature. Only then does
	 * dispatchKeyEvent look keys up in the input map.
	 */
	public boolean hpeEnabled;
	/**
	 * Compared with the current premium state on each resume. A mismatch makes resumeAudio release
	 * the sounds and end the process.
	 */
	public boolean wasPremium;

	// =========================================
	// Int fields
	// =========================================

	public int mTouchCount;
	public int mPressedCount;
	public int mSelectedIndex;

	// =========================================
	// String fields
	// =========================================

	public String kitId;

	// =========================================
	// Object fields
	// =========================================

	public Camera camera;
	public AdSize2 adState;
	public Config mPurchaseInfo;
	public AbstractLessonManager mLoopSession;
	public DisplayMetrics mMetrics;
	public Scene mScene;
	public CommonSprites mCommonSprites;
	public TextureAtlasLoader mSpriteFactory;
	public AudioManager mAudioManager;
	public SoundPool mSoundPool;
	public SpriteAtlas mSpriteAtlas;
	public SpriteSet commonTextureRegions;
	public TextRenderer font;
	public ButtonSprites mButtonSprites;
	/** Guards one-time initializers run for this screen (AsyncActionJob kind 0). */
	public final Mutex mutex = MutexKt.Mutex(false);

	// =========================================
	// Collection fields
	// =========================================

	public final AudioFocusListener audioFocusListener;
	/**
	 * Job of the MainTask kind 5 started on the first resume. It is cancelled before any relaunch,
	 * on pause and on destroy; pauseAudio and onDestroy then set it to null.
	 */
	public Job mRecoveryJob;
	public Job mPlayJob;
	public Job mRecordJob;
	public Job mStartJob;
	/**
	 * Stays null until the first resume, which stores the scene layout here and launches the
	 * recovery job. Later resumes find it set and call maybeShowAd instead.
	 */
	public LinearLayout mSceneReady;
	/**
	 * Result launchers for the menu, paywall, play menu (recordActivityResult), lessons and return
	 * flows. None is assigned in this class, and each use here throws
	 * UninitializedPropertyAccessException while its launcher is still null.
	 */
	public ActivityResultLauncher<Intent> menuActivityResult;
	public ActivityResultLauncher<Intent> premiumVersionActivityResult;
	public ActivityResultLauncher<Intent> recordActivityResult;
	public ActivityResultLauncher<Intent> lessonsActivityResult;
	public ActivityResultLauncher<Intent> mReturnResult;
	/**
	 * The same instance is registered with InputDeviceRegistry in onCreate and unregistered in
	 * onDestroy, so it must not be replaced between the two.
	 */
	public final InputDeviceCallback inputListener;

	// =========================================
	// Constructor
	// =========================================

	public MainActivity() {
		// kitId starts as an empty string. handleIntentExtras later replaces it with the kit_id
		// extra, which may be null.
		fullscreen = true;
		this.audioFocusListener = new AudioFocusListener();
		this.inputListener = new InputDeviceCallback(this, (byte) 0);
		this.kitId = "";
	}

	// =========================================
	// Public Methods
	// =========================================

	@Override
	public final void onMidiEvent(MidiMessage midiMessage) {}

	/**
	 * Picks the control group that matches the current activity and switches the bar to it; the
	 * first matching case wins. Song playing gives 1, a loaded and busy lesson gives 7, a loaded
	 * lesson gives 3, and recording, loop playback or the metronome give 2. Anything else gives 0.
	 * For example, recording while a song plays yields 1, not 2. Modes 4, 5 and 6 are never chosen
	 * here; only resetControls selects them. Any failure is swallowed, so an unset sprite
	 * container ends the update silently.
	 */
	public final void updateRecordingUi() {
		try {
			int visibleMask;
			if (MusicPlayer.getInstance().playing) {
				visibleMask = 1;
			} else {
				AbstractLessonManager lessonManager = this.mLoopSession;
				if (lessonManager != null && lessonManager.loaded && lessonManager.busy) {
					visibleMask = 7;
				} else if (lessonManager != null && lessonManager.loaded) {
					visibleMask = 3;
				} else if (RecordingManager.getInstance().recording || LoopPlayback.playing || MetronomeController.running) {
					visibleMask = 2;
				} else {
					visibleMask = 0;
				}
			}
			// The banner is hidden only in mode 7, the loop-editor group, and shown again in any
			// other mode. Both marker sprites are then moved to the bar position for that layout.
			setButtonVisible(visibleMask == 7);
			CommonSprites commonSpriteContainer = getCommonSprites();
			float barY = commonSpriteContainer.getBarY(visibleMask == 7);
			ScrollState mainAnimator = commonSpriteContainer.getLeftMarker();
			mainAnimator.x = commonSpriteContainer.getBarX();
			mainAnimator.y = barY;
			ScrollState secondaryAnimator = commonSpriteContainer.getRightMarker();
			secondaryAnimator.x = commonSpriteContainer.getBarX();
			secondaryAnimator.y = barY;

			int currentMode = ControlAnimator.currentMode;
			// On a mode change, the old group is hidden and the new one shown, with the true flag
			// that resetControls passes as false. Modes 2 and 4 set ControlAnimator.currentMode
			// themselves before showing. Record mode also clears its indicator's actions before
			// hiding it.
			if (visibleMask != currentMode) {
				switch (currentMode) {
					case 0:
						commonSpriteContainer.getMainControls().hideButtons(true);
						break;
					case 1:
						commonSpriteContainer.getSongControls().hide(true);
						break;
					case 2: {
						ControlGroup recordStateSprites = commonSpriteContainer.getRecordControls();
						((Sprite) recordStateSprites.third).clearActions();
						ControlAnimator.hide((ControlButton) recordStateSprites.first, true);
						ControlAnimator.hide((ControlButton) recordStateSprites.second, true);
						ControlAnimator.hide((Sprite) recordStateSprites.third, false);
						break;
					}
					case 3: {
						ControlGroup playStateSprites = commonSpriteContainer.getLessonControls();
						ControlAnimator.hide((TouchActionHandler) playStateSprites.first, true);
						ControlAnimator.hide((ProgressBarSprite) playStateSprites.third, true);
						ControlAnimator.hide((TouchActionHandler) playStateSprites.second, true);
						ControlAnimator.hide((ThumbSprite) ((ProgressBarSprite) playStateSprites.third).thumb, true);
						break;
					}
					case 4: {
						BackContainer onlyBackSprites = commonSpriteContainer.onlyBackContainer;
						if (onlyBackSprites != null) {
							ControlAnimator.hide(onlyBackSprites.backButton, true);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("onlyBackContainer");
							throw null;
						}
						break;
					}
					case 5: {
						EditorContainer editorSprites = commonSpriteContainer.editorContainer;
						if (editorSprites != null) {
							ControlAnimator.hide(editorSprites.backButton, true);
							ControlAnimator.hide(editorSprites.firstTool, false);
							ControlAnimator.hide(editorSprites.secondTool, false);
							ControlAnimator.hide(editorSprites.thirdTool, false);
							ControlAnimator.hide(editorSprites.fourthTool, false);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
							throw null;
						}
						break;
					}
					case 6:
						commonSpriteContainer.getExtraControls().hideButtons(true);
						break;
					case 7:
						commonSpriteContainer.getLoopEditor().hide(true);
						break;
					default:
						break;
				}

				switch (visibleMask) {
					case 0:
						commonSpriteContainer.getMainControls().showButtons(true);
						break;
					case 1:
						commonSpriteContainer.getSongControls().show(true);
						break;
					case 2: {
						ControlGroup recordStateSprites = commonSpriteContainer.getRecordControls();
						ControlAnimator.currentMode = 2;
						ControlAnimator.show((ControlButton) recordStateSprites.first, true);
						ControlAnimator.show((ControlButton) recordStateSprites.second, true);
						break;
					}
					case 3:
						commonSpriteContainer.getLessonControls().show(true);
						break;
					case 4: {
						BackContainer onlyBackSprites = commonSpriteContainer.onlyBackContainer;
						if (onlyBackSprites != null) {
							ControlAnimator.currentMode = 4;
							ControlAnimator.show(onlyBackSprites.backButton, true);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("onlyBackContainer");
							throw null;
						}
						break;
					}
					case 5: {
						EditorContainer editorSprites = commonSpriteContainer.editorContainer;
						if (editorSprites != null) {
							editorSprites.show(true);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
							throw null;
						}
						break;
					}
					case 6:
						commonSpriteContainer.getExtraControls().showButtons(true);
						break;
					case 7:
						commonSpriteContainer.getLoopEditor().show(true);
						break;
					default:
						break;
				}
			}

			// While recording, the indicator blinks in both record mode (2) and song mode (1),
			// each mode using its own indicator sprite.
			if (ControlAnimator.currentMode == 2 && RecordingManager.getInstance().recording) {
				ControlAnimator.blink((Sprite) commonSpriteContainer.getRecordControls().third);
			}
			if (ControlAnimator.currentMode == 1 && RecordingManager.getInstance().recording) {
				ControlAnimator.blink(commonSpriteContainer.getSongControls().recordIndicator);
			}
		} catch (Throwable ignored) {}
	}

	/**
	 * Asks for notification permission only while the activity is at least resumed and the
	 * permission is not yet granted (0 is PERMISSION_GRANTED). Its request code, 1234, differs
	 * from the 12345 inspected in onRequestPermissionsResult, so the answer is not logged there.
	 */
	public final void requestNotificationPermission() {
		if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
			ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1234);
		}
	}

	/**
	 * Shows the on-stop interstitial only when stopPlayback returns true. That happens when the
	 * recording manager's stop returned false and no step threw.
	 */
	public final void showInterstitialOnStop() {
		if (stopPlayback(false)) {
			// Nothing more happens once the interstitial is done: the stop already ran.
			Function0<Unit> function = () -> Unit.INSTANCE;
			BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterstitialTask(this, "INTERSTITIAL_ON_STOP", function, null, (byte) 0));
		}
	}

	/**
	 * Resets all eighteen pads that can be tinted: three on each side of both drums plus the six
	 * effect pads. The base sprites are left alone because nothing here tints them.
	 */
	public final void resetSpriteColors() {
		resetSpriteColor(mButtonSprites.firstLeftPad1);
		resetSpriteColor(mButtonSprites.firstLeftPad2);
		resetSpriteColor(mButtonSprites.firstLeftPad3);
		resetSpriteColor(mButtonSprites.firstRightPad1);
		resetSpriteColor(mButtonSprites.firstRightPad2);
		resetSpriteColor(mButtonSprites.firstRightPad3);
		resetSpriteColor(mButtonSprites.secondLeftPad1);
		resetSpriteColor(mButtonSprites.secondLeftPad2);
		resetSpriteColor(mButtonSprites.secondLeftPad3);
		resetSpriteColor(mButtonSprites.secondRightPad1);
		resetSpriteColor(mButtonSprites.secondRightPad2);
		resetSpriteColor(mButtonSprites.secondRightPad3);
		resetSpriteColor(mButtonSprites.rightEffectPad2);
		resetSpriteColor(mButtonSprites.rightEffectPad3);
		resetSpriteColor(mButtonSprites.rightEffectPad1);
		resetSpriteColor(mButtonSprites.leftEffectPad1);
		resetSpriteColor(mButtonSprites.leftEffectPad3);
		resetSpriteColor(mButtonSprites.leftEffectPad2);
	}

	/**
	 * In a loaded lesson it never seeks by time. It jumps the lesson to the loop editor's current
	 * step, and only while a score is active and the lesson is not stopped. Otherwise it rewinds
	 * the song by 10000 ms, clamped at 0, through the player actually in use.
	 */
	public final void seekBackTenSeconds() {
		AbstractLessonManager lessonManager = this.mLoopSession;
		if (lessonManager != null && lessonManager.loaded) {
			if (LessonScore.active && !lessonManager.stopped) {
				lessonManager.seekToNote(getCommonSprites().getLoopEditor().stepIndex);
			}
			return;
		}
		MusicPlayer playerManager = MusicPlayer.getInstance();
		MediaPlayer player = playerManager.mediaPlayer;
		if (playerManager.useOboe && (playerManager.isMp3 || playerManager.isWav)) {
			// The Oboe player handles MP3 and WAV when useOboe is on; anything else goes through
			// MediaPlayer. Example: at 25000 ms the new position is 15000, and at 7000 it is
			// max(-3000, 0) = 0. The position is read back from the player afterwards, so the
			// progress bar shows where playback really landed.
			int seekTime = playerManager.oboePlayer.getPlaybackPositionMillis() - 10000;
			playerManager.oboePlayer.setPositionMillis(Math.max(seekTime, 0));
			playerManager.position = playerManager.oboePlayer.getPlaybackPositionMillis();
		} else {
			player.seekTo(Math.max(player.getCurrentPosition() - 10000, 0));
			playerManager.position = player.getCurrentPosition();
		}
		playerManager.updateProgress(false);
	}

	/**
	 * Hides every control group with the false flag (updateRecordingUi passes true), then shows
	 * only group i. Values outside 0..7 leave everything hidden. Any failure, including an unset
	 * container, is swallowed.
	 */
	public final void resetControls(int i) {
		try {
			getCommonSprites().getMainControls().hideButtons(false);
			getCommonSprites().getExtraControls().hideButtons(false);
			getCommonSprites().getSongControls().hide(false);

			ControlGroup tempSprites = getCommonSprites().getRecordControls();
			((Sprite) tempSprites.third).clearActions();
			ControlAnimator.hide((ControlButton) tempSprites.first, false);
			ControlAnimator.hide((ControlButton) tempSprites.second, false);
			ControlAnimator.hide((Sprite) tempSprites.third, false);

			ControlGroup temp2Sprites = getCommonSprites().getLessonControls();
			ControlAnimator.hide((TouchActionHandler) temp2Sprites.first, false);
			ControlAnimator.hide((ProgressBarSprite) temp2Sprites.third, false);
			ControlAnimator.hide((TouchActionHandler) temp2Sprites.second, false);
			ControlAnimator.hide((ThumbSprite) ((ProgressBarSprite) temp2Sprites.third).thumb, false);

			BackContainer onlyBackSprites = getCommonSprites().onlyBackContainer;
			if (onlyBackSprites != null) {
				ControlAnimator.hide(onlyBackSprites.backButton, false);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("onlyBackContainer");
				throw null;
			}

			EditorContainer editSprites = getCommonSprites().editorContainer;
			if (editSprites != null) {
				ControlAnimator.hide(editSprites.backButton, false);
				ControlAnimator.hide(editSprites.firstTool, false);
				ControlAnimator.hide(editSprites.secondTool, false);
				ControlAnimator.hide(editSprites.thirdTool, false);
				ControlAnimator.hide(editSprites.fourthTool, false);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
				throw null;
			}

			getCommonSprites().getLoopEditor().hide(false);

			switch (i) {
				case 0:
					getCommonSprites().getMainControls().showButtons(false);
					return;
				case 1:
					getCommonSprites().getSongControls().show(false);
					return;
				case 2: {
					ControlGroup recordControls = getCommonSprites().getRecordControls();
					ControlAnimator.currentMode = 2;
					ControlAnimator.show((ControlButton) recordControls.first, false);
					ControlAnimator.show((ControlButton) recordControls.second, false);
					return;
				}
				case 3:
					getCommonSprites().getLessonControls().show(false);
					return;
				case 4: {
					BackContainer onlyBack2 = getCommonSprites().onlyBackContainer;
					if (onlyBack2 != null) {
						ControlAnimator.currentMode = 4;
						ControlAnimator.show(onlyBack2.backButton, false);
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("onlyBackContainer");
						throw null;
					}
					return;
				}
				case 5: {
					EditorContainer editContainer2 = getCommonSprites().editorContainer;
					if (editContainer2 != null) {
						editContainer2.show(false);
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
						throw null;
					}
					return;
				}
				case 6:
					getCommonSprites().getExtraControls().showButtons(false);
					return;
				case 7:
					getCommonSprites().getLoopEditor().show(false);
					return;
				default:
					return;
			}
		} catch (Throwable ignored) {}
	}

	/**
	 * Flips the stored conga setting under the key package name + ".conga" and reads it back.
	 * SharedPreferences.apply updates its in-memory copy at once, so the read-back sees the new
	 * value when isConga reads the same preferences.
	 */
	public final void toggleCongaMode() {
		Preferences settingsManager = Preferences.getInstance(this);
		boolean newCongaMode = !Preferences.getInstance(this).isConga();
		((SharedPreferences) settingsManager.sharedPreferences)
			.edit()
			.putBoolean((String) settingsManager.packageName + ".conga", newCongaMode)
			.apply();
		boolean congaMode = Preferences.getInstance(this).isConga();

		// In conga mode the b set holds the first drum's sprites and the c set the second drum's;
		// in bongo mode the two swap. Each set lists pads 1 to 3 and the base for the left side,
		// then the same for the right.
		PadSprite c1, c2, c3, c4, c5, c6, c7, c8;
		PadSprite b1, b2, b3, b4, b5, b6, b7, b8;
		if (congaMode) {
			b1 = this.mButtonSprites.firstLeftPad1.sprite;
			b2 = this.mButtonSprites.firstLeftPad2.sprite;
			b3 = this.mButtonSprites.firstLeftPad3.sprite;
			b4 = this.mButtonSprites.firstLeftBase.sprite;
			b5 = this.mButtonSprites.firstRightPad1.sprite;
			b6 = this.mButtonSprites.firstRightPad2.sprite;
			b7 = this.mButtonSprites.firstRightPad3.sprite;
			b8 = this.mButtonSprites.firstRightBase.sprite;
			c1 = this.mButtonSprites.secondLeftPad1.sprite;
			c2 = this.mButtonSprites.secondLeftPad2.sprite;
			c3 = this.mButtonSprites.secondLeftPad3.sprite;
			c4 = this.mButtonSprites.secondLeftBase.sprite;
			c5 = this.mButtonSprites.secondRightPad1.sprite;
			c6 = this.mButtonSprites.secondRightPad2.sprite;
			c7 = this.mButtonSprites.secondRightPad3.sprite;
			c8 = this.mButtonSprites.secondRightBase.sprite;
		} else {
			c1 = this.mButtonSprites.firstLeftPad1.sprite;
			c2 = this.mButtonSprites.firstLeftPad2.sprite;
			c3 = this.mButtonSprites.firstLeftPad3.sprite;
			c4 = this.mButtonSprites.firstLeftBase.sprite;
			c5 = this.mButtonSprites.firstRightPad1.sprite;
			c6 = this.mButtonSprites.firstRightPad2.sprite;
			c7 = this.mButtonSprites.firstRightPad3.sprite;
			c8 = this.mButtonSprites.firstRightBase.sprite;
			b1 = this.mButtonSprites.secondLeftPad1.sprite;
			b2 = this.mButtonSprites.secondLeftPad2.sprite;
			b3 = this.mButtonSprites.secondLeftPad3.sprite;
			b4 = this.mButtonSprites.secondLeftBase.sprite;
			b5 = this.mButtonSprites.secondRightPad1.sprite;
			b6 = this.mButtonSprites.secondRightPad2.sprite;
			b7 = this.mButtonSprites.secondRightPad3.sprite;
			b8 = this.mButtonSprites.secondRightBase.sprite;
		}
		// Every sprite of both sets is made visible. All b sprites start at alpha 0, while in the
		// c set only pad 1 on each side (c1 and c5) starts opaque.
		b1.visible = true;
		b2.visible = true;
		b3.visible = true;
		b4.visible = true;
		b5.visible = true;
		b6.visible = true;
		b7.visible = true;
		b8.visible = true;
		b1.setAlpha(0.0f);
		b2.setAlpha(0.0f);
		b3.setAlpha(0.0f);
		b5.setAlpha(0.0f);
		b6.setAlpha(0.0f);
		b7.setAlpha(0.0f);
		b8.setAlpha(0.0f);
		b4.setAlpha(0.0f);
		c1.visible = true;
		c2.visible = true;
		c3.visible = true;
		c4.visible = true;
		c5.visible = true;
		c6.visible = true;
		c7.visible = true;
		c8.visible = true;
		c1.setAlpha(1.0f);
		c2.setAlpha(0.0f);
		c3.setAlpha(0.0f);
		c5.setAlpha(1.0f);
		c6.setAlpha(0.0f);
		c7.setAlpha(0.0f);
		c4.setAlpha(0.0f);
		c8.setAlpha(0.0f);
		// A ScrollListener holding 0.025 and a ModeSwitchCallback carrying all sixteen sprites is
		// added to the root sprite's updaters. The switch is finished there, not in this method.
		ScrollState target = this.mButtonSprites.root;
		ModeSwitchCallback halfDone = new ModeSwitchCallback(this, c1, c5, b1, b5, b2, b3, b4, b6, b7, b8, c2, c3, c4, c6, c7, c8);
		ScrollListener halfDoneCallback = new ScrollListener(0.025f, halfDone, 0);
		target.updaters.add(halfDoneCallback);
	}

	/**
	 * Groups the sound ids: 1 to 3 are the left pads of both drums, 4 to 6 the right pads, and 7
	 * to 12 each map to one effect pad. A whole side is cleared because highlightGroup tints the
	 * matching pad on both drums at once. A null from fromId makes requireNonNull throw.
	 */
	public final void resetGroupSprites(LessonRecord lessonRecord) {
		LessonStatus track = LessonStatus.fromId(lessonRecord.soundId);
		Objects.requireNonNull(track);
		switch (track.id) {
			case 1:
			case 2:
			case 3:
				resetSpriteColor(mButtonSprites.firstLeftPad1);
				resetSpriteColor(mButtonSprites.firstLeftPad2);
				resetSpriteColor(mButtonSprites.firstLeftPad3);
				resetSpriteColor(mButtonSprites.secondLeftPad1);
				resetSpriteColor(mButtonSprites.secondLeftPad2);
				resetSpriteColor(mButtonSprites.secondLeftPad3);
				return;
			case 4:
			case 5:
			case 6:
				resetSpriteColor(mButtonSprites.firstRightPad1);
				resetSpriteColor(mButtonSprites.firstRightPad2);
				resetSpriteColor(mButtonSprites.firstRightPad3);
				resetSpriteColor(mButtonSprites.secondRightPad1);
				resetSpriteColor(mButtonSprites.secondRightPad2);
				resetSpriteColor(mButtonSprites.secondRightPad3);
				return;
			case 7:
				resetSpriteColor(mButtonSprites.rightEffectPad1);
				return;
			case 8:
				resetSpriteColor(mButtonSprites.leftEffectPad1);
				return;
			case 9:
				resetSpriteColor(mButtonSprites.rightEffectPad2);
				return;
			case 10:
				resetSpriteColor(mButtonSprites.leftEffectPad2);
				return;
			case 11:
				resetSpriteColor(mButtonSprites.rightEffectPad3);
				return;
			case 12:
				resetSpriteColor(mButtonSprites.leftEffectPad3);
				return;
			default:
				return;
		}
	}

	/**
	 * Clears the hint, silences all sound banks and turns the startup tip off before opening the
	 * play menu. LoopsTask kind 2 runs on the IO dispatcher in a scope not tied to this activity.
	 * If LoopsManager has no instance, Checks2.failState is called with the init message instead.
	 */
	public final void openLoops() {
		clearSelection();
		silenceSounds();
		SettingsStore.INSTANCE.get(this).putValue(".showstartuptip", Boolean.FALSE);
		LoopsManager loops = LoopsManager.instance;
		if (loops != null) {
			CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
			BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoopsTask(loops, null, null, (byte) 2));
			openPlayMenu();
			StartupTip.showing = false;
			return;
		}
		Checks2.failState("LoopsManager not initialized. Call LoopsManager.init(appContext) first.");
	}

	/**
	 * Toggles recording: a call while idle starts it, and a call while recording stops everything
	 * through stopPlayback(false). Full-screen ads are refreshed first in every case. Nothing else
	 * happens without an audio core or when its recorder value is null.
	 */
	public final void startRecording() {
		refreshFullScreenAds();
		OboeAudioCore audioCorePointer = MainActivity.audioCore;
		OboeRecorder recorder = (audioCorePointer == null) ? null : (OboeRecorder) audioCorePointer.recorder.getValue();
		if (recorder == null) {
			return;
		}
		StartupTip.showing = false;
		clearSelection();
		// The flags are set before the recorder starts, so updateRecordingUi already shows the
		// record controls. Any earlier timeout is removed, leaving only one pending.
		if (!RecordingManager.getInstance().recording) {
			RecordingManager recManager = RecordingManager.getInstance();
			recManager.recording = true;
			recManager.pendingStart = true;
			recManager.startTime = Calendar.getInstance().getTimeInMillis();
			Handler timeoutHandler = recManager.timeoutHandler;
			if (timeoutHandler != null) {
				timeoutHandler.removeCallbacksAndMessages(null);
			}
			recManager.timeoutHandler = new Handler();
			// The timeout fires after 600000 ms, ten minutes after the start.
			recManager.timeoutHandler.postDelayed(new RecordingTimeout(recManager, this, (byte) 11), 600000L);
			updateRecordingUi();

			try {
				String prefix = this.getResources().getString(2131952363);
				Calendar cal = Calendar.getInstance();
				// The file name is a string-resource prefix, a space and the local start time in
				// yyyy-MM-dd HH-mm-ss form, with hyphens instead of colons in the time part.
				String newDate = prefix + " " + new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault()).format(cal.getTime());
				recManager.recorder = new AudioRecorder();
				recManager.recorder.start(this, new StorageUtils(this).getRecordsDir().getAbsolutePath(), newDate);
			} catch (Exception exception) {
				// On failure only the recording flag is cleared and the UI refreshed;
				// pendingStart, startTime and the timeout keep their new values.
				exception.printStackTrace();
				recManager.recording = false;
				updateRecordingUi();
			}
			// The analytics event records whether a song was playing when the recording started.
			Analytics.logFirebaseEvent(this, MusicPlayer.getInstance().playing ? "RECORDING_WITH_SONG" : "RECORDING_EMPTY");
			return;
		}
		stopPlayback(false);
	}

	/**
	 * Briefly squeezes or swells a pad sprite by hit strength. The velocity maps to 0..1 as
	 * velocity / 127, and the scale goes from 1 to 1 − multiplier × that value and back, each half
	 * taking 0.05 s. Example: multiplier 0.05 at velocity 127 gives 0.95, a 5 % shrink. Effect
	 * pads pass -0.5, so velocity 127 gives 1.5 and velocity 64 gives about 1.25. Earlier actions
	 * on the sprite are cleared first.
	 */
	public final synchronized void setVelocityVolume(ScrollState target, float multiplier, int velocity) {
		try {
			target.clearActions();
			float sanitizedMultiplier = Math.max(0.0f, Math.min(1.0f, ((float) velocity) / 127.0f));
			float volume = 1.0f - (multiplier * sanitizedMultiplier);
			ScaleModifier start = new ScaleModifier(0.05f, 1.0f, volume, 1.0f, volume);
			ScaleModifier end = new ScaleModifier(0.05f, volume, 1.0f, volume, 1.0f);
			target.addModifier(new SequenceModifier(start, end));
		} catch (Exception ignored) {}
	}

	/**
	 * Tints the pads of one sound on both drums with (1, 0, 0.8), after clearing the whole group
	 * so only this sound's pads stay tinted there. For sounds 3 and 6 the sprite alpha also drops
	 * to 0.
	 */
	public final void highlightGroup(LessonRecord lessonRecord) {
		LessonStatus track = LessonStatus.fromId(lessonRecord.soundId);
		resetGroupSprites(lessonRecord);
		Objects.requireNonNull(track);
		switch (track.id) {
			case 1:
				mButtonSprites.firstLeftPad1.sprite.setColor(1.0f, 0.0f, 0.8f);
				mButtonSprites.secondLeftPad1.sprite.setColor(1.0f, 0.0f, 0.8f);
				return;
			case 2:
				mButtonSprites.firstLeftPad2.sprite.setColor(1.0f, 0.0f, 0.8f);
				mButtonSprites.secondLeftPad2.sprite.setColor(1.0f, 0.0f, 0.8f);
				return;
			case 3:
				mButtonSprites.firstLeftPad3.sprite.setColor(1.0f, 0.0f, 0.8f);
				mButtonSprites.firstLeftPad3.sprite.setAlpha(0.0f);
				mButtonSprites.secondLeftPad3.sprite.setColor(1.0f, 0.0f, 0.8f);
				mButtonSprites.secondLeftPad3.sprite.setAlpha(0.0f);
				return;
			case 4:
				mButtonSprites.firstRightPad1.sprite.setColor(1.0f, 0.0f, 0.8f);
				mButtonSprites.secondRightPad1.sprite.setColor(1.0f, 0.0f, 0.8f);
				return;
			case 5:
				mButtonSprites.firstRightPad2.sprite.setColor(1.0f, 0.0f, 0.8f);
				mButtonSprites.secondRightPad2.sprite.setColor(1.0f, 0.0f, 0.8f);
				return;
			case 6:
				mButtonSprites.firstRightPad3.sprite.setColor(1.0f, 0.0f, 0.8f);
				mButtonSprites.firstRightPad3.sprite.setAlpha(0.0f);
				mButtonSprites.secondRightPad3.sprite.setColor(1.0f, 0.0f, 0.8f);
				mButtonSprites.secondRightPad3.sprite.setAlpha(0.0f);
				return;
			case 7:
				mButtonSprites.rightEffectPad1.sprite.setColor(1.0f, 0.0f, 0.8f);
				return;
			case 8:
				mButtonSprites.leftEffectPad1.sprite.setColor(1.0f, 0.0f, 0.8f);
				return;
			case 9:
				mButtonSprites.rightEffectPad2.sprite.setColor(1.0f, 0.0f, 0.8f);
				return;
			case 10:
				mButtonSprites.leftEffectPad2.sprite.setColor(1.0f, 0.0f, 0.8f);
				return;
			case 11:
				mButtonSprites.rightEffectPad3.sprite.setColor(1.0f, 0.0f, 0.8f);
				return;
			case 12:
				mButtonSprites.leftEffectPad3.sprite.setColor(1.0f, 0.0f, 0.8f);
				return;
			default:
				return;
		}
	}

	/**
	 * Grows the glow sprite from scale 1 to 2.5 while fading it from 1 to 0, both over 0.4 s.
	 * Earlier actions are cleared first, and failures are ignored.
	 */
	public final synchronized void pulseSprite(Sprite target) {
		try {
			target.clearActions();
			ScaleModifier start = new ScaleModifier(0.4f, 1.0f, 2.5f, 1.0f, 2.5f);
			AlphaModifier fade = new AlphaModifier(0.4f, 1.0f, 0.0f, null, (byte) 0);
			target.addModifier(new ModifierGroup(start, fade));
		} catch (Exception ignored) {}
	}

	/**
	 * Dims the lesson controls' second button to half opacity when stopped and restores full
	 * opacity otherwise. It does nothing before the sprite container is set.
	 */
	public final void setDimmed(boolean stopped) {
		if (mCommonSprites != null) {
			Sprite sprite = (TouchActionHandler) getCommonSprites().getLessonControls().second;
			if (sprite != null) {
				sprite.setAlpha(stopped ? 0.5f : 1.0f);
			}
		}
	}

	/**
	 * Stops recording, song, metronome, lesson and loop playback, hides the five markers, clears
	 * the pad tints and may show the startup hint. It returns true when the recording manager's
	 * stop returned false, and false if any step threw. Loop playback stops through its delegate,
	 * which must be set; otherwise the step throws and the whole stop reports false.
	 */
	public final boolean stopPlayback(boolean cancelRecording) {
		if (cancelRecording) {
			Log.e("XXX", "stop(cancelRecording = TRUE");
		}
		boolean available;
		try {
			available = RecordingManager.getInstance().stop(this, this, cancelRecording);
			MusicPlayer.getInstance().stop(this);
			MetronomeController.INSTANCE.stop();
			AbstractLessonManager lessonManager = this.mLoopSession;
			if (lessonManager != null) {
				lessonManager.stopLesson();
			}
			boolean wasRecording = LoopPlayback.playing;
			if (wasRecording) {
				LoopPlayback.playing = false;
				if (LoopPlayback.delegate == null) {
					Intrinsics.throwUninitializedPropertyAccessException("delegate");
					throw null;
				}
				KitSounds.instance.stopAll();
				MainActivity delegate = LoopPlayback.delegate;
				if (delegate != null) {
					delegate.updateRecordingUi();
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("delegate");
					throw null;
				}
			}
			KitSounds.instance.stopAll();
			getCommonSprites().getLowerMarker().visible = false;
			getCommonSprites().getUpperMarker().visible = false;
			getCommonSprites().getLeftMarker().visible = false;
			getCommonSprites().getRightMarker().visible = false;
			getCommonSprites().getCenterMarker().visible = false;
			resetSpriteColors();
			maybeShowAd();
			// The loop_stop event goes to RateGate only when loop playback was running at entry.
			if (wasRecording) {
				RateGate.onEvent(this, 2, "loop_stop");
			}
		} catch (Exception ignored) {
			maybeShowAd();
			return false;
		}
		return !available;
	}

	/**
	 * Animates the pads for one sound at the pad's velocity. Side groups get a squeeze of up to 5
	 * %, while an effect pad swells and its matching glow pulses. With isVisible set, the struck
	 * pads are also tinted and faded by fadeOutSprite. A null track does nothing.
	 */
	public final void applyKitSound(Pad pad, boolean isVisible) {
		LessonStatus track = LessonStatus.fromId(pad.soundId);
		if (track != null) {
			switch (track.id) {
				case 1:
				case 2:
				case 3:
					setVelocityVolume(mButtonSprites.firstLeftPad1.sprite, 0.05f, pad.velocity);
					setVelocityVolume(mButtonSprites.firstLeftPad2.sprite, 0.05f, pad.velocity);
					setVelocityVolume(mButtonSprites.firstLeftPad3.sprite, 0.05f, pad.velocity);
					setVelocityVolume(mButtonSprites.secondLeftPad1.sprite, 0.05f, pad.velocity);
					setVelocityVolume(mButtonSprites.secondLeftPad2.sprite, 0.05f, pad.velocity);
					setVelocityVolume(mButtonSprites.secondLeftPad3.sprite, 0.05f, pad.velocity);
					break;
				case 4:
				case 5:
				case 6:
					setVelocityVolume(mButtonSprites.firstRightPad1.sprite, 0.05f, pad.velocity);
					setVelocityVolume(mButtonSprites.firstRightPad2.sprite, 0.05f, pad.velocity);
					setVelocityVolume(mButtonSprites.firstRightPad3.sprite, 0.05f, pad.velocity);
					setVelocityVolume(mButtonSprites.secondRightPad1.sprite, 0.05f, pad.velocity);
					setVelocityVolume(mButtonSprites.secondRightPad2.sprite, 0.05f, pad.velocity);
					setVelocityVolume(mButtonSprites.secondRightPad3.sprite, 0.05f, pad.velocity);
					break;
				case 7:
					setVelocityVolume(mButtonSprites.rightEffectPad1.sprite, -0.5f, pad.velocity);
					pulseSprite(mButtonSprites.rightGlow1);
					break;
				case 8:
					setVelocityVolume(mButtonSprites.leftEffectPad1.sprite, -0.5f, pad.velocity);
					pulseSprite(mButtonSprites.leftGlow1);
					break;
				case 9:
					setVelocityVolume(mButtonSprites.rightEffectPad2.sprite, -0.5f, pad.velocity);
					pulseSprite(mButtonSprites.rightGlow2);
					break;
				case 10:
					setVelocityVolume(mButtonSprites.leftEffectPad2.sprite, -0.5f, pad.velocity);
					pulseSprite(mButtonSprites.leftGlow2);
					break;
				case 11:
					setVelocityVolume(mButtonSprites.rightEffectPad3.sprite, -0.5f, pad.velocity);
					pulseSprite(mButtonSprites.rightGlow3);
					break;
				case 12:
					setVelocityVolume(mButtonSprites.leftEffectPad3.sprite, -0.5f, pad.velocity);
					pulseSprite(mButtonSprites.leftGlow3);
					break;
				default:
					break;
			}

			// applyTouchValue passes false, so MIDI, key and touch-value hits skip this tint; only
			// callers passing true get it.
			if (isVisible) {
				switch (track.id) {
					case 1:
						fadeOutSprite(mButtonSprites.firstLeftPad1.sprite);
						fadeOutSprite(mButtonSprites.secondLeftPad1.sprite);
						return;
					case 2:
						fadeOutSprite(mButtonSprites.firstLeftPad2.sprite);
						fadeOutSprite(mButtonSprites.secondLeftPad2.sprite);
						return;
					case 3:
						fadeOutSprite(mButtonSprites.firstLeftPad3.sprite);
						fadeOutSprite(mButtonSprites.secondLeftPad3.sprite);
						return;
					case 4:
						fadeOutSprite(mButtonSprites.firstRightPad1.sprite);
						fadeOutSprite(mButtonSprites.secondRightPad1.sprite);
						return;
					case 5:
						fadeOutSprite(mButtonSprites.firstRightPad2.sprite);
						fadeOutSprite(mButtonSprites.secondRightPad2.sprite);
						return;
					case 6:
						fadeOutSprite(mButtonSprites.firstRightPad3.sprite);
						fadeOutSprite(mButtonSprites.secondRightPad3.sprite);
						return;
					case 7:
						fadeOutSprite(mButtonSprites.rightEffectPad1.sprite);
						return;
					case 8:
						fadeOutSprite(mButtonSprites.leftEffectPad1.sprite);
						return;
					case 9:
						fadeOutSprite(mButtonSprites.rightEffectPad2.sprite);
						return;
					case 10:
						fadeOutSprite(mButtonSprites.leftEffectPad2.sprite);
						return;
					case 11:
						fadeOutSprite(mButtonSprites.rightEffectPad3.sprite);
						return;
					case 12:
						fadeOutSprite(mButtonSprites.leftEffectPad3.sprite);
						return;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Hides the hint sprite and stops the pulse on the main and extra controls, but only when the
	 * hint exists and is attached to the scene.
	 */
	public final void clearSelection() {
		ScrollState selector = getCommonSprites().hintSprite;
		if (selector != null && getScene().children.indexOf(selector) != -1) {
			selector.visible = false;
			getCommonSprites().getMainControls().resetPulse();
			getCommonSprites().getExtraControls().resetPulse();
		}
	}

	/**
	 * Tints the sprite with (1, 0, 0.8) and sets alpha 0 on the pad-3 sprites of either drum. It
	 * then adds a ScrollListener holding 0.15 and a SpriteRunnable for this sprite to the engine's
	 * update handlers.
	 */
	public final synchronized void fadeOutSprite(Sprite target) {
		try {
			target.setColor(1.0f, 0.0f, 0.8f);
			ButtonSprites sprites = this.mButtonSprites;
			if (target == sprites.firstLeftPad3.sprite || target == sprites.firstRightPad3.sprite || target == sprites.secondLeftPad3.sprite || target == sprites.secondRightPad3.sprite) {
				target.setAlpha(0.0f);
			}
			Engine visualEngine = this.engine;
			SpriteRunnable fadeOutDone = new SpriteRunnable(this, target, (byte) 16);
			ScrollListener fadeOutCallback = new ScrollListener(0.15f, fadeOutDone, 0);
			visualEngine.updateHandlers.add(fadeOutCallback);
		} catch (Exception ignored) {}
	}

	/**
	 * For premium users the banner is left alone and the flag cleared. Otherwise, hiding sets the
	 * banner to View.INVISIBLE (4) and disables it. Showing restores View.VISIBLE (0), the enabled
	 * state and full alpha, but only if this method hid the banner, so a banner hidden elsewhere
	 * stays hidden.
	 */
	public final void setButtonVisible(boolean hidden) {
		if (SettingsStore.INSTANCE.get(this).isPremium()) {
			mOverlayHidden = false;
			return;
		}
		View bannerView = BannerManager.getMainAd();
		if (bannerView != null) {
			if (hidden) {
				bannerView.setVisibility(4);
				bannerView.setEnabled(false);
				mOverlayHidden = true;
				return;
			}
			if (mOverlayHidden) {
				bannerView.setVisibility(0);
				bannerView.setEnabled(true);
				bannerView.setAlpha(1.0f);
				mOverlayHidden = false;
			}
		}
	}

	/**
	 * Starts the purchase flow only when purchase info exists and its price text is non-empty, and
	 * returns whether the flow was launched. ActionSuspendLambda kind 2 runs on the immediate main
	 * dispatcher in the lifecycle scope, so it is cancelled when the activity is destroyed.
	 */
	public final boolean launchPurchase() {
		Config purchaseInfo = this.mPurchaseInfo;
		if (purchaseInfo != null) {
			if (purchaseInfo.price.length() <= 0) {
				purchaseInfo = null;
			}
			if (purchaseInfo != null) {
				LifecycleCoroutineScope mainScope = LifecycleOwnerKt.getLifecycleScope(this);
				CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
				BuildersKt.launch(mainScope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new ActionSuspendLambda(this, purchaseInfo, null, (byte) 2));
				return true;
			}
		}
		return false;
	}

	/**
	 * Updates the lesson progress bar and, while the lesson is busy, keeps the loop editor in step
	 * with the seek position. While a song plays, it also updates the song progress bar.
	 */
	public final void onSeekProgress(float position) {
		AbstractLessonManager lessonManager = this.mLoopSession;
		if (lessonManager != null && lessonManager.loaded) {
			((ProgressBarSprite) getCommonSprites().getLessonControls().third).setProgress(position, true);

			if (lessonManager.busy) {
				LoopEditor loopsController = getCommonSprites().getLoopEditor();
				int startStep = lessonManager.noteIndex;
				ProgressBarSprite handle = loopsController.progressBar;
				if (handle != null) {
					handle.setProgress(position, false);
				}
				// skipNextSeek swallows exactly one update. Position 0 stops following, playing
				// and scrolling. Any other position moves the editor to the step reached.
				if (loopsController.skipNextSeek) {
					loopsController.skipNextSeek = false;
				} else if (position == 0.0f) {
					loopsController.following = false;
					loopsController.setPlaying(false);
					loopsController.setScrolling(false);
				} else {
					if (LoopEditor.stepCount > 0) {
						loopsController.following = false;

						// Scans the steps from the end for the last one whose step value is at
						// most the lesson's note index. Example: steps 0, 4 and 8 with noteIndex 6
						// give index 1. A noteIndex below every step gives -1, which becomes 0.
						ArrayList buckets = loopsController.steps;
						ListIterator iterator = buckets.listIterator(buckets.size());
						int index = -1;
						while (iterator.hasPrevious()) {
							if (((LoopStep) iterator.previous()).step <= startStep) {
								index = iterator.nextIndex();
								break;
							}
						}
						if (index < 0) {
							index = 0;
						}
						loopsController.stepIndex = index;
						loopsController.stepOffset = 0;
						loopsController.updateSteps();
						loopsController.updateScroll();
						loopsController.updateHighlights();
					} else {
						loopsController.reset(false);
					}
					// At the end position, the cursor is placed at the editor's left edge plus
					// scroll, minus half its width, and playing is switched on.
					if (position >= 1.0f) {
						ScrollState target = loopsController.cursor;
						if (target != null) {
							float cursorX = loopsController.left + loopsController.scroll - (loopsController.width / 2.0f);
							float cursorY = (LoopEditor.stepCount <= 0) ? loopsController.top : 0.0f;
							target.x = cursorX;
							target.y = cursorY;
						}
						loopsController.setPlaying(true);
						ControlAnimator.hide(target, false);
						ControlAnimator.hide(loopsController.endMarker, false);
					}
				}
			}
		}
		if (MusicPlayer.getInstance().playing) {
			getCommonSprites().getSongControls().progressBar.setProgress(position, false);
		}
	}

	/**
	 * Does nothing before loadingDone. While a lesson, loop, recording or song is active, it
	 * clears the hint instead of showing it. Otherwise, when the hint is attached, not yet visible
	 * and the startup tip is enabled, a ScrollListener holding 0.5 and a HintRunnable is added to
	 * the scene's updaters.
	 */
	public final void maybeShowAd() {
		if (!loadingDone) {
			return;
		}
		try {
			AbstractLessonManager lessonManager = this.mLoopSession;
			if ((lessonManager != null && (lessonManager.loaded || lessonManager.stopped)) || LoopPlayback.playing || RecordingManager.getInstance().recording || MusicPlayer.getInstance().playing) {
				clearSelection();
				return;
			}
			ScrollState targetSprite = getCommonSprites().hintSprite;
			if (targetSprite == null) return;
			if (getScene().children.indexOf(targetSprite) <= -1) return;
			if (targetSprite.visible) return;
			if (!SettingsStore.INSTANCE.get(this).getShowStartupTip()) return;
			Scene currentScene = getScene();
			HintRunnable showCallback = new HintRunnable(this, targetSprite, (byte) 3);
			ScrollListener showAdStep = new ScrollListener(0.5f, showCallback, 0);
			currentScene.updaters.add(showAdStep);
		} catch (Throwable ignored) {}
	}

	/**
	 * Returns the sprite container or throws UninitializedPropertyAccessException while it is
	 * unset. Callers that may run early test mCommonSprites directly instead, as setDimmed and
	 * startActivitySafely do.
	 */
	public final CommonSprites getCommonSprites() {
		CommonSprites sprites = this.mCommonSprites;
		if (sprites != null) {
			return sprites;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("mCommonSprites");
			throw null;
		}
	}

	public final DisplayMetrics getMetrics() {
		DisplayMetrics it = this.mMetrics;
		if (it != null) {
			return it;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("mMetrics");
			throw null;
		}
	}

	public final Scene getScene() {
		Scene result = this.mScene;
		if (result != null) {
			return result;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("mScene");
			throw null;
		}
	}

	/**
	 * Shows the loading overlay before leaving, when sprites exist; resumeAudio hides it again on
	 * return.
	 */
	public final void startActivitySafely(Intent intent) {
		if (this.mCommonSprites != null) {
			this.getCommonSprites();
			this.getCommonSprites().getLoadingOverlay();
			this.getCommonSprites().getLoadingOverlay().visible = true;
		}
		this.startActivity(intent);
	}

	/**
	 * Shows the same overlay as startActivitySafely, then launches through the given result
	 * launcher. getClass() rejects a null launcher before anything else.
	 */
	public final void launchForResult(Intent intent, ActivityResultLauncher<Intent> launcher) {
		launcher.getClass();
		if (this.mCommonSprites != null) {
			this.getCommonSprites();
			this.getCommonSprites().getLoadingOverlay();
			this.getCommonSprites().getLoadingOverlay().visible = true;
		}
		launcher.launch(intent, null);
	}

	/**
	 * Builds the play menu's tab list: 0, then 1 only when a lesson session exists, then 2, 3 and
	 * 4. For example, without a session the list is [0, 2, 3, 4]. PlayMenuActivity.premiumUnlocked
	 * is always set to true here. flowReviewPending keeps the coming pause from stopping playback,
	 * and the menu opens through recordActivityResult.
	 */
	public final void openPlayMenu() {
		flowReviewPending = true;
		Intent intent = new Intent(this, PlayMenuActivity.class);
		ArrayList<Integer> tabs = new ArrayList<>();
		tabs.add(0);
		if (mLoopSession != null) {
			tabs.add(1);
		}
		tabs.add(2);
		tabs.add(3);
		PlayMenuActivity.premiumUnlocked = true;
		tabs.add(4);
		intent.putExtra("PARAM_TABS", tabs);
		ActivityResultLauncher<Intent> launcher = this.recordActivityResult;
		if (launcher != null) {
			launchForResult(intent, launcher);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("recordActivityResult");
			throw null;
		}
	}

	// =========================================
	// Helper Methods
	// =========================================

	public final boolean handleLoopNotification(Integer notifId) {
		// The analytics event is logged for every id, before the check.
		Log.d("debug-push", "isLoopNotification: ");
		Analytics.logFirebaseEvent(this, "kit_load_from_notification");
		// Only ids whose decimal text starts with 9999 or 8888 count as loop notifications. For
		// example, 99991234 qualifies and 12349999 does not.
		if (!notifId.toString().startsWith("9999") && !notifId.toString().startsWith("8888")) {
			return false;
		}
		Log.d("debug-push", "isLoopNotification: 2");
		// A single-thread scheduler runs LoopNotificationPoller at once and then every second, and
		// the poller is given the scheduler itself.
		ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
		scheduler.scheduleAtFixedRate(new LoopNotificationPoller(this, scheduler, notifId), 0L, 1L, TimeUnit.SECONDS);
		return true;
	}

	/**
	 * Calls the platform onCreate, lays the window out edge to edge, then applies the app's window
	 * settings. onCreate calls this before any other set-up work.
	 */
	public final void initWindow(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window hostWindow = getWindow();
		hostWindow.getClass();
		WindowCompat.setDecorFitsSystemWindows(hostWindow, false);
		WindowUtils.apply(getWindow());
	}

	/**
	 * Cancels two unique WorkManager jobs and schedules daily and weekly reminders on every call;
	 * each step is guarded, so one failure does not stop the rest. The push set-up and MainTask
	 * kind 0 run only while dataLoaded is false, so a second call skips them. resumeAudio calls
	 * this on the first resume only.
	 */
	public final void initServices() {
		try {
			WorkManager.getInstance(this).cancelUniqueWork("flush_likes_worker");
			WorkManager.getInstance(this).cancelUniqueWork("flush_ranking_worker");
		} catch (Throwable ignored) {}
		try {
			ReminderScheduler schedulerService = new ReminderScheduler(this);
			schedulerService.scheduleDaily();
			schedulerService.scheduleWeekly();
		} catch (Throwable ignored) {}
		if (!dataLoaded) {
			Context appContext = getApplicationContext();
			appContext.getClass();
			PushService.init(appContext);
			// The velocity screen lists the app's drum pads.
			VelocitySettingsActivity.settingsStore = new MultiTypeHolder(appContext, (byte) 15);
			PushService.setChannels(new HashSet<>(ChannelDefaults.list(0)));
			// Both flags are written under PushService.LOCK, so code holding the same lock sees
			// them change together.
			synchronized (PushService.LOCK) {
				PushService.enabled = true;
				PushService.autoStart = true;
			}
			dataLoaded = true;
			LifecycleCoroutineScope backgroundScope = LifecycleOwnerKt.getLifecycleScope(this);
			CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
			BuildersKt.launch(backgroundScope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new MainTask(this, null, (byte) 0));
		}
	}

	/**
	 * Sizes the pad sprites to the scene layout's current width and height. The layout must
	 * already be measured, or View.getWidth and getHeight return 0, and mCommonSprites must be
	 * set, or the call throws.
	 */
	public final void initLayout() {
		View loadingOverlay = (LinearLayout) findViewById(R.id.layout_scene);
		this.mButtonSprites = new ButtonSprites(loadingOverlay.getWidth(), loadingOverlay.getHeight(), this.mCommonSprites.texturePack, this.mSpriteAtlas);
	}

	/**
	 * Loads the background, drum and button images into two textures, hands both to the engine's
	 * texture manager and then starts AudioCoreLoaderTask. The first texture (1024 × 512) holds
	 * the background. The second (1024 × 2048) holds the drum pads in three columns 341 px apart,
	 * the buttons in 128 px steps with their bright variants from x 512, and the square at y 1706.
	 */
	public final void loadAssets() {
		Log.e("xxx", "onLoadAssets: ");
		this.mSpriteAtlas = new SpriteAtlas();
		if (StringsKt.endsWith("gfx/", "/", false)) {
			TextureLoader.assetBasePath = "gfx/";
			Texture[] chunks = new Texture[2];
			Texture chunk = new Texture(1024, 512, TextureOptions.DEFAULT);
			chunks[0] = chunk;
			chunk.prepare();
			this.mSpriteAtlas.background = TextureLoader.loadRegion(chunk, this, "background.jpg", 0, 0);
			chunk = new Texture(1024, 2048, TextureOptions.DEFAULT);
			chunks[1] = chunk;
			chunk.prepare();
			this.mSpriteAtlas.congaLeft1 = TextureLoader.loadRegion(chunk, this, "congal1.png", 0, 0);
			this.mSpriteAtlas.congaLeft2 = TextureLoader.loadRegion(chunk, this, "congal2.png", 341, 0);
			this.mSpriteAtlas.congaLeft3 = TextureLoader.loadRegion(chunk, this, "congal3.png", 682, 0);
			this.mSpriteAtlas.congaRight1 = TextureLoader.loadRegion(chunk, this, "congar1.png", 0, 340);
			this.mSpriteAtlas.congaRight2 = TextureLoader.loadRegion(chunk, this, "congar2.png", 341, 340);
			this.mSpriteAtlas.congaRight3 = TextureLoader.loadRegion(chunk, this, "congar3.png", 682, 340);
			this.mSpriteAtlas.bongoLeft1 = TextureLoader.loadRegion(chunk, this, "bongol1.png", 0, 1024);
			this.mSpriteAtlas.bongoLeft2 = TextureLoader.loadRegion(chunk, this, "bongol2.png", 341, 1024);
			this.mSpriteAtlas.bongoLeft3 = TextureLoader.loadRegion(chunk, this, "bongol3.png", 682, 1024);
			this.mSpriteAtlas.bongoRight1 = TextureLoader.loadRegion(chunk, this, "bongor1.png", 0, 1365);
			this.mSpriteAtlas.bongoRight2 = TextureLoader.loadRegion(chunk, this, "bongor2.png", 341, 1365);
			this.mSpriteAtlas.bongoRight3 = TextureLoader.loadRegion(chunk, this, "bongor3.png", 682, 1365);
			this.mSpriteAtlas.buttonTopLeft = TextureLoader.loadRegion(chunk, this, "btl.png", 0, 682);
			this.mSpriteAtlas.buttonTopRight = TextureLoader.loadRegion(chunk, this, "btr.png", 128, 682);
			this.mSpriteAtlas.buttonTopCenter = TextureLoader.loadRegion(chunk, this, "btc.png", 256, 682);
			this.mSpriteAtlas.buttonBottomLeft = TextureLoader.loadRegion(chunk, this, "bbl.png", 0, 810);
			this.mSpriteAtlas.buttonBottomRight = TextureLoader.loadRegion(chunk, this, "bbr.png", 128, 810);
			this.mSpriteAtlas.buttonBottomCenter = TextureLoader.loadRegion(chunk, this, "bbc.png", 256, 810);
			this.mSpriteAtlas.buttonTopLeftBright = TextureLoader.loadRegion(chunk, this, "btl_bright.png", 512, 682);
			this.mSpriteAtlas.buttonTopRightBright = TextureLoader.loadRegion(chunk, this, "btr_bright.png", 640, 682);
			this.mSpriteAtlas.buttonTopCenterBright = TextureLoader.loadRegion(chunk, this, "btc_bright.png", 768, 682);
			this.mSpriteAtlas.buttonBottomLeftBright = TextureLoader.loadRegion(chunk, this, "bbl_bright.png", 512, 810);
			this.mSpriteAtlas.buttonBottomRightBright = TextureLoader.loadRegion(chunk, this, "bbr_bright.png", 640, 810);
			this.mSpriteAtlas.buttonBottomCenterBright = TextureLoader.loadRegion(chunk, this, "bbc_bright.png", 768, 810);
			this.mSpriteAtlas.square = TextureLoader.loadRegion(chunk, this, "square.png", 0, 1706);
			TextureManager textureManager = this.engine.textureManager;
			textureManager.getClass();
			// The loop loads chunks[1] and then chunks[0], stopping once the next index would drop
			// below zero.
			int index = 1;
			while (true) {
				int nextIndex = index - 1;
				textureManager.load(chunks[index]);
				if (nextIndex < 0) break;
				index = nextIndex;
			}
			new AudioCoreLoaderTask(this).execute(new Void[0]);
			return;
		}
		Checks2.illegalArgument("assetBasePath must end with '/' or be empty.");
	}

	/**
	 * Queues MainActivityTask kind 3 on the engine's run queue, so it runs when the engine
	 * processes that queue rather than now.
	 */
	public final void loadScreen() {
		Log.e("xxx", "onLoadScreen: ");
		MainActivityTask loadingScreenEvent = new MainActivityTask(this, (byte) 3);
		getEngine().runQueue.add(loadingScreenEvent);
	}

	/**
	 * Runs the premium-recovery check once until onAttemptsFailed reopens it. The checks run in
	 * order until one returns true; the list holds one entry, maybeShowPremiumRecovery(0).
	 */
	public final void maybeShowSuspendedPremiumRecovery() {
		if (!this.suspendedChecked) {
			this.suspendedChecked = true;
			Function0<Boolean> checker = () -> this.maybeShowPremiumRecovery(0);
			Iterator iterator = CollectionsKt.listOf(checker).iterator();
			while (iterator.hasNext() && !(Boolean) ((Function0) iterator.next()).invoke()) {
				// keep going until one check reports that the recovery dialog was handled
			}
		}
	}

	/**
	 * Shows the reactivation paywall to a user whose subscription was marked suspended and who is
	 * not premium now, at most once every 172800000 ms (48 hours). Returns true when the paywall
	 * opened or a retry was scheduled, and false otherwise.
	 */
	public final boolean maybeShowPremiumRecovery(int retryCount) {
		SettingsStore settings = SettingsStore.INSTANCE.get(this);
		SharedPreferences prefs = settings.prefs;
		Boolean defaultSuspended = Boolean.FALSE;
		String prefix = settings.pkg;
		String suspendedKey = prefix.concat(".premiumsubscriptionsuspended");
		KClass suspendedType = Reflection.getOrCreateKotlinClass(Boolean.class);
		Class<Boolean> booleanType = boolean.class;
		boolean isBooleanType = suspendedType.equals(Reflection.getOrCreateKotlinClass(booleanType));
		Class<Long> longType = long.class;
		Class<Float> floatType = float.class;
		Class<Integer> intType = int.class;
		Object suspendedDefault = defaultSuspended;
		Boolean wasSuspended;
		// The type tests compare against Boolean, so only the getBoolean branch applies, and the
		// flag defaults to false when it was never stored.
		if (isBooleanType) {
			wasSuspended = prefs.getBoolean(suspendedKey, false);
		} else if (suspendedType.equals(Reflection.getOrCreateKotlinClass(intType))) {
			wasSuspended = (Boolean) (Object) PrefsReader.getInt((Integer) suspendedDefault, prefs, suspendedKey);
		} else if (suspendedType.equals(Reflection.getOrCreateKotlinClass(floatType))) {
			wasSuspended = (Boolean) (Object) PrefsReader.getFloat((Float) suspendedDefault, prefs, suspendedKey);
		} else if (suspendedType.equals(Reflection.getOrCreateKotlinClass(longType))) {
			wasSuspended = (Boolean) (Object) PrefsReader.getLong((Long) suspendedDefault, prefs, suspendedKey);
		} else {
			if (!suspendedType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
				Checks2.illegalArgument(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
				return false;
			}
			String stored = prefs.getString(suspendedKey, null);
			wasSuspended = (Boolean) (stored != null ? stored : suspendedDefault);
		}
		if (wasSuspended && !settings.isPremium()) {
			long now = System.currentTimeMillis();
			// The default of -1 stands for never shown: -1 + 172800000 is far below any current
			// time, so the first check always passes.
			Object lastShownDefault = -1L;
			String lastShownKey = prefix.concat(".premiumsuspendedrecoverylastdate");
			KClass lastShownType = Reflection.getOrCreateKotlinClass(Long.class);
			Number lastRecoveryShown;
			if (lastShownType.equals(Reflection.getOrCreateKotlinClass(booleanType))) {
				lastRecoveryShown = (Long) (Object) PrefsReader.getBoolean((Boolean) lastShownDefault, prefs, lastShownKey);
			} else if (lastShownType.equals(Reflection.getOrCreateKotlinClass(intType))) {
				lastRecoveryShown = (Long) (Object) PrefsReader.getInt((Integer) lastShownDefault, prefs, lastShownKey);
			} else if (lastShownType.equals(Reflection.getOrCreateKotlinClass(floatType))) {
				lastRecoveryShown = (Long) (Object) PrefsReader.getFloat((Float) lastShownDefault, prefs, lastShownKey);
			} else if (lastShownType.equals(Reflection.getOrCreateKotlinClass(longType))) {
				lastRecoveryShown = prefs.getLong(lastShownKey, -1L);
			} else {
				if (!lastShownType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
					Checks2.illegalArgument(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Long.class), "Unsupported type "));
					return false;
				}
				String stored = prefs.getString(lastShownKey, null);
				lastRecoveryShown = (Long) (stored != null ? stored : lastShownDefault);
			}
			// shown at most once every two days
			if (lastRecoveryShown.longValue() + 172800000L <= now) {
				Config purchaseInfo = this.mPurchaseInfo;
				if (purchaseInfo != null && purchaseInfo.price.length() != 0) {
					Config.source = "FROM_PREMIUM_RECOVERY";
					// The time is stored before the paywall opens, which starts the 48-hour wait
					// at once.
					settings.putValue(".premiumsuspendedrecoverylastdate", now);
					Set set = PaywallActivity.VALID_PAYWALL_TYPES;
					Intent intent = new Intent(this, PaywallActivity.class).putExtra("paywall_type", 1).putExtra("reactivate_premium", true);
					intent.getClass();
					putPurchaseExtras(intent, purchaseInfo);
					ActivityResultLauncher<Intent> launcher = this.premiumVersionActivityResult;
					if (launcher == null) {
						Intrinsics.throwUninitializedPropertyAccessException("premiumVersionActivityResult");
						throw null;
					}
					this.launchForResult(intent, launcher);
					this.silenceSounds();
					return true;
				}
				// prices not loaded yet: retry later
				if (retryCount < 8) {
					BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdDelayCoroutine(this, retryCount, null, (byte) 0));
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The premium recovery could not be shown on its last attempt (AdDelayCoroutine kind 0): the
	 * check is opened again, so the next billing update runs it anew.
	 */
	public final void onAttemptsFailed() {
		this.suspendedChecked = false;
	}

	/**
	 * With HPE input on, any key found in the input map is swallowed until loading is done. After
	 * that, a key-down of a mapped key runs its action id: 0 silences the sounds and opens the
	 * menu, 1 opens loops, 2 toggles recording, and 3 starts the purchase for non-premium users.
	 * The event still goes on to the superclass, so onKeyDown sees it too.
	 */
	@Override
	public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
		keyEvent.getClass();
		if (hpeEnabled && !loadingDone && findInputActionForKey(keyEvent.getKeyCode()) != null) {
			return true;
		}
		if (keyEvent.getAction() == 0) {
			int keyCode = keyEvent.getKeyCode();
			if (hpeEnabled) {
				InputAction action = findInputActionForKey(keyCode);
				if (action != null) {
					long actionId = action.inputActionId().uniqueId();
					if (actionId != 0L) {
						if (actionId != 2L) {
							if (actionId != 1L) {
								if (actionId == 3L && !SettingsStore.INSTANCE.get(this).isPremium()) {
									Config.source = "FROM_MAIN_ACTIVITY";
									this.launchPurchase();
								}
							} else {
								this.openLoops();
							}
						} else {
							this.startRecording();
						}
					} else {
						this.silenceSounds();
						Intent intent = new Intent(this, MenuActivity.class);
						ActivityResultLauncher<Intent> launcher = this.menuActivityResult;
						if (launcher != null) {
							this.launchForResult(intent, launcher);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("menuActivityResult");
							throw null;
						}
					}
				}
			}
		}
		return super.dispatchKeyEvent(keyEvent);
	}

	/**
	 * Stops everything that must not run in the background. The platform onPause is called last,
	 * even after a swallowed failure.
	 */
	public final void pauseAudio() {
		Config purchaseInfo = this.mPurchaseInfo;
		if (purchaseInfo != null) {
			BuildersKt.launch(purchaseInfo.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingTask(purchaseInfo, null, (byte) 0));
		}
		// The billing task kind 0 is launched first in the purchase info's own scope. The activity
		// is then marked inactive and the push service paused before any playback stops.
		this.isActive = false;
		PushService.pause();
		try {
			Job recoveryJob = this.mRecoveryJob;
			if (recoveryJob != null) {
				recoveryJob.cancel(null);
			}
			this.mRecoveryJob = null;
			LoopPlayback.playing = false;
			if (LoopPlayback.delegate == null) {
				Intrinsics.throwUninitializedPropertyAccessException("delegate");
				throw null;
			}
			KitSounds.instance.stopAll();
			MainActivity delegate = LoopPlayback.delegate;
			if (delegate != null) {
				delegate.updateRecordingUi();
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("delegate");
				throw null;
			}
			AbstractLessonManager lessonManager = this.mLoopSession;
			if (lessonManager != null) {
				lessonManager.stopLesson();
			}
			// With a lesson score active, only the score is reset. Otherwise the recording is
			// cancelled and the song and metronome stopped. stopPlayback(true) then runs unless
			// flowReviewPending is set or the scene has not loaded.
			if (LessonScore.active) {
				LessonScore.mistakeCount = 0;
				LessonScore.active = false;
				LessonScore.finished = false;
			} else {
				RecordingManager.getInstance().stop(this, this, true);
				MusicPlayer.getInstance().stop(this);
				MetronomeController.INSTANCE.stop();

				if (!this.flowReviewPending && this.sceneLoaded && !LessonScore.active) {
					this.stopPlayback(true);
				}
			}
			this.flowReviewPending = false;
			LinkedHashMap bannerRegistry = BannerManager.banners;
			Log.d("Ads.Banner", "BANNER[main] - onPause (no Next-Gen pause hook)");
		} catch (Throwable ignored) {}
		super.onPause();
	}

	/**
	 * Calls the platform onResume first, then restarts services, ads and the scene. A premium
	 * state that differs from wasPremium releases the sounds on a new thread and ends the process
	 * with System.exit(0).
	 */
	public final void resumeAudio() {
		this.resumeActivity();
		Config purchaseInfo = this.mPurchaseInfo;
		boolean shouldRecoverRecording = true;
		if (purchaseInfo != null) {
			BuildersKt.launch(purchaseInfo.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingTask(purchaseInfo, null, (byte) 1));
		}
		this.isActive = true;
		if (this.dataLoaded) {
			PushService.resume();
		}
		// The one-time setup runs only on the first resume: the data services (reminders, push,
		// the start intent), the audio reload, the storage set-up (recordings folder) and the song
		// restore. Later resumes skip it.
		if (!this.mFocusRequested) {
			this.mFocusRequested = true;
			this.initServices();
			MainActivityTask audioReloader = new MainActivityTask(this, (byte) 5);
			new Thread(audioReloader).start();
			LifecycleCoroutineScope mainScope = LifecycleOwnerKt.getLifecycleScope(this);
			CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
			CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
			// ActionSuspendLambda kind 3 runs on IO. The song restore runs only with the
			// media-read permission for the SDK level: READ_MEDIA_AUDIO from SDK 33 up and
			// READ_EXTERNAL_STORAGE below.
			BuildersKt.launch(mainScope, ioDispatcher, CoroutineStart.DEFAULT, new ActionSuspendLambda(this, null, (byte) 3));
			try {
				if (Build.VERSION.SDK_INT >= 33 ? ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") == 0
						: ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
					MusicPlayer playerManager = MusicPlayer.getInstance();
					BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), ioDispatcher, CoroutineStart.DEFAULT, new SongRestoreTask(this, playerManager, null));
				}
			} catch (Throwable ignored) {}
		}
		AppSettings settingsProvider = SettingsStore.INSTANCE;
		if (this.wasPremium != settingsProvider.get(this).isPremium()) {
			KitSounds soundBank = KitSounds.instance;
			Objects.requireNonNull(soundBank);
			ReleaseRunnable releaseRunnable = new ReleaseRunnable(soundBank, (byte) 9);
			Thread releaseThread = new Thread(releaseRunnable, "sound-release");
			releaseThread.start();
			System.exit(0);
			this.startActivity(this.getIntent());
			return;
		}
		// Hides the loading overlay that startActivitySafely or launchForResult showed before the
		// user left.
		if (this.mCommonSprites != null) {
			this.getCommonSprites().getLoadingOverlay();
			this.getCommonSprites().getLoadingOverlay().visible = false;
		}
		// On the first resume only, the scene layout is made focusable and made to consume touches
		// through ConsumingTouchListener. Any earlier recovery job is cancelled before MainTask
		// kind 5 replaces it.
		if (this.mSceneReady == null) {
			this.mSceneReady = (LinearLayout) this.findViewById(R.id.layout_scene);
			View scene = (LinearLayout) this.findViewById(R.id.layout_scene);
			ImageView icon = (ImageView) this.findViewById(R.id.imgIcon);
			if (scene != null) {
				scene.setClickable(true);
				scene.setFocusable(true);
				scene.setFocusableInTouchMode(true);
				scene.setOnTouchListener(new ConsumingTouchListener((byte) 0));
			}
			Job recoveryJob = this.mRecoveryJob;
			if (recoveryJob != null) {
				recoveryJob.cancel(null);
			}
			LifecycleCoroutineScope recoverScope = LifecycleOwnerKt.getLifecycleScope(this);
			this.mRecoveryJob = BuildersKt.launch(recoverScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainTask(this, null, (byte) 5));
		} else {
			this.maybeShowAd();
		}
		LinkedHashMap bannerRegistry = BannerManager.banners;
		GlobalScope adController = GlobalScope.INSTANCE;
		// The main banner task kind 1 runs for every user. The banner is forced visible and AdTask
		// kind 2 launched only for non-premium users who have a banner.
		BuildersKt.launch(adController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerTask("main", null, (byte) 1));
		if (!settingsProvider.get(this).isPremium()) {
			View adView = BannerManager.getMainAd();
			if (adView != null) {
				BuildersKt.launch(adController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdTask(2, null, (byte) 1));
				adView.setVisibility(0);
			}
		}
		AbstractLessonManager lessonManager = this.mLoopSession;
		// shouldRecoverRecording is always true here, so the banner is hidden exactly when a
		// loaded lesson is busy, matching mode 7 in updateRecordingUi.
		this.setButtonVisible(lessonManager == null || !lessonManager.loaded || !lessonManager.busy ? false : shouldRecoverRecording);
		this.refreshFullScreenAds();
	}

	public final void resumeActivity() {
		super.onResume();
		WindowUtils.apply(getWindow());
	}

	/**
	 * Calls the platform onStart through startActivityOrientation. Then, only when the
	 * decrease-volume setting is on, it requests transient audio focus with ducking for the music
	 * stream (3 = STREAM_MUSIC, 3 = AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK). onDestroy abandons focus
	 * with the same listener.
	 */
	public final void startAudioFocus() {
		startActivityOrientation();
		try {
			if (SettingsStore.INSTANCE.get(this).isDecreaseVolumeEnabled()) {
				Object systemService = this.getSystemService("audio");
				systemService.getClass();
				this.mAudioManager = (AudioManager) systemService;
				this.mAudioManager.requestAudioFocus(this.audioFocusListener, 3, 3);
			}
		} catch (Throwable ignored) {}
	}

	/**
	 * Every mapping that matches the note and mode calls playKit; the loop does not stop at the
	 * first match, so two mappings for one note play both sounds. Mappings with a null mode filter
	 * match both conga and bongo modes. The channel must match unless all channels are enabled.
	 * The velocity is passed on as received, and applyTouchValue clamps it to 0..1.
	 */
	@Override
	public final void onMidiNote(int note, double velocity, MidiMessage midiMessage) {
		try {
			boolean anyChannel = SettingsStore.INSTANCE.get(this).isAllChannelsEnabled();
			boolean congaMode = Preferences.getInstance(this).isConga();
			byte channel = midiMessage.channel;
			for (MidiMapping mapping : MidiMapping.values()) {
				Boolean modeFilter = mapping.congaMode;
				if (modeFilter == null || Intrinsics.areEqual(modeFilter, Boolean.valueOf(congaMode))) {
					MidiNote midiNote = mapping.noteSource.get();
					if (midiNote.note == note && (anyChannel || midiNote.channel == channel)) {
						playKit(mapping.sound, velocity);
					}
				}
			}
		} catch (Exception ignored) {}
	}

	/**
	 * Premium users get sensor landscape (6) and others fixed landscape (0). The orientation is
	 * requested only when it differs from the current request.
	 */
	public final void startActivityOrientation() {
		super.onStart();
		Context applicationContext = getApplicationContext();
		applicationContext.getClass();
		int orientation;
		if (SettingsStore.INSTANCE.get(applicationContext).isPremium()) {
			orientation = 6;
		} else {
			orientation = 0;
		}
		if (getRequestedOrientation() != orientation) {
			setRequestedOrientation(orientation);
		}
	}

	/**
	 * Starts ImportSuspendTask kind 0 with a string resource and a MainActivityTask kind 2, in a
	 * global scope that is not tied to this activity.
	 */
	public final void showPrompt() {
		String promptText = this.getString(2131951658);
		// Once ads may be requested, the main screen's ads load (banner, rewarded, start-up ads).
		MainActivityTask promptAction = new MainActivityTask(this, (byte) 2);
		promptText.getClass();
		BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportSuspendTask(this, promptAction, promptText, null, (byte) 0));
	}

	@Override
	public final void onRecordingSaved(Activity activity, int version, File file) {
		activity.getClass();
	}

	/**
	 * Stops all kit players and sets the global volume of the kit, song and loop banks to 0;
	 * nothing in this method restores it.
	 */
	public final void silenceSounds() {
		SoundManager fader = KitSounds.instance;
		fader.stopAllPlayers();
		fader.setGlobalVolume(0.0f);
		SongSounds.instance.setGlobalVolume(0.0f);
		LoopSounds.instance.setGlobalVolume(0.0f);
	}

	/**
	 * Calls the platform focus handler and reapplies the window settings each time focus returns.
	 */
	public final void onFocusChangedSuper(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			WindowUtils.apply(getWindow());
		}
	}

	/**
	 * Scores one pad hit against the lesson. It needs a non-null mLoopSession and does nothing
	 * unless the lesson is loaded and not stopped. The hit is first compared with the current note
	 * type. It is then matched against the expected hits, which may form a chord, and timing is
	 * scored once every expected hit has been matched.
	 */
	public final void recordKitHit(int rawHitId) {
		RecordingManager.getInstance().pendingStart = false;
		AbstractLessonManager lessonManager = this.mLoopSession;
		if (lessonManager.loaded && !lessonManager.stopped) {
			boolean lessonActive = LessonScore.active;
			if (lessonActive && !LessonScore.finished && lessonActive) {
				boolean strict = LessonScore.strictMode;
				boolean chordPending = LessonScore.chordPending;
				if (strict) {
					// Outside a pending chord, a grace count of 1 lets the hit pass unjudged and
					// drops the count to 0. With any other count, a hit whose type differs from
					// the current note counts as a mistake. Strict and non-strict mode take the
					// same path here.
					if (!chordPending) {
						int graceHits = LessonScore.graceHits;
						if (graceHits == 1) {
							LessonScore.graceHits = graceHits - 1;
						} else if (rawHitId != LessonScore.currentNoteType) {
							LessonScore.mistakeCount++;
						}
					}
				} else if (!chordPending) {
					int graceHits = LessonScore.graceHits;
					if (graceHits == 1) {
						LessonScore.graceHits = graceHits - 1;
					} else if (rawHitId != LessonScore.currentNoteType) {
						LessonScore.mistakeCount++;
					}
				}
			}

			LessonRecord currentHit = new LessonRecord(rawHitId);
			ArrayList queuedHits = lessonManager.activeNotes;
			if (lessonActive && !lessonManager.scheduled) {
				int hitIndex = lessonManager.indexOfHit(currentHit);
				if (hitIndex > -1) {
					long eventTime = lessonManager.currentTimeMillis();
					// If this is the last expected hit, it is removed at once and its group
					// sprites cleared. Otherwise hits are gathered into a chord batch that must
					// arrive within waitLimit of the batch's first hit.
					if (lessonManager.hits.size() == 1) {
						lessonManager.pendingTick = eventTime;
						lessonManager.hits.remove(hitIndex);
						MainActivity owner = lessonManager.activity;
						owner.getClass();
						owner.resetGroupSprites(currentHit);
					} else {
						long batchStart = lessonManager.elapsedTicks;
						// Example with waitLimit 100: a batch started at 1000 accepts hits up to
						// 1100. A hit at 1150 starts a new batch, and if hits were queued it
						// counts a mistake and sets grace to 2. With no batch yet (elapsedTicks
						// 0), the hit starts one, and there is no mistake when the queue is empty.
						if (batchStart != 0L && eventTime - batchStart <= lessonManager.waitLimit) {
							// a sound repeated inside the same chord window counts as a mistake
							boolean isDuplicate = false;
							if (queuedHits == null || !queuedHits.isEmpty()) {
								Iterator iterator = queuedHits.iterator();
								while (iterator.hasNext()) {
									if (((LessonRecord) iterator.next()).soundId == currentHit.soundId) {
										isDuplicate = true;
										break;
									}
								}
							}
							if (isDuplicate) {
								LessonScore.mistakeCount++;
								LessonScore.graceHits = 2;
								queuedHits.clear();
								queuedHits.add(currentHit);
								lessonManager.elapsedTicks = eventTime;
								lessonManager.pendingTick = eventTime;
								lessonManager.noteCount = lessonManager.hits.size();
							} else {
								queuedHits.add(currentHit);
								// When the batch holds at least noteCount hits, each queued hit
								// still in the expected list is removed and its sprites reset. The
								// batch is then cleared, grace becomes 1 and the chord flag is
								// cleared.
								if (queuedHits.size() >= lessonManager.noteCount) {
									LessonScore.graceHits = 1;
									LessonScore.chordPending = false;
									for (LessonRecord storedHit : (ArrayList<LessonRecord>) queuedHits) {
										int storedHitIndex = lessonManager.indexOfHit(storedHit);
										if (storedHitIndex > -1) {
											LessonRecord removedHit = (LessonRecord) lessonManager.hits.remove(storedHitIndex);
											MainActivity owner = lessonManager.activity;
											owner.getClass();
											owner.resetGroupSprites(removedHit);
										}
									}
									queuedHits.clear();
									lessonManager.elapsedTicks = 0L;
									lessonManager.noteCount = 0;
								}
							}
						} else {
							if (!queuedHits.isEmpty()) {
								LessonScore.mistakeCount++;
								LessonScore.graceHits = 2;
							}
							lessonManager.elapsedTicks = eventTime;
							lessonManager.pendingTick = eventTime;
							queuedHits.clear();
							queuedHits.add(currentHit);
							lessonManager.noteCount = lessonManager.hits.size();
						}
					}

					// Once no expected hit remains, the step is timed by comparing the interval
					// since the previous step with the interval between the lesson's beat times.
					if (lessonManager.hits.size() == 0) {
						LessonScore turnManager = lessonManager.getLessonScore();
						double expectedTime = lessonManager.lastBeatTime;
						Long recordedTimeObj = lessonManager.pendingTick;
						double recordedTime = recordedTimeObj != null ? recordedTimeObj.longValue() : eventTime;
						turnManager.steps++;
						Double prevExpectedTime = turnManager.prevExpected;
						Double prevRecordedTime = turnManager.prevRecorded;
						// The first timed step has no previous times, so it only stores them for
						// the next step.
						if (prevExpectedTime != null && prevRecordedTime != null) {
							turnManager.expectedDelta = expectedTime - prevExpectedTime;
							double recordedDelta = recordedTime - prevRecordedTime;
							double expectedDelta = turnManager.expectedDelta;
							if (expectedDelta > 0.0 && !(expectedDelta <= 0.0)) {
								// Precision is 1 minus the relative interval error. Example: with
								// an expected interval of 500 ms, playing 550 ms gives 1 − 50/500
								// = 0.9, an error of 0.1 and 1000 points. Playing 600 ms gives
								// 0.8, an error of 0.2 and 750 points. An error up to 0.4 gives
								// 500, up to 0.7 gives 250, and anything beyond gives 0.
								double precision = 1.0 - Math.abs(recordedDelta - expectedDelta) / turnManager.expectedDelta;
								double mistakenness = 1.0 - precision;
								int hitPoints = mistakenness <= 0.1 ? 1000 : mistakenness <= 0.2 ? 750 : mistakenness <= 0.4 ? 500 : mistakenness <= 0.7 ? 250 : 0;
								int currentCombo = LessonScore.mistakeCount;
								// The streak resets whenever the global mistake count has changed
								// since the last scored step.
								if (currentCombo != turnManager.lastMistakes) {
									turnManager.streak = 0;
									turnManager.lastMistakes = currentCombo;
								}
								turnManager.scoredSteps++;
								// Accuracy gives full credit from precision 0.9 up: 0.9 / 0.9 =
								// 1.0, while 0.45 gives 0.5. Each scored step adds 1000 to the
								// maximum points.
								turnManager.accuracySum += RangesKt.coerceIn(RangesKt.coerceIn(precision, 0.0, 1.0) / 0.9, 0.0, 1.0);
								turnManager.points += (double) hitPoints;
								turnManager.maxPoints += 1000L;
								turnManager.addPrecision(precision);
							}
						}
						turnManager.prevExpected = expectedTime;
						turnManager.prevRecorded = recordedTime;
						lessonManager.advanceNotes();
						return;
					}
				} else {
					// A hit that is not among the expected ones counts a mistake, resets the
					// streak and sets grace to 2.
					LessonScore mistakeTracker = lessonManager.getLessonScore();
					int newMistakeCount = ++LessonScore.mistakeCount;
					mistakeTracker.streak = 0;
					mistakeTracker.lastMistakes = newMistakeCount;
					LessonScore.graceHits = 2;
				}
			}
		}
	}

	/**
	 * Sends a note-on or note-off for a kit sound to every input port of the MIDI output. It uses
	 * the first mapping for that sound that is allowed in the current conga or bongo mode.
	 * Velocity is clamped to 1..127, so 0 goes out as 1 and 200 as 127. Nothing is sent while the
	 * output is absent.
	 */
	public final void sendMidiNote(LessonStatus status, int noteType, int velocity) {
		try {
			if (midiOutput != null) {
				boolean congaMode = Preferences.getInstance(this).isConga();
				Iterator iterator = MidiMapping.entries.iterator();
				MidiMapping matchingStep = null;
				while (iterator.hasNext()) {
					MidiMapping step = (MidiMapping) iterator.next();
					if (step.sound != status) {
						continue;
					}
					Boolean modeFilter = step.congaMode;
					if (modeFilter == null || Intrinsics.areEqual(modeFilter, Boolean.valueOf(congaMode))) {
						matchingStep = step;
						break;
					}
				}
				if (matchingStep != null) {
					MidiNote noteConfig = matchingStep.noteSource.get();
					MidiConnector backend = midiOutput;
					int note = noteConfig.note;
					int clampedVelocity = Math.max(1, Math.min(127, velocity));
					int channel = noteConfig.channel;
					// A note type of 0 throws before anything is sent, and the catch at the end
					// swallows it.
					if (noteType == 0) {
						backend.getClass();
						throw null;
					}
					// Notes go out only while MIDI out (the connector's secondary port) is on.
					if (backend.running && backend.secondaryEnabled) {
						int statusBase;
						// 144 (0x90) is MIDI note-on and 128 (0x80) note-off, and the channel
						// fills the low four bits. Example: note-on on channel 9 gives 0x99,
						// decimal 153.
						switch (NoteTypeMapping.values[KotlinHelpers.ordinalOf(noteType)]) {
							case 1:
								statusBase = 144;
								break;
							case 2:
								statusBase = 128;
								break;
							default:
								throw new NoWhenBranchMatchedException();
						}
						// A three-byte channel message made of status, note number and velocity;
						// the byte casts keep only the low eight bits of each value.
						byte[] packet = {
							(byte) (statusBase | channel & 0xF),
							(byte) note,
							(byte) clampedVelocity
						};
						for (MidiInputPort port : (ArrayList<MidiInputPort>) backend.inputPorts) {
							port.send(packet, 0, 3);
						}
					}
				}
			}
		} catch (Exception ignored) {}
	}

	/**
	 * After the sequencer saved its lessons (SequencerActivity's forced exit): a lesson shown here is
	 * read again from its file, so it shows the notes as now saved.
	 */
	public final void refreshLessons() {
		AbstractLessonManager lessonManager = this.mLoopSession;
		if (lessonManager != null && lessonManager.loaded && lessonManager.lessonFileName != null) {
			this.loadLessons(lessonManager.lessonFileName);
		}
	}

	/**
	 * Loads the named lesson through mLoopSession, passing it the lessons result launcher and the
	 * four marker sprites. It does nothing without a session and swallows any failure.
	 */
	public final void loadLessons(String category) {
		try {
			AbstractLessonManager lessonManager = this.mLoopSession;
			if (lessonManager != null) {
				ActivityResultLauncher<Intent> launcher = this.lessonsActivityResult;
				if (launcher != null) {
					lessonManager.loadLesson(launcher, this, category, this.getCommonSprites().getLeftMarker(), this.getCommonSprites().getUpperMarker(), this.getCommonSprites().getLowerMarker(), this.getCommonSprites().getRightMarker());
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("lessonsActivityResult");
					throw null;
				}
			}
		} catch (Throwable ignored) {}
	}

	/**
	 * Installs the supervisor on the main looper, sets up the window and starts MainTask kind 1 on
	 * IO before any other set-up.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		try {
			// The supervisor is created once per process; later activities reuse it and only
			// install it again.
			if (YYZSupervisor.instance == null) {
				YYZSupervisor.instance = new YYZSupervisor(Looper.getMainLooper());
			}
			YYZSupervisor.install();
		} catch (Exception ignored) {}
		this.initWindow(savedInstanceState);
		LifecycleCoroutineScope mainScope = LifecycleOwnerKt.getLifecycleScope(this);
		CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
		BuildersKt.launch(mainScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MainTask(this, null, (byte) 1));
		GamesInit gamesInit = GamesInit.INSTANCE;
		Context context = this.getApplicationContext();
		String newPackageName = context.getPackageName();
		// Double-checked set-up: the unlocked test skips the lock once this package is set up, and
		// the locked test stops a second thread from repeating the set-up. GamesInitTask kind 3
		// runs only after a fresh set-up.
		packageCheck: {
			if (!Intrinsics.areEqual(GamesInit.packageName, newPackageName)) {
				synchronized (GamesInit.LOCK) {
					if (Intrinsics.areEqual(GamesInit.packageName, newPackageName)) {
						break packageCheck;
					}
					zzbw.a(context);
					GamesInit.packageName = newPackageName;
				}
				BuildersKt.launch(GamesInit.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GamesInitTask(context, null, (byte) 3));
			}
		}
		InputDeviceRegistry.INSTANCE.callbacks.register(this.inputListener);
		// The static reference read by applyTouchValue; onDestroy clears it.
		RateGate.activity = this;
		// Only with the HPE feature is a remapping listener registered, the input map provider
		// installed and hpeEnabled set, which dispatchKeyEvent depends on.
		if (this.getPackageManager().hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE")) {
			hpeEnabled = true;
			InputMappingClient inputMappingClient = Input.getInputMappingClient(this);
			inputMappingClient.getClass();
			inputMappingClient.registerRemappingListener(new MultiTypeProvider((byte) 15));
			GameInputMappingProvider mapProvider = GameInputMappingProvider.INSTANCE;
			GameInputMappingProvider.bongosAvailable = ControllerState.DEFAULT;
			inputMappingClient.setInputMappingProvider(mapProvider);
		}
	}

	/**
	 * Undoes the work of onCreate and resume: it cancels jobs, clears the static activity
	 * reference and the input listener, abandons audio focus and releases the sounds on a thread.
	 * It then runs InAppMessageTask kind 1 on the purchase activity's UI thread and BannerTask
	 * kind 0, and finally ends the process.
	 */
	@Override
	public final void onDestroy() {
		Job startJob = this.mStartJob;
		if (startJob != null) {
			startJob.cancel(null);
		}
		RateGate.activity = null;
		InputDeviceRegistry.INSTANCE.callbacks.unregister(this.inputListener);
		if (this.getPackageManager().hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE")) {
			InputMappingClient inputMappingClient = Input.getInputMappingClient(this);
			inputMappingClient.clearInputMappingProvider();
			inputMappingClient.clearRemappingListener();
		}
		AdFlags.destroyed = true;
		AudioManager audioManager = this.mAudioManager;
		if (audioManager != null) {
			audioManager.abandonAudioFocus(this.audioFocusListener);
		}
		KitSounds fader = KitSounds.instance;
		Objects.requireNonNull(fader);
		ReleaseRunnable destroyTask = new ReleaseRunnable(fader, (byte) 9);
		Thread destroyerThread = new Thread(destroyTask, "sound-release");
		destroyerThread.start();
		Job recoveryJob = this.mRecoveryJob;
		if (recoveryJob != null) {
			recoveryJob.cancel(null);
		}
		this.mRecoveryJob = null;
		super.onDestroy();
		// The outcome is held as a Kotlin Result, so a failure here is only printed and the
		// shutdown continues.
		Object result;
		try {
			Config purchaseInfo = this.mPurchaseInfo;
			if (purchaseInfo != null) {
				purchaseInfo.activity.runOnUiThread(new InAppMessageTask(purchaseInfo, (byte) 1));
			}
			LinkedHashMap bannerRegistry = BannerManager.banners;
			BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerTask("main", null, (byte) 0));
			result = Unit.INSTANCE;
		} catch (Throwable e) {
			result = new Result.Failure(e);
		}
		Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
		if (failure != null) {
			failure.printStackTrace();
		}

		// The process is killed and the VM exited, so no code after onDestroy runs in this
		// process.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * Handles mapped keys on their way to the superclass: action ids that carry a sound play that
	 * pad, and id 11 toggles between conga and bongo mode. Every key is still passed to the
	 * platform handler.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		InputAction action = findInputActionForKey(keyCode);
		handled: {
			if (action != null) {
				long actionId = action.inputActionId().uniqueId();
				// ids from 100 to 9999 carry the sound id in their leading digits
				if (Math.abs(actionId) >= 100L && Math.abs(actionId) <= 9999L) {
					// Both exponent branches give 100 for positive ids. Example: 712 has log10 ≈
					// 2.85, exponent 2, and 712 / 100 = 7. 1205 has log10 ≈ 3.08, exponent 3 − 1 =
					// 2, and 1205 / 100 = 12. The sound plays at full touch value 1.0. If the
					// lookup or playKit throws, the id falls through to the conga test, which only
					// id 11 passes.
					double actionValue = actionId;
					try {
						playKit(LessonStatus.fromId((int) Math.abs(actionId / (long) Math.pow(10.0,
								Math.log10(actionValue) >= 3.0 ? (int) Math.log10(actionValue) - 1 : (int) Math.log10(actionValue)))), 1.0);
						break handled;
					} catch (Exception ignored) {
					}
				}
				if (actionId == 11L) {
					toggleCongaMode();
				}
			}
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	/**
	 * Keeps the new intent with setIntent, so later getIntent calls read it. MainTask kind 3
	 * handles it at once only after loading is done.
	 */
	@Override
	public final void onNewIntent(Intent newIntent) {
		newIntent.getClass();
		Log.e("xxx", "onNewIntent");
		super.onNewIntent(newIntent);
		this.setIntent(newIntent);
		if (!loadingDone)
			return;

		LifecycleCoroutineScope newIntentScope = LifecycleOwnerKt.getLifecycleScope(this);
		BuildersKt.launch(newIntentScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainTask(this, null, (byte) 3));
	}

	/**
	 * pauseAudio runs first and calls the platform onPause. Then the touch-velocity sensor stops,
	 * and the headset receiver registered in onResume is unregistered, with failures ignored.
	 */
	@Override
	public final void onPause() {
		this.pauseAudio();
		TouchVelocityManager.stopSensor();
		OboeAudioCore core = MainActivity.audioCore;
		if (core != null) {
			try {
				Context host = (Activity) core.activityRef.get();
				if (host != null) {
					host.unregisterReceiver(core.headsetReceiver);
				}
			} catch (Exception ignored) {
			}

			Log.e("xxx", "Oboe prepareBackground()");
		}
	}

	/**
	 * Only request code 12345 is inspected, and only when there is one result per permission; each
	 * denied result logs a warning.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 12345 && grantResults.length != 0 && grantResults.length == permissions.length) {
			for (int result : grantResults) {
				if (result != 0) {
					Log.w("kolb_audio_lib", "Permission not granted and it's needed by KolbAudio: $grantResult");
				}
			}
		}
	}

	/**
	 * resumeAudio runs first and calls the platform onResume. Then MIDI listening and the headset
	 * receiver are registered again, mirroring onPause, and startAudioTask launches its task.
	 */
	@Override
	public final void onResume() {
		resumeAudio();
		// The touch-velocity sensor runs while velocity is on (startSensor reads the setting).
		TouchVelocityManager.startSensor();
		MidiConnector midi = MainActivity.midiOutput;
		if (midi != null) {
			midi.addListener(this);
		}
		OboeAudioCore core = MainActivity.audioCore;
		if (core != null) {
			try {
				IntentFilter headsetFilter = new IntentFilter("android.intent.action.HEADSET_PLUG");
				Context host = (Activity) core.activityRef.get();
				if (host != null) {
					host.registerReceiver(core.headsetReceiver, headsetFilter);
				}
				Log.e("xxx", "Oboe prepareForeground()");
				startAudioTask();
			} catch (Exception ignored) {}
		}
	}

	/**
	 * startAudioFocus calls the platform onStart. The pad tints are cleared only once the pad
	 * sprites exist.
	 */
	@Override
	public final void onStart() {
		startAudioFocus();
		ButtonSprites sprites = this.mButtonSprites;
		if (sprites != null && sprites.firstLeftPad1 != null) {
			this.resetSpriteColors();
		}
	}

	/**
	 * The startup-hint check runs each time the window regains focus.
	 */
	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		this.onFocusChangedSuper(hasFocus);
		if (hasFocus) {
			maybeShowAd();
		}
	}

	/**
	 * Same as loadLessons, but takes a caller-supplied list of notes instead of loading a file. A
	 * null category throws before the try block.
	 */
	public final void loadLessonsWithList(String category, ArrayList items) {
		category.getClass();
		try {
			AbstractLessonManager lessonManager = this.mLoopSession;
			if (lessonManager != null) {
				ActivityResultLauncher<Intent> launcher = this.lessonsActivityResult;
				if (launcher != null) {
					lessonManager.loadLessonFromNotes(launcher, this, category, items, this.getCommonSprites().getLeftMarker(), this.getCommonSprites().getUpperMarker(), this.getCommonSprites().getLowerMarker(), this.getCommonSprites().getRightMarker());
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("lessonsActivityResult");
					throw null;
				}
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Launches AdTaskCoroutine kind 1 for the notification only when its path is neither null nor
	 * blank.
	 */
	public final void handleNotificationIntent(NotificationData intentData) {
		intentData.getClass();
		String payload = intentData.path;

		if (payload != null && !StringsKt.isBlank(payload)) {
			LifecycleCoroutineScope notificationScope = LifecycleOwnerKt.getLifecycleScope(this);
			BuildersKt.launch(notificationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdTaskCoroutine(this, intentData, null, (byte) 1));
		}
	}

	/**
	 * Maps sound ids 1 to 12 to the first drum's six pads and the six effect pads. Any other id
	 * does nothing, and a null track throws.
	 */
	public final void playKit(LessonStatus track, double touchValue) {
		switch (track.id) {
			case 1:
				applyTouchValue(mButtonSprites.firstLeftPad1, touchValue);
				return;
			case 2:
				applyTouchValue(mButtonSprites.firstLeftPad2, touchValue);
				return;
			case 3:
				applyTouchValue(mButtonSprites.firstLeftPad3, touchValue);
				return;
			case 4:
				applyTouchValue(mButtonSprites.firstRightPad1, touchValue);
				return;
			case 5:
				applyTouchValue(mButtonSprites.firstRightPad2, touchValue);
				return;
			case 6:
				applyTouchValue(mButtonSprites.firstRightPad3, touchValue);
				return;
			case 7:
				applyTouchValue(mButtonSprites.rightEffectPad1, touchValue);
				return;
			case 8:
				applyTouchValue(mButtonSprites.leftEffectPad1, touchValue);
				return;
			case 9:
				applyTouchValue(mButtonSprites.rightEffectPad2, touchValue);
				return;
			case 10:
				applyTouchValue(mButtonSprites.leftEffectPad2, touchValue);
				return;
			case 11:
				applyTouchValue(mButtonSprites.rightEffectPad3, touchValue);
				return;
			case 12:
				applyTouchValue(mButtonSprites.leftEffectPad3, touchValue);
				return;
			default:
				return;
		}
	}

	/**
	 * Reads the kit id from a deep link or from the kit_id extra and schedules the kit load. It
	 * starts the review flow for non-premium users and may show the daily lesson dialog.
	 */
	public final void handleIntentExtras() {
		try {
			Uri uri = this.getIntent().getData();
			String idAsString;
			// Only a URI whose host is "kit" is read. Its id query parameter becomes the kit_id
			// extra when it is all digits.
			if (Intrinsics.areEqual(uri != null ? uri.getHost() : null, "kit")) {
				idAsString = uri.getQueryParameter("id");
			} else {
				idAsString = null;
			}
			if (idAsString != null) {
				Pattern numericPattern = Pattern.compile("\\d+");
				numericPattern.getClass();
				// A kit deep link is accepted only when its id is purely digits. This is why the
				// Integer.parseInt below receives digits; a very long id that overflows int is
				// dropped there.
				if (numericPattern.matcher(idAsString).matches()) {
					Intent intent = this.getIntent();
					intent.putExtra("kit_id", idAsString);
					this.setIntent(intent);
					Analytics.logFirebaseEvent(this, "OPENED_BY_PUSH");
				}
			}
		} catch (Throwable ignored) {
		}
		// kitId takes the extra as it is, so it can be null or a string that later fails to parse.
		String kitExtra = this.getIntent().getStringExtra("kit_id");
		this.kitId = kitExtra;
		AppSettings settingsProvider = SettingsStore.INSTANCE;
		reviewCheck: {
			// After a failed parse, kitExtra is cleared, so the kit branch is skipped while the
			// review check below still runs.
			int parsedKitId = 0;
			try {
				if (kitExtra != null) parsedKitId = Integer.parseInt(kitExtra);
			} catch (NumberFormatException e) {
				kitExtra = null;
			}
			if (kitExtra != null) {
				// loop notifications skip the review flow
				if (this.kitId.startsWith("9999") || this.kitId.startsWith("8888")) {
					Log.d("loop_test", "onLoadingScreenDone: 1");
					// Loop ids load with KitLoadRunnable kind 0 after 5000 ms and leave the block,
					// so neither handleLoopNotification nor the review flow runs for them.
					new Handler().postDelayed(new KitLoadRunnable(this, parsedKitId, (byte) 0), 5000L);
					break reviewCheck;
				}
				// Other ids go to handleLoopNotification, which tests the parsed number. An id
				// with leading zeros such as 09999 passes the text test above but parses to 9999,
				// so it is taken as a loop notification there. Ids it rejects load with
				// KitLoadRunnable kind 1 after 5000 ms.
				if (!this.handleLoopNotification(parsedKitId)) {
					new Handler().postDelayed(new KitLoadRunnable(this, parsedKitId, (byte) 1), 5000L);
				}
			}
			// Non-premium users get the review flow, on a scope not tied to this activity.
			// flowReviewPending keeps the next pause from stopping playback.
			if (!settingsProvider.get(this).isPremium()) {
				flowReviewPending = true;
				Log.e("xxx", "start flowReview");
				CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReviewTask(this, null, (byte) 1));
			}
		}

		// The dialog opens only when all of these hold: the intent forces it, the daily lessons
		// are initialized, the dialog is enabled, no kit id came with the intent and today's
		// lesson is not done. Each refusal is logged.
		if (this.getIntent().getBooleanExtra("force_open_daily_lesson_dialog", false)) {
			Log.e("xxx", "onMaybeShowLessonChallenger");
			if (!DailyLessonManager.initialized) {
				Log.e("xxx", "onMaybeShowLessonChallenger DailyLessonManager.initialized = false");
			} else if (!settingsProvider.get(this).isDailyLessonDialogEnabled()) {
				Log.e("xxx", "onMaybeShowLessonChallenger ignored by user checkbox OR DISABLED IN FIREBASE");
			} else if (this.getIntent().getStringExtra("kit_id") != null) {
				Log.e("xxx", "onMaybeShowLessonChallenger ignored by kit notification");
			} else if (DailyLessonManager.isTodayCompleted()) {
				Log.e("xxx", "onMaybeShowLessonChallenger DailyLessonManager.isTodayCompleted = true");
			} else {
				this.getIntent().getBooleanExtra("force_open_daily_lesson_dialog", false);
				Log.e("xxx", "onMaybeShowLessonChallenger SHOW");
				try {
					settingsProvider.get(this).putValue(".lessonchallengernotificationlastdate", System.currentTimeMillis());
					CoroutineScope challengeScope = LessonChallenge.scope;
					// The dialog's play button starts the chosen challenge lesson; closing it does nothing more.
					LambdaAdapter openCallback = new LambdaAdapter(this, (byte) 2);
					Function0<Unit> dismissCallback = () -> Unit.INSTANCE;
					Context applicationContext = this.getApplicationContext();
					BuildersKt.launch(LessonChallenge.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChallengeDialogTask(applicationContext, 800L, dismissCallback, this, openCallback, null));
				} catch (Exception e) {
					Log.e("xxx", "onMaybeShowLessonChallenger error");
				}

				// The force flag is removed once the dialog is shown, so the same intent does not
				// open it twice.
				this.getIntent().removeExtra("force_open_daily_lesson_dialog");
			}
		}
	}

	/**
	 * Non-premium users get full-screen ad tasks kinds 3 and 4 on every call. Kind 2 is added only
	 * while the interstitial counter is 0 or less. Failures are swallowed.
	 */
	public final void refreshFullScreenAds() {
		Log.e("ADS XXX", "refreshFullScreenAds");
		try {
			if (!SettingsStore.INSTANCE.get(this).isPremium()) {
				GlobalScope manager = GlobalScope.INSTANCE;
				BuildersKt.launch(manager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FullScreenAdTask(this, null, (byte) 3));
				BuildersKt.launch(manager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FullScreenAdTask(this, null, (byte) 4));
				if (AdCounters.INSTANCE.count(AdFlags.interstitialKey) > 0) {
					return;
				}
				BuildersKt.launch(manager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FullScreenAdTask(this, null, (byte) 2));
			}
		} catch (Throwable ignored) {
		}
	}
}
