// Stand-in for renamed outside library code (not in the tree; its library is not known), under
// the name TaggedCallback uses; only the members called.
package unnamed;

public interface v13 {
    Object apply(Object value);
}
