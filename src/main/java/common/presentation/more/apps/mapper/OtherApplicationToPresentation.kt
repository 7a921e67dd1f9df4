/*
 * Inverse of OtherApplicationToDomain: turns a BrandAppInfo back into the matching
 * OtherApplication subtype and carries over its installed flag.
 */
package common.presentation.more.apps.mapper

import common.domain.apps.model.BrandAppInfo
import common.presentation.more.apps.model.OtherApplication

class OtherApplicationToPresentation : Function1<BrandAppInfo, OtherApplication> {

    /**
     * Any Type value other than these five throws IllegalArgumentException naming that type, so a
     * caller mapping a list must avoid passing such types or catch the exception.
     */
    override fun invoke(app: BrandAppInfo): OtherApplication = when (app.type) {
        BrandAppInfo.Type.DOWNLOAD -> OtherApplication.EvlevelDownload(app.isInstalled)
        BrandAppInfo.Type.NETWORK -> OtherApplication.EvlevelNetwork(app.isInstalled)
        BrandAppInfo.Type.TV -> OtherApplication.Oqee(app.isInstalled)
        BrandAppInfo.Type.SECURITY -> OtherApplication.EvlevelSecurity(app.isInstalled)
        BrandAppInfo.Type.ACCOUNT -> OtherApplication.Account(app.isInstalled)
        else -> throw IllegalArgumentException("Unsupported app type ${app.type}")
    }
}
