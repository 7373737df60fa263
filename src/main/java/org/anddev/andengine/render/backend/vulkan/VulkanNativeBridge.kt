/*
 * Wraps each call into a native Vulkan renderer behind two guards: the availability flag read
 * through nativeAvailable, and a nonzero renderer handle. createRenderer hands out the handle,
 * with 0 meaning none, and every other public method takes that handle back. When native code is
 * missing, the whole call sequence can still run without branching: guarded calls return 0, null
 * or false, or do nothing. The external functions are bound through JNI as static methods, and the
 * public wrappers only add argument checks or fixed values before forwarding.
 */
package org.anddev.andengine.render.backend.vulkan

import android.view.Surface
import java.nio.ByteBuffer
import unnamed.NativeConfig
import unnamed.SafeLazy

object VulkanNativeBridge {
    val nativeAvailable = SafeLazy(NativeConfig(2.toByte()))
    /**
     * Reads nativeAvailable.value on every access; the cast throws if that value is not a Boolean.
     */
    val isAvailable: Boolean
        get() = nativeAvailable.value as Boolean

    fun getApiVersion(rendererHandle: Long): Int {
        return if (this.isAvailable && rendererHandle != 0L) nativeGetApiVersion(rendererHandle) else 0
    }

    /**
     * Null here, as in getExtensionsSummary, can mean either a failed guard or a null answer from
     * native code.
     */
    fun getRendererName(rendererHandle: Long): String? {
        return if (this.isAvailable && rendererHandle != 0L) nativeGetRendererName(rendererHandle) else null
    }

    fun getExtensionsSummary(rendererHandle: Long): String? {
        return if (this.isAvailable && rendererHandle != 0L) nativeGetExtensionsSummary(rendererHandle) else null
    }

    fun createRenderer(): Long {
        // Returns 0 without touching native code when unavailable; passing that 0 on makes every
        // guarded method below a no-op.
        return if (!this.isAvailable) 0L else nativeCreateRenderer()
    }

    fun destroyRenderer(rendererHandle: Long) {
        if (this.isAvailable && rendererHandle != 0L) {
            nativeDestroyRenderer(rendererHandle)
        }
    }

    /**
     * False both when a guard fails and when native setup reports failure, so callers cannot tell
     * the two apart.
     */
    fun onSurfaceCreated(rendererHandle: Long, surface: Surface?, width: Int, height: Int): Boolean {
        return if (!this.isAvailable || rendererHandle == 0L) {
            false
        } else {
            nativeOnSurfaceCreated(rendererHandle, surface, width, height)
        }
    }

    /**
     * Takes the handle last but forwards it first, as the native signature expects.
     */
    fun onSurfaceChanged(width: Int, height: Int, rendererHandle: Long): Boolean {
        return if (!this.isAvailable || rendererHandle == 0L) {
            false
        } else {
            nativeOnSurfaceChanged(rendererHandle, width, height)
        }
    }

    fun onSurfaceDestroyed(rendererHandle: Long) {
        if (this.isAvailable && rendererHandle != 0L) {
            nativeOnSurfaceDestroyed(rendererHandle)
        }
    }

    /**
     * Always sets opaque black: red, green and blue 0, alpha 1.
     */
    fun setClearColor(rendererHandle: Long) {
        if (!this.isAvailable || rendererHandle == 0L) return
        nativeSetClearColor(rendererHandle, 0.0f, 0.0f, 0.0f, 1.0f)
    }

    /**
     * Always passes true, so this method cannot turn forced FIFO mode off.
     */
    fun setForceFifoPresentMode(rendererHandle: Long) {
        if (!this.isAvailable || rendererHandle == 0L) return
        nativeSetForceFifoPresentMode(rendererHandle, true)
    }

