/*
 * Base for map-like values whose equality, hash code and text all come from the map view that
 * asMapView returns. hashCode and toString read that view's delegate.
 */
package unnamed;

public abstract class AbstractValue
{
    /**
     * These cached views are transient, so Java serialization skips them.
     */
    public transient EntryCollection entries;
    public transient KeyCollection keys;
    public transient MapView mapView;
    
    public AbstractValue() {
    }
    
    public abstract MapView asMapView();
    
    @Override
    public final boolean equals(final Object o) {
        // Identity short-circuits first. Any other AbstractValue is compared by the equality of
        // the two map views.
        return o == this || (o instanceof AbstractValue && ((DefaultValue)this).asMapView().equals(((DefaultValue)o).asMapView()));
    }
    
    @Override
    public final int hashCode() {
        return this.asMapView().delegate.hashCode();
    }
    
    @Override
    public final String toString() {
        return this.asMapView().delegate.toString();
    }
    
    public AbstractValue(final int n) {
    }
}
