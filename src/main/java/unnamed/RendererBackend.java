/*
 * Three renderer backend choices, AUTO, OPEN_GL and VULKAN, in ordinal order.
 */
package unnamed;

public enum RendererBackend {
	AUTO,
	OPEN_GL,
	VULKAN;

	private RendererBackend() {}
}
