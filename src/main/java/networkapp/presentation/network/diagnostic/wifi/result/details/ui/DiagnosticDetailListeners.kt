package networkapp.presentation.network.diagnostic.wifi.result.details.ui

import android.view.View
import common.presentation.common.ui.image.ImageTarget
import networkapp.presentation.network.diagnostic.wifi.common.model.BaseDiagnosticItem

// Device images of the range rows are asked from the detail view model (ImageManagerViewModel.onImageRequested)
typealias DiagnosticDetailImageCallback = (ImageTarget, String?) -> Unit

// Rows hand on the fix choices they hold, so the listener takes any diagnostic item
typealias DiagnosticDetailClickListener = (View, BaseDiagnosticItem) -> Unit
