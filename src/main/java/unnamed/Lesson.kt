package unnamed

/** The lesson record under the name the lesson screens use. */
typealias Lesson = KitInfo
