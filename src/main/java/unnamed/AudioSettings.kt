/*
 * Mutable volume, pan and pitch settings with getters and setters: volume starts at 90 and pan and
 * pitch at 0, and the setters take any Int without clamping.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

class AudioSettings {
    @JsonName("volume")
    private var volume = 90

    @JsonName("pan")
    private var pan = 0

    @JsonName("pitch")
    private var pitch = 0



    fun getPitch(): Int {
        return pitch
    }

    fun setPitch(pitch: Int) {
        this.pitch = pitch
    }

    fun getVolume(): Int {
        return volume
    }

    fun setVolume(volume: Int) {
        this.volume = volume
    }

    fun getPan(): Int {
        return pan
    }

    fun setPan(pan: Int) {
        this.pan = pan
    }

    /**
     * Keep these values equal to the field initializers so a reset object matches a new one.
     */
    fun reset() {
        volume = 90
        pan = 0
        pitch = 0
    }

}
