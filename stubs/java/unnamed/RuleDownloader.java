// Stand-in for the Facebook SDK's file download task (the SDK is not served and the app never
// initializes it): there is no model server here, so nothing is downloaded and the callback is
// not told.
package unnamed;

import java.io.File;

public final class RuleDownloader {
    public final String url;
    public final File target;
    public final FileDownloadCallback callback;

    public RuleDownloader(String url, File target, FileDownloadCallback callback) {
        this.url = url;
        this.target = target;
        this.callback = callback;
    }

    public final void execute(String... params) {
    }
}
