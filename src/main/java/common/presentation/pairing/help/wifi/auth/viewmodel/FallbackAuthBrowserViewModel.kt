/*
 * Holds the URL to open as an observable Uri and an Intent event stream; the nested factory lets a
 * provider build this view model with the URL given at creation.
 */
package common.presentation.pairing.help.wifi.auth.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

class FallbackAuthBrowserViewModel(url: String) : ViewModel() {

    val uri = MutableLiveData(Uri.parse(url))

    internal val _route = SingleLiveEvent<Intent>()
    val route: SingleLiveEvent<Intent> = _route

    /**
     * Needed because the constructor takes a URL, which the default provider cannot supply; each
     * create call returns a new instance cast to the requested type.
     */
    class Factory(private val url: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FallbackAuthBrowserViewModel(url) as T
    }
}
