/*
 * Names an application by numeric id and name; logo may be null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaApplication(val id: Long,
                           val name: String,
                           val logo: String?)
