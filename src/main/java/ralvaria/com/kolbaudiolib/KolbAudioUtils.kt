/*
 * Stateless helpers for audio data in streams and files; each function works alone, and those
 * taking an InputStream read it to the end, with only readAudioSample closing it.
 */
package ralvaria.com.kolbaudiolib

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.apache.commons.io.IOUtils

object KolbAudioUtils {
    /**
     * Replaces destFile with the stream's bytes in 4096-byte chunks; an IOException returns false
     * and may leave a partial file, and the input stream stays open.
     */
    fun copyToFile(inputStream: InputStream, destFile: File): Boolean {
        try {
            if (destFile.exists()) {
                destFile.delete()
            }
            val out = FileOutputStream(destFile)
            try {
                val buffer = ByteArray(4096)
                var read: Int = inputStream.read(buffer)
                while (read >= 0) {
                    out.write(buffer, 0, read)
                    read = inputStream.read(buffer)
                }
            } finally {
                out.flush()
                try {
                    // sync pushes the bytes to storage; its failure is ignored so close still
                    // runs.
                    out.fd.sync()
                } catch (e: IOException) {
                }
                out.close()
            }
        } catch (e: IOException) {
            return false
        }
        return true
    }

    fun readAudioSample(waveStream: InputStream): ShortArray {
        var bytes: ByteArray? = null
        try {
            bytes = IOUtils.toByteArray(waveStream)

        } finally {
            waveStream.close()
        }
        // Bytes pair up as little-endian 16-bit samples and a trailing odd byte is dropped: 100
        // bytes give 50 samples, and 5 remain after the cut; fewer than 45 samples yield an empty
        // array.
        val sb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            .asShortBuffer()
        val audioShorts = ShortArray(sb.limit())
        sb[audioShorts]
        // drops the first 45 samples
        return audioShorts.copyOfRange(minOf(45, audioShorts.size), audioShorts.size)
    }


    /**
     * Uses reflection to pull the actual file descriptor from the ParcelFileDescriptor object.
     *
     * @param file the file to get fd
     * @return a Triple with
     * * first: the actual file descriptor
     * * second: the length of the file
     * * third: the offset
     * and a Pair where
     * * first: is the Triple described above
     * * second: the parcel file descriptor
     */
    fun getFileFdData(file: File): Pair<Triple<Int, Int, Int>, ParcelFileDescriptor> {
        val pfd: ParcelFileDescriptor = ParcelFileDescriptor.open(
            file,
            ParcelFileDescriptor.MODE_READ_ONLY
        )
        // Reads the private descriptor field by reflection; the returned pfd must stay open, and
        // be closed by the caller, for that number to stay valid.
        val field = pfd.fileDescriptor.javaClass.getDeclaredField("descriptor")
        field.isAccessible = true
        return Pair(
            Triple(
                field.getInt(pfd.fileDescriptor),
                file.length().toInt(),
                0
            ), pfd
        )
    }

    public fun ByteArray.toHexString(): String {
        // %02x prints a Byte unsigned in two digits, so byteArrayOf(10, -1) becomes "0aff".
        return this.joinToString(separator = "") { java.lang.String.format("%02x", it) }
    }

    fun isMp3(stream: InputStream): Boolean {
        return try {
            val buffer = stream.readBytes()
            val sizeArray = 3
            val byteBuffer = ByteArray(sizeArray)
            // Fewer than three bytes make arraycopy throw, which returns false; the second pattern
            // has two bytes, so only the first two are compared against it.
            System.arraycopy(buffer, 0, byteBuffer, 0, sizeArray)
            arrayOf(byteArrayOf(73, 68, 51), byteArrayOf(-1, -5)).any { b -> b.indices.all { byteBuffer[it] == b[it] } }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isWav(stream: InputStream): Boolean {
        return try {
            // 52 49 46 46 | xx xx xx xx | 57 41 56 45 | 66 6D 74 20
            val waveArray = arrayOf(
                0x52, 0x49, 0x46, 0x46,
                -1, -1, -1, -1,
                0x57, 0x41, 0x56, 0x45,
                0x66, 0x6D, 0x74, 0x20
            )

            val buffer = stream.readBytes()
            val sizeArray = 16
            val byteBuffer = ByteArray(sizeArray)
            System.arraycopy(buffer, 0, byteBuffer, 0, sizeArray)

            (0 until sizeArray).all { waveArray[it] < 0 || byteBuffer[it] == waveArray[it].toByte() }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
