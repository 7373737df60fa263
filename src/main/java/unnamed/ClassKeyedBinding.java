/*
 * Holds a key class, a value class and a BindingFactory, all fixed at construction, with no
 * behavior beyond storing them.
 */
package unnamed;

public final class ClassKeyedBinding {
    public final BindingFactory factory;
    public final Class keyClass;
    public final Class valueClass;

    public ClassKeyedBinding(Class keyClass, Class valueClass, BindingFactory factory) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.factory = factory;
    }
}
