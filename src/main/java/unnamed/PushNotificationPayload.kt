package unnamed

/** What a push message shows: its title and text, and the kit it opens (null for none). */
data class PushNotificationPayload(
    val title: String,
    val message: String,
    val kitId: String?,
)
