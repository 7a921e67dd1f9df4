/*
 * A Hilt-injected fragment that gives its base class the remote Wi-Fi text mapper and a
 * screen-tracking callback backed by its view model.
 */
package networkapp.presentation.remote.wifiactivation.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.remote.wifiactivation.mapper.DiagnosticWifiActivationToCustomUi
import networkapp.presentation.remote.wifiactivation.viewmodel.RemoteWifiActivationViewModel

@AndroidEntryPoint
internal class RemoteWifiActivationFragment : Hilt_RemoteWifiActivationFragment() {

    override val customInfoMapper = DiagnosticWifiActivationToCustomUi()

    /**
     * This is a getter rather than an initializer, so the view model delegate declared below is
     * already set up when this is read.
     */
    override val setCurrentScreen
        get() = wifiActivationViewModel::setCurrentScreen
    private val wifiActivationViewModel by viewModels<RemoteWifiActivationViewModel>()
}
