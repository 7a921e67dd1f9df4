package common.domain.apps.model

/**
 * One of the maker's other apps, and whether it is installed on this device.
 */
data class BrandAppInfo(
    val type: Type,
    val isInstalled: Boolean,
) {
    enum class Type {
        DOWNLOAD,
        SECURITY,
        NETWORK,
        TV,
        ACCOUNT,
        COMPANION,
    }
}
