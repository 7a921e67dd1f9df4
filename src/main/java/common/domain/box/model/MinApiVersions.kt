/*
 * Names a minimum ApiVersion for each feature, which ApiVersion's ordering can check: for example,
 * 11.1 meets STANDBY at 11.0 but falls short of FORCE_WIFI_BAND at 13.0.
 */
package common.domain.box.model

object MinApiVersions {

    val STATION_DIAGNOSTIC = ApiVersion(11, 0)

    val NOTIFICATIONS = ApiVersion(11, 0)

    val NOTIFICATIONS_PASSWORD_RESET_LAN_HOST = ApiVersion(12, 0)

    val STANDBY = ApiVersion(11, 0)

    val GUEST_WIFI_DISTINCT_SSIDS = ApiVersion(11, 0)

    val WAKE_ON_PON_CAPABILITY = ApiVersion(11, 1)

    val GUEST_WIFI_UNLIMITED_USERS = ApiVersion(12, 1)

    val FORCE_WIFI_BAND = ApiVersion(13, 0)

    val WPA23_MRSNO = ApiVersion(14, 0)

    val EDITABLE_GUEST_WIFI = ApiVersion(14, 0)

}