    fun upsertTextureAtlas(
        rendererHandle: Long, atlasId: Long, pixels: ByteBuffer, width: Int, height: Int, isRepeatingTexture: Boolean
    ): Boolean {
        // Atlas ids must be positive; 0 and negative ids are rejected before any buffer check.
        if (!this.isAvailable || rendererHandle == 0L || atlasId <= 0L) {
            return false
        }

        // Only a direct ByteBuffer is accepted, since JNI code can address only those by pointer;
        // zero or negative sizes also fail here.
        if (!pixels.isDirect || width <= 0 || height <= 0) {
            return false
        }

        // Four bytes per pixel.
        val requiredSize = width.toLong() * height.toLong() shl 2
        // The product is taken in Long so large sizes cannot wrap, and shl applies after the
        // multiply: 256 by 128 gives 32768 pixels, times 4 is 131072 bytes, which limit() must
        // reach. Only limit is checked, not position.
        if (pixels.limit().toLong() < requiredSize) {
            return false
        }

        return nativeUpsertTextureAtlas(
            rendererHandle,
            atlasId,
            pixels,
            width,
            height,
            isRepeatingTexture,
            false
        )
    }

    /**
     * Silently ignored for handle 0 or a non-positive id, the same id rule upsertTextureAtlas
     * applies.
     */
    fun removeTextureAtlas(rendererHandle: Long, atlasId: Long) {
        if (
            !this.isAvailable || rendererHandle == 0L || atlasId <= 0L) {
            return
        }
        nativeRemoveTextureAtlas(rendererHandle, atlasId)
    }

    /**
     * Forwards the per-batch arrays and the flat vertex array unchanged; their lengths and nulls
     * are not checked here against repeatingAreaCount or verticesCount.
     */
    fun renderFrame(
        rendererHandle: Long,
        repeatingTextureIds: LongArray?,
        repeatingVertexDataSizes: IntArray?,
        repeatingBlendFunctionSources: IntArray?,
        repeatingBlendFunctionDestinations: IntArray?,
        repeatingAreaCount: Int,
        vertices: FloatArray?,
        verticesCount: Int
    ): Boolean {
        return if (!this.isAvailable || rendererHandle == 0L) {
            false
        } else {
            nativeRenderFrame(
                rendererHandle,
                repeatingTextureIds,
                repeatingVertexDataSizes,
                repeatingBlendFunctionSources,
                repeatingBlendFunctionDestinations,
                repeatingAreaCount,
                vertices,
                verticesCount
            )
        }
    }

    @JvmStatic
    private external fun nativeCreateRenderer(): Long
    @JvmStatic
    private external fun nativeDestroyRenderer(rendererHandle: Long)
    @JvmStatic
    private external fun nativeGetApiVersion(rendererHandle: Long): Int
    @JvmStatic
    private external fun nativeGetRendererName(rendererHandle: Long): String?
    @JvmStatic
    private external fun nativeGetExtensionsSummary(rendererHandle: Long): String?

    @JvmStatic
    private external fun nativeOnSurfaceCreated(
        rendererHandle: Long, surface: Surface?, width: Int, height: Int
    ): Boolean

    @JvmStatic
    private external fun nativeOnSurfaceChanged(
        rendererHandle: Long, width: Int, height: Int
    ): Boolean

    @JvmStatic
    private external fun nativeOnSurfaceDestroyed(rendererHandle: Long)
    @JvmStatic
    private external fun nativeSetClearColor(
        rendererHandle: Long, red: Float, green: Float, blue: Float, alpha: Float
    )

    @JvmStatic
    private external fun nativeSetForceFifoPresentMode(rendererHandle: Long, forceFifo: Boolean)

    @JvmStatic
    private external fun nativeUpsertTextureAtlas(
        rendererHandle: Long, atlasId: Long, pixels: ByteBuffer, width: Int, height: Int, useNearestSampling: Boolean, useRepeatWrapping: Boolean
    ): Boolean

    @JvmStatic
    private external fun nativeRemoveTextureAtlas(
        rendererHandle: Long, atlasId: Long
    )

    @JvmStatic
    private external fun nativeRenderFrame(
        rendererHandle: Long,
        atlasIds: LongArray?,
        vertexCounts: IntArray?,
        blendSources: IntArray?,
        blendDestinations: IntArray?,
        batchCount: Int,
        vertices: FloatArray?,
        vertexFloatCount: Int
    ): Boolean
}
