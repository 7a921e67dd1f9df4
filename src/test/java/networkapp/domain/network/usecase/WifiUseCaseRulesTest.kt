/*
 * Checks WifiUseCase's static rules: key validation per encryption type, and the standby planning
 * derived from the Wi-Fi planning.
 */
package networkapp.domain.network.usecase

import networkapp.domain.network.model.WifiConfigurationErrors.Error.KeyError
import networkapp.domain.network.model.WifiEncryptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WifiUseCaseRulesTest {

    @Test
    fun wifiKeyRules() {
        // For WEP the lowercase key fails on format, the same ten characters in uppercase pass,
        // and twelve uppercase ones fail on length.
        assertEquals(KeyError.INVALID_WEP_FORMAT, WifiUseCase.checkPassword("0123abcdef", WifiEncryptionType.WEP))
        assertEquals(KeyError.INVALID_WEP_LENGTH, WifiUseCase.checkPassword("0123ABCDEF01", WifiEncryptionType.WEP))
        assertNull(WifiUseCase.checkPassword("0123ABCDEF", WifiEncryptionType.WEP))
        // For the WPA types here, 7 characters is too short, 64 too long and 63 accepted.
        assertEquals(KeyError.TOO_SHORT, WifiUseCase.checkPassword("1234567", WifiEncryptionType.WPA2_AES))
        assertEquals(KeyError.TOO_LONG, WifiUseCase.checkPassword("x".repeat(64), WifiEncryptionType.WPA23_MRSNO))
        assertNull(WifiUseCase.checkPassword("x".repeat(63), WifiEncryptionType.WPA3_AES))
    }

    @Test
    fun standbyPlanningIsTheInverseOfTheWifiPlanningAndEditedDaysAreFound() {
        val wifi = listOf(listOf(true, false), listOf(false, false))

        // Every slot is negated.
        val standby = WifiUseCase.inverted(wifi)

        assertEquals(listOf(listOf(false, true), listOf(true, true)), standby)
        // Only the second day differs between the two plannings, so index 1 is reported.
        assertEquals(listOf(1), WifiUseCase.getEditedDayIndexes(wifi, arrayListOf(listOf(true, false), listOf(true, false))))
    }
}
