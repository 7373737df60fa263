// Stand-in: an element of renamed, unidentified outside library code that its provider makes on
// demand. Built only by BarcodeWriterBase's companion helper namedElement, which nothing calls.
package unnamed;

public final class LazyElement {
    public final ElementProvider provider;

    public LazyElement(ElementProvider provider) {
        this.provider = provider;
    }
}
