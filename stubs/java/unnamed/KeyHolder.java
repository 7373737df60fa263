// Stand-in for the Tink key wrapper whose fragment is src/main/java/unnamed/KeyHolder.java (left
// out: its static block and field need Tink internals, Initializer's other form, RuntimeConstants
// and ObjectHandle, that neither the tree nor the served Tink artifact holds). Only the form
// SecurityHandler builds; it wraps no key.
package unnamed;

public final class KeyHolder {

    public KeyHolder(byte kind) {
    }
}
