package fr.evlevel.android.fbxosapi.api.entity

/**
 * duration is in milliseconds but eta is in seconds, so a duration of 90000 matches an eta of 90.
 * As a data class, two snapshots are equal only when every field matches, progress included.
 */
data class FileTask(
    val id: Long,
    val type: Type,
    val state: State,
    val error: Error?,
    /**
     * Timestamp when task was created
     */
    val createdTs: Long,
    /**
     * Timestamp when task was started. 0 if it has not yet started
     */
    val startedTs: Long,
    /**
     * Timestamp when task was done. 0 if it has not yet finished
     */
    val doneTs: Long,
    /**
     * Duration (in milliseconds) the task is running for, or was running for
     */
    val duration: Int,
    /**
     * progress[0, 100] Advancement in percentage for file operations
     */
    val progress: Int,
    /**
     * Estimation of duration the task will still run (in seconds)
     */
    val eta: Long,
    /**
     * Source file or directory for move/copy operation (if relevant)
     */
    val from: String?,
    /**
     * Destination for move/copy operation (if relevant)
     */
    val to: String?,
    /**
     * Number of files to process
     */
    val nfiles: Int,
    /**
     * Number of files processed
     */
    val nfilesDone: Int,
    /**
     * List of source files (if there is several)
     */
    val src: List<String>?,
    /**
     * Destination dir (if there is several)
     */
    val dst: String?,
    /**
     * Total bytes (if relevant)
     */
    val totalBytes: Long,
    /**
     * Bytes processed (if relevant)
     */
    val totalBytesDone: Long,
    /**
     * Current bytes (if relevant)
     */
    val currBytes: Long,
    /**
     * Bytes processed for current file
     */
    val currBytesDone: Long,
    /**
     * Current transfer rate
     */
    val rate: Int
) {
    enum class Type {
        cat,
        cp,
        mv,
        rm,
        archive,
        extract,
        repair,
        rename
    }

    enum class State {
        queued,
        running,
        paused,
        done,
        failed
    }

    /**
     * The error field is nullable, and this enum also has none, so a task without a failure may
     * carry either. Check both before treating it as failed.
     */
    enum class Error {
        none,
        copy_into_itself,
        archive_read_failed,
        archive_open_failed,
        archive_write_failed,
        chdir_failed,
        dest_is_not_dir,
        file_exists,
        file_not_found,
        mkdir_failed,
        open_input_failed,
        open_output_failed,
        opendir_failed,
        overwrite_failed,
        path_too_big,
        repair_failed,
        rmdir_failed,
        same_file,
        unlink_failed,
        unsupported_file_type,
        write_failed,
        disk_full,
        internal,
        invalid_format,
        incorrect_password,
        permission_denied,
        readlink_failed,
        symlink_failed
    }
}
