/*
 * Tries to reach the box with argument 10000; a null id yields false without calling it.
 */
package common.domain.box.usecase

internal class BoxReachCheck(private val useCase: BoxStatusUseCase, private val boxId: String?) {
    suspend operator fun invoke() = boxId?.let {
        useCase.tryReachBox(it, 10000L)
    } ?: false
}
