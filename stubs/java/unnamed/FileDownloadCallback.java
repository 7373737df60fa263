// Stand-in for the Facebook SDK's file download callback (its on-device model files; the SDK is
// not served and the app never initializes it): told when a file is on disk.
package unnamed;

import java.io.File;

public interface FileDownloadCallback {
    void onFileReady(File file);
}
