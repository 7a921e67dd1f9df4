package common.domain.box.usecase

internal class InternetWait(private val useCase: BoxStatusUseCase) {
    // The outcome of the wait is ignored; once it finishes the phone is considered connected.
    suspend operator fun invoke(): Boolean {
        useCase.networkRepository.waitForInternet(5000L)
        return true
    }
}
