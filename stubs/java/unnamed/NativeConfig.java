// Stand-in for the engine's native-library check that VulkanNativeBridge resolves once (kind 2:
// "is the native Vulkan renderer library loaded"). The native Vulkan renderer is not rebuilt here
// (its renderer is the stand-in VulkanRenderer, which draws nothing), so no library is loaded and
// the check answers false: every bridge call then returns 0, null or false without reaching native
// code. Nothing builds another kind.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NativeConfig implements Function0<Boolean> {
    public final byte kind;

    public NativeConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
