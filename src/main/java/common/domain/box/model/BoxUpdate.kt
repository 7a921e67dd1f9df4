package common.domain.box.model

/**
 * Update state of a box's firmware against the API version the app needs.
 */
data class BoxUpdate(
    val box: BoxModel,
    val status: Status,
) {
    enum class Status {
        UP_TO_DATE,
        NEED_UPDATE,
        UPDATING,
    }
}
