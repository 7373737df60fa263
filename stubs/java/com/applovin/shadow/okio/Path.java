// Stand-in for the okio Path that AppLovin shades into its SDK (com.applovin.shadow.okio; the SDK
// is not added here): a path that is only its text.
package com.applovin.shadow.okio;

public final class Path {
    private final String path;

    public Path(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
