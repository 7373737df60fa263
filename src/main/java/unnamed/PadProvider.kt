package unnamed

/**
 * Where the velocity settings screen (VelocitySettingsActivity.settingsStore) gets its pads from:
 * whether the app lets the player choose the pads the touch velocity applies to, those pads with
 * their stored accelerometer flags (".touchaccelerometerenabledpads"/"...disabledpads"), the pad the
 * preview stands for and its image, and where the level of a preview hit goes.
 *
 * The app's own provider (MultiTypeHolder over the settings) names its members isEnabled, getCount,
 * getDefault and setVolume; the screen calls them by the names below.
 */
interface PadProvider {

    fun isEnabled(): Boolean

    fun getPads(settings: VelocityPreferences): List<PadSetting>

    /** The pad id the preview stands for; null lets the screen take the first pad. */
    fun getCount(): Int?

    /** The preview pad's image (a path or URL Glide loads); null shows the screen's own pad. */
    fun getDefault(): Any?

    /** The 0..1 level of the last preview hit. */
    fun setVolume(level: Float)

    fun supportsPadSelection(): Boolean = isEnabled()

    fun getSelectedPad(): Int? = getCount()

    fun getPreviewImage(): String? = getDefault() as String?

    fun setVelocityLevel(level: Float) = setVolume(level)
}
