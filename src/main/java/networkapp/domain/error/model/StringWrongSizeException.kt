/*
 * Exception whose tooLong flag is a Java field and appears in its fixed message.
 */
package networkapp.domain.error.model

class StringWrongSizeException(@JvmField val tooLong: Boolean) : Exception("String wrong size Exception : ${tooLong}")
