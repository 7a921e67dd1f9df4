/*
 * A plain exception that carries only the given message.
 */
package fr.evlevel.android.fbxosapi.core.error

class InvalidFileException(message: String) : Exception(message)
