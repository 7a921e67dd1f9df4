package common.presentation.pairing.help.wifi.auth.ui

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Passing 0 as the layout id means no content view is inflated here.
 */
@AndroidEntryPoint
class FallbackAuthBrowserActivity : AppCompatActivity(0)
