package common.presentation.main

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import common.data.changelog.repository.NewFeaturesRepositoryImpl
import common.presentation.main.viewmodel.BottomBarTooltipViewModel
import fr.evlevel.network.R
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.domain.common.model.NewFeatures
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.home.home.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ProgramStart

/**
 * The bottom bar's tooltip, from the home dashboard of the running program: refusing the password notifications
 * highlights the notification settings once over the bar's "more" item; its display is remembered, Back dismisses it
 * and stays on the dashboard, and a later refusal highlights nothing.
 */
@RunWith(RobolectricTestRunner::class)
class BottomBarTooltipTest {

    private val features = NewFeaturesRepositoryImpl(AppConfigurationRepository(RuntimeEnvironment.getApplication()))

    @Test
    fun refusingNotificationsHighlightsTheSettingsOnce() = ProgramStart.start(paired = true).use { p ->
        p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
        p.waitFor { p.fragment is HomeFragment && p.fragment.view != null }
        val home = ViewModelProvider(p.fragment)[HomeViewModel::class.java]
        val tooltip = ViewModelProvider(p.activity)[BottomBarTooltipViewModel::class.java]

        home.onPasswordNotificationMessageAction(false)
        p.waitFor { NewFeatures.Notification.id in features.featuresSettings.displayedFeatures }
        assertEquals(R.id.more, tooltip.showTooltip.value!!.targetId)

        p.activity.onBackPressedDispatcher.onBackPressed()
        p.idle()
        assertNull(tooltip.showTooltip.value)
        assertTrue(p.fragment is HomeFragment)

        home.onPasswordNotificationMessageAction(false)
        p.idle()
        assertNull(tooltip.showTooltip.value)
    }
}
