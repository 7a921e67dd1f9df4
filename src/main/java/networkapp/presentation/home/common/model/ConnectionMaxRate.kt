/*
 * Pairs the upload and download max speeds as a Parcelable, so the value can be written to a
 * Bundle.
 */
package networkapp.presentation.home.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import networkapp.presentation.common.model.ConnectivitySpeed

@Parcelize
data class ConnectionMaxRate(
    val upload: ConnectivitySpeed,
    val download: ConnectivitySpeed
) : Parcelable
