/*
 * Holds the four arguments of the OK diagnostic result screen and rebuilds them from a navigation
 * Bundle. fromBundle reads boxId, device, estimatedDownloadRate and statsInfo in that order. It
 * builds the immutable data class only after all four pass. The first absent key or null object
 * value ends the read with an IllegalArgumentException. No argument has a default, so callers must
 * put every key in the Bundle.
 */
package networkapp.presentation.network.diagnostic.station.result.ok.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnosticStatsInfo

/**
 * Implementing NavArgs lets the navigation library treat this as a screen's argument set, and
 * being a data class gives it value equality and copy.
 */
data class OkResultFragmentArgs(
        val boxId: String,
        val device: DiagnosticDevice,
        val estimatedDownloadRate: Long,
        val statsInfo: StationDiagnosticStatsInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OkResultFragmentArgs {
            // Sets this class's loader on the Bundle so the stored device and statsInfo objects
            // can be unparcelled with app classes; without it, reading them could fail to find
            // those classes.
            bundle.setClassLoader(OkResultFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __device : DiagnosticDevice?
            if (bundle.containsKey("device")) {
                // The check is on the declared class, not the stored value, so a value of another
                // type is not caught here and fails later at the cast with a ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(DiagnosticDevice::class.java) || Serializable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                    __device = bundle.get("device") as DiagnosticDevice?
                } else {
                    throw UnsupportedOperationException(DiagnosticDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val __estimatedDownloadRate : Long
            if (bundle.containsKey("estimatedDownloadRate")) {
                // containsKey has already passed, but getLong still returns 0 if the stored value
                // is not a long, so a wrongly typed value becomes a rate of 0 instead of an error.
                __estimatedDownloadRate = bundle.getLong("estimatedDownloadRate")
            } else {
                throw IllegalArgumentException("Required argument \"estimatedDownloadRate\" is missing and does not have an android:defaultValue")
            }
            val __statsInfo : StationDiagnosticStatsInfo?
            if (bundle.containsKey("statsInfo")) {
                if (Parcelable::class.java.isAssignableFrom(StationDiagnosticStatsInfo::class.java) || Serializable::class.java.isAssignableFrom(StationDiagnosticStatsInfo::class.java)) {
                    __statsInfo = bundle.get("statsInfo") as StationDiagnosticStatsInfo?
                } else {
                    throw UnsupportedOperationException(StationDiagnosticStatsInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__statsInfo == null) {
                    throw IllegalArgumentException("Argument \"statsInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"statsInfo\" is missing and does not have an android:defaultValue")
            }
            return OkResultFragmentArgs(__boxId, __device, __estimatedDownloadRate, __statsInfo)
        }
    }
}
