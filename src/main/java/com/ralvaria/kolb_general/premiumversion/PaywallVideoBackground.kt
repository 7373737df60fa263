/*
 * Plays a bundled video, muted and looping, behind a paywall, and fades it out towards the right
 * edge. Playback starts only once two conditions both hold: the lifecycle owner found on attach
 * reports resumed, and the TextureView surface exists. Pause, destroy, detach and surface loss all
 * go through releasePlayer. It saves the playback position so the next prepare can seek back to
 * it. Video size callbacks and view size changes both feed updateTransform, which letterboxes the
 * frame, while dispatchDraw masks everything drawn with a horizontal alpha gradient.
 */
package com.ralvaria.kolb_general.premiumversion

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout

import com.ralvaria.kolb_general.R

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.math.min

class PaywallVideoBackground(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), TextureView.SurfaceTextureListener, DefaultLifecycleObserver {

    /**
     * Not opaque, so transparent pixels and the faded area show what lies behind this view. Not
     * clickable and not focusable, so it takes no input. This view is its surface listener, which
     * is how playback learns the surface is ready.
     */
    val textureView = TextureView(context).apply {
        isOpaque = false
        isClickable = false
        isFocusable = false
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        surfaceTextureListener = this@PaywallVideoBackground
    }

    /**
     * These fields are null while no player is alive. startPlayback uses a non-null player to mean
     * playback has already started.
     */
    var mediaPlayer: MediaPlayer? = null
    var surface: Surface? = null
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Set only by the lifecycle callbacks and by detach. While it is false, startPlayback does
     * nothing.
     */
    var resumed = false
    /**
     * True between the prepared callback and the next release. The position is read only in that
     * window, because currentPosition is meaningful only after prepare.
     */
    var prepared = false
    /**
     * Position in milliseconds that the next prepared player seeks to. A release with keepPosition
     * = false leaves it unchanged.
     */
    var savedPosition = 0
    /**
     * Stays 0 until the player reports a size, and updateTransform does nothing while it is 0.
     */
    var videoWidth = 0
    var videoHeight = 0
    /**
     * DST_IN keeps the pixels already drawn and scales their alpha by the mask's alpha, so drawing
     * the gradient through this paint fades the content.
     */
    val maskPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Walk up the view tree, also through disjoint parents, to find the nearest lifecycle owner
        var view: View? = this
        var owner: LifecycleOwner? = null
        while (view != null) {
            owner = view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            if (owner != null) break
            // The numeric tag is used only when there is no real parent, so the walk can continue
            // upward past a detached boundary.
            val parent: ViewParent? = view.parent ?: view.getTag(2131363280) as? ViewParent
            view = parent as? View
        }
        lifecycleOwner = owner
        // Registering may deliver onResume at once if the owner is already resumed, so playback
        // can start here.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        // The observer is removed first, so no lifecycle event can restart playback after the
        // player is released.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
        resumed = false
        releasePlayer(keepPosition = true)
        super.onDetachedFromWindow()
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        // Both this and onSurfaceTextureAvailable call startPlayback. Whichever condition becomes
        // true second is the call that actually starts the video.
        startPlayback()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        releasePlayer(keepPosition = true)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        resumed = false
        releasePlayer(keepPosition = true)
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        startPlayback()
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        updateTransform()
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // The player is released before the surface goes away, so it never renders into a dead
        // surface. Returning true lets the TextureView release the SurfaceTexture itself.
        releasePlayer(keepPosition = true)
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Horizontal fade: opaque on the left, transparent towards the right edge
        maskPaint.shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            0f,
            intArrayOf(Color.WHITE, Color.WHITE, Color.TRANSPARENT),
            floatArrayOf(0f, 0.44f, 1f),
            Shader.TileMode.CLAMP
        )
        updateTransform()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The offscreen layer confines DST_IN to this view's own pixels. Without it, the mask
        // would also erase whatever the window had already drawn behind this view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.restoreToCount(layer)
    }

    fun startPlayback() {
        // The guard makes repeated calls harmless. It returns early while paused, while a player
        // already exists, or before the surface texture exists.
        if (!resumed || mediaPlayer != null) return
        val texture = textureView.surfaceTexture ?: return

        try {
            // The player and surface are stored before configuration begins. That way the catch
            // block's releasePlayer can free them if any step throws.
            MediaPlayer().also { mediaPlayer = it }.apply {
                setSurface(Surface(texture).also { surface = it })
                setVolume(0f, 0f)
                isLooping = true
                setOnVideoSizeChangedListener { _, w, h ->
                    this@PaywallVideoBackground.videoWidth = w
                    this@PaywallVideoBackground.videoHeight = h
                    updateTransform()
                }
                setOnPreparedListener { player ->
                    prepared = true
                    if (savedPosition > 0) player.seekTo(savedPosition)
                    player.start()
                }
                // Any playback error drops the player without saving the position. Returning true
                // marks the error as handled, so no completion callback follows.
                setOnErrorListener { _, _, _ ->
                    releasePlayer(keepPosition = false)
                    true
                }
                // use closes the asset descriptor once setDataSource returns. The offset and
                // length select the video inside the packaged resource.
                resources.openRawResourceFd(R.raw.paywall_background).use { descriptor ->
                    setDataSource(
                        descriptor.fileDescriptor,
                        descriptor.startOffset,
                        descriptor.length
                    )
                }
                // Returns immediately. The prepared listener does the seek and the start later.
                prepareAsync()
            }
        } catch (exception: Exception) {
            Log.w("PaywallVideo", "Unable to load background video", exception)
            releasePlayer(keepPosition = false)
        }
    }

    fun releasePlayer(keepPosition: Boolean) {
        val player = mediaPlayer
        // The field is cleared before releasing, so startPlayback can create a fresh player
        // afterwards.
        mediaPlayer = null
        if (player != null) {
            if (prepared && keepPosition) {
                savedPosition = try {
                    player.currentPosition
                } catch (e: IllegalStateException) {
                    0
                }
            }
            // Listeners are detached so no late callback can write sizes or restart this released
            // player.
            player.setOnPreparedListener(null)
            player.setOnVideoSizeChangedListener(null)
            player.setOnErrorListener(null)
            player.release()
        }
        // These steps run even when no player exists, so a stale surface is still released.
        prepared = false
        surface?.release()
        surface = null
    }

    fun updateTransform() {
        if (width <= 0 || height <= 0 || videoWidth <= 0 || videoHeight <= 0) return
        // TextureView stretches the frame to the view by default, and this matrix rescales it to
        // fit inside while keeping the aspect ratio. For example, with a 1080×1920 view and a
        // 1920×1080 video, scale = min(0.5625, 1.78) = 0.5625. That gives sx = 1.0 and sy ≈ 0.316
        // about the centre, so the video fills the width and a centred band about 607 px tall.
        val scale = min(width / videoWidth.toFloat(), height / videoHeight.toFloat())
        val matrix = Matrix().apply {
            setScale(
                scale * videoWidth / width,
                scale * videoHeight / height,
                width / 2f,
                height / 2f
            )
        }
        textureView.setTransform(matrix)
    }
}
