// Stand-in for a handler of Google Play services internals that the served artifacts lack (a
// newer build's obfuscated class): it keeps what it is built with and does nothing with it. The
// app starts neither the consent SDK's component nor a location request.
package unnamed;

public final class TaggedHandler {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TaggedHandler(Object module) {
        this(module, null, (byte) 0);
    }

    public TaggedHandler(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
