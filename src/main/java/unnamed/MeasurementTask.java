/*
 * Wraps one of four calls on a measurement server object as a deferred task. Each constructor sets
 * a kind tag from 0 to 3 and stores its argument as the payload. execute later switches on that
 * tag, casts the payload back and makes the matching call on the object read from service.h. Only
 * the error-logging variant passes false to the base constructor.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzez;

import java.util.Objects;

public final class MeasurementTask extends BaseMeasurementTask {
    public final byte kind;
    public final Object payload;
    public final zzez service;

    // Variant 0
    public MeasurementTask(zzez service, Boolean setEnabled) {
        super(service, true);
        this.kind = 0;
        this.payload = setEnabled;
        Objects.requireNonNull(service);
        this.service = service;
    }

    // Variant 1
    public MeasurementTask(zzez service, UploadBatch batch) {
        super(service, true);
        this.kind = 1;
        this.payload = batch;
        this.service = service;
    }

    // Variant 2
    public MeasurementTask(zzez service, Throwable error) {
        super(service, false);
        this.kind = 2;
        this.payload = error;
        this.service = service;
    }

    // Variant 3
    public MeasurementTask(zzez service, EventInterceptor interceptor) {
        super(service, true);
        this.kind = 3;
        this.payload = interceptor;
        Objects.requireNonNull(service);
        this.service = service;
    }

    @Override
    public final void execute() {
        // kind is final and the constructors only set it to 0 through 3, so the default branch is
        // reached only by the interceptor variant.
        switch (kind) {
            case 0: {
                zzcp server = service.h;
                Preconditions.h(server);
                server.setMeasurementEnabled((Boolean) this.payload, enabled);
                break;
            }
            case 1: {
                zzcp server = service.h;
                Preconditions.h(server);
                UploadBatch batch = (UploadBatch) this.payload;
                // The batch is not passed to the server directly; it goes into a new
                // UploadCallback together with this task, and the server's retrieval call receives
                // that callback.
                server.retrieveAndUploadBatches(new UploadCallback(this, batch));
                break;
            }
            case 2: {
                zzcp server = service.h;
                Preconditions.h(server);
                Throwable th = (Throwable) this.payload;
                // Logs at level 5 with the throwable wrapped as the first object argument; the
                // other two wrapped arguments are null.
                server.logHealthData(5, "Error with data collection. Data lost.", new ObjectWrapper(th), new ObjectWrapper(null), new ObjectWrapper(null));
                break;
            }
            default: {
                zzcp server = service.h;
                Preconditions.h(server);
                server.setEventInterceptor((EventInterceptor) this.payload);
                break;
            }
        }
    }
}
