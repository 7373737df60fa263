/*
 * A player listener whose behavior depends on a type code, with the callback cast to a different
 * concrete class for each type. Type 1 marks an EmbeddedPlayerView as ready on onReady and then
 * detaches itself. Type 2 loads and plays a YoutubeActivity's video. Type 0 pauses an
 * EmbeddedPlayerView when playback starts while that view may not play. Events a type does not
 * handle go to PlayerEventAdapter.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;

import com.ralvaria.kolb_general.youtube.YoutubeActivity;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YouTubePlayerListener extends PlayerEventAdapter {
    public final byte type;
    public final KeyEvent.Callback callback;

    public YouTubePlayerListener(KeyEvent.Callback callback, byte type) {
        this.type = type;
        this.callback = callback;
    }

    @Override  // unnamed.PlayerEventAdapter
    public final void onReady(VideoPlayer player) {
        switch(this.type) {
            case 1: {
                player.getClass();
                EmbeddedPlayerView view = (EmbeddedPlayerView)this.callback;
                view.setYouTubePlayerReady$core_release(true);
                Iterator iterator = view.pendingActions.iterator();
                // Any action still queued here makes CollectionErrors.unexpectedElement throw, so
                // pendingActions must already be empty when the player becomes ready.
                if(iterator.hasNext()) {
                    throw CollectionErrors.unexpectedElement(iterator);
                }
                view.pendingActions.clear();
                WebVideoPlayer webPlayer = (WebVideoPlayer)player;
                // Removal holds webPlayer.lock, the object that guards the listeners collection
                // here.
                synchronized(webPlayer.lock) {
                    webPlayer.listeners.remove(this);
                }
                return;
            }
            case 2: {
                try {
                    String videoId = ((YoutubeActivity)this.callback).videoId;
                    if(videoId.contains("youtube") || videoId.contains("")) {
                        Matcher matcher = Pattern.compile("", Pattern.CASE_INSENSITIVE).matcher(videoId);
                        videoId = matcher.find() ? matcher.group() : null;
                    }
                    Log.d("youtube_video", "onReady: " + videoId);
                    WebVideoPlayer webPlayer = (WebVideoPlayer)player;
                    webPlayer.getClass();
                    ScriptTarget target = webPlayer.webView;
                    // A null id makes getClass throw a NullPointerException, which the catch below
                    // absorbs, so neither player call runs.
                    videoId.getClass();
                    webPlayer.invokeFunction(target, "loadVideo", videoId, 0.0F);
                    webPlayer.invokeFunction(target, "playVideo");
                }
                catch(Exception ignored) {
                }
                return;
            }
            default: {
                super.onReady(player);
            }
        }
    }

    @Override  // unnamed.PlayerEventAdapter
    public final void onStateChange(VideoPlayer player, PlaybackState state) {
        if(this.type == 0) {
            player.getClass();
            // Only the PLAYING state triggers anything. For type 0, other states do nothing, not
            // even the superclass call.
            if(state == PlaybackState.PLAYING) {
                EmbeddedPlayerView view = (EmbeddedPlayerView)this.callback;
                // Playback pauses only when canPlay and keepPlaying are both false. Either flag
                // being true lets it continue.
                if(!view.canPlay && !view.webViewYouTubePlayer.keepPlaying) {
                    WebVideoPlayer webPlayer = (WebVideoPlayer)player;
                    webPlayer.invokeFunction(webPlayer.webView, "pauseVideo");
                }
            }
        }
        else {
            super.onStateChange(player, state);
        }
    }
}
