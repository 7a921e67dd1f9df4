package networkapp.domain.network.model

import common.domain.box.model.ApiVersion
import common.domain.box.model.MinApiVersions

/**
 * statusIndex (from 1, in WifiEncryptionStatus order) is not unique: eight entries share 3 and two share 1, so a status alone does not identify a type.
 */
enum class WifiEncryptionType(statusIndex: Int, val minApiVersion: ApiVersion = ApiVersion(0, 0)) {
    WPA3_AES(4),
    WPA23_AES(1),
    WPA23_MRSNO(1, MinApiVersions.WPA23_MRSNO),
    WPA2_AES(2),
    WPA2_AES_TKIP(3),
    WPA2_TKIP(3),
    WPA12_AES_TKIP(3),
    WPA_AES(3),
    WPA_AES_TKIP(3),
    WPA_TKIP(3),
    WEP(3),
    UNKNOWN(3);

    val status: WifiEncryptionStatus = WifiEncryptionStatus.entries[statusIndex - 1]
}
