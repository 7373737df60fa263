/*
 * Adds or removes a measurement event listener when its base task calls updateRegistration, with
 * the mode fixed at construction choosing which; both paths act on the zzcp object held by the
 * service.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzez;

import java.util.Objects;

public final class MeasurementListenerRegistration extends MeasurementTask2 {

    /**
     * 0 registers the listener; any other value unregisters it.
     */
    public final byte mode;
    public final EventListenerProxy listener;
    public final zzez service;

    public MeasurementListenerRegistration(zzez service, EventListenerProxy listener, byte mode) {
        // A null service fails here with a NullPointerException, before the superclass constructor
        // receives it.
        super(Objects.requireNonNull(service), true);
        this.mode = mode;
        this.listener = listener;
        this.service = service;
    }

    @Override
    public final void updateRegistration() {
        switch (this.mode) {
            case 0: {
                zzcp measurement = this.service.h;
                // A null zzcp object throws NullPointerException here, so neither register nor
                // unregister is attempted.
                Preconditions.checkNotNull(measurement);
                measurement.registerOnMeasurementEventListener(this.listener);
                return;
            }
            default: {
                zzcp measurement = this.service.h;
                Preconditions.checkNotNull(measurement);
                measurement.unregisterOnMeasurementEventListener(this.listener);
                return;
            }
        }
    }
}
