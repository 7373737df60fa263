/*
 * Runs as a two-argument coroutine body that turns the ad request's params into a map, adds the
 * current network type and tracks the result as an "AdLoadCalled" analytics event. create builds a
 * fresh instance bound to a continuation without running it, while invoke builds one and runs it
 * at once.
 */
package com.inmobi.media;

import java.util.Map;

import unnamed.BinaryInvoker;
import unnamed.Continuation3;
import unnamed.HashUtils;
import unnamed.SuspendLambda2;
import unnamed.xn4;

public final class AdLoadEventTask extends SuspendLambda2 implements BinaryInvoker {
  public final AdRequestData telemetry;
  
  public AdLoadEventTask(AdRequestData paramAdRequestData, Continuation3 paramContinuation3) {
    super(2, paramContinuation3);
    this.telemetry = paramAdRequestData;
  }
  
  public final Continuation3 create(Object paramObject, Continuation3 paramContinuation3) {
    return (Continuation3)new AdLoadEventTask(this.telemetry, paramContinuation3);
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2) {
    // The first argument is ignored, and xn4.a is both the starting value handed to invokeSuspend
    // and the value it returns when done.
    return new AdLoadEventTask(this.telemetry, (Continuation3)paramObject2).invokeSuspend(xn4.a);
  }
  
  public final Object invokeSuspend(Object paramObject) {
    HashUtils.throwOnFailure(paramObject);
    Map<Object, Object> map = MapUtils.toMap(this.telemetry.params);
    map.put("networkType", DeviceUtils.getNetworkType());
    Analytics.track("AdLoadCalled", map);
    return xn4.a;
  }
}
