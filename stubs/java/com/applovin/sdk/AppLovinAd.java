// Stand-in for the AppLovin SDK's ad interface (the app never initializes AppLovin; the served
// applovin-sdk's internals are another build than the names the tree uses, so it is not added).
package com.applovin.sdk;

public interface AppLovinAd {
}
