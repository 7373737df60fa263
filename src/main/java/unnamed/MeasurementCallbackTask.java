/*
 * Task that, when run, asks the measurement service's h interface for one value chosen by the type
 * byte and delivers it to the given zzcm callback. sendNullResult instead hands that callback
 * null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzez;

import java.util.Objects;

/**
 * Task which uses {@link zzez} to call the relevant remote methods.
 */
public final class MeasurementCallbackTask extends MeasurementTask2 {
  public final byte type;
  public final zzcm callback;
  public final zzez measurementService;

  public MeasurementCallbackTask(zzez measurementService, zzcm callback, byte b) {
    super(measurementService, true);
    this.type = b;
    this.callback = callback;
    Objects.requireNonNull(measurementService);
    this.measurementService = measurementService;
  }

  @Override
  public final void run() {
    // 0 requests the GMP app id, 1 the cached app instance id, 2 a generated event id, 3 the
    // current screen name, and any other value the current screen class; each branch first passes
    // the interface to Preconditions.h.
    switch (type) {
      case 0:
        zzcp api = measurementService.h;
        Preconditions.h(api);
        api.getGmpAppId(callback);
        break;
      case 1:
        api = measurementService.h;
        Preconditions.h(api);
        api.getCachedAppInstanceId(callback);
        break;
      case 2:
        api = measurementService.h;
        Preconditions.h(api);
        api.generateEventId(callback);
        break;
      case 3:
        api = measurementService.h;
        Preconditions.h(api);
        api.getCurrentScreenName(callback);
        break;
      default:
        api = measurementService.h;
        Preconditions.h(api);
        api.getCurrentScreenClass(callback);
        break;
    }
  }

  @Override
  public final void sendNullResult() {
    byte type = this.type;
    zzcm callback = this.callback;
    // Every type reports the missing result the same way, by passing null to callback.l1.
    switch (type) {
      case 0:
        callback.l1(null);
        break;
      case 1:
        callback.l1(null);
        break;
      case 2:
        callback.l1(null);
        break;
      case 3:
        callback.l1(null);
        break;
      default:
        callback.l1(null);
        break;
    }
  }
}
