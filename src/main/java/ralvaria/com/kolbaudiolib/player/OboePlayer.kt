/*
 * Plays one native sound through the AudioPlayer interface, tracked by soundId, where -1 means
 * nothing is loaded and every control call returns early. Loading first releases any current
 * sound. File loads resolve the path with prepareSourceFile (an existing file, or a content URI
 * copied into the cache), pass a read-only descriptor to native code, then close it and delete any
 * temporary copy. Asset loads pass the path straight to native code. Any load failure is logged
 * and leaves soundId at -1.
 */
package ralvaria.com.kolbaudiolib.player

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import unnamed.AudioPlayer
import unnamed.SourceFile

class OboePlayer(context: Context) : AudioPlayer {
    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * The native handle, or -1 when none is loaded. It is a public JvmField, so code outside this
     * class can also change it.
     */
    @JvmField var soundId: Int = -1
    private var soundPath: String? = null

    override val progress: Double
        get () {
            return if (soundId != -1) {
                getCurrentPercent(soundId)
            } else
                .0
        }

    override val playbackPositionMillis: Int
        get () {
            return if (soundId != -1) {
                (playbackLength * getCurrentPercent(soundId)).toInt()
            } else
                0
        }

    override val playbackLength: Int
        get () {
            return if (soundId != -1) {
                getMillisecond(soundId, 3)
            } else
                0
        }

    override val isPlaying: Boolean
        get () {
            return if (soundId != -1) {
                isPlayingSound(soundId)
            } else
                false
        }


    override fun loadSoundFromFile(path: String, isLooping: Boolean, isOneShot: Boolean) {
        // Frees the previous native sound so its handle isn't lost when soundId is overwritten.
        if (soundId != -1) {
            release()
        }
        // Set before loading, so it keeps the new path even if loading then fails.
        soundPath = path
        var pfdRead: ParcelFileDescriptor? = null
        var tempToDelete: File? = null

        try {
            // A null result becomes a NullPointerException here, which the general Exception
            // branch logs.
            val source = prepareSourceFile(path)!!

            val file = source.file
            // Only the cache copy made from a content URI is marked temporary, so a caller's own
            // file is never deleted.
            if (source.temporary) tempToDelete = file

            pfdRead = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

            soundId = loadSoundFromFileDescriptor(
                pfdRead.fd,
                file.length().toInt(),
                0,
                isLooping,
                isOneShot
            )

        } catch (e: UnsatisfiedLinkError) {
            // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own branch.
            Log.e(
                "kolb_audio_lib", "Problemas para carregar o som", e
            )
            soundId = -1
        } catch (e: FileNotFoundException) {
            Log.e(
                "kolb_audio_lib", "Problemas para carregar o som. Arquivo $path não encontrado"
            )
            soundId = -1
        } catch (e: Exception) {
            Log.e(
                "kolb_audio_lib", "Problemas com ParcelFileDescriptor ${e.message}", e
            )
            soundId = -1
        } finally {
            // Runs on success and failure alike, so the descriptor is always closed and a
            // temporary copy is always removed.
            pfdRead?.close()
            tempToDelete?.delete()
        }
    }

    override fun loadSoundFromResource(path: String, isLooping: Boolean, isOneShot: Boolean) {
        // release sits inside the try, so a native failure while freeing the old sound is caught
        // too.
        try {
            if (soundId != -1) {
                release()
            }
            soundPath = path
            soundId = loadSoundFromAsset(path, isLooping, isOneShot)
        } catch (e: UnsatisfiedLinkError) {
            Log.e("kolb_audio_lib", "Problemas para carregar o som do asset", e)
            soundId = -1
        } catch (e: Exception) {
            // Logs under the tag "error" rather than kolb_audio_lib.
            Log.e("error", "initializeFromAssets: ", e)
            soundId = -1
        }
    }

    override fun playSoundWithParams(playbackRate: Float, leftGain: Float, rightGain: Float) {
        if (soundId == -1) {
            return
        }

        playSoundWithParams(soundId, playbackRate, leftGain, rightGain)
    }

