/*
 * Binds a WifiCardItem to a card row showing the band, network name, a password that can be
 * revealed or masked, an edit action and an encryption warning. bind resets the reveal flag when
 * the card's name or password changes, then wires the click, long-press and toggle listeners. Both
 * bind and the toggle go through setPasswordStyle, so the button label, icon and password text
 * stay in step.
 */
package networkapp.presentation.network.home.ui

import android.graphics.Typeface
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.View

import androidx.core.view.isVisible

import com.google.android.material.textview.MaterialTextView

import fr.evlevel.lib.ui.components.list.viewholder.ItemOnLongPressViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R

import networkapp.presentation.network.home.model.WifiCardItem

class WifiInfoViewHolder(view: View) : ItemOnLongPressViewHolder<WifiCardItem>(view) {

    /**
     * The holder acts as the LayoutContainer, so the binding comes from its container view and is
     * cached there.
     */
    private val binding by WifiInfoPageItemBindingDelegate

    /**
     * Keeps the countdown shown on the band label so a later bind can cancel its timer.
     */
    var cardCountDownViewHolder: CardCountDownViewHolder? = null
    /**
     * Because it lives on the holder, a bind restores the last toggle state only while this holder
     * shows the same card; binding a different card hides the password again.
     */
    var isPasswordVisible = false
    /**
     * Holds the name and password of the last bound card as a two-element list compared by
     * equality. It is null before the first bind.
     */
    private var boundCardKey: Any? = null

    override fun bind(
        data: WifiCardItem,
        clickListener: ((View, WifiCardItem) -> Unit)?,
        longPress: Any?
    ): Unit = with(binding) {
        // A null callback stays null, and the password long-press then only consumes the event.
        @Suppress("UNCHECKED_CAST")
        val longListener = longPress as ((View, Int, WifiCardItem) -> Unit)?
        wifiInfoPageItemContent.alpha = 1f

        val wifiCard = data.card
        val cardKey = listOf(wifiCard.name, wifiCard.password)
        // Rebinding a card with the same name and password keeps it revealed. Changing either one
        // makes the key unequal, so the password starts masked.
        if (cardKey != boundCardKey) {
            isPasswordVisible = false
            boundCardKey = cardKey
        }
        val band = wifiCard.band
        wifiInfoPageItemBand.apply {
            text = band.toString(context)
            isVisible = data.separated
            isSelected = wifiCard.countDownMessage != null
            // The previous timer is cancelled first, so it stops before a new countdown takes over
            // the label.
            if (wifiCard.countDownMessage != null) {
                cardCountDownViewHolder?.countDownTimer?.cancel()
                cardCountDownViewHolder = CardCountDownViewHolder(this, wifiCard.countDownMessage)
            } else {
                cardCountDownViewHolder?.countDownTimer?.cancel()
            }
        }

        wifiInfoPageItemName.text = wifiCard.name
        wifiInfoPageItemPassword.apply {
            text = wifiCard.password
            transformationMethod = INPUT_TYPE_HIDE

            setOnLongClickListener {
                // The position is read when the press happens, so it follows later moves in the
                // adapter.
                longListener?.invoke(this, bindingAdapterPosition, data)
                true
            }
        }

        wifiInfoPageItemEdit.setOnClickListener {
            clickListener?.invoke(it, data)
        }

        wifiInfoPageItemShowPassword.apply {
            if (isPasswordVisible) {
                setText(R.string.network_wifi_info_hide_password)
                setIconResource(R.drawable.ic_password_hide)
            } else {
                setText(R.string.network_wifi_info_show_password)
                setIconResource(R.drawable.ic_password_show)
            }
        }

        setPasswordStyle(isPasswordVisible, wifiInfoPageItemPassword)
        wifiInfoPageItemShowPassword.setOnClickListener {
            // The new state is computed first and stored last, after the label, icon and text
            // style have been updated.
            val isPasswordVisibleUpdate = !isPasswordVisible

            if (isPasswordVisibleUpdate) {
                wifiInfoPageItemShowPassword.setText(R.string.network_wifi_info_hide_password)
                wifiInfoPageItemShowPassword.setIconResource(R.drawable.ic_password_hide)
            } else {
                wifiInfoPageItemShowPassword.setText(R.string.network_wifi_info_show_password)
                wifiInfoPageItemShowPassword.setIconResource(R.drawable.ic_password_show)
            }

            setPasswordStyle(isPasswordVisibleUpdate, wifiInfoPageItemPassword)
            isPasswordVisible = isPasswordVisibleUpdate
        }

        encryptionWarning.apply {
            isVisible = wifiCard.isEncryptionWarningVisible
            setOnClickListener {
                clickListener?.invoke(it, data)
            }
        }
    }

    /**
     * Updates the password transformation, auto-size range and typeface style.
     *
     * @param isVisible whether the password is currently revealed.
     * @param passwordTextView the password view to update.
     */
    fun setPasswordStyle(isVisible: Boolean, passwordTextView: MaterialTextView) {
        // Sizes are read in pixels to match COMPLEX_UNIT_PX below. Visible and hidden passwords
        // have separate maximum sizes, so clear text and masking dots auto-size within different
        // upper bounds.
        val granularity = requireContext().resources.getDimensionPixelSize(R.dimen.network_password_size_granularity)
        if (isVisible) {
            passwordTextView.apply {
                transformationMethod = null
                val passwordSizeMax = requireContext().resources.getDimensionPixelSize(R.dimen.network_password_visible_max)
                setAutoSizeTextTypeUniformWithConfiguration(
                    requireContext().resources.getDimensionPixelSize(R.dimen.network_password_min),
                    passwordSizeMax,
                    granularity,
                    TypedValue.COMPLEX_UNIT_PX
                )
                // Passing the current typeface keeps its family and changes only the weight.
                // Hidden passwords get bold.
                setTypeface(typeface, Typeface.NORMAL)
            }
        } else {
            passwordTextView.apply {
                transformationMethod = INPUT_TYPE_HIDE
                val passwordSizeMax = requireContext().resources.getDimensionPixelSize(R.dimen.network_password_hidden_max)
                setAutoSizeTextTypeUniformWithConfiguration(
                    requireContext().resources.getDimensionPixelSize(R.dimen.network_password_min),
                    passwordSizeMax,
                    granularity,
                    TypedValue.COMPLEX_UNIT_PX
                )
                setTypeface(typeface, Typeface.BOLD)
            }
        }
    }

    companion object {
        /**
         * One transformation instance is shared by every holder. JvmField exposes it to Java as a
         * plain static field.
         */
        @JvmField
        val INPUT_TYPE_HIDE: PasswordTransformationMethod = PasswordTransformationMethod()
    }
}
