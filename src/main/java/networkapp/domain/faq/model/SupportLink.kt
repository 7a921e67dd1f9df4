package networkapp.domain.faq.model

/**
 * Support pages the FAQ screen opens.
 */
enum class SupportLink {
    WIFI_KEY,
    PLANNING_STAND_BY,
    PLANNING_WIFI,
    CREATE_PROFILE,
    BAND_SPLIT,
    CHANNEL_CONFIG,
    OTHER_ADVANCED_SETTINGS,
    SUPPORT_CONNECT,
    SUPPORT_FREE,
}
