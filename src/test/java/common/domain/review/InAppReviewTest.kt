package common.domain.review

import com.google.android.play.core.review.testing.FakeReviewManager
import common.data.review.repository.ReviewRepositoryImpl
import common.domain.review.usecase.ReviewUseCase
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.PairedBox
import testsupport.ProgramStart

/**
 * The in-app review on the started program, with Play's fake review manager in place of the store: a review that a
 * screen made ready is shown on the current activity and counted, and the ready flag is spent whether or not the
 * 30-day and two-request rules let it show.
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {

    @Test
    fun aReadyReviewIsShownOnceAndThenWaitsThirtyDays() {
        ProgramStart.start(paired = false).use { program ->
            val application = program.activity.application as FbxApplication
            val settings = (application.generatedComponent() as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`)
                .appConfigurationRepository()
            val repository = ReviewRepositoryImpl(settings, FakeReviewManager(application), application)
            val useCase = ReviewUseCase(repository)

            repository.setReadyToDisplay(true)
            assertTrue(PairedBox.onMain { useCase.showInAppReviewIfTriggered() })
            assertEquals(1, repository.getReviewRequestCount())
            assertFalse(settings.inAppReviewSettings.readyToDisplay)

            repository.setReadyToDisplay(true)
            assertFalse(PairedBox.onMain { useCase.showInAppReviewIfTriggered() })
            assertFalse(settings.inAppReviewSettings.readyToDisplay)

            repository.setLastInAppReviewDisplay(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31))
            repository.setReadyToDisplay(true)
            assertTrue(PairedBox.onMain { useCase.showInAppReviewIfTriggered() })
            assertEquals(2, repository.getReviewRequestCount())

            repository.setLastInAppReviewDisplay(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31))
            repository.setReadyToDisplay(true)
            assertFalse(PairedBox.onMain { useCase.showInAppReviewIfTriggered() })
        }
    }
}
