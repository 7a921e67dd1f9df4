/*
 * Holds one directory or file entry, including its size, link target, child counts and EXIF data.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class EvlevelFile(
    val path: String,
    val name: String,
    /** @default "application/octet-stream" */
    val mimetype: String? = "application/octet-stream",
    val type: Type?,
    val size: Long,
    val modification: Long,
    val index: Int,
    val link: Boolean,
    val target: String?,
    val foldercount: Int,
    val filecount: Int,
    val exif: Map<String, Map<String, String>>?
) {
    /**
     * The record's type field is nullable, so an entry may have no Type at all.
     */
    enum class Type { dir, file }
}
