/*
 * Connects a port-forward source-IP screen to its view model. Clicks, typing in the IP field and
 * the keyboard action are passed to view-model calls. Observed values for source, warning and
 * validation drive the check indicators, field visibility, keyboard, error list and validate
 * button. The binding comes from a delegate that looks it up in the container view's tag and binds
 * reflectively when none is stored.
 */
package networkapp.presentation.network.lan.port.edit.source.ip.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.setTextIfDifferent
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.lib.ui.core.extension.ui.updateCursorPosition
import fr.evlevel.lib.ui.core.view.text.IpTextWatcher
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PortForwardSourceIpFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import networkapp.presentation.common.mapper.IssueListItemUi
import networkapp.presentation.common.ui.IssueListViewHolder
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp
import networkapp.presentation.network.lan.port.edit.source.ip.viewmodel.PortForwardSourceIpViewModel

class PortForwardSourceIpViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: PortForwardSourceIpViewModel
) : LayoutContainer {

    val binding: PortForwardSourceIpFragmentBinding by PortForwardSourceIpBinding
    /**
     * Building this holder reads binding during construction, so the delegate performs its first
     * bind here.
     */
    val issueListViewHolder = IssueListViewHolder(binding.customIpError)

    init {
        binding.allIp.setOnClickListener {
            viewModel::onAllIpSelected.invoke()
        }
        binding.customIp.setOnClickListener {
            viewModel::onCustomIpSelected.invoke()
        }
        binding.validate.setOnClickListener {
            viewModel::validate.invoke()
        }

        // If the field has no edit text, neither the IP watcher nor the keyboard action listener
        // is attached.
        binding.customIpField.editText?.let { editText ->
            editText.addTextChangedListener(IpTextWatcher(
                {
                    editText.updateCursorPosition(it)
                },
                {
                    viewModel.onCustomIpChanged(it)
                }
            ))

            editText.setOnEditorActionListener { _, _, _ ->
                viewModel::validate.invoke()
                // Returning true marks the editor action as handled after validate is requested.
                true
            }
        }

        viewModel.sourceIp.observe(lifecycleOwner) {
            val customSource = it is PortForwardingSourceIp.Custom
            val allIpSource = !customSource
            // The IP is null for any non-Custom source and is only used in the custom branch
            // below.
            val ip = (it as? PortForwardingSourceIp.Custom)?.ip

            binding.allIpCheckIndicator.isChecked = allIpSource

            if (!customSource) {
                containerView.hideKeyboard()
            }
            binding.customIpCheckIndicator.isChecked = customSource
            binding.customIpField.visibility = if (customSource) View.VISIBLE else View.GONE
            issueListViewHolder.isVisibleIfNotEmpty = customSource

            if (customSource) {
                binding.customIpField.editText?.let { editText ->
                    editText.setTextIfDifferent(ip, false)
                    editText.requestFocus()
                    editText.showKeyboard()
                }
            }
        }

        viewModel.warning.observe(lifecycleOwner) {
            issueListViewHolder.onUpdate(
                listOfNotNull(
                    if (it) {
                        IssueListItemUi(requireContext().getString(R.string.port_forward_source_ip_error))
                    } else {
                        null
                    }
                )
            )
        }


        binding.validate.let { button ->
            viewModel.enableValidation.observe(lifecycleOwner) {
                button.isEnabled = it
            }
        }

        resizeViewOnIme(containerView)
    }

    // Binds the layout once and caches the binding in the container view's tag
    private object PortForwardSourceIpBinding : ReadOnlyProperty<LayoutContainer, PortForwardSourceIpFragmentBinding> {
        override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PortForwardSourceIpFragmentBinding {
            // A null container view fails with IllegalArgumentException rather than binding.
            val view = thisRef.containerView
                ?: throw IllegalArgumentException(
                    "Trying to get ${PortForwardSourceIpFragmentBinding::class.java.simpleName} bindings for a null view"
                )
            // A tag holding any other type fails the safe cast, so the layout is bound again
            // through the static bind method, called with a null receiver, and the tag is
            // overwritten.
            return view.getTag(R.id.view_binding) as? PortForwardSourceIpFragmentBinding
                ?: (PortForwardSourceIpFragmentBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, view) as PortForwardSourceIpFragmentBinding)
                    .also { view.setTag(R.id.view_binding, it) }
        }
    }
}
