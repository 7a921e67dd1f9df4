/*
 * Mutable FTP settings: an enabled flag, anonymous access and write flags, and an optional
 * password.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class FtpConfiguration(
    var enabled: Boolean,
    var allowAnonymous: Boolean,
    var allowAnonymousWrite: Boolean,
    var password: String?
)
