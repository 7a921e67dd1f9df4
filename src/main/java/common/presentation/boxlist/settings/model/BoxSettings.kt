/*
 * Immutable snapshot of a box's name, domain and port settings for the settings screen.
 */
package common.presentation.boxlist.settings.model

/**
 * port and portErrorRange may be null; isDomainEnabled defaults to false when omitted.
 */
data class BoxSettings(
    val defaultName: String,
    val customName: String,
    val domain: String,
    val port: Int?,
    val isDomainEnabled: Boolean = false,
    val portErrorRange: IntRange?,
)
