/*
 * One flag per PPTP authentication method, marking whether it is allowed.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class PptpAllowedAuth(
        val chap: Boolean,
        val eap: Boolean,
        val mschap: Boolean,
        val mschapv2: Boolean,
        val pap: Boolean)
