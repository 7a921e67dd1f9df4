package common.domain.debugging.repository

import android.app.Application

interface BugtrackerRepository {
    /**
     * Requires the Application instance, not an Activity or another Context.
     */
    fun initBugtracker(context: Application)

    /**
     * Shows the bug tracker's welcome message again.
     */
    fun reshowWelcomeMessage()
}
