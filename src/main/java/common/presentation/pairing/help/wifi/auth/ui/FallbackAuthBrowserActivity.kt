package common.presentation.pairing.help.wifi.auth.ui

import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt base sets the content view: the layout that hosts the browser fragment.
 */
@AndroidEntryPoint
class FallbackAuthBrowserActivity : Hilt_FallbackAuthBrowserActivity(0)
