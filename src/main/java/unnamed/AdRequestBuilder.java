/*
 * Collects the settings of an ad request: an ad unit id fixed at construction, plus sets, maps and
 * an extras Bundle that start empty and are filled or replaced by setters. Each setter returns
 * self(), so calls can be chained.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AdRequestBuilder {
    public String contentUrl;
    public String requestAgent;
    public final String adUnitId;
    public final LinkedHashSet categoryExclusions;
    public final LinkedHashMap customTargeting;
    public Bundle extras;
    public final HashSet testDeviceIds;
    public final HashSet neighboringContentUrls;
    public final LinkedHashMap networkExtras;

    public AdRequestBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
        this.categoryExclusions = new LinkedHashSet();
        this.customTargeting = new LinkedHashMap();
        this.extras = new Bundle();
        this.testDeviceIds = new HashSet();
        this.neighboringContentUrls = new HashSet();
        this.networkExtras = new LinkedHashMap();
    }

    /**
     * Setters return through this method rather than this directly, so a subclass can override it
     * and keep chained calls typed as itself.
     */
    public AdRequestBuilder self() {
        return this;
    }

    public final AdRequestBuilder setExtras(Bundle bundle) {
        // On API 26 and above the bundle is deep-copied, so later edits by the caller do not reach
        // the stored extras. Below 26 the caller's own instance is kept and stays shared.
        this.extras = Build.VERSION.SDK_INT >= 26 ? bundle.deepCopy() : bundle;
        return self();
    }

    public final AdRequestBuilder setNeighboringContentUrls(Set set) {
        // Clearing first makes each call replace the earlier URLs rather than add to them. Empty
        // strings are reported through j21.c and skipped, and repeated URLs collapse to one entry
        // in the HashSet.
        this.neighboringContentUrls.clear();
        for (String str : (Set<String>) set) {
            if (!str.isEmpty()) {
                this.neighboringContentUrls.add(str);
            } else {
                dramerex.j21.c("Neighboring content URL should not be empty.", null);
            }
        }
        return self();
    }
}
