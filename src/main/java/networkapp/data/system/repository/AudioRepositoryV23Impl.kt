/*
 * Reports the phone's current audio output by asking the system AudioManager for its output
 * devices each time the property is read. Devices are checked in priority order, and when no
 * Bluetooth or headset device is found the phone itself is reported.
 */
package networkapp.data.system.repository

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.core.content.ContextCompat
import networkapp.domain.equipment.model.PhoneCapabilities
import networkapp.domain.system.repositories.AudioRepository

internal class AudioRepositoryV23Impl(private val context: Context) : AudioRepository {
    override val audioOutput: PhoneCapabilities.AudioOutput get() {
        // Throws IllegalStateException when the service is unavailable instead of guessing an
        // output.
        val audioManager = ContextCompat.getSystemService<AudioManager>(context, AudioManager::class.java)
            ?: throw IllegalStateException("No audio manager")
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        // Order matters: with both a Bluetooth A2DP device and a wired headset connected, the
        // result is BLUETOOTH.
        return when {
            devices.any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP } -> PhoneCapabilities.AudioOutput.BLUETOOTH
            devices.any { it.type in listOf(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_USB_HEADSET) } -> PhoneCapabilities.AudioOutput.HEADSET
            else -> PhoneCapabilities.AudioOutput.PHONE
        }
    }
}
