package common.domain.box.model

/**
 * Result of the start-up check of a box: the stored box when there is one, and its state.
 */
data class BoxStatus(
    val state: State,
    val box: BoxModel? = null,
) {
    enum class State {
        OK,
        NEED_RIGHTS,
        NEED_UPDATE,
        NO_BOX,
        NO_CURRENT_BOX,
        SLEEPING,
        SHUT_DOWN,
    }
}
