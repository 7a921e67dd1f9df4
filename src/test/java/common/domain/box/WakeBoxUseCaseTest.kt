package common.domain.box

import common.data.debugging.repository.CrashlyticsLogRepository
import common.domain.box.model.AwakeningState
import common.domain.box.usecase.WakeBoxUseCase
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.WopStandIn

/**
 * The wake of a sleeping box through the program's own repositories, against the box and wake-on-PON stand-ins: the
 * states run from the request through the box's boot to one final Awaken.
 */
@RunWith(RobolectricTestRunner::class)
class WakeBoxUseCaseTest {

    @Test
    fun aWokenBoxBootsThenEndsAwakenOnce() {
        val box = BoxStandIn.start()
        try {
            val boxId = PairedBox.pair(box)
            WopStandIn.start(box).use {
                val singleton = (RuntimeEnvironment.getApplication() as FbxApplication).generatedComponent()
                    as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
                // Stores the box's wake-on-PON sid through the same repository accessor that
                // supplies the use case below.
                singleton.boxWakeRepositoryImpl().setBoxWopSid(boxId, "wop-5a1d0c3e")
                box.control("sleep")
                val useCase = WakeBoxUseCase(
                    singleton.boxWakeRepositoryImpl(), singleton.wakeOnPonRepositoryImpl(),
                    singleton.boxPowerManagementRepository(), CrashlyticsLogRepository(), singleton.boxRepository(),
                )

                // toList collects the flow until it completes, so states holds every emitted state
                // in order.
                val states = PairedBox.onMain { useCase.wake(boxId).toList() }

                // Each assertion's message is the full state list, so a failure shows the whole
                // sequence that was emitted.
                assertEquals(states.toString(), listOf(AwakeningState.Transitive.Start, AwakeningState.Transitive.AskedAwake,
                    AwakeningState.Transitive.Awakening), states.take(3))
                assertTrue(states.toString(), AwakeningState.Transitive.Booting in states)
                // Only non-transitive states count as outcomes: exactly one must appear, and it
                // must be Awaken.
                assertEquals(states.toString(), listOf(AwakeningState.Awaken), states.filter { it !is AwakeningState.Transitive })
            }
        } finally {
            PairedBox.close(box)
        }
    }
}