    override fun setPositionMillis(position: Int) {
        if (soundId == -1) {
            return
        }
        setMillisecond(soundId, 2, position)
    }

    override fun stop(fadeTime: Float) {
        if (soundId == -1) {
            return
        }
        stopSound(soundId, fadeTime)
    }

    override fun pause() {
        if (soundId == -1) {
            return
        }

        pauseSound(soundId)
    }

    override fun play() {
        if (soundId == -1) {
            return
        }
        playSound(soundId, 1, 2, 1f, true, 1337)
    }

    override fun setSfx(sfx: Boolean) {
        if (soundId == -1) {
            return
        }
        setSfxSound(soundId, sfx)
    }

    override fun release() {
        // Logs before the check, so calls with nothing loaded are logged too.
        Log.d("AudioLib", "release: id $soundId")
        if (soundId == -1) {
            return
        }
        releaseSound(soundId)
        // Resetting the handle turns a second release, and any other later call, into a no-op that
        // doesn't reach native code.
        soundId = -1
    }

    private fun prepareSourceFile(path: String): SourceFile? {
        // With the context collected this returns null, which loadSoundFromFile turns into an
        // exception through !!.
        val context = contextRef.get() ?: run {
            Log.e("kolb_audio_lib", "Context is null")
            return null
        }

        // 1. Try absolute path first
        val file = File(path)
        // An existing path is used in place and marked non-temporary.
        if (file.exists()) {
            return SourceFile(file, false)
        }

        // 2. Handle Content URIs
        if (path.startsWith("content://", ignoreCase = true)) {
            val uri = Uri.parse(path)
            val contentResolver = context.contentResolver

            // Can throw FileNotFoundException, which propagates to loadSoundFromFile's matching
            // catch.
            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                // Copy to a temp file
                val tempFile = File.createTempFile("kolb_audio_lib", ".audio", context.cacheDir)

                // Copy, closing both streams
                try {
                    // use closes both streams even if copying fails, before the catch below runs.
                    inputStream.use { input ->
                        FileOutputStream(tempFile).use { output ->
                            input.copyTo(output, bufferSize = 16 * 1024)
                            output.flush()
                        }
                    }
                } catch (e: IOException) {
                    // Removes the partial copy, then rethrows so the caller logs the failure.
                    tempFile.delete()
                    throw e
                }

                return SourceFile(tempFile, true)
            }

            // Reached when the resolver returns a null stream instead of throwing.
            Log.e("kolb_audio_lib", "Could not open content URI: $path")
            return null
        }

        // 3. Not found
        Log.e("kolb_audio_lib", "Audio source not found: $path")
        return null
    }

    private external fun isSoundReady(context: Context): Int

    private external fun loadSoundFromFileDescriptor(
        fd: Int,
        fileLength: Int,
        fileOffset: Int,
        loop: Boolean,
        usePool: Boolean
    ): Int

    private external fun loadSoundFromAsset(
        path: String,
        loop: Boolean,
        usePool: Boolean
    ): Int

    private external fun getCurrentPercent(id: Int): Double
    private external fun getMillisecond(id: Int, type: Int): Int
    private external fun setMillisecond(id: Int, type: Int, value: Int)
    private external fun playSound(
        id: Int,
        feed: Int,
        channel: Int,
        channelS: Float,
        pike: Boolean,
        legato: Int
    )

    private external fun playSoundWithParams(
        id: Int,
        rate: Float,
        volumeLeft: Float,
        volumeRight: Float
    )

    private external fun stopSound(id: Int, fadeOutSecs: Float)
    private external fun pauseSound(id: Int)
    private external fun releaseSound(id: Int)
    private external fun isPlayingSound(id: Int): Boolean
    private external fun setSfxSound(id: Int, sfx: Boolean)


    companion object {
        @JvmStatic
        fun checkSoundReady(soundPlayer: OboePlayer) {
            try {
                // A collected context makes !! throw, and the empty catch swallows that. The
                // returned Int is discarded either way.
                soundPlayer.isSoundReady(soundPlayer.contextRef.get()!!)
            } catch (e: Exception) {
            }
        }
    }
}
