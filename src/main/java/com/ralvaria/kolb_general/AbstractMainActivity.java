/*
 * An abstract base activity that ties the app's shared audio controls to the Android lifecycle. It
 * drives music playback through PlaybackController, recording through RecordingManager, a timer
 * through TimerManager and an optional game track through gameController. It reacts to their
 * events by switching on-screen panels. updatePlaybackState reads those singletons to pick one
 * panel state (0 idle, 1 music, 2 recording, 3 track) and swaps panels through the static
 * Panel.activePanel. Subclasses supply setup, idle handling, timer cancelling, resource release,
 * restart and new-intent handling. The onPause/onResume pair uses internalNavigation and
 * InterstitialState to decide whether leaving the screen should stop audio.
 */
package com.ralvaria.kolb_general;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.z;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.x1_2;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import br.com.dalvelio.congasandbongosfree.AbstractAudioGameActivity;
import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.R;

import com.applovin.exoplayer2.a.o0_2;
import com.applovin.exoplayer2.h.l0_2;
import com.applovin.exoplayer2.m.w_2;
import com.google.android.gms.ads.AdSize;
import com.ralvaria.kolb_general.menu.MenuActivity;
import com.ralvaria.kolb_general.records.RecordActivity;
import com.ralvaria.kolb_general.records.RecordsRepository;

import ads.AdsHelper;

import base.BaseGameActivity;

import callbacks.LauncherResultCallback;

import core.AdDisplayListener;
import core.AdManager;
import core.AppState;
import core.AudioFocusListener;
import core.AudioState;
import core.BannerHolder;
import core.Preferences;
import core.UiDelegate;
import core.ViewHelper;

import db.PlaybackController;
import db.PlaybackListener;
import db.RecordingListener;
import db.RecordingManager;
import db.TimerListener;
import db.TimerManager;
import db.TrackItem;
import db.TrackListener;

import dialogs.DialogListener;

import entities.GameEntity;

import game.GameTrackPlayer;

import modifiers.FadeModifier;

import panels.EventsPanel;
import panels.Panel;
import panels.RecordPanel;
import panels.TrackPanel;

import recorder.AudioRecorder;
import recorder.RecorderListener;

import scene.GameScene;

import sensors.SensorHelper;

import shapes.GameShape;

import state.InterstitialState;

import util.MainThreadHandler;
import util.StorageDirs;
import util.WindowUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ralvaria.com.kolbaudiolib.core.OboeAudioCore;

public abstract class AbstractMainActivity extends BaseGameActivity implements UiDelegate, RecordingListener, PlaybackListener, TrackListener, TimerListener, RecorderListener, DialogListener, LifecycleObserver {

    public static final int DEFAULT_MODE = 0;

    /**
     * Filled by registerResultLaunchers; openMenu and openRecordList call launch on these without
     * a null check, so registration must happen first.
     */
    public ActivityResultLauncher<Intent> menuLauncher;
    public ActivityResultLauncher<Intent> fileLauncher;
    public ActivityResultLauncher<Intent> recordLauncher;

    /**
     * Holds the scene entities (menu, record, play and loop buttons, panels, volume overlay) that
     * the methods below press, hide and show; resetVolume and updatePlaybackState dereference it,
     * so it must be set before they run.
     */
    public AudioState audioState;

    public AdsHelper adsHelper;
    public GameScene gameScene;
    public ViewHelper viewHelper;


    /**
     * May be null; when it is non-null and active, updatePlaybackState selects track state 3
     * unless music is playing.
     */
    public GameTrackPlayer gameController;

    public int portraitWidth;
    public int portraitHeight;

    public int currentTab;


    public SensorHelper sensorHelper;

    public ActivityResultLauncher<Intent> extraLauncher;

    // set while another screen of the app is opened, so pausing does not stop the playback
    public boolean internalNavigation = false;

    public DisplayMetrics displayMetrics;

    public MediaPlayer mediaPlayer;

    /**
     * Set only in onStart when the ducking preference is on, so onDestroy abandons focus only in
     * that case.
     */
    public AudioManager audioManager;

