/*
 * Four Route cases: MoreInfo carries a Camera, LiveFeed an Intent, and DownloadApp and Quit carry
 * no data.
 */
package networkapp.presentation.home.details.camera.details.model

import android.content.Intent

sealed interface Route {
    data class MoreInfo(val camera: Camera) : Route
    data class LiveFeed(val intent: Intent) : Route
    data object DownloadApp : Route
    data object Quit : Route
}
