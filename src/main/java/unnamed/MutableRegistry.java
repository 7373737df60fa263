/*
 * Holds the current Registry in an AtomicReference and replaces it copy-on-write. Each add method
 * copies the present registry into a RegistryBuilder, changes the builder, builds a new Registry
 * and swaps it in. Both add methods are synchronized, so two writers can't start from the same
 * snapshot and lose one update. Code reading the reference sees either the whole old registry or
 * the whole new one. The shared INSTANCE starts from a Registry built on a new RegistryBuilder.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class MutableRegistry {
    public static final MutableRegistry INSTANCE;
    public final AtomicReference registry;

    static {
        INSTANCE = new MutableRegistry();
    }

    public MutableRegistry() {
        super();
        Registry initial = new Registry(new RegistryBuilder());
        this.registry = new AtomicReference(initial);
    }

    public final synchronized void addKeyManager(KeyManager keyManager) throws GeneralSecurityException {
        Registry value = (Registry)this.registry.get();
        RegistryBuilder builder = new RegistryBuilder(value);
        // If register throws, the reference keeps the old registry, because set only runs after it
        // returns.
        builder.register(keyManager);
        Registry newRegistry = new Registry(builder);
        this.registry.set(newRegistry);
    }

    public final synchronized void addPrimitiveWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        Registry value = (Registry)this.registry.get();
        RegistryBuilder builder = new RegistryBuilder(value);
        HashMap wrappers = builder.wrappers;
        Class primitiveClass;
        // Maps wrapper.kind to a class key: 0 to 3 select First through Fourth, and any other
        // value, including a negative one, selects Fifth.
        switch(wrapper.kind) {
            case 0: {
                primitiveClass = FirstWrappedPrimitive.class;
                break;
            }
            case 1: {
                primitiveClass = SecondWrappedPrimitive.class;
                break;
            }
            case 2: {
                primitiveClass = ThirdWrappedPrimitive.class;
                break;
            }
            case 3: {
                primitiveClass = FourthWrappedPrimitive.class;
                break;
            }
            default: {
                primitiveClass = FifthWrappedPrimitive.class;
            }
        }

        // The first wrapper for a class is stored. A later one is accepted only if it and the
        // stored wrapper are equal in both directions; otherwise the exception leaves the current
        // registry in place.
        if(!wrappers.containsKey(primitiveClass)) {
            wrappers.put(primitiveClass, wrapper);
        }
        else if(!((PrimitiveWrapper)wrappers.get(primitiveClass)).equals(wrapper) || !wrapper.equals(((PrimitiveWrapper)wrappers.get(primitiveClass)))) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input" + " class object for already existing object of type" + primitiveClass);
        }

        // A new Registry is built and set even when an equal wrapper was already present.
        Registry newRegistry = new Registry(builder);
        this.registry.set(newRegistry);
    }
}
