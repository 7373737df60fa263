package unnamed;

/**
 * The instrument a MIDI note is mapped to (InstrumentMapStore): its bank and its program number.
 */
public final class InstrumentEntry {
    public final int bank;
    public final int program;

    public InstrumentEntry(int bank, int program) {
        this.bank = bank;
        this.program = program;
    }
}
