// Stand-in: a named element of renamed, unidentified outside library code (a name with its
// element). Built only by BarcodeWriterBase's companion helper namedElement, which nothing calls.
package unnamed;

public final class NamedElement {
    public final String name;
    public final LazyElement element;

    public NamedElement(String name, LazyElement element) {
        this.name = name;
        this.element = element;
    }
}
