/*
 * Describes one dependency by name, version, developers and URL, with its license label and URL.
 */
package common.domain.system.model

/**
 * Dependency model.
 */
data class Dependency(
    val name: String,
    val version: String,
    val developers: String,
    val url: String,
    val license: License,
) {
    data class License(
        val licenseLabel: String,
        val licenseUrl: String,
    )
}
