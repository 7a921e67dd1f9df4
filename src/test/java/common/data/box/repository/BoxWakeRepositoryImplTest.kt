/*
 * Checks that BoxWakeRepositoryImpl keeps the wake state, wake capability and wop sid apart, both
 * per box id and per value.
 */
package common.data.box.repository

import org.robolectric.RuntimeEnvironment
import common.domain.box.model.BoxWakeCapability
import common.domain.box.model.BoxWakeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoxWakeRepositoryImplTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own repository on the
     * Robolectric application.
     */
    private val repository = BoxWakeRepositoryImpl(RuntimeEnvironment.getApplication())

    @Test
    fun wakeStateAndSidAreKeptPerBox() {
        repository.setBoxWakeState("box1", BoxWakeState.SLEEPING)
        repository.setBoxWopSid("box1", "sid-1")
        assertEquals(BoxWakeState.SLEEPING, repository.getBoxWakeState("box1"))
        assertEquals("sid-1", repository.getBoxWopSid("box1"))
        // another box has nothing stored
        assertEquals(BoxWakeState.UNKNOWN, repository.getBoxWakeState("box2"))
        assertEquals(BoxWakeCapability.UNKNOWN, repository.getBoxWakeCapability("box2"))
        assertNull(repository.getBoxWopSid("box2"))
    }

    @Test
    fun eachSetterChangesOnlyItsOwnValue() {
        // The capability is written straight into the box's preferences under "wakeCapability",
        // and the test expects getBoxWakeCapability to read it from there.
        repository.getBoxWakeStatePreferences("box1").edit()
            .putString("wakeCapability", BoxWakeCapability.AVAILABLE.name).commit()
        repository.setBoxWopSid("box1", "sid-1")
        repository.setBoxWakeState("box1", BoxWakeState.AWAKEN)
        assertEquals("sid-1", repository.getBoxWopSid("box1"))
        assertEquals(BoxWakeCapability.AVAILABLE, repository.getBoxWakeCapability("box1"))
        // clearing the sid keeps the state
        repository.setBoxWopSid("box1", null)
        // Setting the sid to null removes it, so it reads back the same as for a box that never
        // had one.
        assertNull(repository.getBoxWopSid("box1"))
        assertEquals(BoxWakeState.AWAKEN, repository.getBoxWakeState("box1"))
    }
}
