/*
 * Describes one third-party library as parsed from JSON, with its license nested.
 */
package common.data.system.model

data class Dependency(
    val name: String,
    val version: String,
    val developers: String,
    val url: String,
    val license: License
) {
    data class License(
        val licenseLabel: String,
        val licenseUrl: String
    )
}