    /**
     * The same instance is passed to requestAudioFocus and abandonAudioFocus, because AudioManager
     * matches the focus request to the listener it was made with.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener();

    public AdSize adSize = null;

    /**
     * onPause calls stopPlayback(true) when this is true and navigation is not internal.
     */
    public boolean mAppWasPlaying = false;

    /**
     * Compared with the current purchase flag on each resume; a mismatch restarts the app and
     * exits the process.
     */
    public boolean storedVersion;

    public LinearLayout backgroundLayout;

    /**
     * Boxed flag unboxed by the negation in onResume; it starts as FALSE, so the permission step
     * runs on the first resume only.
     */
    public Boolean initialized = Boolean.FALSE;

    /**
     * Set by startPlaybackWithTrack and consumed in onStart, which then wires and starts the game
     * controller.
     */
    public boolean pendingTrackStart = false;

    @Override
    public void onCreate( final Bundle bundle ) {
        // Creates the main-looper handler once and initializes it; any exception is swallowed so
        // activity creation still continues.
        try {
            if ( MainThreadHandler.instance == null ) {
                MainThreadHandler.instance = new MainThreadHandler( Looper.getMainLooper() );
            }
            MainThreadHandler.initialize();
        } catch ( final Exception unused ) {
        }

        super.onCreate( bundle );
        WindowUtils.applyFullscreen( getWindow() );

        // Observing the process lifecycle makes onMoveToForeground run when the whole app reaches
        // ON_START, not only this activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver( this );
    }

    public abstract void onSetupLoops();

    public abstract void onSetupSettings();

    public abstract void onSetupAds();


    public abstract void onSetupTabs();

    public abstract void onSetupViews();

    public abstract void onSetupAudio();

    public abstract void onSetupMixer();

    public abstract void onIdle();

