/*
 * Describes a parental filter over lists of macs and hosts; desc, forced and tmpModeExpire may be
 * null, while forcedMode and tmpMode are always required.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration

data class ParentalFilterData(
    val macs: ArrayList<String>,
    val hosts: ArrayList<String>,
    val desc: String?,
    val forced: Boolean?,
    val forcedMode: ParentalControlConfiguration.Mode,
    val tmpModeExpire: Long?,
    val tmpMode: ParentalControlConfiguration.Mode
)
