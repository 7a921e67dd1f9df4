package fr.evlevel.lib.ui.components.fragment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import common.presentation.pairing.authorization.authorize.ui.BoxAuthorizationFragment
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

/**
 * Base fragment that manages back navigation and creates a [NavigationInsetViewHolder] to deal with
 * the soft navigation bar.
 */
abstract class BaseAppBarFragment : Fragment(), LifecycleObserver, LayoutContainer, InsetHandler {

    final override lateinit var containerView: View
    protected open val hideStatusBar = false
    /**
     * This is resolved lazily because it needs an attached context.
     */
    private val themeStatusBarColor: Int by lazy { requireContext().resolveColor(android.R.attr.statusBarColor) }
    private val themeNavigationBarColor: Int by lazy { requireContext().resolveColor(android.R.attr.navigationBarColor) }
    protected open val customStatusBarColor: Int? = null
    var mainToolbar: Toolbar? = null
    private var initializer: Initializer? = null

    /**
     * Override to change navigation bar inset handling. When true, the bottom inset is applied as padding to the bottom inset view.
     */
    override val insetBottomContent: Boolean = false

    /**
     * Override to change the bottom insets [View] used in [onViewCreated].
     */
    protected open val bottomInsetViewId: Int? = null

    protected open val useDefaultAppBar: Boolean = true

    protected abstract val fragmentLayout: Int

    /**
     * Change bottom inset default behavior.
     *
     * When set to true, bottom inset is forwarded as consumed.
     *
     * Pass this value to [NavigationInsetViewHolder] constructor if overriding [onBottomInsetHandling].
     */
    protected val consumeBottomInsets = true

    /**
     * Returning false sends back presses through showQuitConfirmation instead of quitting straight
     * away.
     */
    protected open fun canQuit(): Boolean = this !is BoxAuthorizationFragment

    /**
     * Called in [onCreate] to configure the fragment and its views.
     */
    protected open fun Initializer.initialize(savedInstanceState: Bundle?) {}

    /** The same step in the form most screens override; internal, so its JVM name differs from the extension form. */
    internal open fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {}

    /** The older screens' set-up step, once their view exists (end of [onViewCreated]). */
    protected open fun init(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The initializer is kept for onViewStateRestored, which reads its viewInitializer.
        val initializer = Initializer(this)
        this.initializer = initializer
        initializer.initialize(savedInstanceState)
        initialize(initializer, savedInstanceState)
        initializer.fragmentInitializer?.init?.invoke(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (useDefaultAppBar) {
            // The content is inflated against the content parent so it gets that parent's layout
            // params, then added explicitly.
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

    /**
     * Calls [onBottomInsetHandling].
     *
     * Do not override.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The id is searched in the whole view, app bar wrapper included; a null id or no match
        // falls back to containerView.
        val viewToHandle = bottomInsetViewId?.let { requireView().findViewById<View>(it) } ?: containerView
        onBottomInsetHandling(viewToHandle, false)
        init(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val window = requireActivity().window

        customStatusBarColor?.let { window.statusBarColor = it }
        if (hideStatusBar) {
            WindowCompat.getInsetsController(window, requireView())
                .hide(WindowInsetsCompat.Type.statusBars())
        }
    }

    /**
     * This is final so the status bar changes made in onResume are always undone.
     */
    final override fun onPause() {
        super.onPause()
        val window = requireActivity().window

        // The theme colour is restored only when onResume applied a custom one.
        if (customStatusBarColor != null) {
            window.statusBarColor = themeStatusBarColor
        }

        if (hideStatusBar) {
            val controller = WindowInsetsControllerCompat(window, requireView())
            controller.show(WindowInsetsCompat.Type.statusBars())
        }
    }

    /**
     * Called in [onViewCreated] to set up inset handling.
     *
     * @param backgroundView the view that gets the bottom inset padding.
     * @param consumed whether the bottom inset is already consumed.
     */
    protected open fun onBottomInsetHandling(backgroundView: View, consumed: Boolean) {
        // The bottom view is padded only when insetBottomContent is set and the inset is not
        // already consumed.
        NavigationInsetViewHolder(view = requireView(), navigationInsetView = backgroundView, handleInsetView = insetBottomContent && !consumed, consumeInsets = consumeBottomInsets)
    }

    /**
     * @see onBackPressed
     */
    open fun quit() {
        // The activity dispatcher is used only when BackDestinationManager.handleBack returns
        // false and the fragment is still attached.
        if (!BackDestinationManager.handleBack(this) && activity != null) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed)

        // Without a viewInitializer no toolbar is set up, mainToolbar stays null and resetToolbar
        // throws.
        val content = initializer?.viewInitializer ?: return
        content.init(this, R.drawable.ic_defaul_arrow_back) { spawnToolbar ->
            spawnToolbar.setNavigationOnClickListener { onBackPressed.handleOnBackPressed() }
            mainToolbar = spawnToolbar
        }
    }

    fun resetToolbar(
        title: String,
        hasNavigationIcon: Boolean,
    ) {
        // A null icon removes the navigation icon from the toolbar.
        val navIcon = if (hasNavigationIcon) R.drawable.ic_defaul_arrow_back else null
        (mainToolbar ?: throw IllegalStateException("No toolbar")).apply {
            this.title = title
            this.navigationIcon = navIcon?.let { requireContext().getDrawable(it) }
        }
    }

    /** The older screens' form: the title as a string resource. */
    fun resetToolbar(@StringRes title: Int, isHomeReachable: Boolean = false) =
        resetToolbar(getString(title), isHomeReachable)

    private val onBackPressed = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (canQuit()) {
                // The callback is disabled before quit() so the dispatcher's onBackPressed call
                // skips it rather than re-entering it in a loop.
                isEnabled = false
                quit()
            } else {
                showQuitConfirmation(
                    onConfirm = {
                        isEnabled = false
                        quit()
                    }
                )
            }
        }
    }

    abstract fun showQuitConfirmation(onConfirm: () -> Unit)
}
