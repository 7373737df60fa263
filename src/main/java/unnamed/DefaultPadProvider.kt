package unnamed

/**
 * The pad provider the velocity settings screen starts with, for an app that names no pads: no
 * pad choice (the touch velocity applies to every pad), no pad list, the screen's own preview
 * image. It keeps the level of the last preview hit.
 */
class DefaultPadProvider : PadProvider {

    /** The level of the last preview hit (0..1). */
    @Volatile
    var lastLevel = 0f
        private set

    override fun isEnabled(): Boolean = false

    override fun getPads(settings: VelocityPreferences): List<PadSetting> = emptyList()

    override fun getCount(): Int? = null

    override fun getDefault(): Any? = null

    override fun setVolume(level: Float) {
        lastLevel = level
    }

    companion object {
        @JvmField
        val instance = DefaultPadProvider()
    }
}
