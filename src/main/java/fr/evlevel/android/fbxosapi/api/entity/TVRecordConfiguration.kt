/*
 * Holds the autoAck flag and the before and after margins for recordings.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class TVRecordConfiguration(
    val autoAck: Boolean,
    val marginBefore: Int,
    val marginAfter: Int
)
