/*
 * Writes a MetricsPayload as four fields: window, logSourceMetrics, globalMetrics and
 * appNamespace. The descriptors are built once in the static block and are shared by every encode
 * call on the single INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MetricsEncoder implements BaseExtension {

    public static final MetricsEncoder INSTANCE = new MetricsEncoder();

    public static final FieldDescriptor WINDOW_DESCRIPTOR;
    public static final FieldDescriptor LOG_SOURCE_METRICS_DESCRIPTOR;
    public static final FieldDescriptor GLOBAL_METRICS_DESCRIPTOR;

    static {
        // Each descriptor gets its own one-entry map from MetricEvent.class to a MapperFactory,
        // numbered 1 to 4 in field order.
        HashMap map = PrefsReader.mapOf(MetricEvent.class, new MapperFactory(1));
        WINDOW_DESCRIPTOR = new FieldDescriptor("window", MapSerializer.copyOf(map));
        HashMap map2 = PrefsReader.mapOf(MetricEvent.class, new MapperFactory(2));
        LOG_SOURCE_METRICS_DESCRIPTOR = new FieldDescriptor("logSourceMetrics", MapSerializer.copyOf(map2));
        HashMap map3 = PrefsReader.mapOf(MetricEvent.class, new MapperFactory(3));
        GLOBAL_METRICS_DESCRIPTOR = new FieldDescriptor("globalMetrics", MapSerializer.copyOf(map3));
        HashMap map4 = PrefsReader.mapOf(MetricEvent.class, new MapperFactory(4));
        APP_NAMESPACE_DESCRIPTOR = new FieldDescriptor("appNamespace", MapSerializer.copyOf(map4));
    }

    /**
     * This field has no initializer, so the earlier static block's assignment is its only value,
     * even though the declaration comes later in the text.
     */
    public static final FieldDescriptor APP_NAMESPACE_DESCRIPTOR;

    @Override
    public final void encode(Object obj, Object output) throws IOException {
        MetricsPayload payload = (MetricsPayload) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        // The payload's four values are added in the same order as the descriptors are numbered.
        context.add(WINDOW_DESCRIPTOR, payload.window);
        context.add(LOG_SOURCE_METRICS_DESCRIPTOR, payload.logSourceMetrics);
        context.add(GLOBAL_METRICS_DESCRIPTOR, payload.globalMetrics);
        context.add(APP_NAMESPACE_DESCRIPTOR, payload.appNamespace);
    }
}
