package unnamed;

import java.io.File;

/**
 * Told by a lesson download (PmtSectionReader's download form, DownloadJob) that its file has been
 * written.
 */
public interface ListenerHost {
    void downloadDone(File file);
}
