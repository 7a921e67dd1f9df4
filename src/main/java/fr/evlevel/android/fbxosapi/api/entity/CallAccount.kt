/*
 * Data class holding one phone number; equality compares that number.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class CallAccount(
    val phoneNumber: String
)
