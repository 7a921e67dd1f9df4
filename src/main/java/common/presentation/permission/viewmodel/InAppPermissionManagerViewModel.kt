/*
 * Keeps a permission-to-Boolean map in a ViewModel, starting empty, so it survives configuration
 * changes.
 */
package common.presentation.permission.viewmodel

import androidx.lifecycle.ViewModel

class InAppPermissionManagerViewModel : ViewModel() {
    var savedState: Map<String, Boolean> = emptyMap()
}
