package com.ralvaria.kolb_general.api.manager

import java.nio.file.Files
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadUtilsTest {

    @Test
    fun aBodyOfUnknownLengthIsKeptWhole() {
        val directory = Files.createTempDirectory("download").toFile()
        // A chunked answer gives no length: contentLength is -1.
        val body = Buffer().writeUtf8("loop bytes").asResponseBody(null, -1)

        val statuses = runBlocking { downloadToFileWithProgress(body, directory, "loop.mp3").toList() }

        val finished = statuses.last() as DownloadStatus.Finished
        assertEquals("loop bytes", finished.file.readText())
    }
}
