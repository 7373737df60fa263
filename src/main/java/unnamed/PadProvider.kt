package unnamed

/**
 * Where the velocity settings screen (VelocitySettingsActivity.settingsStore) gets its pads from:
 * whether the app lets the player choose the pads the touch velocity applies to, those pads with
 * their stored accelerometer flags (".touchaccelerometerenabledpads"/"...disabledpads"), the pad the
 * preview stands for and its image, and where the level of a preview hit goes.
 */
interface PadProvider {

    fun supportsPadSelection(): Boolean

    fun getPads(settings: VelocityPreferences): List<PadSetting>

    /** The pad id the preview stands for; null lets the screen take the first pad. */
    fun getSelectedPad(): Int?

    /** The preview pad's image (a path or URL Glide loads); null shows the screen's own pad. */
    fun getPreviewImage(): String?

    /** The 0..1 level of the last preview hit. */
    fun setVelocityLevel(level: Float)
}
