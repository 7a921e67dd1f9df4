package fr.evlevel.android.fbxosapi.utils

/**
 * Maps an exception to another exception, or to null when it has no mapping
 */
fun interface FbxErrorMapper : ((Exception) -> Exception?)
