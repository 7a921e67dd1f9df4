/*
 * Holds one check's message, icon and color, each as an Int.
 */
package common.presentation.pairing.password.prompt.model

class PasswordCheckUi {
    data class Item(
        val message: Int,
        val icon: Int,
        val color: Int,
    )
}
