/*
 * Implements MeasurementServiceBase by forwarding each call, with its arguments unchanged, to one
 * zzlj instance and returning that instance's result directly. Apart from that instance no state
 * is kept, and no checks or conversions happen here, so null handling and errors come from the
 * wrapped instance. Each override maps to exactly one of its methods.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzlj;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceAdapter extends MeasurementServiceBase {
    /**
     * The only delegate; it is set once and shared by every override below.
     */
    public final zzlj measurementService;

    public MeasurementServiceAdapter(zzlj service) {
        this.measurementService = service;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        this.measurementService.c(origin, name, bundle);
    }

    @Override
    public final int getMaxCount(String origin) {
        return this.measurementService.d(origin);
    }

    @Override
    public final void setProperty(Bundle bundle) {
        this.measurementService.e(bundle);
    }

    @Override
    public final void beginExposure(String id) {
        this.measurementService.f(id);
    }

    @Override
    public final void endExposure(String id) {
        this.measurementService.g(id);
    }

    /**
     * The boolean passes through as it is; this class gives it no meaning of its own.
     */
    @Override
    public final Map getProperties(String origin, String prefix, boolean z) {
        return this.measurementService.h(origin, prefix, z);
    }

    @Override
    public final void clearProperty(String name, String expression, Bundle bundle) {
        this.measurementService.i(name, expression, bundle);
    }

    @Override
    public final List getPropertyList(String origin, String prefix) {
        return this.measurementService.j(origin, prefix);
    }

    @Override
    public final String getScreenName() {
        return this.measurementService.u();
    }

    @Override
    public final long nextEventId() {
        // The long comes straight from the delegate; nothing is cached or counted here.
        return this.measurementService.v();
    }

    @Override
    public final String getScreenClass() {
        return this.measurementService.w();
    }

    @Override
    public final String getInstanceId() {
        return this.measurementService.x();
    }

    @Override
    public final String getAppId() {
        return this.measurementService.z();
    }
}
