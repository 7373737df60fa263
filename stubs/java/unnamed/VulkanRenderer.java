package unnamed;

import android.content.Context;

/**
 * Stand-in for the engine's Vulkan renderer (VulkanSurfaceView over the native Vulkan library),
 * which is not rebuilt here. Like the GL stand-in it drives the engine's frames and draws nothing;
 * it never fails, so the fallback it is handed is kept and never run.
 */
public final class VulkanRenderer extends GLRenderer {
    public final Supplier fallback;

    public VulkanRenderer(Context context, EngineOptions options, Supplier fallback) {
        super(context, options);
        this.fallback = fallback;
    }
}
