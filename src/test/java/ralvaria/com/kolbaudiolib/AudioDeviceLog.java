package ralvaria.com.kolbaudiolib;

/** Reads the plays that the audio-core stand-in (stubs/native/audio-core.c) logged. */
final class AudioDeviceLog {
    static native String plays();

    static native void clear();
}
