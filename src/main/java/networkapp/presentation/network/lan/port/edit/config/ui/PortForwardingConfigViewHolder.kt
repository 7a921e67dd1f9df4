/*
 * Connects the port-forwarding configuration screen to its view model. Taps on five editable rows
 * and on the sticky button call view-model actions, and three LiveData streams drive what the rows
 * show. Each config is mapped to display values and written into the rows. canSubmit enables or
 * disables the button, and canEditTargetPort sets whether the target port row is clickable and
 * shows its icon. The binding is used in the constructor, so the container view must already hold
 * the layout when the holder is built.
 */
package networkapp.presentation.network.lan.port.edit.config.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PortForwardingConfigBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import networkapp.presentation.network.lan.port.edit.config.mapper.PortForwardingConfigToUiMapper
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig
import networkapp.presentation.network.lan.port.edit.config.viewmodel.PortForwardConfigViewModel

class PortForwardingConfigViewHolder(
    override val containerView: View,
    val stickyButton: StickyButton,
    lifecycleOwner: LifecycleOwner,
    viewModel: PortForwardConfigViewModel
) : LayoutContainer {

    val uiMapper = PortForwardingConfigToUiMapper()
    val binding by PortForwardingConfigBindingDelegate()

    init {
        // One listener serves all five rows and picks the action by comparing the clicked view
        // with each binding row; a view that matches none of them does nothing.
        val listener = View.OnClickListener {
            when (it) {
                binding.sourceIp -> viewModel.editSourceIp()
                binding.sourcePort -> viewModel.editSourcePort()
                binding.targetPort -> viewModel.editTargetPort()
                binding.protocol -> viewModel.editProtocol()
                binding.comment -> viewModel.editComment()
            }
        }

        binding.sourceIp.setOnClickListener(listener)
        binding.sourcePort.setOnClickListener(listener)
        binding.targetPort.setOnClickListener(listener)
        binding.protocol.setOnClickListener(listener)
        binding.comment.setOnClickListener(listener)

        stickyButton.setOnClickListener {
            viewModel.validate()
        }

        viewModel.config.observe(lifecycleOwner, ::onConfig)
        viewModel.canSubmit.observe(lifecycleOwner) {
            stickyButton.isEnabled = it
        }
        viewModel.canEditTargetPort.observe(lifecycleOwner, ::onTargetPortEditStatus)
    }

    private fun onConfig(config: PortForwardingConfig) {
        with(uiMapper.invoke(config)) {
            // The source IP value needs a Context to be turned into text, and a null value is
            // passed on as null.
            binding.sourceIp.setValue(sourceIp?.toString(requireContext()))
            binding.targetIp.setValue(targetIpName)
            binding.sourcePort.setValue(sourcePort)
            binding.targetPort.apply {
                setValue(targetPort)
                // Enabled state comes from the mapped config, while clickability and the arrow
                // icon are set separately from canEditTargetPort.
                isEnabled = enableTargetPort
            }
            binding.protocol.setValue(protocol)
            binding.comment.setValue(comment)

            stickyButton.setText(validateButton)
        }
    }

    private fun onTargetPortEditStatus(canEdit: Boolean) {
        binding.targetPort.apply {
            isClickable = canEdit
            // takeIf passes the arrow drawable only when editing is allowed and null otherwise.
            setValueIcon(fr.evlevel.network.R.drawable.ic_arrow.takeIf { canEdit })
        }
    }

    // Binds the container view once and caches the binding in the view's tag
    private class PortForwardingConfigBindingDelegate :
        ReadOnlyProperty<LayoutContainer, PortForwardingConfigBinding> {

        override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PortForwardingConfigBinding {
            val view: View = thisRef.containerView
                ?: throw IllegalArgumentException(
                    "Trying to get ${PortForwardingConfigBinding::class.java.simpleName} bindings for a null view"
                )
            // On first access there is no tag, so the static bind(View) is called by reflection
            // with a null receiver and the result is stored in the tag; later accesses return that
            // stored binding.
            return view.getTag(R.id.view_binding) as? PortForwardingConfigBinding
                ?: (PortForwardingConfigBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, view) as PortForwardingConfigBinding)
                    .also { view.setTag(R.id.view_binding, it) }
        }
    }
}
