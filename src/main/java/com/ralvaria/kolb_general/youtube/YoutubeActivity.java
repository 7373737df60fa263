/*
 * Plays one video in an embedded YouTube player view. onCreate reads the title and video id from
 * the intent extras. onStart, only once, binds the player, adds the shared listener, registers a
 * callback on the player's web view and applies safe margins. onDestroy reverses these steps, each
 * in its own try so one failure does not skip the rest, and then drops the view reference.
 */
package com.ralvaria.kolb_general.youtube;

import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.ralvaria.kolb_general.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CheckBoxToggleListener;
import unnamed.ConnectivityWatcher;
import unnamed.NetworkStateCallback;
import unnamed.PlayerContainerView;
import unnamed.PlayerViewCallback;
import unnamed.PlayerWebView;
import unnamed.SettingsStore;
import unnamed.VideoPlayerCallback;
import unnamed.ViewUtils2;
import unnamed.WindowUtils;

public class YoutubeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public String title;
    public String videoId;
    public YouTubePlayerView playerView;
    public boolean initialized = false;
    /**
     * One listener instance is kept, so onDestroy removes the same object that onStart added.
     */
    public final PlayerViewCallback playerListener = new PlayerViewCallback();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        WindowUtils.setupWindow(getWindow());
        playerView = findViewById(R.id.youtube_player_view);
        try {
            // Without extras, getExtras returns null and the exception is swallowed, leaving title
            // and videoId null.
            title = getIntent().getExtras().getString("TITLE");
            videoId = getIntent().getExtras().getString("VIDEO");
        } catch (Exception ignored) {
        }

        if (!SettingsStore.instance.settingsFor(this).getDeviceRotate())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public final void onDestroy() {
        if (this.playerView != null) {
            try {
                PlayerViewBinder.unbind(playerView);
            } catch (Exception ignored) {
            }

            try {
                playerView.a.remove(playerListener);
            } catch (Exception ignored) {
            }

            try {
                // Tear down the embedded player: network callback, listeners and web view
                PlayerContainerView container = this.playerView.b;
                ConnectivityWatcher watcher = container.connectivityWatcher;
                NetworkStateCallback callback = (NetworkStateCallback) watcher.callback;
                if (callback != null) {
                    ((ConnectivityManager) watcher.connectivityManager).unregisterNetworkCallback(callback);
                }
                watcher.callback = null;
                ((ArrayList) watcher.listeners).clear();
                PlayerWebView webView = container.webView;
                // The web view is taken out of its parent and emptied before destroy, since a
                // WebView should be detached from the hierarchy before it is destroyed.
                container.removeView(webView);
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception ignored) {
            } finally {
                // The reference is cleared even if the teardown throws, so a later call skips it.
                this.playerView = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!initialized) {
            initialized = true;
            //Toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            this.setToolbarAsActionBar(toolbar);
            ViewUtils2 b = this.getToolbarActionBar();
            if (b != null) {
                b.setExpanded(true);
                b.collapse();
            }

            // DEFAULT_INDEX + 10 passes byte 10 to the toggle listener.
            toolbar.setNavigationOnClickListener(new CheckBoxToggleListener(this, (byte) (DEFAULT_INDEX + 10)));
            toolbar.setTitle(title);
            // Everything runs in a single try: if bind throws, the listener, callback and margins
            // are all skipped without notice.
            try {
                if (playerView != null) {
                    PlayerViewBinder.bind(playerView);
                    playerView.a.add(playerListener);
                    VideoPlayerCallback playerCallback = new VideoPlayerCallback(this, (byte) 2);
                    PlayerWebView webView = playerView.b.getWebViewYouTubePlayer$core_release();
                    webView.callbackRegistry.register(playerCallback);

                    int safeMargin = SettingsStore.instance.settingsFor(this).getSafeMargin();
                    // The safe margin pads only the left and right sides of both the toolbar and
                    // the player wrapper.
                    if (safeMargin > 0) {
                        toolbar.setPadding(safeMargin, 0, safeMargin, 0);
                        LinearLayout playerWrapper = findViewById(R.id.player_wrapper);
                        playerWrapper.setPadding(safeMargin, 0, safeMargin, 0);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
