/*
 * Ad adapter contract: loadAd starts loading, a listener receives events, getters expose the
 * loaded result's details, and destroy releases it.
 */
package unnamed;

public interface AdapterBridge {
  ResponseInfo getResponseInfo();

  dramerex.s24 getVideoController();

  Object loadAd(dramerex.i13 adRequest);

  void setAdEventListener(Continuation4 continuation4);

  void setResponseInfo(ResponseInfo responseInfo);

  void destroy();

  String getAdUnitId();

  AdFormatInfo getAdFormat();

  int getAdCount();

  dramerex.l2 getAdSize();

  double getCpmValue();

}
