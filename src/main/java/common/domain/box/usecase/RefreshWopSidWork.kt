/*
 * Reads the box's wopSid and stores it in the wake state repository, passing null when it is empty
 * or only whitespace.
 */
package common.domain.box.usecase

internal class RefreshWopSidWork(private val useCase: BoxStatusUseCase, private val boxId: String) {
    suspend operator fun invoke() =
        useCase.wakeStateRepository.setBoxWopSid(
            boxId = boxId,
            wopSid = useCase.wopIdRepository.getWopSid(boxId).takeIf(String::isNotBlank),
        )
}
