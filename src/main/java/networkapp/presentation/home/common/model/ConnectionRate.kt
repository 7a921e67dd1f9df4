/*
 * Parcelable pair of speeds: the current connectivity speed and an optional maximum speed that may
 * be null.
 */
package networkapp.presentation.home.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.common.model.ConnectivitySpeed

@Parcelize
data class ConnectionRate(val instantSpeed: ConnectivitySpeed, val maxSpeed: ConnectivitySpeed?) : Parcelable
