package unnamed;

/**
 * A pad as the velocity screen's pad list shows it: its id (the sound id touches carry), its label,
 * whether the touch velocity applies to it, and its image (a path or URL Glide loads).
 */
public final class PadSetting {
    public final byte padId;
    public final String label;
    public final boolean accelerometerEnabled;
    public final String imagePath;

    public PadSetting(byte padId, String label, boolean accelerometerEnabled, String imagePath) {
        this.padId = padId;
        this.label = label;
        this.accelerometerEnabled = accelerometerEnabled;
        this.imagePath = imagePath;
    }

    public byte getId() {
        return padId;
    }

    /**
     * A copy of pad whose accelerometer flag is the one given unless keep has bit 2 (the flag's
     * place) set; the other fields are kept (27 keeps all but the flag).
     */
    public static PadSetting copy(PadSetting pad, boolean accelerometerEnabled, int keep) {
        return new PadSetting(pad.padId, pad.label, (keep & 4) != 0 ? pad.accelerometerEnabled : accelerometerEnabled, pad.imagePath);
    }
}
