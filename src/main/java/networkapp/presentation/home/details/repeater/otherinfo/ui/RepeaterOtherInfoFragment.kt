/*
 * A Hilt-injected screen that shows a repeater's other-info rows. It inflates other_info_fragment,
 * then during initialization sets the toolbar title and passes the container view, lifecycle owner
 * and view model to RepeaterOtherInfoViewHolder.
 */
package networkapp.presentation.home.details.repeater.otherinfo.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.otherinfo.viewmodel.RepeaterOtherInfoViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class RepeaterOtherInfoFragment :
    Hilt_RepeaterOtherInfoFragment() {

    private val viewModel: RepeaterOtherInfoViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.other_info_fragment

    /**
     * Each read returns a reference bound to the view model, so screen tracking goes through
     * viewModel.setCurrentScreen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.other_info)
            RepeaterOtherInfoViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }
}
