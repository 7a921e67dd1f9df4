/*
 * Two camera dialog kinds: confirming a forget, or saying forgetting is not possible.
 */
package networkapp.presentation.home.details.camera.details.model

enum class CameraDialog {

    CONFIRM_FORGET, FORGET_NOT_POSSIBLE
}
