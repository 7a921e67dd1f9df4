/*
 * Records one WPS session: client mac, ssid and bssUuid, start and end times as Long, active flag
 * and outcome.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WpsSession(
    val mac: String,
    val endDate: Long,
    val ssid: String,
    val active: Boolean,
    val id: Long,
    val startDate: Long,
    val result: Result,
    val bssUuid: String
) {
    /**
     * Names are lowercase, and Enum.valueOf is case-sensitive, so lookups must use this exact
     * spelling.
     */
    public enum class Result {
        failed_unknown, failed_timeout, failed_overlap, success, user_canceled, self_canceled
    }
}
