package fr.evlevel.lib.ui.components.fragment.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StyleRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AppCompatDialogFragment
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R

/**
 * Dialog counterpart of [BaseAppBarFragment]: the fragment layout under the default app bar,
 * back handling through [canQuit] / [showQuitConfirmation] and the back directions of
 * [BackDestinationManager], and inset handling of the bottom view.
 */
abstract class BaseAppBarDialogFragment : AppCompatDialogFragment(), LayoutContainer, InsetHandler {

    override lateinit var containerView: View

    override val insetBottomContent: Boolean = false

    protected open val bottomInsetViewId: Int? = null

    protected open val useDefaultAppBar: Boolean = true

    protected abstract val fragmentLayout: Int

    private var initializer: Initializer? = null

    /**
     * Returning false sends back presses through showQuitConfirmation instead of quitting straight
     * away.
     */
    protected open fun canQuit(): Boolean = true

    abstract fun showQuitConfirmation(onQuit: () -> Unit)

    /**
     * Called in [onCreate] to configure the fragment and its views.
     */
    protected open fun Initializer.initialize(savedInstanceState: Bundle?) {}

    /** The same step in the form most screens override; internal, so its JVM name differs from the extension form. */
    internal open fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {}

    /**
     * Called once the view and its saved state are restored, with the toolbar ready.
     */
    open fun onViewReady() {}

    /** Dialog theme, with the normal dialog style. */
    fun setStyle(@StyleRes theme: Int) = setStyle(DialogFragment.STYLE_NORMAL, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initializer = Initializer(this)
        this.initializer = initializer
        initializer.initialize(savedInstanceState)
        initialize(initializer, savedInstanceState)
        initializer.fragmentInitializer?.init?.invoke(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this, onBackPressed)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (useDefaultAppBar) {
            inflater.inflate(R.layout.app_bar_fragment, container, false)
                .also { appBarFragment ->
                    val parent = appBarFragment.findViewById<ViewGroup>(R.id.appBarFragmentContent)!!
                    containerView = inflater.inflate(fragmentLayout, parent, false)
                    parent.addView(containerView)
                }
        } else {
            inflater.inflate(fragmentLayout, container, false).also { view -> containerView = view }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewToHandle = bottomInsetViewId?.let { requireView().findViewById<View>(it) } ?: containerView
        NavigationInsetViewHolder(requireView(), viewToHandle, insetBottomContent, true)
        init(savedInstanceState)
    }

    /**
     * Set-up step of the screens that configure their views once the view exists.
     */
    open fun init(savedInstanceState: Bundle?) {}

    /**
     * Sets the default app bar's title (kept when null); its up button, which asks to quit, is set
     * up in [onViewStateRestored].
     */
    fun setTitleAndUp(@StringRes title: Int? = null) {
        title?.let { resetToolbar(getString(it)) }
    }

    /**
     * Adds a menu to the default app bar for the life of the fragment's view.
     */
    fun configureMenuProvider(provider: MenuProvider) {
        requireView().findViewById<Toolbar>(R.id.mainToolbar)?.addMenuProvider(provider, viewLifecycleOwner)
    }

    /**
     * Back or up: quits when [canQuit], else asks through [showQuitConfirmation].
     */
    open fun onQuitRequested() {
        if (canQuit()) {
            quit()
        } else {
            showQuitConfirmation(onQuit = { quit() })
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.mainToolbar)?.apply {
            setNavigationIcon(R.drawable.ic_defaul_arrow_back)
            setNavigationOnClickListener { onBackPressed.handleOnBackPressed() }
        }
        initializer?.viewInitializer?.init?.invoke(this, R.drawable.ic_defaul_arrow_back) { toolbar ->
            toolbar.setNavigationOnClickListener { onBackPressed.handleOnBackPressed() }
        }
        onViewReady()
    }

    /**
     * Sets the title of the default app bar; a null title clears it.
     */
    fun resetToolbar(title: String?) {
        requireView().findViewById<Toolbar>(R.id.mainToolbar)?.title = title
    }

    /**
     * Goes to the back directions of the arguments, or else closes the dialog.
     */
    open fun quit() {
        if (!BackDestinationManager.handleBack(this)) {
            dismiss()
        }
    }

    private val onBackPressed = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onQuitRequested()
        }
    }
}
