/*
 * Defers one of two ConfigManager.a calls until run is invoked, both given the same downloader and
 * map.
 */
package unnamed;

import com.vungle.ads.internal.ConfigManager;

import java.util.Map;

public final class ConfigRunnable implements Runnable {
    /**
     * Set by the constructor used: 0 for the downloader-first one, 1 for the map-first one; run
     * passes the two arguments to ConfigManager.a in that same order.
     */
    public final byte kind;
    public final com.vungle.ads.internal.downloader.u downloader;
    public final Map configMap;

    public ConfigRunnable(com.vungle.ads.internal.downloader.u downloader, Map configMap) {
        this.kind = 0;
        this.downloader = downloader;
        this.configMap = configMap;
    }

    public final void run() {
        byte kind = this.kind;
        com.vungle.ads.internal.downloader.u downloader = this.downloader;
        Map configMap = this.configMap;
        switch (kind) {
            case 0:
                ConfigManager.a(downloader, configMap);
                return;
            default:
                ConfigManager.a(configMap, downloader);
                return;
        }
    }

    public ConfigRunnable(Map configMap, com.vungle.ads.internal.downloader.u downloader) {
        this.kind = 1;
        this.configMap = configMap;
        this.downloader = downloader;
    }
}
