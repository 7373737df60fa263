/*
 * Gives each sound an integer id, used to look sounds up and passed to the activity when one
 * plays.
 */
package br.com.dalvelio.congasandbongosfree.audio

enum class SoundId(val id: Int) {
    NONE(0),
    DRUM_L1(1),
    DRUM_L2(2),
    DRUM_L3(3),
    DRUM_R1(4),
    DRUM_R2(5),
    DRUM_R3(6),
    SPLASH(7),
    VIBRASLAP(8),
    SWISH(9),
    TAMBOURINE(10),
    CHIMES(11),
    COWBELL(12),
    METRO_HEAD(13),
    METRO_NORMAL(14),
    STICK(15),
    LOOP(99);

    companion object {
        /**
         * Linear search over all entries; returns null for an unknown id.
         */
        @JvmStatic
        fun fromId(id: Int): SoundId? = entries.find { it.id == id }
        
        /**
         * Only the twelve drum and effect sounds; NONE, LOOP, the metronome and STICK are left
         * out, so stopAll never stops them.
         */
        @JvmStatic
        fun allSounds(): Array<SoundId> = arrayOf(
            DRUM_L1, DRUM_L2, DRUM_L3,
            DRUM_R1, DRUM_R2, DRUM_R3,
            SPLASH, VIBRASLAP, SWISH, TAMBOURINE, CHIMES, COWBELL
        )
    }
}
