package unnamed

/**
 * What PaywallFeatureFragment shows for one locked feature: its title, the action text, the
 * accent colour, the subtitle (null when the feature has none) and the hero picture.
 */
class PaywallUiContent(
    val title: Int,
    val actionDownload: Int,
    val accentColor: Int,
    val subtitleResId: Int?,
    val heroDrawableRes: Int
)
