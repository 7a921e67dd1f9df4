/*
 * Concrete navigator that only passes the AppUpdateManager to its base class.
 */
package common.presentation.update.inapp.ui

import com.google.android.play.core.appupdate.AppUpdateManager

class InAppUpdateNavigatorImpl(
    updateManager: AppUpdateManager
) : InAppUpdateNavigator(updateManager)
