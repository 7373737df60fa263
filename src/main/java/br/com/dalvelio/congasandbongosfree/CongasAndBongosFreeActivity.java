/*
 * Runs a landscape drum-kit screen on the org.anddev.andengine activity base. The engine is
 * configured from the screen size, a splash scene is shown first, and then the button, background
 * and drum textures and the sounds are loaded. Button callbacks reach playDrum, which animates or
 * vibrates the matching sprite and then plays the sound by index, while recording and playback go
 * through the Recorder held in game. The secondSet flag picks which of two drum sets sits in the
 * scene, and refreshDrums must run after it changes. Lifecycle methods release and reload sounds,
 * show or hide the banner according to AppSettings.pro, and tear down the billing connection.
 */
package br.com.dalvelio.congasandbongosfree;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import br.com.dalvelio.congasandbongosfree.billing.BillingHelper;
import br.com.dalvelio.congasandbongosfree.menu.MenuDialog;
import br.com.dalvelio.congasandbongosfree.menu.MenuItem;

import com.appbrain.e_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.c_2;

public class CongasAndBongosFreeActivity extends org.anddev.andengine.g.a.c implements ButtonListener, ExitListener{
	
	/**
	 * Null until createExitHelper runs; requestExit reads its listener and activity fields.
	 */
	ExitHelper loader;
	protected Textures textures;
	Recorder game;
	SoundPlayer sound;
	BillingManager ads;
	b scene;
	b loadingScene;
	ProgressBar loadingBar;
	org.anddev.andengine.opengl.c.a.a.a_2 splashTexture;
	org.anddev.andengine.opengl.c.c.b splashRegion;
	Buttons buttons;
	ProgressDialog progressDialog;	
	RelativeLayout rootLayout;
	/**
	 * Starts true, so the second drum set is the one shown first; flip inverts it.
	 */
	private boolean secondSet = true;
	/**
	 * Set by the first back press so that a second press goes straight to finish().
	 */
	private boolean exiting = false;
	private DisplayMetrics metrics;
	private Vibrator vibrator;
	private org.anddev.andengine.c.a.a_2 screenSize;
	private AdView adView;
	/**
	 * Filled only in onResume, the first time it looks up the banner, and passed to Buttons in
	 * loadResources; they stay 0 if loadResources runs before that lookup.
	 */
	private int adWidth, adHeight;
	private AdRequest adRequest;
	/**
	 * True once resources are loaded and false after onStop releases the sounds; onStart uses it
	 * to decide whether to reload.
	 */
	boolean gameLoaded = false;

