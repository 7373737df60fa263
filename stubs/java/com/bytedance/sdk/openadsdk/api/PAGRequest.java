// Stand-in for the Pangle (ByteDance) ads SDK (not served; the app never starts it): only the
// members the app's merged classes name.
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

/** An ad request; here only its extra info map. */
public class PAGRequest {
    private Map<String, Object> extraInfo;

    public Map<String, Object> getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }
}
