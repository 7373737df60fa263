/*
 * A JsonComposer whose printString uses the inherited quoting path when quoted is true, and
 * otherwise writes the string raw to the JsonTextWriter.
 */
package unnamed;

public final class ConditionalWriter extends JsonComposer {
    public final boolean quoted;

    public ConditionalWriter(JsonTextWriter writer, boolean quoted) {
        super(writer, (byte) 1);
        this.quoted = quoted;
    }

    @Override  // unnamed.JsonComposer
    public final void printString(String s) {
        // A null string throws here in both modes.
        s.getClass();
        if(this.quoted) {
            super.printString(s);
            return;
        }
        ((JsonTextWriter)this.writer).write(s);
    }
}
