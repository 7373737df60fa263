// Stand-in: the element provider of renamed, unidentified outside library code (an element made
// on demand). Named only by BarcodeWriterBase's companion helper namedElement, which nothing calls.
package unnamed;

public interface ElementProvider {
    Object get();
}