    /**
     * Each launcher's callback receives this activity. androidx requires registerForActivityResult
     * to be called before the activity is STARTED, so this belongs in creation-time setup.
     */
    public void registerResultLaunchers() {
        this.menuLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), new l0_2( this ) );

        this.fileLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), new o0_2( this ) );

        this.recordLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), new com.applovin.exoplayer2.e.b.c_2( this ) );

        this.extraLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), new LauncherResultCallback( this ) );
    }

    /**
     * Always starts one background thread. It starts a second one only when audio read permission
     * is already granted and the playback controller has not loaded songs yet. Failures in the
     * check are swallowed.
     */
    public void requestPermissions() {

        new Thread( new androidx.lifecycle.u_2( this, 8 ) ).start();

        try {
            if ( isReadPermissionGranted() ) {
                if ( !PlaybackController.getInstance().songsLoaded ) {
                    new Thread( new com.applovin.impl.adview.activity.b.u_2( this, 2 ) ).start();
                }
            }
        } catch ( final Exception e2 ) {
        }
    }

    /**
     * From API 33 (TIRAMISU) audio files need READ_MEDIA_AUDIO instead of READ_EXTERNAL_STORAGE,
     * so the check uses the permission that applies to the running version.
     */
    private boolean isReadPermissionGranted() {
        boolean isReadPermissionGranted = false;

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
            isReadPermissionGranted = ContextCompat.checkSelfPermission( this, Manifest.permission.READ_MEDIA_AUDIO ) == PackageManager.PERMISSION_GRANTED;
        }
        else {
            isReadPermissionGranted = ContextCompat.checkSelfPermission( this, Manifest.permission.READ_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED;
        }

        return isReadPermissionGranted;
    }

    @OnLifecycleEvent( Lifecycle.Event.ON_START )
    public void onMoveToForeground() {
        // A Handler built without a looper uses the current thread's looper. Lifecycle events
        // arrive on the main thread, so the task runs there one second (1000 ms) later.
        new Handler().postDelayed( new x1_2( this, 5 ), 1000L );
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!this.initialized) {
            this.initialized = Boolean.TRUE;
            this.requestPermissions();
        }

        // Restarts when the purchase state changed since storedVersion was captured. restartApp
        // runs first, then the process exits.
        if ( this.storedVersion != Preferences.getInstance( this ).isPurchased() ) {
            restartApp();
            System.exit( 0 );
            startActivity( getIntent() );
            return;
        }

        if ( this.audioState != null ) {
            // Clears the pressed look that openMenu and openRecordList set before launching
            // another screen.
            final GameEntity menuButton = this.audioState.menuButton;
            if ( menuButton != null ) {
                menuButton.pressed = false;
            }
        }

        // Only on the first resume that finds the layout missing. The task runs 1.5 s later on a
        // one-thread scheduler, not on the main thread. The shutdown right after still lets the
        // already scheduled task run, because delayed tasks execute after shutdown by default.
        if ( backgroundLayout == null ) {
            backgroundLayout = findViewById( R.id.background );
            ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.schedule( new com.applovin.adview.a_2( this, 9 ), 1500L, TimeUnit.MILLISECONDS );
            scheduledExecutorService.shutdown();
        }

        // The banner is made visible only while ads are not removed, but it is resumed whenever it
        // exists, matching the pause in onPause.
        if ( !Preferences.getInstance( this ).isAdsRemoved() && BannerHolder.adView != null ) {
            BannerHolder.adView.setVisibility( View.VISIBLE );
        }

        if ( BannerHolder.adView != null ) {
            BannerHolder.adView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Rewires the controller to this activity, clears the queue and marks it active before
        // refreshing. That way updatePlaybackState sees the track as active (state 3 unless music
        // plays) before start is called.
        if ( this.pendingTrackStart ) {
            this.pendingTrackStart = false;

            this.gameController.activity = this;
            this.gameController.listener = this;

            TrackQueue.items.clear();
            gameController.active = true;

            ((AbstractMainActivity) this.gameController.listener).updatePlaybackState();

            this.gameController.start();
        }

        try {
            final Preferences preferences = Preferences.getInstance( this );

            // The key is the preference prefix plus ".decreasevolumeotherapps".
            // AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK asks other apps to lower their volume rather than
            // stop.
            if ( preferences.sharedPreferences.getBoolean( preferences.prefix + ".decreasevolumeotherapps", false ) ) {
                this.audioManager = (AudioManager) getSystemService( AUDIO_SERVICE );
                this.audioManager.requestAudioFocus( this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK );
            }
        }
        catch ( final Exception unused ) {
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        try {
            z.m = false;

            z.k.refreshViews();
            z.k.updatePlaybackState();

            // The game track is stopped on every pause, whatever the navigation or interstitial
            // state.
            if ( gameController != null ) {
                gameController.stop();
            }

            // A pause caused by an interstitial only resets its counter and flag. Recording,
            // playback and the timer keep running.
            if ( InterstitialState.showing ) {
                InterstitialState.counter = 0;
                InterstitialState.showing = false;
            }
            else {
                // When another screen of this app was opened (openRecordList), recording and
                // playback survive. openMenu does not set the flag, so opening the menu stops
                // them.
                if ( !this.internalNavigation ) {
                    RecordingManager.getInstance().stop( this, this, true );

                    PlaybackController.getInstance().stop( this );
                }

                final TimerManager timerManager = TimerManager.getInstance();
                try {
                    // Cancel, purge and null out the timer, so a new Timer must be created before
                    // the next schedule.
                    final Timer timer = timerManager.timer;
                    if ( timer != null ) {
                        timer.cancel();
                        timerManager.timer.purge();
                        timerManager.timer = null;
                    }
                }
                catch ( final Exception unused ) {
                }
                try {
                    timerManager.running = false;
                    ((AbstractMainActivity) timerManager.owner).updatePlaybackState();
                }
                catch ( final Exception unused ) {
                }

                if ( !this.internalNavigation && this.mAppWasPlaying && !InterstitialState.showing ) {
                    stopPlayback( true );
                }
            }

            // Reset here so the next pause stops audio unless a new internal navigation sets the
            // flag again.
            this.internalNavigation = false;

            if ( BannerHolder.adView != null ) {
                BannerHolder.adView.pause();
            }
        }
        catch ( final Exception e2 ) {
        }

        // The catch above swallows every failure, so super.onPause is always reached, as Android
        // requires.
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The flag is set before teardown starts.
        AppState.destroyed = true;

        if ( this.audioManager != null ) {
            this.audioManager.abandonAudioFocus( this.audioFocusListener );
        }

        super.onDestroy();

        try {
            if ( this.sensorHelper != null ) {
                this.sensorHelper.release();
            }

            if ( BannerHolder.adView != null ) {
                BannerHolder.adView.destroy();
            }
        }
        catch ( final Exception ex ) {
            ex.printStackTrace();
        }
        // Killing the process ends all static state (Panel.activePanel, BannerHolder.adView,
        // singletons), so the next launch starts from a fresh process.
        System.gc();
        android.os.Process.killProcess( android.os.Process.myPid() );
        System.exit( 0 );

    }

    @Override
    public final void onNewIntent( final Intent intent ) {
        Log.e( "xxx", "onNewIntent" );
        super.onNewIntent( intent );
        // setIntent makes later getIntent calls, including those in handleNewIntent, return the
        // new intent.
        this.setIntent( intent );

        handleNewIntent();
    }

    public abstract void handleNewIntent();

    @Override
    public final void openMenu() {
        // The menu launch does not set internalNavigation, so the following onPause stops
        // recording and playback.
        cancelTimer();

        final Intent e = new Intent( this, MenuActivity.class );
        final ActivityResultLauncher<Intent> launcher = this.menuLauncher;
        final AudioState state = this.audioState;
        if ( state != null ) {
            final GameEntity menuButton = state.menuButton;
            if ( menuButton != null ) {
                menuButton.pressed = true;
            }
        }
        launcher.launch( e );
    }

    @Override
    public final void openRecords() {
        resetVolume();
        cancelTimer();

        final Preferences preferences = Preferences.getInstance( this );
        // Writes the ".showstartuptip" key under the preference prefix as false, so the startup
        // tip stays off after the records screen has been opened once.
        preferences.sharedPreferences.edit().putBoolean( preferences.prefix + ".showstartuptip", false ).apply();

        final RecordsRepository repository = RecordsRepository.Companion.getInstance();
        new Thread( new androidx.activity.k_2( repository, 3 ) ).start();

        openRecordList();
        AdManager.adShowing = false;
    }

    @Override
    public void onEventStart() {

    }

    public final void openRecordList() {
        // Marks the launch as internal so onPause keeps recording and playback alive while the
        // records screen is open.
        internalNavigation = true;

        Intent intent = new Intent(this, RecordActivity.class);

        // Tab ids passed to the records screen. With a game controller the list is [0, 1, 2, 3,
        // 5]; without one it is [0, 2, 3, 5].
        ArrayList<Integer> tabs = new ArrayList<>();
        tabs.add(0);
        if (this.gameController != null) {
            tabs.add(1);
        }
        tabs.add(2);
        tabs.add(3);
        tabs.add(5);

        // Copied into an int[] because the extra is stored under PARAM_TABS as a primitive array.
        int[] tabs2 = new int[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            tabs2[i] = tabs.get(i);
        }

        intent.putExtra("PARAM_TABS", tabs2);

        final ActivityResultLauncher<Intent> launcher = this.recordLauncher;
        final AudioState state = this.audioState;
        if (state != null) {
            final GameEntity menuButton = state.menuButton;
            if (menuButton != null) {
                menuButton.pressed = true;
            }
        }
        launcher.launch( intent );
    }

    @Override
    public void onVisibilityChanged( boolean visible ) {
    }

    @Override
    public final void fastForward() {

        final PlaybackController p0 = PlaybackController.getInstance();
        // The native player is used only when it is supported and a file or recording is loaded
        // into it; otherwise MediaPlayer handles the seek. The same test appears in
        // resumePlayback, pausePlayback and skipBackward.
        if ( p0.oboeSupported && (p0.oboeFileLoaded || p0.oboeRecordLoaded) ) {
            // Jumps 10 s ahead, clamped to 100 ms before the end. For example, position 55000 and
            // duration 60000 gives 65000, which is at or past 60000, so the seek goes to 59900.
            int i = p0.oboePlayer.getPosition() + 10000;
            if ( i >= p0.oboePlayer.getDuration() ) {
                i = p0.oboePlayer.getDuration() - 100;
            }
            p0.oboePlayer.seekTo( i );
            // The position is read back after seeking, so the stored value is what the player
            // actually reached.
            p0.position = p0.oboePlayer.getPosition();
        }
        else {
            int i = p0.mediaPlayer.getCurrentPosition() + 10000;
            if ( i >= p0.mediaPlayer.getDuration() ) {
                i = p0.mediaPlayer.getDuration() - 100;
            }
            p0.mediaPlayer.seekTo( i );
            p0.position = p0.mediaPlayer.getCurrentPosition();
        }

        p0.updateProgress( false );
    }

    @Override
    public final void resumePlayback() {

        final PlaybackController p0 = PlaybackController.getInstance();
        if ( p0.oboeSupported && (p0.oboeFileLoaded || p0.oboeRecordLoaded) ) {
            // Seeks to the position saved by pausePlayback before playing again.
            p0.oboePlayer.seekTo( p0.position );
            p0.oboePlayer.play();
        }
        else {
            p0.mediaPlayer.seekTo( p0.position );
            p0.mediaPlayer.start();
        }
        p0.paused = false;

        p0.updateProgress( true );
    }

    @Override
    public final void startRecording() {

        final OboeAudioCore audioCore = AbstractAudioGameActivity.audioCore;
        // Recording needs the native audio core with an output; without one the call does nothing.
        if ( audioCore == null || audioCore.output.get() == null ) {
            return;
        }

        AdManager.adShowing = false;

        resetVolume();

        // Toggles: a second call while recording goes to stopPlayback(false), which stops without
        // cancelling the recording.
        if ( !RecordingManager.getInstance().recording ) {

            final RecordingManager b06 = RecordingManager.getInstance();

            b06.recording = true;
            b06.started = true;
            b06.startTime = Calendar.getInstance().getTimeInMillis();
            // Removes any earlier timeout so only one is pending. The new one fires after 600000
            // ms (10 minutes).
            if ( b06.timeoutHandler != null ) {
                b06.timeoutHandler.removeCallbacksAndMessages( null );
            }

            b06.timeoutHandler = new Handler();
            b06.timeoutHandler.postDelayed( new w_2( b06, 9, this ), 600000L );

            // The recording flag is set before this refresh, so the recording panel (2) shows
            // unless music is playing or the track is active.
            updatePlaybackState();

            try {
                final String string = this.getResources().getString( R.string.record_recording );
                final Calendar instance4 = Calendar.getInstance();
                // The file name is the localized recording label plus a timestamp that uses
                // hyphens instead of colons in the time part.
                final String s7 = string + " " + new SimpleDateFormat( "yyyy-MM-dd HH-mm-ss", Locale.getDefault() ).format( instance4.getTime() );
                b06.recorder = new AudioRecorder();
                b06.recorder.start( this, new StorageDirs( this ).getRecordingsDir().getAbsolutePath(), s7 );
            }
            catch ( final Exception e2 ) {
                e2.printStackTrace();

                // If the recorder fails to start, the flag is rolled back and the panel refreshed,
                // so the UI does not stay in recording state.
                b06.recording = false;
                updatePlaybackState();
            }
        }
        else {
            this.stopPlayback( false );
        }
    }

    public final void resetVolume() {

        // Acts only while the volume overlay is registered as a touch area. It removes the overlay
        // and restores the idle highlight to scale 1, marking both transforms dirty so the entity
        // is redrawn at normal size.
        if ( audioState.volumeOverlay != null && gameScene.indexOfTouchArea( audioState.volumeOverlay ) > -1 ) {
            audioState.volumeOverlay.pressed = false;
            gameScene.touchAreas.remove( audioState.volumeOverlay );

            final GameEntity highlight = audioState.idlePanel.highlight;
            try {
                highlight.clearModifiers();
                highlight.scaleX = 1.0f;
                highlight.scaleY = 1.0f;

                highlight.localTransformDirty = true;
                highlight.parentTransformDirty = true;
            }
            catch ( final Exception unused ) {
            }
        }
    }

    @Override
    public final void stopWithRating() {
        // The ad shows only when stopPlayback returns true: no exception occurred and
        // RecordingManager.stop did not report a save.
        if (this.stopPlayback(false)) {
            AdManager.show(this, new AdDisplayListener());
        }
    }

    public abstract void cancelTimer();

    @Override
    public final void onStopRequested() {
        AdManager.adShowing = false;
        resetVolume();
    }

    @Override
    public final void onPlayStateChanged() {
        AdManager.adShowing = false;
    }

    @Override
    public final void onDialogDismissed() {
        AdManager.adShowing = false;
    }

    @Override
    public final void onDialogCanceled() {
        AdManager.adShowing = false;
    }

    /**
     * Stops in a fixed order: recording (capturing whether it saved), music playback, timer, game
     * track, then views, button states and resources. Any exception makes it return false without
     * finishing the later steps.
     */
    public final boolean stopPlayback( final boolean cancelRecording ) {
        if ( cancelRecording ) {
            Log.e("XXX", "stop(cancelRecording = TRUE");
        }

        boolean saved = false;
        try {
            saved = RecordingManager.getInstance().stop( this, this, cancelRecording );

            PlaybackController.getInstance().stop( this );

            final TimerManager timerManager = TimerManager.getInstance();
            try {
                final Timer timer = timerManager.timer;
                if ( timer != null ) {
                    timer.cancel();
                    timerManager.timer.purge();
                    timerManager.timer = null;
                }
            }
            catch ( final Exception unused ) {
            }
            try {
                timerManager.running = false;
                ((AbstractMainActivity) timerManager.owner).updatePlaybackState();
            }
            catch ( final Exception unused ) {
            }

            if ( this.gameController != null ) {
                this.gameController.stop();
            }

            if ( z.m ) {
                z.m = false;

                z.k.refreshViews();
                z.k.updatePlaybackState();
            }

            ((MainActivity) this).refreshViews();

            final AudioState state = this.audioState;
            if ( state.recordButton != null ) {
                state.recordButton.pressed = false;
            }
            if ( state.playButton != null ) {
                state.playButton.pressed = false;
            }
            if ( state.loopButton != null ) {
                state.loopButton.pressed = false;
            }

            this.releaseResources();
        }
        catch ( final Exception unused ) {
            return false;
        }

        // Example: a recording that was saved gives saved true, so the result is false and
        // stopWithRating shows no ad.
        return !saved;
    }

    public abstract void releaseResources();

    @Override
    public final void startPlaybackWithTrack() {

        // Everything is stopped with recording cancelled before the track starts.
        this.stopPlayback( true );

        // trackInfo must hold at least three ";"-separated fields; fields 0 and 2 are used. Fewer
        // fields throw an ArrayIndexOutOfBoundsException.
        final String name = this.gameController.trackInfo.split( ";" )[0];
        final String name2 = this.gameController.trackInfo.split( ";" )[2];

        // Set before the 700 ms delayed task, so the next onStart wires and starts the controller.
        pendingTrackStart = true;

        new Handler().postDelayed( new com.applovin.exoplayer2.h.e0_2( 1, this, name, name2 ), 700L );
    }

    /**
     * Hides every panel with the false flag (updatePlaybackState passes true), then shows only the
     * requested one. Tabs 2 and 4 set Panel.activePanel directly. Any other value, such as 5,
     * leaves everything hidden.
     */
    public final void showTab( final int tab ) {
        try {
            this.audioState.idlePanel.hidePanel( false );
            this.audioState.musicPanel.hidePanel( false );

            final RecordPanel recordPanel = this.audioState.recordPanel;
            recordPanel.indicator.clearModifiers();
            Panel.hideEntity( recordPanel.mainButton, false );
            Panel.hideEntity( recordPanel.sideButton, false );
            Panel.hideEntity( recordPanel.indicator, false );

            final TrackPanel trackPanel = this.audioState.trackPanel;
            Panel.hideEntity( trackPanel.mainButton, false );
            Panel.hideEntity( trackPanel.sideButton, false );
            Panel.hideEntity( trackPanel.slider, false );
            Panel.hideEntity( trackPanel.slider.handle, false );

            Panel.hideEntity( this.audioState.eventsPanel.mainButton, false );

            switch ( tab ) {
                case 0: {
                    this.audioState.idlePanel.showPanel( false );
                    break;
                }
                case 1: {
                    this.audioState.musicPanel.showPanel( false );
                    break;
                }
                case 2: {
                    final RecordPanel panel = this.audioState.recordPanel;
                    Panel.activePanel = 2;
                    Panel.showEntity( panel.mainButton, false );
                    Panel.showEntity( panel.sideButton, false );
                    break;
                }
                case 3: {
                    this.audioState.trackPanel.showPanel( false );
                    break;
                }
                case 4: {
                    final EventsPanel panel = this.audioState.eventsPanel;
                    Panel.activePanel = 4;
                    Panel.showEntity( panel.mainButton, false );
                    break;
                }
            }
        }
        catch ( final Exception ex ) {
        }
    }

    @Override
    public final void pausePlayback() {

        final PlaybackController p0 = PlaybackController.getInstance();
        if ( p0.oboeSupported && (p0.oboeFileLoaded || p0.oboeRecordLoaded) ) {
            // The native player position is read before pausing. MediaPlayer is paused first and
            // then read. Either way, resumePlayback seeks back to this stored position.
            p0.position = p0.oboePlayer.getPosition();
            p0.oboePlayer.pause();
        }
        else {
            p0.mediaPlayer.pause();
            p0.position = p0.mediaPlayer.getCurrentPosition();
        }
        p0.paused = true;
    }

    @Override
    public final void skipBackward() {

        final PlaybackController p0 = PlaybackController.getInstance();
        if ( p0.oboeSupported && (p0.oboeFileLoaded || p0.oboeRecordLoaded) ) {
            // Moves back 10 s with a floor of 0. For example, position 4000 gives -6000, so the
            // seek goes to 0.
            final int i = p0.oboePlayer.getPosition() - 10000;
            p0.oboePlayer.seekTo( Math.max( i, 0 ) );
            p0.position = p0.oboePlayer.getPosition();
        }
        else {
            p0.mediaPlayer.seekTo( Math.max( p0.mediaPlayer.getCurrentPosition() - 10000, 0 ) );
            p0.position = p0.mediaPlayer.getCurrentPosition();
        }

        p0.updateProgress( false );
    }

    /**
     * Both sliders may be updated in one call. The track slider is updated only while the
     * controller is active (with true), the music slider only while music plays (with false).
     */
    public final void setMixLevel( final float n ) {
        if ( this.gameController != null ) {
            if ( this.gameController.active ) {
                this.audioState.trackPanel.slider.setValue( n, true );
            }
        }

        final PlaybackController p0 = PlaybackController.getInstance();
        if ( p0.playing ) {
            this.audioState.musicPanel.slider.setValue( n, false );
        }
    }

    /**
     * These listener callbacks need no handling in this class and are left empty.
     */
    @Override
    public void onSessionStart() {
    }

    @Override
    public void onSessionEnd() {
    }

    @Override
    public void onSeekDone() {
    }

    @Override
    public void onTrackEvent( final TrackItem item ) {
    }

    @Override
    public final void onAfterLoad() {
    }

    @Override
    public final void onBeforeLoad() {
    }

    @Override
    public final void onFileReady( final int n, @Nullable final File file ) {
    }

    public abstract void restartApp();

    @Override
    public void onItemAdded( TrackItem item ) {

    }

    @Override
    public void onItemRemoved( TrackItem item ) {

    }

    @Override
    public final void updatePlaybackState() {

        try {
            // 0 idle, 1 music playing, 2 recording, 3 track playing, 4 events
            int n2;
            // Priority order: music playing gives 1, then an active track gives 3. Idle (0) needs
            // no recording, no z.m and no running timer. Anything else gives 2.
            if ( PlaybackController.getInstance().playing ) {
                n2 = 1;
            }
            else if ( this.gameController != null && this.gameController.active ) {
                n2 = 3;
            }
            else if ( !RecordingManager.getInstance().recording && !z.m && !TimerManager.getInstance().running ) {
                // onIdle runs every time the idle state is computed, even when the idle panel is
                // already shown.
                onIdle();
                n2 = 0;
            }
            else {
                n2 = 2;
            }
            // The panel switch happens only on a change. The outgoing panel is taken from
            // Panel.activePanel, which can also be 4 after showTab(4).
            if ( n2 != Panel.activePanel ) {
                switch ( Panel.activePanel ) {
                    case 4 : {
                        Panel.hideEntity( this.audioState.eventsPanel.mainButton, true );
                        break;
                    }
                    case 3 : {
                        final TrackPanel n3 = this.audioState.trackPanel;

                        Panel.hideEntity( n3.mainButton, true );
                        Panel.hideEntity( n3.sideButton, true );
                        Panel.hideEntity( n3.slider, true );
                        Panel.hideEntity( n3.slider.handle, true );
                        break;
                    }
                    case 2 : {
                        final RecordPanel n4 = this.audioState.recordPanel;

                        n4.indicator.clearModifiers();
                        Panel.hideEntity( n4.mainButton, true );
                        Panel.hideEntity( n4.sideButton, true );
                        // The record indicator is hidden with the false flag, unlike the buttons.
                        Panel.hideEntity( n4.indicator, false );
                        break;
                    }
                    case 1 : {
                        this.audioState.musicPanel.hidePanel( true );
                        break;
                    }
                    case 0 : {
                        this.audioState.idlePanel.hidePanel( true );
                        break;
                    }
                }

                switch ( n2 ) {
                    case 4: {
                        final EventsPanel n5 = this.audioState.eventsPanel;
                        Panel.activePanel = 4;
                        Panel.showEntity( n5.mainButton, true );
                        break;
                    }
                    case 3: {
                        this.audioState.trackPanel.showPanel( true );
                        break;
                    }
                    case 2: {
                        final RecordPanel n7 = this.audioState.recordPanel;
                        Panel.activePanel = 2;
                        Panel.showEntity( n7.mainButton, true );
                        Panel.showEntity( n7.sideButton, true );
                        break;
                    }
                    case 1: {
                        this.audioState.musicPanel.showPanel( true );
                        break;
                    }
                    case 0: {
                        this.audioState.idlePanel.showPanel( true );
                        break;
                    }
                }
            }

            // A running recording pulses the indicator of whichever panel is shown. For example,
            // music playing while recording gives state 1, so the music panel indicator pulses.
            if ( Panel.activePanel == 2 && RecordingManager.getInstance().recording ) {
                Panel.pulseEntity( audioState.recordPanel.indicator );
            }
            else if ( Panel.activePanel == 1 && RecordingManager.getInstance().recording ) {
                Panel.pulseEntity( audioState.musicPanel.indicator );
            }
        }
        catch ( final Exception ex ) {
        }
    }

    /**
     * Synchronized so concurrent callers register modifiers one at a time. With b true the
     * FadeModifier gets 0.3, 1.0, 0.0; with b false it gets 0.3, 0.0, 1.0. Errors are swallowed.
     */
    public final synchronized void applyVolume( final GameShape shape, final boolean b ) {
        try {
            shape.registerModifier( b ? new FadeModifier( 0.3f, 1.0f, 0.0f ) : new FadeModifier( 0.3f, 0.0f, 1.0f ) );
        }
        catch ( final Exception ex ) {
        }
    }

    @Override
    public final void onTabChanged() {}

    @Override
    public final void onTabReselected() {}
}
