// Stand-in: a registry object of renamed, unidentified outside library code. The dump merged that
// library's static field into RangeUtils' static block, which creates it; nothing reads it.
package unnamed;

public final class SharedRegistry {
    public SharedRegistry() {
    }
}
