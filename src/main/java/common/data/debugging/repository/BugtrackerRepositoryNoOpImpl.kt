/*
 * Meets BugtrackerRepository while doing nothing: both calls return at once without touching the
 * application.
 */
package common.data.debugging.repository

import android.app.Application
import common.domain.debugging.repository.BugtrackerRepository

/**
 * Bug tracker that tracks nothing.
 */
class BugtrackerRepositoryNoOpImpl : BugtrackerRepository {
    override fun initBugtracker(context: Application) = Unit
    override fun reshowWelcomeMessage() = Unit
}
