/*
 * Sets up the fragment's web view to load each URI the view model emits, and to hand off links
 * this app can open itself. A clicked link that resolves to an activity in this package is written
 * to the view model's route, which the fragment then starts. The web view does not load that link
 * itself.
 */
package common.presentation.pairing.help.wifi.auth.ui

import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import common.presentation.pairing.help.wifi.auth.viewmodel.FallbackAuthBrowserViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.FallbackBrowserFragmentBinding

class FallbackAuthBrowserViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: FallbackAuthBrowserViewModel,
) : LayoutContainer {

    private val binding: FallbackBrowserFragmentBinding by viewBinding()

    init {
        binding.webview.apply {
            // Links that this app can open itself are routed to it instead of being loaded in the page
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val context = requireContext()
                    val url = request.url
                    val intentManager = context.packageManager
                    val intentToResolve = Intent(Intent.ACTION_VIEW, url).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Restricting the intent to this package means links handled only by other
                        // apps are still loaded in the page.
                        setPackage(context.packageName)
                    }
                    // True, meaning the web view cancels the load, only when resolveActivity finds
                    // a matching activity; otherwise false lets the page follow the link normally.
                    return intentManager.resolveActivity(intentToResolve, 0)
                        ?.also {
                            viewModel._route.value = intentToResolve
                        } != null
                }
            }
            settings.javaScriptEnabled = true
            settings.allowFileAccess = false
            settings.allowContentAccess = false
        }
        // Every URI emitted while the lifecycle owner is active, including later ones, replaces
        // the page in the web view.
        viewModel.uri.observe(lifecycleOwner) { uri ->
            binding.webview.loadUrl(uri.toString())
        }
    }
}
