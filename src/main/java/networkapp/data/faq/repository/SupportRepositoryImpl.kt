/*
 * Turns each SupportLink into a support page address by appending a path to one fixed base. It
 * also wraps that address in a VIEW intent, so the system can open it in a browser.
 */
package networkapp.data.faq.repository

import android.content.Intent
import android.net.Uri
import networkapp.domain.faq.model.SupportLink

/**
 * Support pages of the FAQ screen, opened in the browser.
 */
class SupportRepositoryImpl {

    /**
     * The when covers every SupportLink, so a new constant won't compile here until it gets a
     * path. SUPPORT_FREE is the only path that is not its name in lowercase with hyphens.
     */
    fun getLinkUrl(link: SupportLink): String = "https://assistance.isp.example/" + when (link) {
        SupportLink.WIFI_KEY -> "wifi-key"
        SupportLink.PLANNING_STAND_BY -> "planning-stand-by"
        SupportLink.PLANNING_WIFI -> "planning-wifi"
        SupportLink.CREATE_PROFILE -> "create-profile"
        SupportLink.BAND_SPLIT -> "band-split"
        SupportLink.CHANNEL_CONFIG -> "channel-config"
        SupportLink.OTHER_ADVANCED_SETTINGS -> "other-advanced-settings"
        SupportLink.SUPPORT_CONNECT -> "support-connect"
        SupportLink.SUPPORT_FREE -> "support"
    }

    /**
     * Builds on getLinkUrl, so the intent and the plain URL always agree.
     */
    fun getLinkIntent(link: SupportLink): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(getLinkUrl(link)))
}
