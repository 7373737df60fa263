package unnamed

/**
 * A lesson read for playing or for the sequencer: the lesson record, its notes sorted by time
 * (notes before the start are left out) and the timing data found in all of its notes.
 */
data class LessonNotes(
    val source: KitInfo,
    val notes: List<TabNote>,
    val meta: LessonMetadata
)
