/*
 * Reports which kind of audio output the phone has by scanning the system's output devices. A
 * Bluetooth A2DP device ranks above a wired or USB headset, which ranks above the built-in phone
 * output.
 */
package networkapp.data.system.repository

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

import networkapp.domain.equipment.model.PhoneCapabilities

class AudioRepositoryImpl(private val context: Context) {

    fun getAudioOutput(): PhoneCapabilities.AudioOutput {
        // Throws IllegalStateException when the system returns no AudioManager.
        val audioManager = context.getSystemService(AudioManager::class.java) ?: error("No audio manager")
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

        return when {
            // The order of branches sets the priority: with both a Bluetooth A2DP device and a
            // wired headset connected, the result is BLUETOOTH.
            devices.any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP } ->
                PhoneCapabilities.AudioOutput.BLUETOOTH
            devices.any { it.type in arrayOf(AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_USB_HEADSET) } ->
                PhoneCapabilities.AudioOutput.HEADSET
            else -> PhoneCapabilities.AudioOutput.PHONE
        }
    }
}
