/*
 * Sets the stored last app version to 1.30.2 before opening the dashboard, then expects the
 * changelog dialog with its title and description. After dismissal it must stay closed while the
 * app keeps running.
 */
package networkapp.presentation.home.changelog

import android.content.Context
import androidx.core.os.bundleOf
import fr.evlevel.network.R
import java.time.Duration
import networkapp.presentation.home.changelog.ui.ChangelogDialog
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart
import testsupport.find

/** The home dashboard opens the changelog once while the last connected app version is a 1.30 one. */
@RunWith(RobolectricTestRunner::class)
class ChangelogScreenTest {

    @Test
    fun aLastConnectedVersionOf130OpensTheChangelogOnceOnTheDashboard() {
        ProgramStart.start(paired = true).use { p ->
            p.activity.getSharedPreferences("app-preferences", Context.MODE_PRIVATE).edit()
                .putString("lastAppVersion", "1.30.2").commit()
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            // The title is looked for inside the dialog's view, so the wait lasts until both the
            // dialog and its text are present.
            p.waitFor { p.shown<ChangelogDialog>()?.view?.let { find(it, p.activity.getString(R.string.changelog_title)) } != null }
            assertTrue(find(p.shown<ChangelogDialog>()!!.requireView(), p.activity.getString(R.string.changelog_desc)) != null)

            // once closed, the next device-list updates leave it closed
            p.shown<ChangelogDialog>()!!.dismiss()
            p.waitFor { p.shown<ChangelogDialog>() == null }
            // Six idle steps of 500 ms, three seconds in all, give later refreshes time to reopen
            // the dialog if they would.
            repeat(6) { p.idle(Duration.ofMillis(500)) }
            assertNull(p.shown<ChangelogDialog>())
        }
    }
}
