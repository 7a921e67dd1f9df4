/*
 * Holds one library's display data, with its license label and link nested as License.
 */
package common.presentation.more.libraries.model

data class Dependency(
    val name: String,
    val version: String,
    val developers: String,
    val url: String,
    val license: License
) {
    data class License(
        val licenseLabel: String,
        val licenseUrl: String,
    )
}
