package fr.evlevel.android.fbxosapi.api.requestdata

import androidx.annotation.IntDef

/**
 * Body data needed to create a share link for a folder or file.
 */
data class ShareLinkData(
    /**
     * The path to share.
     */
    val path: String,
    /**
     * The expiration time of the link.
     */
    val expire: Long,
    /**
     * The visibility of the link.
     */
    @Visibility val internal: Int
) {
    companion object {
        const val PUBLIC = 0
        const val INTERNAL = 1
        /**
         * SOURCE retention: only lint checks this, so any Int still compiles.
         */
        @IntDef(PUBLIC, INTERNAL)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Visibility
    }

    /**
     * Maps true to INTERNAL (1) and false to PUBLIC (0), so callers never pass an out-of-range
     * visibility value.
     */
    constructor(
        path: String,
        expire: Long,
        internal: Boolean
    ) : this(path, expire, if (internal) INTERNAL else PUBLIC)
}
