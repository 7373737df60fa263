/*
 * Makes values of its type vanish in JSON: read consumes the next value and returns null, write
 * emits a JSON null, so a written object always reads back as null.
 */
package unnamed;

/** Skips values when reading and writes null when writing. */
public final class AnonymousClassTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonTokenReader reader) {
        reader.skipValue();
        return null;
    }

    @Override
    public final void write(JsonTokenWriter writer, Object value) {
        writer.nullValue();
    }

    @Override
    public final String toString() {
        return "AnonymousOrNonStaticLocalClassAdapter";
    }
}
