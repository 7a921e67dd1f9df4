/*
 * Lists the destinations the Wi-Fi connect help screen can navigate to; each variant carries only
 * what its target needs, such as a box type, a system intent, a permission name or a browsing
 * intent.
 */
package common.presentation.pairing.help.wifi.connect.model

import android.content.Intent

import common.domain.system.model.BrowsingIntent
import common.presentation.common.model.BoxType

sealed interface Route {
    class Scan(val boxType: BoxType) : Route
    class ScanSystem(val intent: Intent) : Route
    class RequestCameraPermission(val permission: String) : Route
    class CustomerAccount(val intent: BrowsingIntent) : Route
    class BoxDiscovery(val boxType: BoxType) : Route
    class Quit(val boxType: BoxType) : Route
}
