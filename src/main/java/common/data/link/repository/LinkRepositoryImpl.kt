/*
 * Maps each Link value to a fixed web address and wraps that address in an ACTION_VIEW intent that
 * the system can hand to a browser. The companion adds a string-resource helper and a getValue
 * extension on NotNullLazyValue.
 */
package common.data.link.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import common.domain.common.model.Link
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

class LinkRepositoryImpl {

    /**
     * The when has no else branch, so adding a Link value will not compile until it gets its own
     * address here.
     */
    fun getLinkUrl(link: Link): String {
        return when (link) {
            Link.EVLEVEL -> "https://isp.example/box"
            Link.TRUSTED_INTERNET ->
                "https://dev.isp.example/sdk/confidentialite.html"
            Link.POP_EXTENDER ->
                "https://isp.example/box/repeteurwifi-pop"
            Link.IPV6 -> "https://subscribe.isp.example/login/?link=boutique"
            Link.SUBSCRIBE_2_PLAY -> "https://subscribe.isp.example/login/?link=repeteur"
            Link.CONTACT ->
                "https://www.isp.example/box/informations/nous-contacter/abonne-box/"
            Link.HELP_MYFREE -> "https://assistance.isp.example/"
            Link.CGU -> "https://isp.example/box/cgu"
            Link.OFFERS -> "https://isp.example/box/offers"
            Link.PURCHASE_REPEATER -> "https://isp.example/box/repeteurwifi"
        }
    }

    /**
     * The no-argument overload always opens the CONTACT address.
     */
    fun getLinkIntent(): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(getLinkUrl(Link.CONTACT)))
    }

    fun getLinkIntent(link: Link): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(getLinkUrl(link)))

    companion object {
        /**
         * Resolves a string resource, formatting it only when arguments are given.
         */
        @JvmStatic
        fun str(resId: Int, context: Context, vararg args: Any?): String {
            // Without arguments the text is returned as stored, so a "%d" in it stays literal
            // instead of being treated as a format specifier.
            return if (args.isEmpty()) {
                context.getString(resId)
            } else {
                context.getString(resId, *args)
            }
        }

        @JvmStatic
        fun <T : Any> NotNullLazyValue<T>.getValue(p: KProperty<*>): T {
            // The property argument is ignored; the value comes only from invoking the lazy value.
            return invoke()
        }
    }
}
