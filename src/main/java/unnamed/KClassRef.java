package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * Kotlin-style class wrapper used without full Kotlin reflection.
 */
public final class KClassRef implements ReflectedClass, ClassProvider {
    public static final Map PRIMITIVE_CLASS_IDS;
    public final Class jClass;

    static {
        // Each listed class maps to its position in the list
        Object[] clsArr = new Class[]{Supplier.class, Function1.class, BinaryInvoker.class, SuspendFunction3.class, Arity4Function.class, Arity5Function.class, Arity6Function.class, Arity7Function.class, Arity8Function.class, Arity9Function.class, Arity10Function.class, Arity11Function.class, Arity12Function.class, Arity13Function.class, Arity14Function.class, Arity15Function.class, Arity16Function.class, Arity17Function.class, Arity18Function.class, Arity19Function.class, Arity20Function.class, Arity21Function.class, Arity22Function.class};
        Iterable clsList = (Iterable) ListFactory.asList(clsArr);
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(clsList, 10));

        int index = 0;

        for (Object obj : clsList) {
            int nextIndex = index + 1;
            // A negative index means the int counter overflowed.
            if (index < 0) {
                ListFactory.indexOverflow();
                throw null;
            }

            Class cls = (Class) obj;
            arrayList.add(new Pair(cls, index));
            index = nextIndex;
        }

        PRIMITIVE_CLASS_IDS = MapLookup.toMap(arrayList);
    }

    public KClassRef(Class jClass) {
        // Throws on a null class.
        jClass.getClass();
        this.jClass = jClass;
    }

    @Override
    public final Class getJavaType() {
        return this.jClass;
    }

    /**
     * Gives null for anonymous and local classes. Primitive arrays get the mapped element name
     * plus "Array", other arrays get "kotlin.Array", and everything else gets the mapped name,
     * falling back to the canonical name.
     */
    public final String getQualifiedName() {
        Class cls = this.jClass;
        cls.getClass();
        boolean isAnonymous = cls.isAnonymousClass();
        String name = null;
        if (!isAnonymous) {
            if (!cls.isLocalClass()) {
                if (!cls.isArray()) {
                    String kotlinName = ActivityViewFinder.kotlinQualifiedName(cls.getName());
                    if (kotlinName == null) {
                        kotlinName = cls.getCanonicalName();
                    }

                    return kotlinName;
                } else {
                    Class elementClass = cls.getComponentType();
                    if (elementClass.isPrimitive()) {
                        String primitiveComName = ActivityViewFinder.kotlinQualifiedName(elementClass.getName());
                        if (primitiveComName != null) {
                            name = primitiveComName.concat("Array");
                        }
                    }
                    if (name == null) {
                        name = "kotlin.Array";
                    }
                    return name;
                }
            }
        }
        return null;
    }

    /**
     * Gives null only for anonymous classes.
     */
    public final String getSimpleName() {
        Class cls = this.jClass;
        cls.getClass();
        boolean isAnonymous = cls.isAnonymousClass();
        String name;
        if (isAnonymous) {
            name = null;
        } else if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            // For a local class, strips the enclosing method or constructor name and "$" from the
            // front of the name. Failing both, it keeps the text after the first "$".
            if (enclosingMethod != null) {
                return StringUtils.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }

            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringUtils.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }

            int dollarIndex = StringUtils.indexOf(simpleName, '$', 0, 6);
            name = simpleName;
            if (dollarIndex != -1) {
                name = simpleName.substring(dollarIndex + 1, simpleName.length());
            }
        } else if (!cls.isArray()) {
            String simpleName = ActivityViewFinder.kotlinSimpleName(cls.getName());
            name = simpleName;
            if (simpleName == null) {
                simpleName = cls.getSimpleName();
                name = simpleName;
            }
        } else {
            Class elementClass = cls.getComponentType();
            if (elementClass.isPrimitive()) {
                String primitiveComName = ActivityViewFinder.kotlinSimpleName(elementClass.getName());
                if (primitiveComName != null) {
                    name = primitiveComName.concat("Array");
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // Non-primitive arrays, and primitive arrays with no mapped name, become "Array".
            if (name == null) {
                name = "Array";
            }
        }
        return name;
    }

    public final boolean isInstance2(Object obj) {
        Class cls = this.jClass;
        cls.getClass();
        Map classIds = PRIMITIVE_CLASS_IDS;
        classIds.getClass();
        Object arity = classIds.get(cls);
        // Function types are matched by arity rather than by class.
        if (arity != null) {
            return NoteExtractor.isFunctionOfArity((Integer) arity, obj);
        } else {
            // Primitive classes are boxed first, so an int class accepts Integer values.
            if (cls.isPrimitive()) {
                cls = KClassUtils.boxedJavaClass(Reflection.kotlinClass(cls));
            }
            return cls.isInstance(obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the boxed classes, so the int and Integer wrappers are equal. hashCode uses the
        // same boxing to stay consistent.
        return obj instanceof KClassRef && KClassUtils.boxedJavaClass(this).equals(KClassUtils.boxedJavaClass((ReflectedClass) obj));
    }

    @Override
    public final int hashCode() {
        return KClassUtils.boxedJavaClass(this).hashCode();
    }

    @Override
    public final String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
