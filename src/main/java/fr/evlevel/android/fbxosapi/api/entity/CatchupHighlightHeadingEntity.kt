package fr.evlevel.android.fbxosapi.api.entity

/**
 * groupId, programId and picture may be null; id and channelId cannot.
 */
data class CatchupHighlightHeadingEntity constructor(val id: Long, val groupId: Long?, val programId: Long?, val channelId: Long, val picture: String?) {
    /**
     * Not part of the serialized data; set separately.
     */
    @field:Transient
    var channel: CatchupChannel? = null
}
