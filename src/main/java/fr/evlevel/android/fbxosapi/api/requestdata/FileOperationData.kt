/*
 * Groups immutable value classes that carry the parameters of file operations: lists of encoded
 * paths to act on, destination paths, and per-operation options such as conflict handling or
 * extraction flags. Remove, Copy and Move each add a secondary constructor that wraps one path
 * into a one-element list, so single-file and batch callers produce the same shape.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.FileTask

object FileOperationData {
    // Remove
    data class Remove(val files: List<String>) {
        constructor(fileEncodedPath: String) : this(listOf(fileEncodedPath))
    }

    // Copy
    data class Copy(val files: List<String>, val dst: String, val mode: ConflictMode) {
        constructor(fileEncodedPath: String, encodedDestinationPath: String, conflictMode: ConflictMode) : this(listOf(fileEncodedPath), encodedDestinationPath, conflictMode)

        /**
         * Copy and Move each declare their own ConflictMode with the same four constants, so a
         * value of one type cannot be passed where the other is expected.
         */
        enum class ConflictMode {
            overwrite,
            both,
            recent,
            skip
        }
    }

    // Move
    data class Move(val files: List<String>, val dst: String, val mode: ConflictMode) {
        constructor(fileEncodedPath: String, encodedDestinationPath: String, conflictMode: ConflictMode) : this(listOf(fileEncodedPath), encodedDestinationPath, conflictMode)

        enum class ConflictMode {
            overwrite,
            both,
            recent,
            skip
        }
    }

    // Rename
    data class Rename(val src: String, val dst: String)

    // CreateDirectory
    data class CreateDirectory(val parent: String, val dirname: String)

    // CreatePath
    data class CreatePath(val path: String)

    // Archive
    data class Archive(val files: List<String>, val dst: String)

    // Extract
    data class Extract(val src: String, val dst: String, val password: String?, val deleteArchive: Boolean, val overwrite: Boolean)

    // UpdateTaskState
    data class UpdateTaskState(val state: FileTask.State)
}
