/*
 * Base dialog fragment that picks its dialog style from the theme, reports the screen class on
 * each start, and asks before quitting with a destructive-styled alert that closes along with the
 * fragment view.
 */
package common.presentation.common.ui

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.QuitConfirmationDialogUi
import fr.evlevel.lib.ui.components.fragment.ui.BaseAppBarDialogFragment
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.R.styleable
import kotlin.reflect.KClass

abstract class AppBarDialogFragment : BaseAppBarDialogFragment() {
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set AppTheme_FragmentDialog as default dialog style
        requireContext().theme.obtainStyledAttributes(styleable.UiComponent).run {
            // A resource id of zero means the attribute is unset, so the fallback style below is
            // used.
            val dialogTheme = getResourceId(1, 0).takeIf { it > 0 }
            setStyle(dialogTheme ?: R.style.AppTheme_FragmentDialog)
            recycle()
        }
    }

    open val setCurrentScreen: ((KClass<out Any>) -> Unit)? = null

    /**
     * Final, so subclasses cannot skip the screen report; it runs only when setCurrentScreen is
     * overridden.
     */
    final override fun onStart() {
        super.onStart()
        setCurrentScreen?.invoke(this::class)
    }

    @CallSuper
    override fun showQuitConfirmation(onQuit: () -> Unit) {
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).run {
            setTitle(QuitConfirmationDialogUi.title.toString(requireContext()))
            // The cast picks the CharSequence overload, so the dialog has a title and no message.
            setMessage(null as CharSequence?)
            // Cancel only closes the dialog; onQuit runs only from the positive button.
            setNegativeButton(R.string.cancel) { _, _ -> }
            setPositiveButton(R.string.quit) { _, _ -> onQuit() }
            val dialog = show()
            // dismiss the dialog together with the fragment view
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    dialog.dismiss()
                }
            })
        }
    }
}
