/*
 * Gives access to the ad config and a requester, and requests signals with or without a key.
 */
package unnamed;

import dramerex.sz2;

public interface SignalProvider {
    AdConfig2 getConfig();
    AdRequester getRequester();
    bf2 requestSignals(sz2 adRequest, byte[] AdFormat);
    bf2 requestSignalsWithKey(sz2 adRequest, byte[] AdFormat, byte[] Key);
}
