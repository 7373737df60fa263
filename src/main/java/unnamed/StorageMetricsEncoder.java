/*
 * Encodes a StorageMetricsHolder by adding its storageMetrics value to an EncoderContext under one
 * field descriptor. The descriptor is built once at class load and is named storageMetrics. It
 * carries an unmodifiable map that PrefsReader.mapOf builds from MetricEvent's class and a
 * MapperFactory.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements BaseExtension {
    public static final StorageMetricsEncoder INSTANCE;

    public static final EncodedField STORAGE_METRICS_DESCRIPTOR;


    static {
        Class<MetricEvent> clazz = MetricEvent.class;

        INSTANCE = new StorageMetricsEncoder();

        MapperFactory mapperFactory = new MapperFactory(1);

        HashMap annotationTypeMap = PrefsReader.mapOf(clazz, mapperFactory);

        EncodedField fieldDescriptor = new EncodedField("storageMetrics", KeyDerivation.unmodifiable(annotationTypeMap));
        STORAGE_METRICS_DESCRIPTOR = fieldDescriptor;
    }

    @Override
    public final void encode(Object proto, Object objEncoderContext) throws IOException {
        StorageMetricsHolder metrics = (StorageMetricsHolder) proto;
        EncoderContext context = (EncoderContext) objEncoderContext;

        // Both casts throw ClassCastException on other types, and every call reuses the same
        // static descriptor.
        context.add(STORAGE_METRICS_DESCRIPTOR, metrics.storageMetrics);
    }
}
