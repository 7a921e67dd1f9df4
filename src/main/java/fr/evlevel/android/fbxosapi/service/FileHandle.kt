/*
 * Pairs a document's file info with an already opened input stream for reading it.
 */
package fr.evlevel.android.fbxosapi.service

import fr.evlevel.android.fbxosapi.utils.DocumentUtils

import java.io.InputStream

data class FileHandle(
    val info: DocumentUtils.FileInfo,
    val inputStream: InputStream,
)
