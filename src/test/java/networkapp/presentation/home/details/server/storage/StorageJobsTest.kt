/*
 * Runs StorageListViewModel and NoStorageViewModel against a BoxStandIn box that setUp starts and
 * pairs and tearDown closes. awaitValue polls the main thread until a LiveData holds a value, so
 * every assertion reads loaded data. The partition is compared field by field with the box's own
 * state. The files button's route is read only after the list has loaded.
 */
package networkapp.presentation.home.details.server.storage

import androidx.lifecycle.LiveData
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.presentation.home.details.server.storage.empty.viewmodel.NoStorageViewModel
import networkapp.presentation.home.details.server.storage.list.model.Partition
import networkapp.presentation.home.details.server.storage.list.viewmodel.StorageListViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The server's storage screens through the view models that the app's view model component builds, against the
 * router stand-in: the partition list of the box's disks, and where the files button leads without the download app.
 */
@RunWith(RobolectricTestRunner::class)
class StorageJobsTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    @Before
    fun setUp() {
        // Each test gets its own box and pairing. The returned id is the boxId every view model is
        // built with.
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun storageListShowsTheBoxPartitionsAndMarksTheStorageInfoDisplayed() {
        val viewModel = diViewModel(StorageListViewModel::class.java, mapOf("boxId" to boxId))
        val list = awaitValue(viewModel.storageList)

        // Reads the first disk's first partition from the box, the values the list must echo.
        val onBox = box.state().getJSONArray("storage_disks")
            .getJSONObject(0).getJSONArray("partitions").getJSONObject(0)
        // single() fails unless the list holds exactly one partition.
        val partition = list.partitions.single()
        assertEquals(onBox.getString("label"), partition.name)
        // The box sends the path Base64-encoded.
        assertEquals("/Disque 1", partition.path)
        assertEquals(onBox.getLong("used_bytes"), partition.usedBytes)
        assertEquals(Partition.Type.INTERNAL, partition.type)
        assertFalse(list.isAppInstalled)
        // The server details' storage warning reads this setting.
        waitOnMain {
            // waitOnMain keeps polling until the saved setting turns true.
            AppConfigurationRepository(RuntimeEnvironment.getApplication()).getBoxAppSettings(boxId).serverStorageInfoDisplayed
        }
    }

    @Test
    fun filesButtonsWithoutTheDownloadAppLeadToItsInstall() {
        val list = diViewModel(StorageListViewModel::class.java, mapOf("boxId" to boxId))
        awaitValue(list.storageList)
        // With isAppInstalled false, the click routes to the app install.
        list.onFilesButtonClicked()
        assertEquals(StorageListViewModel.Route.AppInstall, list.route.value)

        val empty = diViewModel(NoStorageViewModel::class.java, mapOf("boxId" to boxId))
        assertFalse(awaitValue(empty.noStorage).isAppInstalled)
    }

    /**
     * Polls the main thread until the LiveData has a value, then returns it. The !! is reached
     * only after that wait.
     */
    private fun <T> awaitValue(data: LiveData<T>): T {
        waitOnMain { data.value != null }
        return data.value!!
    }
}
