package fr.evlevel.android.fbxosapi.utils

/**
 * Maps an exception to another exception
 */
fun interface FbxErrorMapper : ((Exception) -> Exception)
