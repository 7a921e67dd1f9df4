/*
 * Contract for update prompt timing, stored in milliseconds, cancel times and up-to-date events.
 */
package common.domain.system.repository

interface AppUpdateRepository {

    fun getLastDisplayInMs(): Long?

    fun onUpToDate()

    fun onUpdateCanceled(timeInMs: Long)
}
