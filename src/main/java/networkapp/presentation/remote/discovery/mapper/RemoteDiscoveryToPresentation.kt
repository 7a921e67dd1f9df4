/*
 * Converts the domain discovery result into its parcelable presentation counterpart, with one
 * branch per result type. The two cases with no data map to the objects of the same name. A ready
 * result keeps only the receiver's ip and port, and a Wi-Fi-disabled result has its state
 * converted by WifiStateToPresentation.
 */
package networkapp.presentation.remote.discovery.mapper

import networkapp.domain.remote.model.RemoteDiscoveryResult as NetworkappRemoteDiscoveryResult
import networkapp.presentation.remote.discovery.model.RemoteConnectivityInfo
import networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult as PresentationRemoteDiscoveryResult

class RemoteDiscoveryToPresentation : (NetworkappRemoteDiscoveryResult) -> PresentationRemoteDiscoveryResult {
    override fun invoke(result: NetworkappRemoteDiscoveryResult): PresentationRemoteDiscoveryResult {
        val presentationResult = when(result) {
            NetworkappRemoteDiscoveryResult.LocalWifiDisabled -> PresentationRemoteDiscoveryResult.LocalWifiDisabled
            NetworkappRemoteDiscoveryResult.NotFound -> PresentationRemoteDiscoveryResult.NotFound
            is NetworkappRemoteDiscoveryResult.Ready -> with(result.receiver){
                val connectivity = RemoteConnectivityInfo(
                    ip = this.ip,
                    port = this.port
                )
                PresentationRemoteDiscoveryResult.Ready(connectivity)
            }
            is NetworkappRemoteDiscoveryResult.WifiDisabled -> PresentationRemoteDiscoveryResult.WifiDisabled(state = WifiStateToPresentation(result.state))
        }
        return presentationResult
    }
}
