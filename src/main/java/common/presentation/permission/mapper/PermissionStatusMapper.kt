package common.presentation.permission.mapper

import common.presentation.permission.model.PermissionRequestResult
import common.presentation.permission.model.PermissionStatus

/**
 * Wraps the statuses of one permission request: a single permission as [PermissionRequestResult.Single], any other
 * count as [PermissionRequestResult.Multiple].
 */
class PermissionStatusMapper : (Map<String, PermissionStatus>) -> PermissionRequestResult {
    override fun invoke(statuses: Map<String, PermissionStatus>): PermissionRequestResult =
        statuses.entries.singleOrNull()?.let { PermissionRequestResult.Single(it.key, it.value) }
            ?: PermissionRequestResult.Multiple(statuses)
}
