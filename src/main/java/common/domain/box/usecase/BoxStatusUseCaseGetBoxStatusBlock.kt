/*
 * Derives a box's status from checks that run in order: no boxes, no current box, wake need, phone
 * reachability, update need, then authorization. The first check that matches picks the state.
 * When none does, it throws instead of returning a state.
 */
package common.domain.box.usecase

import common.domain.box.model.BoxStatus
import common.domain.box.model.BoxWakeState
import java.net.ConnectException

@Throws(Exception::class)
internal suspend fun BoxStatusUseCase.getBoxStatusBlock(boxId: String?): BoxStatus {
    val state = when {
        boxRepository.getBoxList().isEmpty() -> BoxStatus.State.NO_BOX
        boxId == null -> BoxStatus.State.NO_CURRENT_BOX
        shouldAwake(boxId, true) -> when (wakeStateRepository.getBoxWakeState(boxId)) {
            BoxWakeState.SLEEPING -> BoxStatus.State.SLEEPING
            else -> BoxStatus.State.SHUT_DOWN
        }
        isPhoneConnectionToBoxOk(boxId) -> when {
            needsUpdate(boxId) -> BoxStatus.State.NEED_UPDATE
            // Only an explicit false deletes the box; a null result falls through to
            // authorizedStatus. After deletion, the state depends on whether any boxes remain.
            boxRepository.isBoxAuthorized(boxId) == false -> {
                boxRepository.deleteBox(boxId)
                if (boxRepository.getBoxList().size == 0) {
                    BoxStatus.State.NO_BOX
                } else {
                    BoxStatus.State.NO_CURRENT_BOX
                }
            }
            else -> authorizedStatus(boxId)
        }
        else -> {
            throw ConnectException()
        }
    }

    // Only these three states mark the box AWAKEN; any other state leaves the stored wake state as
    // it was.
    if (
        boxId != null &&
        state in listOf(
            BoxStatus.State.NEED_UPDATE,
            BoxStatus.State.NEED_RIGHTS,
            BoxStatus.State.OK,
        )
    ) {
        wakeStateRepository.setBoxWakeState(boxId, BoxWakeState.AWAKEN)
    }

    return BoxStatus(
        box = boxId?.let { boxRepository.getBox(it) },
        state = state,
    )
}
