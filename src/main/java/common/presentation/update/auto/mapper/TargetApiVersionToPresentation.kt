/*
 * Copies the major and minor numbers of a domain API version into a parcelable TargetApiVersion,
 * returned typed as Any.
 */
package common.presentation.update.auto.mapper

import common.domain.box.model.ApiVersion
import common.presentation.update.auto.model.TargetApiVersion

class TargetApiVersionToPresentation : (ApiVersion) -> Any {

    override fun invoke(apiVersion: ApiVersion): Any =
        apiVersion.let { TargetApiVersion(it.major, it.minor) }

}
