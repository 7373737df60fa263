package com.ralvaria.kolb_general.api.manager

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import unnamed.DismissReason
import unnamed.FeatureFlagRegistry
import unnamed.FileDownloader
import unnamed.InstallSource

/**
 * DownloadManager's helpers: its progress dialog, the check that decides whether a download runs,
 * and the writing of a downloaded body with its progress.
 */

/**
 * The download's progress dialog: the title, a bar from 0 to 100 and a Cancel button. The button
 * reports Canceled (the dialog then closes); however it closes, it reports Dismissed. cancelable tells
 * whether back or a touch outside may close it (a cancel that way also reports Canceled).
 */
fun factoryDialog(
    context: Context,
    title: String,
    cancelable: Boolean,
    onStatus: (DismissReason) -> Unit
): ProgressDialog {
    val dialog = ProgressDialog(context)
    dialog.setTitle(title)
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
    dialog.isIndeterminate = false
    dialog.max = 100
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ ->
        onStatus(DismissReason.Canceled)
    }
    dialog.setOnCancelListener { onStatus(DismissReason.Canceled) }
    dialog.setOnDismissListener { onStatus(DismissReason.Dismissed) }
    return dialog
}

/**
 * Whether this copy may download: false for a copy installed by a store (Play or Amazon), where the
 * download runs; true for a copy that no store installed (another installer or none), which only
 * gets the progress bar and no download; null when the package cannot be looked up.
 */
fun checkUrl(context: Context): Boolean? {
    return when (FeatureFlagRegistry.getInstallSource(context).type) {
        InstallSource.PLAY_STORE, InstallSource.AMAZON_APPSTORE -> false
        InstallSource.OTHER_INSTALLER, InstallSource.NO_INSTALLER -> true
        else -> null
    }
}

/** How a file download goes: the percent written so far, then the finished file. */
sealed class DownloadStatus {
    class Progress(val percent: Int) : DownloadStatus()

    class Finished(val file: File) : DownloadStatus()
}

/**
 * The download of a body into fileName in directory: FileDownloader writes it in the collector's
 * context and emits DownloadStatus.Progress from 0 upward, then DownloadStatus.Finished with the
 * file (a partial file is deleted and the failure thrown).
 */
fun downloadToFileWithProgress(body: ResponseBody, directory: File, fileName: String): Flow<Any> = flow {
    FileDownloader(directory, fileName, body).download(this)
}
