/*
 * Wraps a Java Class as a Kotlin KClass and answers only what plain Java reflection and the
 * stdlib's ClassReference tables can supply: names, instance checks, equality and a string form.
 * Qualified and simple names give null for anonymous classes, handle local classes and map arrays
 * to Kotlin array names. Instance checks first look the class up in a static table of the
 * Function0 to Function22 interfaces, so functions are matched by arity, and then box primitives.
 * Equality and hashing compare boxed Java types, so wrappers of int.class and Integer.class are
 * equal.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;
import kotlin.text.StringsKt;

/**
 * Kotlin-style class wrapper used without full Kotlin reflection (the Kotlin stdlib's
 * ClassReference, on its public API). Members that need full reflection throw
 * KotlinReflectionNotSupportedError, as the stdlib's do.
 */
public final class KClassRef implements KClass, ClassBasedDeclarationContainer {
    /**
     * Maps each FunctionN interface to N, its arity. It is filled once in the static block and
     * only read afterwards.
     */
    public static final Map PRIMITIVE_CLASS_IDS;
    /**
     * The wrapped class, never null after construction.
     */
    public final Class jClass;

    static {
        // Each listed class maps to its position in the list
        Object[] clsArr = new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class};
        Iterable clsList = (Iterable) CollectionsKt.listOf(clsArr);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(clsList, 10));

        int index = 0;

        for (Object obj : clsList) {
            int nextIndex = index + 1;
            // An index that wrapped negative would throw; with 23 entries it stays between 0 and
            // 22.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Class cls = (Class) obj;
            // The index is boxed to Integer, so Function3 pairs with 3.
            arrayList.add(new Pair(cls, index));
            index = nextIndex;
        }

        // Lookups use Class keys, so only these exact interfaces match, not their subtypes.
        PRIMITIVE_CLASS_IDS = MapLookup.toMap(arrayList);
    }

    public KClassRef(Class jClass) {
        // getClass on the argument makes a null class fail with NullPointerException here rather
        // than later.
        jClass.getClass();
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    public final String getQualifiedName() {
        Class cls = this.jClass;
        cls.getClass();
        // Anonymous and local classes have no qualified name, so both fall through to null.
        boolean isAnonymous = cls.isAnonymousClass();
        String name = null;
        if (!isAnonymous) {
            if (!cls.isLocalClass()) {
                if (!cls.isArray()) {
                    // The stdlib's name table (Kotlin names of Java classes), else the
                    // canonical name.
                    String kotlinName = ClassReference.Companion.getClassQualifiedName(cls);
                    if (kotlinName == null) {
                        kotlinName = cls.getCanonicalName();
                    }

                    return kotlinName;
                } else {
                    // Primitive arrays become names like kotlin.IntArray when the stdlib table
                    // knows the element type; object arrays, and nested arrays such as int[][],
                    // become kotlin.Array.
                    Class elementClass = cls.getComponentType();
                    if (elementClass.isPrimitive()) {
                        String primitiveComName = ClassReference.Companion.getClassQualifiedName(elementClass);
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

    public final String getSimpleName() {
        Class cls = this.jClass;
        cls.getClass();
        boolean isAnonymous = cls.isAnonymousClass();
        String name;
        if (isAnonymous) {
            name = null;
        } else if (cls.isLocalClass()) {
            // The enclosing method or constructor name plus $ is stripped from the front. For
            // example, run$Helper declared in method run gives Helper, and a name without that
            // prefix is kept whole.
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringsKt.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }

            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }

            // With no enclosing method or constructor, the text after the first $ is used, or the
            // whole name if there is none.
            int dollarIndex = simpleName.indexOf('$');
            name = simpleName;
            if (dollarIndex != -1) {
                name = simpleName.substring(dollarIndex + 1, simpleName.length());
            }
        } else if (!cls.isArray()) {
            // The stdlib's Kotlin simple name is preferred, and the Java simple name is the
            // fallback.
            String simpleName = ClassReference.Companion.getClassSimpleName(cls);
            name = simpleName;
            if (simpleName == null) {
                simpleName = cls.getSimpleName();
                name = simpleName;
            }
        } else {
            // Arrays follow getQualifiedName without the package: IntArray for a known primitive
            // element, Array otherwise.
            Class elementClass = cls.getComponentType();
            if (elementClass.isPrimitive()) {
                String primitiveComName = ClassReference.Companion.getClassSimpleName(elementClass);
                if (primitiveComName != null) {
                    name = primitiveComName.concat("Array");
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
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
        // A non-null entry means the class is a FunctionN interface, and obj must be a function of
        // exactly that arity; Function2 accepts only two-argument functions.
        Object arity = classIds.get(cls);
        if (arity != null) {
            return TypeIntrinsics.isFunctionOfArity(obj, (Integer) arity);
        } else {
            // Class.isInstance is always false for a primitive class, so int is swapped for
            // Integer, and a boxed value then matches.
            if (cls.isPrimitive()) {
                cls = JvmClassMappingKt.getJavaObjectType(Reflection.getOrCreateKotlinClass(cls));
            }
            return cls.isInstance(obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares boxed Java types, so int and Integer wrappers are equal; any object that is not
        // a KClassRef is unequal.
        return obj instanceof KClassRef && JvmClassMappingKt.getJavaObjectType(this).equals(JvmClassMappingKt.getJavaObjectType((KClass) obj));
    }

    @Override
    public final int hashCode() {
        // Uses the same boxed type as equals, so equal objects always hash alike.
        return JvmClassMappingKt.getJavaObjectType(this).hashCode();
    }

    @Override
    public final boolean isInstance(Object obj) {
        // Delegates to isInstance2, which applies the arity and boxing rules.
        return isInstance2(obj);
    }

    // The rest of KClass needs full Kotlin reflection, which is not available here.

    private static KotlinReflectionNotSupportedError error() {
        // A new error is built on each call.
        return new KotlinReflectionNotSupportedError();
    }

    @Override
    public final Collection<KCallable<?>> getMembers() {
        throw error();
    }

    @Override
    public final Collection<KFunction> getConstructors() {
        throw error();
    }

    @Override
    public final Collection<KClass<?>> getNestedClasses() {
        throw error();
    }

    @Override
    public final Object getObjectInstance() {
        throw error();
    }

    @Override
    public final List<KTypeParameter> getTypeParameters() {
        throw error();
    }

    @Override
    public final List<KType> getSupertypes() {
        throw error();
    }

    @Override
    public final List<KClass> getSealedSubclasses() {
        throw error();
    }

    @Override
    public final KVisibility getVisibility() {
        throw error();
    }

    @Override
    public final boolean isFinal() {
        throw error();
    }

    @Override
    public final boolean isOpen() {
        throw error();
    }

    @Override
    public final boolean isAbstract() {
        throw error();
    }

    @Override
    public final boolean isSealed() {
        throw error();
    }

    @Override
    public final boolean isData() {
        throw error();
    }

    @Override
    public final boolean isInner() {
        throw error();
    }

    @Override
    public final boolean isCompanion() {
        throw error();
    }

    @Override
    public final boolean isFun() {
        throw error();
    }

    @Override
    public final boolean isValue() {
        throw error();
    }

    @Override
    public final List<java.lang.annotation.Annotation> getAnnotations() {
        throw error();
    }

    @Override
    public final String toString() {
        // For example: class java.lang.String (Kotlin reflection is not available).
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
