/*
 * Builds a domain ApiVersion from an FbxConfiguration, using 0 when the major version is missing
 * and passing the minor version through unchanged.
 */
package common.data.boxstore.mapper

import common.domain.box.model.ApiVersion
import fr.evlevel.android.fbxosapi.FbxConfiguration

internal object ApiVersionMapper : (FbxConfiguration) -> ApiVersion {

    override fun invoke(config: FbxConfiguration) =
        ApiVersion(config.apiVersion ?: 0, config.apiMinorVersion)

}
