/*
 * Hosts a native Vulkan renderer inside a SurfaceView and does the native work on one
 * HandlerThread. Surface callbacks arrive on the UI thread, bump or read surfaceGeneration, and
 * post actions tagged with that generation to the render thread, so work for a replaced surface
 * can detect the mismatch. Readiness holds only while readyGeneration matches surfaceGeneration
 * and no failure is recorded. Frames are requested through a Choreographer callback guarded by
 * frameScheduled. drawFrame advances the renderer, rebuilds batch data, syncs textures with the
 * native side and submits the frame.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Choreographer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.anddev.andengine.render.backend.vulkan.VulkanNativeBridge;

public final class VulkanSurfaceView extends SurfaceView implements RenderView, SurfaceHolder.Callback {

    final public RenderConfig config;
    final public BackgroundTask callbacks;
    /**
     * Bumped on surface creation, destruction and detach; actions capture it so stale work can be
     * recognised by comparing against the current value.
     */
    public volatile int surfaceGeneration;
    /**
     * -1 means not ready; since surfaceGeneration starts at 0, a new view is never ready until
     * this is set to the current generation.
     */
    public volatile int readyGeneration;
    /**
     * Once set, getSurfaceReady stays false and later fail calls only clear readyGeneration again.
     */
    public volatile boolean failed;
    /**
     * 0 means no native renderer exists; createRenderer creates one only while this is 0, and
     * frame scheduling and resizing skip work while it is 0.
     */
    public long nativeHandle;
    public SceneRenderer renderer;
    public volatile boolean running;
    /**
     * Maps texture id to the UploadedTexture last sent to the native side, so unchanged versions
     * are not uploaded again.
     */
    final public HashMap textures;
    final public BatchRenderer frameBuilder;
    /**
     * Reused between uploads: fillBuffer receives the previous buffer and its result replaces it.
     */
    public ByteBuffer textureBuffer;
    final public HandlerThread renderThread;
    final public Handler renderHandler;
    public Choreographer choreographer;
    /**
     * Set before a Choreographer callback is posted, so repeated requests queue only one frame
     * until cancelFrame clears it.
     */
    public boolean frameScheduled;
    final public SurfaceTask renderTask;
    final public FrameTask frameCallback;
    final public DispatchRunnable stopTask;

    public VulkanSurfaceView(Context context, RenderConfig config, BackgroundTask callbacks) {
        super(context);

        this.config = config;
        this.callbacks = callbacks;

        readyGeneration = -1;
        textures = new HashMap();
        frameBuilder = new BatchRenderer();

        renderThread = new HandlerThread("AndEngineVulkanRender");

        getHolder().addCallback(this);

        // The thread must be started before getLooper, because HandlerThread returns a looper only
        // while the thread is alive.
        renderThread.start();

        renderHandler = new Handler(renderThread.getLooper());
        // This SurfaceTask is the first job queued on the render thread, so it runs before any
        // surface or frame action posted later.
        renderHandler.post(new SurfaceTask(this, (byte) 1));

        renderTask = new SurfaceTask(this, (byte) 2);

        frameCallback = new FrameTask(this, (byte) 2);
        stopTask = new DispatchRunnable(this, (byte) 24);
    }

    public static final boolean isReady(VulkanSurfaceView view) {
        return view.getSurfaceReady();
    }

    private final boolean getSurfaceReady() {
        // A ready mark left over from an older surface fails this comparison, so a replaced
        // surface is never treated as ready.
        if (readyGeneration != surfaceGeneration) {
            return false;
        }
        return !failed;
    }

    public static final void tryScheduleFrame(VulkanSurfaceView view) {
        if (!view.running) {
            return;
        }
        if (!view.getSurfaceReady()) {
            return;
        }
        if (view.nativeHandle == 0L) {
            return;
        }
        if (view.frameScheduled) {
            return;
        }

        // The flag is set before posting so that any further call made before the callback runs
        // returns early.
        view.frameScheduled = true;
        view.postFrame();
    }

    /**
     * generation is the value captured when surfaceChanged ran. The result is always
     * UnitValue.INSTANCE, and every early return leaves the native side and the renderer
     * untouched.
     */
    public final static UnitValue resizeSurface(int generation, VulkanSurfaceView view, int width, int height) {
        if (generation != view.surfaceGeneration) {
            return UnitValue.INSTANCE;
        }
        if (!view.getSurfaceReady()) {
            return UnitValue.INSTANCE;
        }
        if (view.nativeHandle == 0) {
            return UnitValue.INSTANCE;
        }
        // A false result from this native call is treated as a failed resize below.
        boolean resized = VulkanNativeBridge.g(width, height, view.nativeHandle);

        // a newer surface makes this result stale
        if (generation != view.surfaceGeneration) {
            return UnitValue.INSTANCE;
        }

        if (!resized) {
            view.fail("Failed to resize Vulkan surface.", null);
            return UnitValue.INSTANCE;
        }

        SceneRenderer engine = view.renderer;
        if (engine != null) {
            engine.resize(width, height);
        }

        if (view.running) {
            // Redraws at once so the new size shows without waiting for the next scheduled frame.
            view.renderOnThread();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final void pause() {
        // Cleared on the calling thread first, so drawFrame and tryScheduleFrame stop even before
        // the queued action runs.
        this.running = false;
        runOnRenderThread(new SurfaceAction(this, (byte) 2));
    }

    @Override
    public final void setRenderer(SceneRenderer renderer) {
        this.renderer = renderer;
        runOnRenderThread(new SurfaceAction(this, (byte) 3));
    }

    @Override
    public final void resume() {
        this.running = true;
        // When the surface is not ready, no frame is drawn here.
        if (getSurfaceReady()) {
            renderOnThread();
        }
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void onDetachedFromWindow() {
        // running is cleared and the generation bumped before anything is queued, so actions
        // already waiting on the render thread see a stale generation.
        running = false;
        surfaceGeneration++;
        runOnRenderThread(new SurfaceAction(this, (byte) 1));
        // quitSafely still runs messages that are already due, including the action just posted,
        // before the looper stops.
        renderThread.quitSafely();
        super.onDetachedFromWindow();
    }

    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Read but not incremented, so the resize applies only to the surface from the latest
        // creation.
        int generation = surfaceGeneration;

        // Non-positive sizes fall back to the view's size, then to its measured size, then to 1.
        // Example: width 0, getWidth 0 and measured width 720 give 720, so the native side never
        // gets a zero size.
        if (width <= 0) {
            if (this.getWidth() > 0) {
                width = this.getWidth();
            } else if (this.getMeasuredWidth() > 0) {
                width = this.getMeasuredWidth();
            } else {
                width = 1;
            }
        }
        if (height <= 0) {
            if (this.getHeight() > 0) {
                height = this.getHeight();
            } else if (this.getMeasuredHeight() > 0) {
                height = this.getMeasuredHeight();
            } else {
                height = 1;
            }
        }

        android.util.Log.d("AndEngine", "onSurfaceChanged: pWidth=" + width + "  pHeight=" + height);

        runOnRenderThread(new SurfaceResizeAction(generation, this, width, height));
    }

    public final void surfaceCreated(SurfaceHolder holder) {
        int generation = surfaceGeneration;
        // Each new surface gets a fresh generation, which makes every action tagged with an older
        // one stale.
        surfaceGeneration = generation + 1;
        generation = surfaceGeneration;

        Rect frame = holder.getSurfaceFrame();

        int width = frame.width();

        if (width <= 0) {
            if (this.getWidth() > 0) {
                width = this.getWidth();
            } else if (this.getMeasuredWidth() > 0) {
                width = this.getMeasuredWidth();
            } else {
                width = 1;
            }
        }
        int height = frame.height();
        if (height <= 0) {
            if (this.getHeight() > 0) {
                height = this.getHeight();
            } else if (this.getMeasuredHeight() > 0) {
                height = this.getMeasuredHeight();
            } else {
                height = 1;
            }
        }
        android.util.Log.d("AndEngine", "onSurfaceCreated");
        runOnRenderThread(new SurfaceCreateAction(generation, this, holder, width, height));
    }

    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Bumped synchronously on the UI thread, so pending create and resize actions see the
        // mismatch before the render thread handles the destruction.
        surfaceGeneration++;
        runOnRenderThread(new SurfaceAction(this, (byte) 0));
    }

    public final void cancelFrame() {
        // Removes a queued stopTask as well as the Choreographer callback. frameScheduled is
        // cleared only when a choreographer exists, so tryScheduleFrame can post again.
        renderHandler.removeCallbacks(stopTask);
        Choreographer choreographer = this.choreographer;
        if (choreographer != null) {
            choreographer.removeFrameCallback(frameCallback);
            frameScheduled = false;
        } else {
            // A null choreographer is reported as uninitialized instead of being skipped.
            PropertyChecks.throwUninitialized("choreographer");
            throw null;
        }
    }

    public final void createRenderer() {
        // Returns at once while a handle exists, so repeated calls never create a second renderer.
        if (this.nativeHandle != 0L) {
            return;
        }

        this.nativeHandle = VulkanNativeBridge.a();
        long handle = this.nativeHandle;
        if (handle == 0) {
            // The handle stays 0, so a later call tries again and frame and resize work keep being
            // skipped meanwhile.
            Log.e("AndEngineVulkan", "Failed to create Vulkan renderer handle.");
            return;
        }

        Object engineC = this.config.rendererOptions;

        VulkanNativeBridge.l(this.nativeHandle);
        VulkanNativeBridge.m(this.nativeHandle);
    }

    public final void postFrame() {
        RenderConfig engineOptions = this.config;
        Object engineD = engineOptions.frameOptions;

        Choreographer choreographer = this.choreographer;
        if (choreographer != null) {
            // The frame runs on the Choreographer's next frame callback rather than immediately.
            choreographer.postFrameCallback(this.frameCallback);
        } else {
            PropertyChecks.throwUninitialized("choreographer");
            throw null;
        }
    }

    public final void drawFrame() {
        // All three guards return silently, leaving frame data and textures untouched.
        if (!this.running) {
            return;
        }
        if (!getSurfaceReady()) {
            return;
        }

        SceneRenderer engine = this.renderer;
        if (engine == null) {
            return;
        }

        engine.update(System.nanoTime());

        BatchRenderer frameWriter = this.frameBuilder;

        // Every counter and collection in the writer is reset so nothing from the previous frame
        // carries over into this one.
        FrameData frameData = frameWriter.frame;
        frameData.vertexCount = 0;
        frameData.commandCount = 0;
        frameData.textureUpdates.clear();
        frameWriter.indexMap.clear();
        frameWriter.layerIndex = 0;
        frameWriter.lastKey = Long.MIN_VALUE;
        frameWriter.lastFlagsA = 0;
        frameWriter.lastFlagsB = 0;
        frameWriter.pendingCount = 0;
        frameWriter.viewState.apply(engine);

        List emptyNodes = CollectionDefaults.EMPTY_LIST;
        SceneNode root = engine.rootNode;
        List nodes;
        // A null root or a hidden or inactive root gives an empty list; otherwise only the root's
        // children are drawn, not the root itself.
        if (root != null) {
            if (root.visible && root.active) {
                nodes = root.children;
            } else {
                nodes = emptyNodes;
            }
        } else {
            nodes = null;
        }
        Iterator sceneIterator = (nodes != null ? nodes : emptyNodes).iterator();
        while (sceneIterator.hasNext()) {
            SceneNode node = (SceneNode) sceneIterator.next();
            frameWriter.drawNode(node, null);
        }

        // Called once after all nodes have been drawn.
        frameWriter.flushBatch();

        ArrayList nodeData = frameData.textureUpdates;

        // Entries whose texture is no longer alive are released on the native side and dropped
        // through the iterator, which allows removal while iterating the map.
        Iterator textureIterator = this.textures.entrySet().iterator();
        while (textureIterator.hasNext()) {
            Object next = textureIterator.next();
            Map.Entry<Long, UploadedTexture> entry = (Map.Entry<Long, UploadedTexture>) next;
            if (!entry.getValue().texture.alive) {
                SafeLazy available = VulkanNativeBridge.a;

                VulkanNativeBridge.j(this.nativeHandle, entry.getKey());

                textureIterator.remove();
            }
        }

        Iterator nodeiterator = nodeData.iterator();
        while (nodeiterator.hasNext()) {
            Object next = nodeiterator.next();
            TextureUpdate nododata = (TextureUpdate) next;
            // An update marked not present releases the native copy and forgets it locally.
            if (!nododata.present) {
                SafeLazy available = VulkanNativeBridge.a;

                VulkanNativeBridge.j(this.nativeHandle, nododata.id);

                this.textures.remove(nododata.id);
            } else {
                UploadedTexture existing = (UploadedTexture) this.textures.get(nododata.id);
                // Uploads only when the id is new or its version changed. Example: the map holds
                // id 7 at version 2, so an update to version 3 re-uploads while version 2 is
                // skipped.
                if (existing == null || existing.version != nododata.version) {
                     TextureSource texture = nododata.texture;
                     ByteBuffer previousBuffer = this.textureBuffer;
                     AtomicLong idCounter = TextureSource.nextId;
                     ByteBuffer newBuffer = texture.fillBuffer(previousBuffer, null);

                    this.textureBuffer = newBuffer;

                    SafeLazy available = VulkanNativeBridge.a;

                    ByteBuffer pTextureData = this.textureBuffer;
                    long handle = this.nativeHandle;
                    long textureId = nododata.id;
                    int textureWidth = nododata.texture.width;
                    int textureHeight = nododata.texture.height;
                    int textureFormat = nododata.format;
                    if (!VulkanNativeBridge.n(handle, textureId, pTextureData, textureWidth, textureHeight, textureFormat)) {
                        fail("Vulkan texture upload failed.", null);
                        // A failed upload stops the frame before it is submitted, leaving later
                        // updates unprocessed.
                        return;
                    }

                    // Recorded only after a successful upload, so a failed upload is retried on a
                    // later frame.
                    this.textures.put(nododata.id, new UploadedTexture(nododata.texture, nododata.version));
                }
            }
        }

        SafeLazy available = VulkanNativeBridge.a;

        boolean ok = VulkanNativeBridge.k(this.nativeHandle, frameData.vertexData, frameData.indexData, frameData.batchData, frameData.uniformData, frameData.vertexCount, frameData.commandData, frameData.commandCount);
        // A failed submit marks the view failed, so it stops counting as ready.
        if (!ok) {
            fail("Vulkan renderer stopped after a native frame failure.", null);
        }
    }

    public final void fail(String message, Throwable throwable) {
        // Cleared on every call, even a repeated one, so readiness drops immediately.
        readyGeneration = -1;
        // Only the first failure is logged and reported; later calls stop here.
        if (failed) {
            return;
        }

        failed = true;

        if (throwable == null) {
            Log.e("AndEngineVulkan", message);
        } else {
            Log.e("AndEngineVulkan", message, throwable);
        }

        // View.post queues the task on the UI thread rather than running it on the calling thread.
        post(new SurfaceTask(this, (byte) 0));
    }

    public final void runOnRenderThread(NoArgFunction supplier) {
        // On the render thread the action runs inline, keeping it in order with the work already
        // running there; other threads queue it on renderHandler.
        if (Thread.currentThread() == this.renderThread) {
            supplier.invoke();
        } else {
            FunctionRunnable assyncRunnable = new FunctionRunnable(supplier, (byte) 1);
            renderHandler.post(assyncRunnable);
        }
    }

    public final void renderOnThread() {
        if (Thread.currentThread() == this.renderThread) {
            // The same Runnable is reused, so calls from other threads queue it once per call,
            // while calls on the render thread draw immediately.
            this.renderTask.run();
        } else {
            Runnable renderTask = this.renderTask;

            Handler handlerRender = renderHandler;
            handlerRender.post(renderTask);
        }
    }
}
