/*
 * Pairs an enabled flag with one IP string, kept from code shrinking.
 */
package fr.evlevel.android.fbxosapi.api.entity

import androidx.annotation.Keep

@Keep
data class DMZConfiguration(
    val enabled: Boolean,
    val ip: String
)
