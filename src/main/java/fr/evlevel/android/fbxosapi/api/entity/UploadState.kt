/*
 * Tracks one upload's state, file name, size and destination, which only code in the same module
 * can change, and passes progress to an optional listener. resumeUpload and skipUpload do nothing
 * here and are open so subclasses can act on a conflict.
 */
package fr.evlevel.android.fbxosapi.api.entity

open class UploadState internal constructor(
    filename: String,
    destinationPath: String,
    fileSize: Long,
    val startTimeMillis: Long = System.currentTimeMillis(),
) {
    var state: State = State.uploading
        internal set

    var filename: String = filename
        internal set
    var fileSize: Long = fileSize
        internal set
    var destinationPath: String = destinationPath
        internal set

    var progressListener: ProgressListener? = null

    /**
     * Does nothing when no listener is set; the listener receives this instance along with the
     * counts.
     */
    internal fun notifyProgress(uploaded: Long, total: Long) {
        progressListener?.onProgress(this, uploaded, total)
    }

    open fun resumeUpload(forceBehavior: Force) {}
    open fun skipUpload() {}

    enum class Force {
        overwrite,
        resume
    }

    interface ProgressListener {
        fun onProgress(state: UploadState, uploaded: Long, total: Long)
    }

    enum class State {
        uploading,
        complete,
        conflict,
        cancelled
    }
}
