/*
 * Binds the recorder hooks to this class's native methods. It joins each directory with the file
 * name, so the native start gets a full temporary path and a full destination path: cache dir
 * "/c/" with "take_1" gives "/c/take_1".
 */
package ralvaria.com.kolbaudiolib.recorder.core

class SPRecorder : AbstractRecorder(){

    private external fun isRecordingSound(): Boolean

    private external fun stopRecordingSound(): Boolean

    private external fun startRecordingSound(
        tmpPath: String,
        destPath: String,
        silenced: Boolean
    )

    private external fun forceStopRecording()

    override fun jniStartRecordingSound(
        tmpDir: String,
        destDir: String,
        fileName: String,
        silenced: Boolean
    ) = startRecordingSound("$tmpDir$fileName", "$destDir$fileName", silenced)

    override fun jniStopRecordingSound() = stopRecordingSound()

    override fun jniIsRecordingSound() = isRecordingSound()

    override fun jniForceStopRecording() = forceStopRecording()
}
