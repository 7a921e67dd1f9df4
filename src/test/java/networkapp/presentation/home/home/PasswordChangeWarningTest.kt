/*
 * Maps a domain password-changed message to the dashboard's warning and then to its UI text, and
 * checks the date wording in the title for a change made now and one made 40 days ago. title runs
 * the two mappers in turn, casting the first result to HomeWarning.PasswordChange, and resolves
 * the title against the application context.
 */
package networkapp.presentation.home.home

import fr.evlevel.network.R
import networkapp.domain.configuration.model.PasswordChangeInfo
import networkapp.domain.equipment.model.HomeWarningMessage
import networkapp.presentation.home.home.mappers.PasswordChangeWarningToUi
import networkapp.presentation.home.home.mappers.PasswordChangedInfoToPresentation
import networkapp.presentation.home.home.model.HomeWarning
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The dashboard's password-change warning: a change made today is worded "today", an older one shows its date.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeWarningTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun title(date: Long): String {
        val warning = PasswordChangedInfoToPresentation()(
            HomeWarningMessage.PasswordChanged(PasswordChangeInfo("dev-1", "pub", date))
        ) as HomeWarning.PasswordChange
        return PasswordChangeWarningToUi()(warning).title.toString(context).toString()
    }

    @Test
    fun todayIsWordedAndAnOlderChangeShowsItsDate() {
        val now = System.currentTimeMillis()
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(now)
        val changed = context.getString(R.string.home_password_changed_title)
        // The expected title is the resource string with %% replaced by the date words, and both
        // date formats follow the default locale.
        assertEquals(changed.replace("%%", "aujourd'hui à $time"), title(now))

        // Going 40 days back puts the date well outside today.
        val old = now - TimeUnit.DAYS.toMillis(40)
        val day = SimpleDateFormat("'le' dd/MM/yyyy 'à' HH:mm", Locale.getDefault()).format(old)
        assertEquals(changed.replace("%%", day), title(old))
    }
}
