/*
 * Lists asset base names and maps each one to a SoundId plus the file names to load for it. The
 * six drum entries expand to a conga name and then a bongo name. SoundManager relies on that order
 * when it picks a player by index. Every other entry maps to its own name only.
 */
package br.com.dalvelio.congasandbongosfree.audio

import java.util.Locale
import kotlin.Pair

enum class SoundName(val fileName: String) {
    DRUM_L1("l1"),
    DRUM_L2("l2"),
    DRUM_L3("l3"),
    DRUM_R1("r1"),
    DRUM_R2("r2"),
    DRUM_R3("r3"),
    SPLASH("splash"),
    VIBRASLAP("vibraslap"),
    SWISH("swish"),
    TAMBOURINE("tambourine"),
    CHIMES("chimes"),
    COWBELL("cowbell"),
    METRO_HEAD("metro_head"),
    METRO_NORMAL("metro_normal"),
    STICK("stick");

    fun asPair(): Pair<SoundId, List<String>> {
        val baseName = fileName
        return when (this) {
            // For example, DRUM_L1 yields "congal1" and "bongol1", which SoundManager loads as
            // sfx/congal1.mp3 and sfx/bongol1.mp3.
            SoundName.DRUM_L1 -> SoundId.DRUM_L1 to listOf("conga$baseName", "bongo$baseName")
            SoundName.DRUM_L2 -> SoundId.DRUM_L2 to listOf("conga$baseName", "bongo$baseName")
            SoundName.DRUM_L3 -> SoundId.DRUM_L3 to listOf("conga$baseName", "bongo$baseName")
            SoundName.DRUM_R1 -> SoundId.DRUM_R1 to listOf("conga$baseName", "bongo$baseName")
            SoundName.DRUM_R2 -> SoundId.DRUM_R2 to listOf("conga$baseName", "bongo$baseName")
            SoundName.DRUM_R3 -> SoundId.DRUM_R3 to listOf("conga$baseName", "bongo$baseName")
            SoundName.SPLASH -> SoundId.SPLASH to listOf(this.fileName)
            SoundName.VIBRASLAP -> SoundId.VIBRASLAP to listOf(this.fileName)
            SoundName.SWISH -> SoundId.SWISH to listOf(this.fileName)
            SoundName.TAMBOURINE -> SoundId.TAMBOURINE to listOf(this.fileName)
            SoundName.CHIMES -> SoundId.CHIMES to listOf(this.fileName)
            SoundName.COWBELL -> SoundId.COWBELL to listOf(this.fileName)
            SoundName.METRO_HEAD -> SoundId.METRO_HEAD to listOf(this.fileName)
            SoundName.METRO_NORMAL -> SoundId.METRO_NORMAL to listOf(this.fileName)
            SoundName.STICK -> SoundId.STICK to listOf(this.fileName)
        }
    }

    companion object {
        /**
         * One pair per entry, in declaration order; SoundManager.loadAll iterates this list.
         */
        fun asPair(): List<Pair<SoundId, List<String>>> = values().map { it.asPair() }

        @JvmStatic
        fun loopNameToFileName(name: String) = name.replace(" ", "_").lowercase(Locale.getDefault())
    }
}
