/*
 * Converts a presentation OtherApplication into the domain BrandAppInfo.
 */
package common.presentation.more.apps.mapper

import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppInfo.Type
import common.presentation.more.apps.model.OtherApplication

class OtherApplicationToDomain : Function1<OtherApplication, BrandAppInfo> {

    /**
     * Every subtype keeps its installed flag unchanged. Oqee is the one case whose domain type has
     * a different name: it maps to TV.
     */
    override fun invoke(app: OtherApplication): BrandAppInfo = when (app) {
        is OtherApplication.EvlevelDownload ->
            BrandAppInfo(Type.DOWNLOAD, app.isInstalled)
        is OtherApplication.EvlevelNetwork ->
            BrandAppInfo(Type.NETWORK, app.isInstalled)
        is OtherApplication.Oqee ->
            BrandAppInfo(Type.TV, app.isInstalled)
        is OtherApplication.EvlevelSecurity ->
            BrandAppInfo(Type.SECURITY, app.isInstalled)
        is OtherApplication.Account ->
            BrandAppInfo(Type.ACCOUNT, app.isInstalled)
    }
}
