/*
 * Drives the main activity's in-app update through Play's FakeAppUpdateManager on a started
 * program. It covers the 14-day cooldown after a recorded proposal, the view model's dismiss,
 * download and install actions, the snackbars shown from acceptance to install, and the two Fake*
 * screens the app ships for the store's part. Each program test goes through withFakeStore, which
 * swaps the activity's updater for one over the fake before the test body runs. The body then
 * moves the fake store's state by hand and waits on the program's looper for the app's answer.
 */
package common.presentation.update

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import common.data.update.inapp.repository.AppUpdateRepositoryImpl
import common.domain.system.usecase.AppUpdateUseCase
import common.presentation.update.inapp.model.AppUpdate
import common.presentation.update.inapp.testing.ui.FakeInAppUpdateConfirmationActivity
import common.presentation.update.inapp.testing.ui.FakeInAppUpdateInstallActivity
import common.presentation.update.inapp.ui.InAppUpdateNavigatorImpl
import common.presentation.update.inapp.ui.InAppUpdaterImpl
import common.presentation.update.inapp.viewmodel.AppUpdateViewModel
import common.presentation.update.inapp.viewmodel.AppUpdateViewModel.Action
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.FakeInAppUpdateConfirmationBinding
import java.time.Duration
import java.util.concurrent.TimeUnit
import networkapp.presentation.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/**
 * The in-app app update, on the started program with Play's fake update manager in place of the store: the prompt the
 * main activity proposes (and its cooldown since the last proposal), the dismissal and download-to-install flow of
 * the update view model, the accepted update followed by the main activity's snackbars up to its install, and the
 * app's own stand-in store screens.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {

    /**
     * Builds the fake store with an update of version code 2 and a client 120 days stale. It then
     * builds a use case whose repository keeps the activity's own settings repository, so the
     * last-display time the tests set is the one the app reads.
     */
    private fun ProgramStart.withFakeStore(block: (MainActivity, FakeAppUpdateManager, AppUpdateUseCase) -> Unit) {
        val activity = activity as MainActivity
        val store = FakeAppUpdateManager(activity).apply { setUpdateAvailable(2); setClientVersionStalenessDays(120) }
        // Read through the activity's current updater, so this must run before the assignment
        // below replaces it.
        val useCase = AppUpdateUseCase(AppUpdateRepositoryImpl(activity.updater.useCase.repository.settingsRepository, store))
        // From here on, every call through activity.updater reaches the fake store, which is why
        // the block runs only after this.
        activity.updater = InAppUpdaterImpl(store, useCase)
        block(activity, store, useCase)
    }

    @Test
    fun theUpdateIsProposedAgainOnlyFourteenDaysAfterTheLastProposal() {
        ProgramStart.start(paired = false).use { program ->
            program.withFakeStore { activity, store, useCase ->
                val day = TimeUnit.DAYS.toMillis(1)
                // A proposal canceled 13 days ago (now minus 13 × 86,400,000 ms) is still inside
                // the cooldown, so no dialog may appear.
                useCase.repository.onUpdateCanceled(System.currentTimeMillis() - 13 * day)
                // The info task completes on the looper, and the listener hands its result to the
                // updater as a flexible update, as the activity would.
                store.appUpdateInfo.addOnSuccessListener { activity.updater.onCreateUpdateInfo(it, AppUpdateType.FLEXIBLE, activity) }
                // Runs the pending listener, so the assertion sees the updater's decision rather
                // than a task that has not run yet.
                program.idle()
                assertFalse(store.isConfirmationDialogVisible)

                // Exactly 14 days back is when the test expects the proposal to be shown again.
                useCase.repository.onUpdateCanceled(System.currentTimeMillis() - 14 * day)
                store.appUpdateInfo.addOnSuccessListener { activity.updater.onCreateUpdateInfo(it, AppUpdateType.FLEXIBLE, activity) }
                program.waitFor { store.isConfirmationDialogVisible }

                // With no update left, the test waits for the recorded last-display time to be
                // cleared.
                store.setUpdateNotAvailable()
                store.appUpdateInfo.addOnSuccessListener { activity.updater.onCreateUpdateInfo(it, AppUpdateType.FLEXIBLE, activity) }
                program.waitFor { useCase.repository.getLastDisplayInMs() == null }
            }
        }
    }

    @Test
    fun aDismissedUpdateIsRecordedAndAnApprovedOneIsFollowedFromDownloadToInstall() {
        ProgramStart.start(paired = false).use { program ->
            program.withFakeStore { activity, store, useCase ->
                store.setUpdatePriority(5)
                // The view model shares the use case, so its dismiss and download actions write to
                // the repository checked below.
                val viewModel = AppUpdateViewModel(useCase, InAppUpdateNavigatorImpl(store))
                viewModel.onAction(Action.RETRY)
                program.waitFor { viewModel.askUpdate.value != null }
                // With priority 5 and 120 stale days set, the test expects the offer as
                // Available(true).
                assertEquals(AppUpdate.Starter.Available(true), viewModel.askUpdate.value)
                viewModel.onAction(Action.DISMISS)
                // Dismissing records a display time, the same value the cooldown in the first test
                // reads.
                assertNotNull(useCase.repository.getLastDisplayInMs())

                viewModel.onAction(Action.DOWNLOAD)
                program.idle()
                // Choosing to download clears that time again.
                assertNull(useCase.repository.getLastDisplayInMs())
                // Opens the fake store's flow with request code 10, so the acceptance and download
                // steps below act on an open flow.
                store.startUpdateFlowForResult(store.appUpdateInfo.result, AppUpdateType.FLEXIBLE, activity, 10)
                store.userAcceptsUpdate()
                store.downloadStarts()
                store.setTotalBytesToDownload(200)
                store.setBytesDownloaded(50)
                // Progress is bytes downloaded over total bytes, as a percent: 50 of 200 gives 25.
                program.waitFor { viewModel.updateStatus.value == AppUpdate.Downloading(25) }
                store.downloadCompletes()
                program.waitFor { viewModel.updateStatus.value is AppUpdate.ReadyToInstall }

                viewModel.onAction(Action.INSTALL)
                program.idle()
                // Installing is expected as soon as the action has run, with the fake store
                // showing its install splash.
                assertEquals(AppUpdate.Installing, viewModel.updateStatus.value)
                assertTrue(store.isInstallSplashScreenVisible)
            }
        }
    }

    @Test
    fun anAcceptedUpdateShowsItsDownloadThenItsReadySnackbarWhoseActionInstallsIt() {
        ProgramStart.start(paired = false).use { program ->
            program.withFakeStore { activity, store, _ ->
                store.appUpdateInfo.addOnSuccessListener { activity.updater.onCreateUpdateInfo(it, AppUpdateType.FLEXIBLE, activity) }
                // Here the updater, not the test, starts the flow; the confirmation dialog showing
                // proves the proposal went out.
                program.waitFor { store.isConfirmationDialogVisible }
                store.userAcceptsUpdate()
                // Play answers the flow's request with the user's acceptance.
                shadowOf(activity).callOnActivityResult(10, Activity.RESULT_OK, null)
                // Returns the text of the snackbar on screen now, or null while there is none.
                val snackbar = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }

                store.downloadStarts()
                store.setTotalBytesToDownload(4000)
                store.setBytesDownloaded(1000)
                // 1000 of 4000 bytes is 25%, a download in progress, which the downloading
                // snackbar must report.
                program.waitFor { snackbar() == activity.getString(R.string.inapp_update_downloading) }
                store.setBytesDownloaded(4000)
                store.downloadCompletes()
                program.waitFor { snackbar() == activity.getString(R.string.inapp_update_ready) }

                // Clicks the ready snackbar's action button; the !! fails the test if the snackbar
                // has no action.
                activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!.performClick()
                program.idle()
                assertTrue(store.isInstallSplashScreenVisible)
            }
        }
    }

    @Test
    fun theFakeStoreScreensAnswerWithTheUsersChoiceAndRelaunchTheAppAfterInstalling() {
        // setup() creates, starts and resumes the screen; the content view's first child is the
        // inflated layout the binding attaches to.
        Robolectric.buildActivity(FakeInAppUpdateConfirmationActivity::class.java).setup().use { controller ->
            FakeInAppUpdateConfirmationBinding.bind(controller.get().findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) })
                .fakeInAppUpdateStart.performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
            assertTrue(controller.get().isFinishing)
        }
        Robolectric.buildActivity(FakeInAppUpdateInstallActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // nextStartedActivity takes the intent the screen started, and its component must name
            // MainActivity.
            assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        }
    }
}
