/*
 * Maps each OtherApplication subtype to its display name string resource. Both the launch error
 * message and the list row title use it.
 */
package common.presentation.more.apps.mapper

import common.presentation.more.apps.model.OtherApplication
import fr.evlevel.network.R

class NameMapper : Function1<OtherApplication, Int> {

    override fun invoke(app: OtherApplication): Int = when (app) {
        is OtherApplication.EvlevelNetwork -> R.string.apps_network_name
        is OtherApplication.EvlevelDownload -> R.string.apps_download_name
        is OtherApplication.EvlevelSecurity -> R.string.apps_security_name
        is OtherApplication.Account -> R.string.apps_account
        is OtherApplication.Oqee -> R.string.apps_oqee_name
    }

}
