package common.presentation.boxlist

import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import common.presentation.boxlist.list.model.BoxListRoute
import common.presentation.boxlist.list.viewmodel.BoxListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * The box list through the view model the program builds, against the box stand-in: the paired box is listed and
 * choosing it makes it the current box.
 */
@RunWith(RobolectricTestRunner::class)
class BoxListJobsTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String
    private val boxes = BoxRepositoryImpl(FbxConfigurationRepository(RuntimeEnvironment.getApplication()))

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
        // stored in the app's box list, as the authorization screen's use case does once the box is paired
        boxes.putBox(boxes.getBox(boxId))
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun thePairedBoxIsListedAndChoosingItMakesItCurrent() {
        val viewModel = diViewModel(BoxListViewModel::class.java)
        val routes = mutableListOf<BoxListRoute>()
        viewModel.route.observeForever { routes += it }
        waitOnMain { viewModel.boxes.value != null }

        val listed = viewModel.boxes.value!!.single()
        assertEquals(boxId, listed.box.id)
        assertTrue(listed.isPaired)

        viewModel.selectBox(boxId)
        waitOnMain { routes.isNotEmpty() }

        assertEquals(listOf(BoxListRoute.Router), routes)
        assertEquals(boxId, boxes.getCurrentBox()?.id)
    }
}
