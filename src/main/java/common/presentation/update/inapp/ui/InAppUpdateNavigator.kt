/*
 * Base class that holds the AppUpdateManager, exposed through @JvmField as a plain Java field.
 */
package common.presentation.update.inapp.ui

import com.google.android.play.core.appupdate.AppUpdateManager

abstract class InAppUpdateNavigator(
    @JvmField val updateManager: AppUpdateManager
)
