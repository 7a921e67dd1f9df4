package networkapp.domain.network.model

/**
 * status is not unique: eight entries share 3 and two share 1, so a status alone does not identify a type.
 */
enum class WifiEncryptionType(val status: Int) {
    WPA3_AES(4),
    WPA23_AES(1),
    WPA23_MRSNO(1),
    WPA2_AES(2),
    WPA2_AES_TKIP(3),
    WPA2_TKIP(3),
    WPA12_AES_TKIP(3),
    WPA_AES(3),
    WPA_AES_TKIP(3),
    WPA_TKIP(3),
    WEP(3),
    UNKNOWN(3)
}
