/*
 * Callback type that takes an image target and an optional string, and returns nothing.
 */
package networkapp.presentation.device.edit.type.ui

import common.presentation.common.ui.image.ImageTarget

typealias TypeAdapterImageCallback = (ImageTarget, String?) -> Unit
