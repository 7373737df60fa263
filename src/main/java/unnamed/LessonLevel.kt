package unnamed

/**
 * The player's standing over the lesson course, by whole stars: E (no star yet) up to Plus (all
 * five). stars is the number of the progress screen's five stars the level lights.
 */
enum class LessonLevel(val stars: Int) {
    E(0),
    D(1),
    C(2),
    B(3),
    A(4),
    Plus(5);

    companion object {
        /** The level of a whole star count; below 0 is E, above 5 is Plus. */
        fun ofStars(stars: Int): LessonLevel = entries[stars.coerceIn(0, 5)]
    }
}
