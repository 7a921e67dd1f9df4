/*
 * Plain value holding a profile's numeric id, name and icon string.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class Profile(val id: Long, val name: String, val icon: String)
