/*
 * Maps each OtherApplication subtype to its icon drawable. The when has no else branch, so the
 * compiler flags any new subtype that is left unmapped.
 */
package common.presentation.more.apps.mapper

import common.presentation.more.apps.model.OtherApplication
import fr.evlevel.network.R

class IconMapper : Function1<OtherApplication, Int> {

    override fun invoke(app: OtherApplication): Int = when (app) {
        is OtherApplication.EvlevelNetwork -> R.drawable.app_icon_network
        is OtherApplication.EvlevelDownload -> R.drawable.app_icon_download
        is OtherApplication.EvlevelSecurity -> R.drawable.app_icon_security
        is OtherApplication.Account -> R.drawable.app_icon_account
        is OtherApplication.Oqee -> R.drawable.app_icon_oqee
    }

}
