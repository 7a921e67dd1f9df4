/*
 * Defines default pause settings in seconds: a start of 72000 (20 h), an end of 21600 (6 h), seven
 * per-day flags and a 300-second step.
 */
package networkapp.domain.profile.usecase

import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MINUTES

import networkapp.data.profile.repository.ProfileRepositoryImpl

internal class ProfilePauseUseCase(val repository: ProfileRepositoryImpl) {
    companion object {
        val DEFAULT_START_TIME = HOURS.toSeconds(20)
        val DEFAULT_END_TIME = HOURS.toSeconds(6)
        val DEFAULT_DAYS = listOf(true, true, true, true, false, false, true)

        val TIME_RESOLUTION = MINUTES.toSeconds(5)
    }
}
