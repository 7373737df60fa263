/*
 * Builds, once during class initialization, a lookup from Kotlin class references to built-in
 * serializer singletons for strings, primitives, their arrays, unsigned types, Unit and Void. Core
 * entries are added unconditionally; entries for types that may be absent at runtime are each
 * guarded so that one missing class skips only its own entry. The finished map is published
 * through the static typeMap field.
 */
package unnamed;

public abstract class SerializerRegistry {
    /**
     * Assigned once in the static block below, after every put, so code using the class sees only
     * the built result.
     */
    public static final SerializerMapBuilder typeMap;

    static {
        SerializerMapBuilder mapBuilder = new SerializerMapBuilder();
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(String.class), BuiltinStringSerializer.INSTANCE);
        // Primitive entries key on the primitive class such as Character.TYPE, distinct from the
        // boxed class, and each array type gets its own entry.
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(Character.TYPE), BuiltinCharSerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(char[].class), BuiltinCharArraySerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(Double.TYPE), BuiltinDoubleSerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(double[].class), BuiltinDoubleArraySerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(Float.TYPE), BuiltinFloatSerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(float[].class), BuiltinFloatArraySerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(Long.TYPE), BuiltinLongSerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(long[].class), BuiltinLongArraySerializer.INSTANCE);
        // Unsigned value classes map to their own serializer objects, placed beside the signed
        // type of the same width.
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(UnsignedLongValue.class), ULongType.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(Integer.TYPE), BuiltinIntSerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(int[].class), BuiltinIntArraySerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(UnsignedInt.class), UIntType.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(Short.TYPE), BuiltinShortSerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(short[].class), BuiltinShortArraySerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(UnsignedShortValue.class), UShortType.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(Byte.TYPE), BuiltinByteSerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(byte[].class), BuiltinByteArraySerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(UnsignedByteValue.class), BuiltinUByteSerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(Boolean.TYPE), BuiltinBooleanSerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(boolean[].class), BuiltinBooleanArraySerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(UnitValue.class), BuiltinUnitSerializer.INSTANCE);
        mapBuilder.put(KClassFactory.getOrCreateKotlinClass(Void.class), VoidSerializer.INSTANCE);
        // Catching NoClassDefFoundError keeps a missing optional class from failing the whole
        // static initializer, which would make every later access to this class fail.
        try {
            KClassRef orCreateKotlinClass = KClassFactory.getOrCreateKotlinClass(ClockProvider.class);
            // Reading this static field forces ClockProvider to initialize inside the try, so a
            // failure while loading it is caught here too.
            ClockSource clockSource = ClockProvider.source;
            mapBuilder.put(orCreateKotlinClass, ClockSourceSerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            mapBuilder.put(KClassFactory.getOrCreateKotlinClass(UnsignedIntArray.class), BuiltinUIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            mapBuilder.put(KClassFactory.getOrCreateKotlinClass(UnsignedLongArray.class), BuiltinULongArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            mapBuilder.put(KClassFactory.getOrCreateKotlinClass(UnsignedShortArray.class), BuiltinUShortArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            mapBuilder.put(KClassFactory.getOrCreateKotlinClass(UnsignedByteArray.class), BuiltinUByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            mapBuilder.put(KClassFactory.getOrCreateKotlinClass(TimeDuration.class), BuiltinDurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        // build runs only after all optional entries have been attempted.
        typeMap = mapBuilder.build();
    }
}
