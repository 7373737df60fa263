/*
 * Plays a GIF by decoding one frame at a time through an image request and handing each decoded
 * frame to the registered animated drawables. advance() picks the next frame index and sets its
 * display time from the current frame's delay. It then starts a load into a FrameTarget built on
 * the main-thread handler. onFrameReady() makes that frame the displayed one, notifies the
 * drawables, posts the previous frame to the handler and calls advance() again, so the two methods
 * form a loop. The started, loadingNext and cleared flags gate the loop, and a frame that arrives
 * while stopped waits in pendingNextFrame.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final ChangeListener requestManager;
    public final Handler handler;
    public final ArrayList callbacks;
    public ImageRequest requestBuilder;
    public final FrameDecoder frameSequence;
    public final BitmapStore bitmapPool;
    public boolean started;
    public boolean loadingNext;
    public boolean cleared;
    public FrameTarget displayedFrame;
    public FrameTarget nextFrame;
    public FrameTarget pendingNextFrame;
    public Bitmap cachedBitmap;
    public int byteSize;
    public int width;
    public int height;

    /**
     * The request skips disk and memory caching and is sized to the GIF's width and height, so
     * every frame is decoded fresh. The request manager is fetched twice from the base context:
     * one copy is kept and the other builds the request.
     */
    public GifFrameLoader(com.bumptech.glide.a glide, FrameDecoder frameSequence, int width, int height, Bitmap initialBitmap) {
        BitmapStore bitmapPool = glide.a;
        ContextWrapper context = glide.c;
        ChangeListener requestManager1 = com.bumptech.glide.a.d(context.getBaseContext());
        ChangeListener manager = com.bumptech.glide.a.d(context.getBaseContext());
        manager.getClass();
        ImageRequest load = new ImageRequest(manager.glide, manager, Bitmap.class, manager.context)
                .apply(ChangeListener.BITMAP_OPTIONS)
                .apply(((ImageOptions) ((ImageOptions) ImageOptions.withCacheStrategy(CacheStrategy.NONE).applyDefaults()).skipMemoryCache(true)).size(width, height));

        this.callbacks = new ArrayList();
        this.requestManager = requestManager1;
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this, (byte)0));

        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = load;
        this.frameSequence = frameSequence;

        // The initial bitmap becomes cachedBitmap and sets byteSize, width and height before any
        // frame is decoded.
        setFrameTransform(UnitTransform.INSTANCE, initialBitmap);
    }

    public final void advance() {
        // Only one frame load runs at a time, and nothing loads while stopped.
        if (!this.started || this.loadingNext) {
            return;
        }
        // A frame that finished while stopped is shown at once instead of being loaded again.
        FrameTarget pending = this.pendingNextFrame;
        if (pending != null) {
            this.pendingNextFrame = null;
            onFrameReady(pending);
            return;
        }
        this.loadingNext = true;
        FrameDecoder seq = this.frameSequence;
        FrameHeader seqObj = seq.header;
        // The delay comes from the frame now showing; with no frames it stays 0. For example, a
        // current frame with a delay of 100 makes targetTime now plus 100 ms.
        int duration = 0;
        int total = seqObj.frameCount;
        if (total > 0) {
            int rem = seq.frameIndex;
            if (rem >= 0) {
                if (rem < 0 || rem >= total) {
                    duration = -1;
                } else {
                    duration = ((FrameInfo)seqObj.frames.get(rem)).delay;
                }
            }
        }

        long targetTime = SystemClock.uptimeMillis() + (long)duration;
        // The index wraps modulo frameCount: index 4 of 5 frames becomes 0.
        int targetFrame = this.frameSequence.frameIndex = (this.frameSequence.frameIndex + 1) % this.frameSequence.header.frameCount;
        this.nextFrame = new FrameTarget(this.handler, targetFrame, targetTime);

        ImageRequest request = this.requestBuilder;
        // A random signature makes each load distinct, although every request uses the same
        // frameSequence model.
        FrameKey key = new FrameKey(Math.random());
        ImageRequest loader = request.apply((ImageOptions) new ImageOptions().signature(key)).load(this.frameSequence);
        loader.into(this.nextFrame, loader);
    }

    public final void onFrameReady(FrameTarget frameRef) {
        // loadingNext is cleared first so that the advance() call at the end can start the next
        // load.
        this.loadingNext = false;
        // Once cleared, the frame is posted back with message code 2 and the loop ends.
        if (this.cleared) {
            Handler handler = this.handler;
            handler.obtainMessage(2, frameRef).sendToTarget();
            return;
        }
        // While stopped, the frame is parked and shown by the next advance().
        if (!this.started) {
            this.pendingNextFrame = frameRef;
            return;
        }
        // A frame with no resource is not displayed, but the loop still advances.
        if (frameRef.resource != null) {
            Bitmap cached = this.cachedBitmap;
            // The initial bitmap goes back to the pool once a decoded frame replaces it.
            if (cached != null) {
                this.bitmapPool.put(cached);
                this.cachedBitmap = null;
            }
            FrameTarget old = this.displayedFrame;
            this.displayedFrame = frameRef;

            ArrayList cbs = this.callbacks;
            // Drawables are visited from the last registered to the first.
            for (int i = cbs.size() - 1; i >= 0; i--) {
                AnimatedDrawable drawable = (AnimatedDrawable) cbs.get(i);
                Drawable.Callback cb;
                // Follows chained Drawable callbacks to the outermost one; a null end means the
                // drawable has no host, so it is stopped.
                for (cb = drawable.getCallback(); cb instanceof Drawable; cb = ((Drawable)cb).getCallback()) {
                    // walk up to the outermost callback
                }
                if (cb == null) {
                    drawable.stop();
                    drawable.invalidateSelf();
                    continue;
                }
                drawable.invalidateSelf();
                GifFrameLoader outer = (GifFrameLoader)drawable.state.frameLoader;
                FrameTarget displayed = outer.displayedFrame;
                int index = displayed != null ? displayed.index : -1;
                // Showing the last frame index counts one loop. With maxLoopCount 2, the drawable
                // stops after the last frame has been shown twice; -1 means no limit.
                if (index == outer.frameSequence.header.frameCount - 1) {
                    drawable.loopCount++;
                }
                int limit = drawable.maxLoopCount;
                if (limit != -1 && drawable.loopCount >= limit) {
                    drawable.stop();
                }
            }

            // The previous frame is posted with message code 2 only after the new frame is
            // displayed.
            if (old != null) {
                Handler handler = this.handler;
                handler.obtainMessage(2, old).sendToTarget();
            }
        }
        this.advance();
    }

    public final void setFrameTransform(BitmapTransform transform, Bitmap bitmap) {
        // The bitmap must not be null; the transform is added to the request and the bitmap's size
        // is recorded.
        ViewUtils2.checkNotNullWithMessage(bitmap, "Argument must not be null");
        this.cachedBitmap = bitmap;
        this.requestBuilder = this.requestBuilder.apply((ImageOptions)(new ImageOptions()).transform(transform, true));
        this.byteSize = BitmapSizes.byteSizeOf(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
