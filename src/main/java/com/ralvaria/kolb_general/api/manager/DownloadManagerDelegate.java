package com.ralvaria.kolb_general.api.manager;

import java.io.File;

/**
 * Told by DownloadManager when a download ends: the downloaded item's id and file, or id -1 and no
 * file when the download failed.
 */
public interface DownloadManagerDelegate {
    void downloadDone(int id, File file);
}
