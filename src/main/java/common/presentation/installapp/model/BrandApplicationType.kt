package common.presentation.installapp.model

/**
 * Which of the maker's other apps the download screen presents (its texts, image and store entry).
 */
enum class BrandApplicationType {
    NETWORK,
    DOWNLOAD,
    SECURITY,
    TV,
    RECORDS,
}
