package common.domain.system.model

import android.content.Context

/**
 * Browsing intent.
 */
fun interface BrowsingIntent {
    /**
     * Launch browser with this browsing intent.
     *
     * @param context current context
     * @param requestCode code identifying the request of the browser
     */
    fun launch(
        context: Context,
        requestCode: Int?,
    )
}
