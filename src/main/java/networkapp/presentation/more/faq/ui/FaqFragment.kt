/*
 * Shows the support FAQ screen from faq_fragment, forwards screen tracking to FaqViewModel and
 * shares that view model with FaqViewHolder, while activities are launched from the view model's
 * open stream.
 */
package networkapp.presentation.more.faq.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.more.faq.viewmodel.FaqViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment() {

    private val viewModel: FaqViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.faq_fragment

    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.fragment {
            // Every value emitted on open is passed straight to startActivity.
            observe(viewModel.open, ::startActivity)
        }
        init.views { _, lifecycleOwner ->
            toolbarTitle(R.string.support_faq_title)

            // The holder gets the same fragment-scoped view model and the lifecycle owner supplied
            // for these views.
            FaqViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }
}
