/*
 * Holds file-share, print-share and logon settings; every field is nullable, so any may be absent.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class SambaConfiguration (
        val fileShareEnabled: Boolean?,
        val printShareEnabled: Boolean?,
        val logonEnabled: Boolean?,
        val logonUser: String?,
        val workgroup: String?,
        val logonPassword: String?
)
