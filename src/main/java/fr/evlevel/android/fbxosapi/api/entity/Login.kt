/*
 * Holds a login state: whether a session is active, whether a password is set, and the challenge
 * and salt strings.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class Login(val challenge: String,
                 val loggedIn: Boolean,
                 val passwordSalt: String,
                 val passwordSet: Boolean)
