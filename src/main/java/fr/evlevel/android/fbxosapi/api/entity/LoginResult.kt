/*
 * Reports a login outcome: the logged-in flag and a challenge that may be null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class LoginResult(val loggedIn: Boolean, val challenge: String?)
