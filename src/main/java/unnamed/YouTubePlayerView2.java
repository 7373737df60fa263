/*
 * Frame view hosting a player web view as its first child, with any custom UI views placed after
 * it. The constructor creates the web view, registers a tracker and two player listeners with its
 * dispatcher, and adds a holder callback to the listener holder. The ready and can-play flags are
 * read and written through the core_release accessors.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class YouTubePlayerView2 extends PlayerContainer {
  public final PedalStore listenerHolder;
  public final VideoCue trackerListener;
  public final PlayerWebView webViewYouTubePlayer;
  public final LinkedHashSet listeners;
  public ck1 customPlayerUi;
  public boolean youTubePlayerReady;
  public boolean canPlay;

  public YouTubePlayerView2(Context context, PlayerInitializer initialize) {
    super(context, null, 0);
    webViewYouTubePlayer = new PlayerWebView(context, initialize);
    listenerHolder = new PedalStore(Objects.requireNonNull(context.getApplicationContext()), (byte) 15);
    trackerListener = new VideoCue();
    customPlayerUi = new DefaultUiProvider((byte) 16);
    listeners = new LinkedHashSet<>();
    canPlay = true;
    // Layout params of -1 by -1 make the web view fill the frame.
    addView(webViewYouTubePlayer, new FrameLayout.LayoutParams(-1, -1));
    HandlerDispatcher dispatcher = webViewYouTubePlayer.dispatcher;
    dispatcher.addIfAbsent(trackerListener);
    dispatcher.addIfAbsent(new YouTubePlayerListener(this, (byte) 0));
    dispatcher.addIfAbsent(new YouTubePlayerListener(this, (byte) 1));
    ((ArrayList) listenerHolder.callbacks).add(new PlayerHolder(this));
  }

  /**
   * Replaces every view after the player with the given custom UI view.
   *
   * @param view the custom UI view.
   */
  public final void setCustomPlayerUi(View view) {
    view.getClass();

    // Child 0 is the web view, so everything from index 1 is removed; e.g. with three children,
    // two views are removed before the new one is appended.
    int uiViewCount = getChildCount() - 1;
    removeViews(1, uiViewCount);
    addView(view);
  }

  public final PlayerWebView getWebViewYouTubePlayer$core_release() {
    return webViewYouTubePlayer;
  }

  public final boolean getCanPlay$core_release() {
    return canPlay;
  }

  public final void setYouTubePlayerReady$core_release(boolean isYouTubePlayerReady) {
    this.youTubePlayerReady = isYouTubePlayerReady;
  }
}
