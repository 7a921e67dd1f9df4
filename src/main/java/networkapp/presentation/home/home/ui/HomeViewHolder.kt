/*
 * Connects the home screen layout to HomeViewModel. Clicks are wired to view-model callbacks, and
 * the device list, connection state and warning are observed and drawn into the bound views.
 * Device items come from HomeDeviceAdapter and are placed in a constraint flow by a
 * FlowAdapterWrapper. A DecoratorListener is that wrapper's change listener and resizes the device
 * views from the number of ids the flow references. All wiring runs in init with the given
 * lifecycle owner, so containerView must already hold the inflated home layout.
 */
package networkapp.presentation.home.home.ui

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.view.list.FlowAdapterWrapper
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.HomeDeviceBinding
import fr.evlevel.presentation.databinding.HomeFragmentBinding
import networkapp.presentation.common.model.DismissableWarningUi
import networkapp.presentation.home.common.model.ConnectionState
import networkapp.presentation.home.home.mappers.HomeDeviceToUiMapper
import networkapp.presentation.home.home.mappers.PasswordChangeWarningToUi
import networkapp.presentation.home.home.mappers.TruncateHomeDeviceListMapper
import networkapp.presentation.home.home.model.EquipmentItem
import networkapp.presentation.home.home.model.HomeDevicesUi
import networkapp.presentation.home.home.model.HomeWarning
import networkapp.presentation.home.home.viewmodel.HomeViewModel
import kotlin.math.max

class HomeViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: HomeViewModel
) : LayoutContainer {
    val binding by viewBinding<HomeFragmentBinding>()
    val adapter: HomeDeviceAdapter

    init {
        // The adapter is the only piece kept in a field, and the FlowAdapterWrapper and both
        // decorators are built here and reached only through it. Both decorators read the same
        // homeDevices flow.
        adapter = with(binding) {
            val decorator = HomeDeviceImageDecorator(homeDevices, homeContainer, containerView.resources)
            val wrappingDecorator = HomeDeviceWrappingDecorator(homeDevices, containerView.resources)
            // Only the selected device's id reaches the view model, and the clicked view argument
            // is ignored.
            HomeDeviceAdapter { _, item -> viewModel.onDeviceSelected(item.homeDevice.id) }.also { deviceAdapter ->
                FlowAdapterWrapper(homeDevices, homeContainer, deviceAdapter).onChangeListener =
                    DecoratorListener(decorator, wrappingDecorator)
            }
        }

        with(binding) {
            with(homeAppBar) {
                homeShareWifi.setOnClickListener { viewModel.onWifiSharing() }
                homeWanState.setOnClickListener { viewModel.onWanState() }
            }
            homeMyDevices.setOnClickListener { viewModel.onSeeAllEquipments() }

            // Scrolling the device list fades the header logo.
            homeDeviceScrollView.setOnScrollChangeListener(
                ViewFadeOnScrollListener(homeAppBar.homeHeaderLogo)
            )
        }

        // The full list is truncated and then mapped, but the header counts the untruncated list.
        // For example, 9 devices give the overflow string with argument 9, while 4 devices give
        // the plain string with no arguments.
        viewModel.devices.observe(lifecycleOwner) { devices ->
            val homeDevicesUi = HomeDevicesUi(
                displayedDevices = TruncateHomeDeviceListMapper()(devices).mapTo(ArrayList(), HomeDeviceToUiMapper()),
                header = if (devices.size > 6)
                    ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.my_devices_overflow),
                        listOf(devices.size),
                        false
                    )
                else
                    ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.my_devices),
                        listOf(),
                        false
                    )
            )

            with(binding) {
                // Change animations are on only when the flow already shows devices and the count
                // is changing. So 3 to 5 animates, but the first fill (0 to 5) and a same-size
                // update (4 to 4) do not.
                if (homeDevices.referencedIds.size != homeDevicesUi.displayedDevices.size
                    && homeDevices.referencedIds.isNotEmpty()
                ) {
                    homeContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING)
                    homeContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
                } else {
                    homeContainer.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
                    homeContainer.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
                }

                // Transition types are set before the list is submitted, so the setting is in
                // place for the container changes this submission causes.
                adapter.submitList(homeDevicesUi.displayedDevices)
                homeMyDevices.text = homeDevicesUi.header.toString(containerView.context)
            }
        }

        // Any state other than UP or DOWN falls back to the neutral icon.
        viewModel.connectionStatus.observe(lifecycleOwner) { connectionStatus: ConnectionState ->
            binding.homeAppBar.homeWanState.setIconResource(
                when (connectionStatus) {
                    ConnectionState.UP -> R.drawable.ic_connexion_good
                    ConnectionState.DOWN -> R.drawable.ic_connexion_bad
                    else -> R.drawable.ic_connexion
                }
            )
        }

        viewModel.warning.observe(lifecycleOwner) { warning ->
            val homeWarningUi = when (warning) {
                is HomeWarning.PasswordChange ->
                    PasswordChangeWarningToUi()(warning)
                // This warning has no mapper, so its card text and the modify button are built
                // inline from fixed string resources.
                HomeWarning.RepeaterNeedAutoFix ->
                    DismissableWarningUi(
                        title = ParametricStringUi(
                            ParametricStringUi.StringResource(R.string.repeater_installation_warning_title),
                            listOf(),
                            false
                        ),
                        message = ParametricStringUi(
                            ParametricStringUi.StringResource(R.string.repeater_installation_warning_message),
                            listOf(),
                            false
                        ),
                        button = R.string.modify
                    )
                // None maps to null, and null hides the card below.
                HomeWarning.None -> null
            }

            // Every emission rewrites the card's text and replaces both click listeners. The
            // listeners therefore act on the latest warning, not an earlier one.
            if (homeWarningUi != null) {
                binding.homeWarning.run {
                    rootView.visibility = View.VISIBLE

                    dismissableWarningCardTitle.text =
                        homeWarningUi.title.toString(requireContext())
                    // Only the message is nullable here, while the title is always set.
                    dismissableWarningCardMessage.textOrGone(
                        homeWarningUi.message?.toString(requireContext())
                    )

                    dismissableWarningCardActionButton.run {
                        setText(homeWarningUi.button)
                        setOnClickListener { viewModel.onWarningActionClicked(warning) }
                    }
                    // Closing the card both reports the dismissal and hides the card at once,
                    // without waiting for a new warning value.
                    dismissableWarningCardCloseButton.setOnClickListener {
                        viewModel.onWarningDismissClicked(warning)
                        containerView.findViewById<View>(R.id.homeWarning)?.visibility = View.GONE
                    }
                }
            } else {
                containerView.findViewById<View>(R.id.homeWarning)?.visibility = View.GONE
            }
        }
    }

    /**
     * Sizes the device views from the number of ids in the flow, then picks how many elements fit
     * per row.
     */
    class DecoratorListener(val homeDeviceImageDecorator: HomeDeviceImageDecorator, val wrappingDecorator: HomeDeviceWrappingDecorator) {
        fun refresh() {
            with(homeDeviceImageDecorator) {
                val deviceCount = flow.referencedIds.size
                if (-1 != deviceCount) {
                    // One or two devices are shown big, more are shown small
                    val isBig = deviceCount == 1 || deviceCount == 2
                    // For example, 2 devices take the big size and padding, and 3 take the small
                    // ones. With 0 devices the small values are set, but the loop below has
                    // nothing to change.
                    imageSize = resource.getDimensionPixelSize(
                        if (isBig) R.dimen.home_device_size_big else R.dimen.home_device_size_small
                    )
                    imagePadding = resource.getDimensionPixelSize(
                        if (isBig) R.dimen.home_device_img_padding_big else R.dimen.home_device_img_padding_small
                    )
                }
                // Every referenced id must resolve to a view inside container that has
                // ConstraintLayout params and the badge and image children. Otherwise the non-null
                // assertions throw.
                flow.referencedIds.forEach { id ->
                    val deviceView: View = container.findViewById(id)!!
                    deviceView.layoutParams = (deviceView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = imageSize
                    }
                    val badge: View = deviceView.findViewById(R.id.home_device_notification_badge)!!
                    badge.layoutParams = (badge.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The badge is circle-constrained at half the item width, for example 48
                        // px for a 96 px item.
                        circleRadius = imageSize / 2
                    }
                    val image: View = deviceView.findViewById(R.id.homeDeviceImg)!!
                    image.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
                }
            }
            with(wrappingDecorator) {
                // A count below wrapPivot uses the tight wrap value, and anything at or above it
                // uses the large one.
                flow.setMaxElementsWrap(
                    if (flow.referencedIds.size < wrapPivot) wrapTightPosition else wrapLargePosition
                )
            }
        }
    }

    class HomeDeviceAdapter(onClick: (View, EquipmentItem) -> Unit) : ItemListAdapter<EquipmentItem>(onClick) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The item is inflated without a parent, so it gets its layout params only when it is
            // added to a container.
            val itemView = HomeDeviceBinding.inflate(LayoutInflater.from(parent.context)).root
            // A flow tracks its children by view id, so every inflated item needs a unique one.
            itemView.id = View.generateViewId() // Required for flows
            return HomeDeviceViewHolder(itemView)
        }
    }

    class ViewFadeOnScrollListener(val view: View) : NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Alpha falls linearly over a scroll distance of 30% of the view's bottom and is
            // clamped at zero. For example, with bottom 200, scrollY 30 gives (1 - 30/60) * 255 =
            // 127.5, and scrollY 60 or more gives 0. The divisor is a Double, so the division is
            // not integer division.
            val alpha = max(1 - (scrollY / (view.bottom * 0.3)), 0.0) * 255
            // An ImageView receives the value as an integer imageAlpha on its 0–255 scale.
            if (view is ImageView) view.imageAlpha = alpha.toInt()
            else view.alpha = alpha.toFloat()
        }
    }
}