	@Override 
	@TargetApi(11)
	public synchronized void onWindowFocusChanged(boolean hasWindowFocus) {
    	super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) { 			 
			if(AppSettings.fullscreen) {
				Window w = getWindow(); 
				// immersive sticky fullscreen with hidden navigation
				w.getDecorView().setSystemUiVisibility(5894);
			}
	    }
	}
	
	static void createExitHelper(CongasAndBongosFreeActivity activity) {
		// The activity fills all three constructor arguments.
		activity.loader = new ExitHelper(activity, activity, activity);
	}
	
	static void showLoading(CongasAndBongosFreeActivity activity, Boolean isLoading) {
		activity.setLoading(isLoading);
	}
	
    private synchronized void setLoading(Boolean isLoading) {
    	// Posts the change to the UI thread, so showLoading can be called from loader or engine
    	// threads.
    	runOnUiThread(new LoadingRunnable(this,isLoading));
    }
    
    static void trackAppView(CongasAndBongosFreeActivity activity) {
    	String trackingId = activity.getResources().getString(R.string.analytics_id);
    	// For an app name "X" the screen name becomes "X - Android".
    	String screenName = activity.getResources().getString(R.string.app_name) + " - Android";
    	Tracker tracker = GoogleAnalytics.getInstance(activity).newTracker(trackingId);
    	tracker.setScreenName(screenName);
    	tracker.send(new HitBuilders.AppViewBuilder().build());
    }
    
    static b clearLoadingScene(CongasAndBongosFreeActivity activity) {
    	// Each of these clear helpers nulls its field and returns null whatever the previous value
    	// was.
    	activity.loadingScene = null;
    	return null;
    }
    
    static org.anddev.andengine.opengl.c.a.a.a_2 clearSplashTexture(CongasAndBongosFreeActivity activity) {
    	activity.splashTexture = null;
    	return null;
    }
    
    static org.anddev.andengine.opengl.c.c.b clearSplashRegion(CongasAndBongosFreeActivity activity) {
    	activity.splashRegion = null;
    	return null;
    }
    
    /**
     * Calls scene.b on all twelve sprites of both sets and passes false to a on each main drum
     * sprite. Then, for the active set only, it passes true to a on each main sprite and calls
     * scene.a on the third area, the second area and the main sprite, in that order.
     */
    final void refreshDrums() {
		scene.b((org.anddev.andengine.d.c.e) buttons.firstBigDrum.sprite);
		scene.b((org.anddev.andengine.d.c.e) buttons.firstBigDrumSecondArea.sprite);
		scene.b((org.anddev.andengine.d.c.e) buttons.firstBigDrumThirdArea.sprite);
		buttons.firstBigDrum.sprite.a(false);
		scene.b((org.anddev.andengine.d.c.e) buttons.firstSmallDrum.sprite);
		scene.b((org.anddev.andengine.d.c.e) buttons.firstSmallDrumSecondArea.sprite);
		scene.b((org.anddev.andengine.d.c.e) buttons.firstSmallDrumThirdArea.sprite);
		buttons.firstSmallDrum.sprite.a(false);
		scene.b((org.anddev.andengine.d.c.e) buttons.secondBigDrum.sprite);
		scene.b((org.anddev.andengine.d.c.e) buttons.secondBigDrumSecondArea.sprite);
		scene.b((org.anddev.andengine.d.c.e) buttons.secondBigDrumThirdArea.sprite);
		buttons.secondBigDrum.sprite.a(false);
		scene.b((org.anddev.andengine.d.c.e) buttons.secondSmallDrum.sprite);
		scene.b((org.anddev.andengine.d.c.e) buttons.secondSmallDrumSecondArea.sprite);
		scene.b((org.anddev.andengine.d.c.e) buttons.secondSmallDrumThirdArea.sprite);
		buttons.secondSmallDrum.sprite.a(false);		
		// True selects the second set; false selects the first.
		if(this.secondSet) {
			buttons.secondBigDrum.sprite.a(true);
			scene.a((org.anddev.andengine.d.c.e) buttons.secondBigDrumThirdArea.sprite);
			scene.a((org.anddev.andengine.d.c.e) buttons.secondBigDrumSecondArea.sprite);
			scene.a((org.anddev.andengine.d.c.e) buttons.secondBigDrum.sprite);
			buttons.secondSmallDrum.sprite.a(true);
			scene.a((org.anddev.andengine.d.c.e) buttons.secondSmallDrumThirdArea.sprite);
			scene.a((org.anddev.andengine.d.c.e) buttons.secondSmallDrumSecondArea.sprite);
			scene.a((org.anddev.andengine.d.c.e) buttons.secondSmallDrum.sprite);			
		} else {
			buttons.firstBigDrum.sprite.a(true);
			scene.a((org.anddev.andengine.d.c.e) buttons.firstBigDrumThirdArea.sprite);
			scene.a((org.anddev.andengine.d.c.e) buttons.firstBigDrumSecondArea.sprite);
			scene.a((org.anddev.andengine.d.c.e) buttons.firstBigDrum.sprite);
			buttons.firstSmallDrum.sprite.a(true);
			scene.a((org.anddev.andengine.d.c.e) buttons.firstSmallDrumThirdArea.sprite);
			scene.a((org.anddev.andengine.d.c.e) buttons.firstSmallDrumSecondArea.sprite);
			scene.a((org.anddev.andengine.d.c.e) buttons.firstSmallDrum.sprite);			
		}
	}
	
	// first call shows the exit interstitial (free version) and exits, a second call finishes directly
	final void requestExit() {
		// Any exception from either path is swallowed, so a back press never throws out of this
		// method.
		try {
			if(!exiting) {
				exiting = true;
				// The pro build exits at once; otherwise e_2.a().a(...) is called with the stored
				// activity before exit.
				if(AppSettings.pro) loader.listener.exit();
				else {
					e_2.a().a(loader.activity);
					loader.listener.exit();
				}
			} else finish();			
		} catch (Exception ex) {
		}		
	}

	static boolean setGameLoaded(CongasAndBongosFreeActivity activity) {
		activity.gameLoaded = true;
		return true;
	}
	
	@Override
	public void showRecords() {
		// RecordActivity opens only when listRecords returns at least one entry; an empty list or
		// any exception shows the same no-record toast.
		Recorder recorder = game;
		try {
			if(recorder.listRecords().length > 0) {
				Intent intent = new Intent(recorder.activity, RecordActivity.class);
				recorder.activity.startActivity(intent);
			} else {
				Toast.makeText(recorder.activity, R.string.record_no_record_found, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ex) {
			Toast.makeText(recorder.activity, R.string.record_no_record_found, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void update(int index) {
    	game.update(index);    	
	}

	@Override
	public synchronized void pressButton(org.anddev.andengine.d.e.b pButtonSprite) {
		try {
	    	// With animations on, a ButtonPressTask is wrapped with 0.01f and passed to e_3.a.
	    	// With vibration on, the device vibrates for 25 milliseconds. Any failure, including a
	    	// missing vibrator, is swallowed.
	    	if(AppSettings.animations) e_3.a(new org.anddev.andengine.c.b.b.b(0.01f,new ButtonPressTask(this,pButtonSprite)));
	    	if(AppSettings.vibration) vibrator.vibrate(25);
		} catch (Exception ex) {
		}
	}
	
	@Override
	public void stop() {
		game.stop();		
	}
	
	@Override
	public void playDrum(int index) {
		// Indices 1–3 and 7–9 press the big drum of the active set, and 4–6 and 10–12 press the
		// small drum. 13, 14 and 15 press the vibraslap, chimes and cymbal. Any other index
		// presses nothing. For example, index 8 with secondSet true presses secondBigDrum.
		switch(index) {
			case 1:
			case 2:
			case 3:
			case 7:
			case 8:
			case 9:
				if(secondSet) pressButton(buttons.secondBigDrum.sprite);
				else pressButton(buttons.firstBigDrum.sprite);
			break;
			case 4:
			case 5:
			case 6:
			case 10:
			case 11:
			case 12:
				if(secondSet) pressButton(buttons.secondSmallDrum.sprite);
				else pressButton(buttons.firstSmallDrum.sprite);
			break;
			case 13:
				pressButton(buttons.vibraslap.sprite);
			
			break;
			case 14:
				pressButton(buttons.chimes.sprite);
			break;
			case 15:
				pressButton(buttons.cymbal.sprite);
			break;
		}
		// The sound plays for every index, including ones that matched no sprite.
		sound.play(index);		
	}

	@Override
	public void startRecording() {		
		Recorder recorder = game;
		// Ignored while already recording; otherwise it clears notes and elapsed time and calls
		// update with the current mode.
		if(!recorder.recording) {
			recorder.notes = "";
			recorder.recording = true;
			recorder.elapsed = 0L;
			recorder.update(recorder.mode);
			// The record button sprites are swapped only when nothing is playing.
			if(!recorder.playing) {
				recorder.recordInactiveButton.a(false);
				recorder.scene.b((org.anddev.andengine.d.c.e) recorder.recordInactiveButton);
				recorder.recordActiveButton.a(true);
				recorder.scene.a((org.anddev.andengine.d.c.e) recorder.recordActiveButton);
			}
		}
	}

	@Override
	public void flip() {
		// Toggled before refreshDrums so the refresh reads the new set.
		this.secondSet = !this.secondSet;
		
		refreshDrums();
	}

	@Override
	public void showMenu() {
		
		// Playback stops before the menu opens.
		game.stop();
		
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.guia);
	    
        MenuDialog menu = new MenuDialog(this,1);
        
    	menu.addItem(new MenuItem(0,getResources().getString(R.string.menu_preferences),getResources().getDrawable(R.drawable.ic_preferences)));
    	menu.addItem(new MenuItem(1,getResources().getString(R.string.menu_about),getResources().getDrawable(R.drawable.ic_about)));
    	menu.addItem(new MenuItem(2,getResources().getString(R.string.menu_rate),getResources().getDrawable(R.drawable.ic_rate)));
    	menu.addItem(new MenuItem(3,getResources().getString(R.string.menu_facebook),getResources().getDrawable(R.drawable.ic_facebook)));
    	// Items 4 and 5 appear only in the free build, so the listener can receive ids 0 to 6 with
    	// 4 and 5 missing in pro.
    	if(!AppSettings.pro) {
    		menu.addItem(new MenuItem(4,getResources().getString(R.string.menu_more_apps),getResources().getDrawable(R.drawable.ic_more_apps)));
    		menu.addItem(new MenuItem(5,getResources().getString(R.string.menu_remove_ads),getResources().getDrawable(R.drawable.ic_remove_ads)));
    	}
    	menu.addItem(new MenuItem(6,getResources().getString(R.string.menu_exit),getResources().getDrawable(R.drawable.ic_exit)));
        
        menu.listener = new MainMenuListener(this);
        menu.show(rl);        
	}
	
	@Override
	public void showGameMenu() {
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.guia3);
	    
        MenuDialog menu = new MenuDialog(this,0);
        
        // Play (id 0) appears when idle and stop (id 1) appears while playing or recording; record
        // (id 2) is offered unless already recording. While playing without recording, the menu
        // shows stop and record.
        if(!game.playing && !game.recording) {
        	menu.addItem(new MenuItem(0,null,getResources().getDrawable(R.drawable.bt_play)));
        } else
        	menu.addItem(new MenuItem(1,null,getResources().getDrawable(R.drawable.bt_stop)));
        if(!game.recording) {
        	menu.addItem(new MenuItem(2,null,getResources().getDrawable(R.drawable.bt_record_ativo)));
        }
              
        menu.listener = new GameMenuListener(this);
        menu.show(rl);
        
        
	}
	
	/* Load Splash Screen */
	@Override
	public void i() {
		org.anddev.andengine.opengl.c.a.a.b.a("gfx/");
		
		// The splash image sits at 0,0 in a 1024x512 texture, loaded from the gfx/ base path set
		// just above.
		splashTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.f.a);
		splashTexture.i();
		splashRegion = org.anddev.andengine.opengl.c.a.a.b.a(splashTexture, this, "splash.jpg", 0, 0);
		
		
        e_3.g.a(splashTexture);
         
	}

	/* Show splash screen */
	@Override
	public b j() {
		this.loadingScene = new b();
		this.loadingScene.w = false;
		// The sprite is sized from metrics, which g() fills, so g() must have run before this
		// scene is built.
		org.anddev.andengine.d.e.b splash = new org.anddev.andengine.d.e.b(0.0F, 0.0F, metrics.widthPixels, metrics.heightPixels, splashRegion);
		this.loadingScene.b((c_2) splash);
		return this.loadingScene; 
        
	}

	@Override
	@TargetApi(17)
	public org.anddev.andengine.c.a_2 g() {
		// Settings load first because the fullscreen flag decides below which metrics call is
		// used.
		AppSettings.load(getSharedPreferences(getPackageName(), MODE_PRIVATE));
    	
		this.metrics = new DisplayMetrics();
		
		// On API 19+ in fullscreen, getRealMetrics includes the area of the system bars, so the
		// scene covers the whole display.
		if (Build.VERSION.SDK_INT >= 19 && AppSettings.fullscreen) {
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
		screenSize = new org.anddev.andengine.c.a.a_2(metrics.widthPixels,metrics.heightPixels);
    	    	
    	
		 org.anddev.andengine.c.c.a_2 en;

		en = new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.LANDSCAPE, new org.anddev.andengine.c.c.a.c(screenSize.a() , screenSize.b() ), screenSize);
		en.g = true;
		en.j = -19;

		
        final org.anddev.andengine.c.a_2 eng = new org.anddev.andengine.c.a_2(en);
        
        try {
            // The optional attach is skipped when the check fails, and its exception type is
            // swallowed, so engine creation still succeeds.
            if(org.anddev.andengine.e.a.a.a.a.a(this)) {
                    eng.a(new org.anddev.andengine.e.a.a.a.b());
            }
        } catch (org.anddev.andengine.e.a.a.b.a e) {}
		
        return eng;        
    }
	
	public void loadResources() {
	    
        AppSettings.load(getSharedPreferences(getPackageName(), MODE_PRIVATE));
		
		try {
			
			// If this lookup throws, vibrator stays null and pressButton swallows the failure when
			// vibration is on.
			this.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		 } catch (Exception ex) {}
					
		textures = new Textures();
		
		// sound here is still the previous instance, or null on first load; both globals are set
		// again after SoundPlayer is built.
		Globals.activity = this;
		Globals.sound = sound;
		
		org.anddev.andengine.opengl.c.a.a.b.a("gfx/");
		
		org.anddev.andengine.opengl.c.a.a.a_2 buttonTexture = new org.anddev.andengine.opengl.c.a.a.a_2(2048, 128, org.anddev.andengine.opengl.c.f.b);
		buttonTexture.i();
		textures.header = org.anddev.andengine.opengl.c.a.a.b.a(buttonTexture, this, "cabecalho.png", 0, 0);
		textures.logo = org.anddev.andengine.opengl.c.a.a.b.a(buttonTexture, this, "logo.png", 1, 0);
		// The button regions start 81 pixels apart across the 2048x128 atlas: 577, 658, 739 and so
		// on up to 1063.
		textures.play = org.anddev.andengine.opengl.c.a.a.b.a(buttonTexture, this, "bt_play.png", 577, 0);
		textures.stop = org.anddev.andengine.opengl.c.a.a.b.a(buttonTexture, this, "bt_stop.png", 658, 0);
		textures.recordInactive = org.anddev.andengine.opengl.c.a.a.b.a(buttonTexture, this, "bt_record_inativo.png", 739, 0);
		textures.recordActive = org.anddev.andengine.opengl.c.a.a.b.a(buttonTexture, this, "bt_record_ativo.png", 820, 0);
		textures.flip = org.anddev.andengine.opengl.c.a.a.b.a(buttonTexture, this, "bt_flip.png", 901, 0);
		textures.config = org.anddev.andengine.opengl.c.a.a.b.a(buttonTexture, this, "bt_config.png", 982, 0);
		textures.plus = org.anddev.andengine.opengl.c.a.a.b.a(buttonTexture, this, "bt_plus.png", 1063, 0);

		
		org.anddev.andengine.opengl.c.a.a.a_2 backgroundTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.f.b);
		backgroundTexture.i();		
		textures.background = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo.jpg", 0, 0 );
		
		org.anddev.andengine.opengl.c.a.a.a_2 drumTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, org.anddev.andengine.opengl.c.f.b);
		drumTexture.i();
		
		// The drum atlas uses a 256-pixel grid: row y=0 holds the four drums, y=256 the three
		// extras, and y=512 the second and third area images.
		textures.bongoBig = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "bongobig.png", 0, 0);
		textures.bongoSmall = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "bongosmall.png",256, 0);
		textures.congaBig = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "congabig.png",512, 0);
		textures.congaSmall = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "congasmall.png",768, 0);
		
		
		textures.vibraslap = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "vibraslap.png",0, 256);
		textures.chimes = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "chimes.png",256, 256);
		textures.cymbal = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "prato.png",512, 256);
	
		
		
		textures.big2 = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "big2.png",0, 512);
		textures.big3 = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "big3.png",256, 512);
		textures.small2 = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "small2.png",512, 512);
		textures.small3 = org.anddev.andengine.opengl.c.a.a.b.a(drumTexture, this, "small3.png",768, 512);

	
		e_3.g.a(buttonTexture, backgroundTexture, drumTexture);
				
		org.anddev.andengine.a.b.b.a("sfx/");
		
		sound = new SoundPlayer(this,this);
		Globals.activity = this;
		Globals.sound = sound;
		
		// Set before the buttons and UI are built, so onStop after this point releases the sounds.
		gameLoaded = true;
		
		buttons = new Buttons(screenSize.a(),screenSize.b(), metrics.density, textures, this, this.adWidth, this.adHeight);
		
		runOnUiThread(new UiSetupRunnable(this));

		
		// Falls back to the layout lookup when onResume has not yet found the banner;
		// BillingManager receives whatever view is found.
		if(adView == null) adView = (AdView)this.findViewById(R.id.adView);
		ads = new BillingManager(this,adView);
		
	}
	
	@Override
	public void k() {
		 
		// Queues LoadCompleteTask before the rating prompt logic, so the early return below does
		// not skip it.
		org.anddev.andengine.c.b.b.b newOperation = new org.anddev.andengine.c.b.b.b(0.01f,new LoadCompleteTask(this));
		e_3.a(newOperation);

		  
		SharedPreferences prefs = getSharedPreferences(getPackageName() +
		      ".apprater", 0);
		  // If the dontshow is true, will not show the dialog
		  if (prefs.getBoolean("dontshow", false) || prefs.getBoolean("rateclicked", false)) {
			  return;
		  }
		  SharedPreferences.Editor editor = prefs.edit();
		  // Increment launch counter
		  long launch_count = prefs.getLong("launch_count", 0) + 1;
		  editor.putLong("launch_count", launch_count);
		  
		  // Get date of first launch
		  Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		  // The first-launch time is stored only once, on the first counted launch.
		  if (date_firstLaunch == 0) {
		    date_firstLaunch = System.currentTimeMillis();
		    editor.putLong("date_firstlaunch", date_firstLaunch);
		  }


		  // Wait at least n days before opening
		  int days = 2;
		  int count = 5;
		  // 2 days is 2*24*60*60*1000 = 172,800,000 ms, which fits in an int. The dialog shows
		  // from the fifth counted launch onward, once two days have passed since the first, for
		  // example on launch 5 three days later.
		  if (launch_count >= count) {
		      if (System.currentTimeMillis() >= date_firstLaunch +
		         (days * 24 * 60 * 60 * 1000)) {
		        	String title = getString(R.string.app_name);
		        	String text = String.format(getString(R.string.rate), title);
		            String message = String.format(getString(R.string.rate_message), title);
		            String buttons = getString(R.string.rate_later);
		            String buttons2 = getString(R.string.rate_cancel);
		            
		            AlertDialog dialog = new AlertDialog.Builder(this).create();
		            dialog.setTitle(text);
		            dialog.setMessage(message);
		            dialog.setIcon(R.drawable.ic_launcher);	            
		            // The three buttons share the editor, which their listeners use to record the
		            // user's choice.
		            dialog.setButton(text,new RateClickListener(editor,this));
		            dialog.setButton2(buttons, new RateLaterListener(editor));
		            dialog.setButton3(buttons2, new RateCancelListener(editor));
		            dialog.show();
		      }
		  }
		  // Committed on every path past the early return, so the launch count persists whether or
		  // not the dialog was shown.
		  editor.commit(); 
		  
		
	}
	
	@Override  
	public void exit() {
		finish();
	}
	
	@Override
	public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        // Reloads only after an onStop released the sounds, not on the first start when sound is
        // null. The two threads start together with no ordering between them.
        if(sound != null && !gameLoaded) {
        	Thread thread = new Thread (new ReloadResourcesTask(this));
        	thread.start();
        	thread = new Thread (new ReloadHelpersTask(this));
        	thread.start();		
        }
    }

	@Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    	// Releases the sound set, drops the reference and clears gameLoaded so the next onStart
    	// reloads.
    	if(sound != null && gameLoaded) {
    		SoundPlayer player = sound;
        	player.sounds.b();
        	player.sounds = null;
        	System.gc();
        	gameLoaded = false;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	 
    	 try {	
    		  // The billing helper gets the first chance at the result, and only unhandled results
    		  // reach super. Any exception is swallowed, including when ads has not been created
    		  // yet.
    		  if (!ads.helper.handleActivityResult(requestCode, resultCode, data)) {
    			  super.onActivityResult(requestCode, resultCode, data);    			 
    		  }
    	  }catch (Exception ex) {} 
    	 
	}
    
	@Override
    public void onDestroy() {       
        // Disposes the billing helper by hand: it marks setup undone, unbinds only when both the
        // connection and the context exist, then flags it disposed and drops its references.
        super.onDestroy();
        
        try {
        	if(ads != null) {
        		BillingManager billing = ads;
        		try {
        			if(billing.helper != null) {
        				BillingHelper helper = billing.helper;
        				helper.log("Disposing.");
        				helper.setupDone = false;
        				if(helper.serviceConnection != null) {
        					helper.log("Unbinding from service.");
        					if(helper.context != null) {
        						helper.context.unbindService(helper.serviceConnection);
        					}
        				}
        				helper.disposed = true;
        				helper.context = null;
        				helper.serviceConnection = null;
        				helper.service = null;
        				helper.purchaseListener = null;
        			}
        			billing.helper = null;
        		} catch(Exception ex) {}
        	}
        	
        	// Any exception from the billing teardown or the banner is swallowed by the outer
        	// catch.
        	if(adView != null) {    
        		adView.destroy();
        	}
        } catch(Exception ex) {}
    }
	
	@Override
	protected void onPause() {
		// Playback stops and the banner pauses before super.onPause.
		if(game != null) game.stop();
		if(adView != null) adView.pause();
		 
		super.onPause();
	}
	
	@Override
	public void onResume() {
        super.onResume();
        
        // Settings reload on every resume, so pro or fullscreen changes made in the preferences
        // apply here.
        AppSettings.load(getSharedPreferences(getPackageName(), MODE_PRIVATE));
		
		// The first resume finds the banner and records its size for Buttons, along with the root
		// layout.
		if(adView == null) {		
			adView = (AdView)this.findViewById(R.id.adView);
			
			adHeight = adView.getAdSize().getHeight();
			adWidth = adView.getAdSize().getWidth();
			
			rootLayout = (RelativeLayout) this.findViewById(R.id.geral);
		}
		
	  	if(!AppSettings.pro) {
			adView.setVisibility(View.VISIBLE);
	    	adView.setEnabled(true);	    	
	    	// A non-null adRequest marks that an ad was already requested, so later resumes only
	    	// call resume on the banner.
	    	if(adRequest == null) {
	    		adView.setAdListener(new BannerListener(this));
	    		// Initiate a generic request to load it with an ad
	    		adRequest = new AdRequest.Builder().build();
	    		adView.loadAd(adRequest);
	    	}
	    	else {
	    		adView.resume();
	    	}
		} else {
			// The pro build hides and disables the banner without requesting ads.
			adView.setVisibility(View.INVISIBLE);
			adView.setEnabled(false);
		}
		
		if(loadingBar == null) loadingBar = (ProgressBar)findViewById(R.id.loading);
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through requestExit, so the first press goes through the
        // exit flow and a second press finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	requestExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
