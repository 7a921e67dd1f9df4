/*
 * Immutable model of one listed library, with its license label and URL kept in a nested data
 * class.
 */
package networkapp.presentation.more.libraries.model

data class Dependency(
    val name : String,
    val version : String,
    val developers : String,
    val url : String,
    val license : License

) {
    data class License(
        val licenseLabel : String,
        val licenseUrl : String
    )
}
