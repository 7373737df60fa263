/*
 * Mutable scale value with optional minimum and maximum; null means unset.
 */
package unnamed;

public final class ScaleRange {
    public double scale = 0.0;
    public Double minValue = null;
    public Double maxValue = null;
}
