/*
 * Maps each OtherApplication subtype to its description string resource. The when has no else
 * branch, so the compiler requires it to cover every subtype.
 */
package common.presentation.more.apps.mapper

import common.presentation.more.apps.model.OtherApplication
import fr.evlevel.network.R

class DescriptionMapper : Function1<OtherApplication, Int> {

    override fun invoke(app: OtherApplication): Int = when (app) {
        is OtherApplication.EvlevelNetwork -> R.string.apps_network_description
        is OtherApplication.EvlevelDownload -> R.string.apps_download_description
        is OtherApplication.EvlevelSecurity -> R.string.apps_security_description
        is OtherApplication.Account -> R.string.apps_account_description
        is OtherApplication.Oqee -> R.string.apps_oqee_description
    }

}
