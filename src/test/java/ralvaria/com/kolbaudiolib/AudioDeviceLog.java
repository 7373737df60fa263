package ralvaria.com.kolbaudiolib;

/** Reads the plays that the audio-core stand-in (stubs/native/audio-core.c) logged. */
public final class AudioDeviceLog {
    public static native String plays();

    public static native void clear();
}
