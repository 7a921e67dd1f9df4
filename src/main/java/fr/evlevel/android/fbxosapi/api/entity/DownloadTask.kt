/*
 * Holds one download task's state as an immutable data class, with four nested enums listing the
 * allowed values of its status, type, I/O priority and error. Nothing is computed here. equals,
 * hashCode, toString and copy are generated over all nineteen constructor properties. The four
 * enum-typed properties are nullable, so a task may carry none of those values.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class DownloadTask(
        val status: Status?,
        val queuePos: Int,
        val ioPriority: IoPriority?,
        val archivePassword: String?,
        val stopRatio: Int,
        val id: Long,
        val type: Type?,
        val name: String?,
        val size: Long,
        val txBytes: Long,
        val rxBytes: Long,
        val txRate: Long,
        val rxRate: Long,
        val txPct: Int,
        val rxPct: Int,
        val error: Error?,
        val createdTs: Long,
        val eta: Long,
        val downloadDir: String?
) {
    /**
     * Constants are lowercase, and Kotlin's enum valueOf is case-sensitive, so any lookup by name
     * must use exactly this spelling; the same holds for every enum here.
     */
    enum class IoPriority {
        low,
        normal,
        high
    }

    enum class Type {
        bt,
        nzb,
        http,
        ftp
    }

    /**
     * Ordinals follow declaration order, so inserting or reordering constants changes ordinal
     * values and compareTo results.
     */
    enum class Status {
        stopped,
        queued,
        starting,
        downloading,
        stopping,
        error,
        done,
        checking,
        repairing,
        extracting,
        seeding,
        retry
    }

    enum class Error {
        /**
         * none is a constant of its own and differs from a null error property, so a no-error
         * check may need to handle both.
         */
        none,
        internal,
        disk_full,
        unknown,
        parse_error,
        http_301,
        http_400,
        http_401,
        http_402,
        http_403,
        http_404,
        http_405,
        http_406,
        http_407,
        http_408,
        http_409,
        http_410,
        http_411,
        http_412,
        http_413,
        http_414,
        http_415,
        http_416,
        http_417,
        http_422,
        http_423,
        http_424,
        http_425,
        http_426,
        http_427,
        http_428,
        http_429,
        http_430,
        http_431,
        http_4xx,
        http_500,
        http_501,
        http_502,
        http_503,
        http_504,
        http_505,
        http_506,
        http_507,
        http_508,
        http_509,
        http_510,
        http_511,
        http_5xx,
        http_redirections_exceeded,
        nzb_no_group,
        nzb_not_found,
        nzb_invalid_crc,
        nzb_invalid_size,
        nzb_invalid_filename,
        nzb_open_failed,
        nzb_write_failed,
        nzb_missing_size,
        nzb_decode_error,
        nzb_missing_segments,
        nzb_error,
        unknown_host,
        timeout,
        bad_authentication,
        connection_refused,
        nzb_authentication_required,
        bt_tracker_error,
        bt_missing_files,
        bt_file_error,
        missing_ctx_file
    }
}
