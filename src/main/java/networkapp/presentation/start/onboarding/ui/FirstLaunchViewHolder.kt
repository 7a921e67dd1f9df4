/*
 * Binds the first-launch layout: a MotionLayout intro that always runs to its end state and a
 * start button that calls the view model and mirrors its loading state. All view access goes
 * through binding(), which reuses a binding cached on the container view's tag.
 */
package networkapp.presentation.start.onboarding.ui

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.FirstLaunchFragmentBinding
import networkapp.presentation.start.onboarding.viewmodel.FirstLaunchViewModel

/**
 * Binding class for a [FirstLaunchFragment].
 */
internal class FirstLaunchViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: FirstLaunchViewModel,
    savedInstanceState: Boolean
) : LayoutContainer {

    init {
        with(binding()) {
            // On restore the intro jumps straight to its end with zero duration, so it is not
            // replayed.
            if (savedInstanceState) {
                firstLaunchContainer.apply {
                    setTransitionDuration(0)
                    transitionToEnd()
                }
            }
            // Once any transition starts, it is driven to the end, so a started intro finishes in
            // the end state.
            firstLaunchContainer.addTransitionListener(TransitionStartListener { binding().firstLaunchContainer.transitionToEnd() })

            firstLaunchStart.setOnClickListener { viewModel.start() }

            // Button updates are tied to lifecycleOwner, so they follow the fragment view's
            // lifecycle.
            viewModel.isButtonLoading.observe(lifecycleOwner, ::onButtonLoading)
        }
    }

    fun onButtonLoading(isLoading: Boolean) {
        // The button is disabled while loading, so taps reach viewModel.start() only when nothing
        // is loading.
        val isEnable = isLoading.not()
        with(binding().firstLaunchStart) {
            setLoading(isLoading)
            isEnabled = isEnable
            setText(R.string.start)
        }
    }

    // Binding is cached in the container view tag after the first reflective bind
    private fun binding(): FirstLaunchFragmentBinding {
        // On the first call the tag is empty, so the static bind method is invoked with a null
        // receiver and the result is stored for later calls.
        val tag = containerView.getTag(R.id.view_binding)
        return tag as? FirstLaunchFragmentBinding
            ?: (FirstLaunchFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as FirstLaunchFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
    }

    /**
     * Only onTransitionStarted acts; the other callbacks are left empty.
     */
    class TransitionStartListener(private val onStarted: () -> Unit) : MotionLayout.TransitionListener {
        override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
        }

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            onStarted()
        }

        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        }
    }
}
