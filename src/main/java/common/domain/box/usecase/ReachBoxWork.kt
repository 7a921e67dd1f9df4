/*
 * Asks the discovery repository whether the box with the stored id is reachable.
 */
package common.domain.box.usecase

private class ReachBoxWork(private val useCase: BoxStatusUseCase, private val boxId: String) {
    suspend operator fun invoke() =
        useCase.boxDiscoveryRepository.isBoxReachable(boxId = boxId)
}
