// Stand-in for AppLovin's public API type, as in applovin-sdk 13.1.0 (the app never initializes
// AppLovin; the served SDK's internals are another build, so it is not added).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
