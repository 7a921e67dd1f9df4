/*
 * Holds a recording medium's name, free and total bytes, and raw JSON record-time data.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.JsonObject

data class TVRecordMedia(val media: String,
                         val freeBytes: Long,
                         val totalBytes: Long,
                         val recordTime: JsonObject?)
