/*
 * Connects the remote control screen to its view model. Every button press and release becomes a
 * key event, mapped through RemoteKeyUiToPresentation and sent to the view model. View model state
 * drives the pager position, the panel switch and haptic feedback. The init block sets up a
 * two-page pager whose adapter creates the media and numpad pages, and each page attaches the same
 * kind of touch listener to its own buttons. Observers and the page-change listener are tied to
 * the given lifecycle owner.
 */
package networkapp.presentation.remote.control.ui

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import common.presentation.common.extension.ui.setOnPageChangeListener
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.RemoteControlFragmentBinding
import fr.evlevel.presentation.databinding.RemoteControlMediaBinding
import fr.evlevel.presentation.databinding.RemoteControlNumpadBinding
import networkapp.presentation.remote.control.mapper.RemoteKeyUiToPresentation
import networkapp.presentation.remote.control.model.Remote
import networkapp.presentation.remote.control.model.RemoteControlButtonPage
import networkapp.presentation.remote.control.model.RemoteKeyUi
import networkapp.presentation.remote.control.viewmodel.RemoteControlViewModel

/**
 * The binding delegate throws on a null containerView, so the holder can only be built around an
 * inflated view.
 */
class RemoteControlViewHolder(override val containerView: View, lifecycleOwner: LifecycleOwner, viewModel: RemoteControlViewModel) : LayoutContainer {

    /**
     * Each read goes through the delegate, and the tag cache makes every read after the first
     * return the same binding instance.
     */
    private val binding: RemoteControlFragmentBinding by RemoteControlFragmentBindingDelegate
    /**
     * Null when the system offers no vibrator service, in which case the vibrate observer does
     * nothing.
     */
    val vibrator: Vibrator? = requireContext().getSystemService(Vibrator::class.java)

    init {
        with(binding) {
            val mapper = RemoteKeyUiToPresentation
            // One callback is shared by the fixed buttons and both pager pages, so every key
            // reaches the view model by the same mapping.
            val onKey: (RemoteKeyUi) -> Unit = {
                viewModel.onRemoteKeyPress(mapper.invoke(it))
            }
            pager.let { pager ->
                val mediaAdapter = RemotePageAdapter(onKey)
                // List order fixes the pager positions: Media is position 0 and Numpad is position
                // 1.
                mediaAdapter.submitList(listOf(RemoteControlButtonPage.Media, RemoteControlButtonPage.Numpad))
                pager.setAdapter(mediaAdapter)
            }
            // A single listener instance serves all fixed buttons, which it tells apart by view
            // id.
            KeyTouchListener(onKey).let {
                val touchSurfaceView = arrayOf(
                        upButton,
                        downButton,
                        leftButton,
                        rightButton,
                        okButton,
                        freeButton,
                        backButton,
                        searchButton,
                        menuButton,
                        infoButton,
                        powerButton
                )
                for (view in touchSurfaceView) {
                    view.setOnTouchListener(it)
                }
            }
            switchButton.setOnCheckedChangeListener { _, isChecked -> viewModel.onSwitchPanelButtonChecked(isChecked) }
            appButton.setOnClickListener { viewModel.onAppsButtonClicked() }
            // Swipes are reported to the view model as well as switch toggles, so either one can
            // change the displayed panel.
            pager.setOnPageChangeListener(lifecycleOwner) { viewModel.onPageChanged(it) }
            viewModel.vibrate.observe(lifecycleOwner) {
                // From API 29 the predefined click effect is used, and older devices get a plain
                // 30 ms vibration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                else
                    vibrator?.vibrate(30)
            }
            viewModel.remote.observe(lifecycleOwner) {
                val isNumpadDisplayed = it.displayedPanel == Remote.Panel.NUMPAD
                // The page index is the panel's ordinal, so Remote.Panel must list its panels in
                // the adapter's page order; for example, if NUMPAD has ordinal 1, it selects the
                // Numpad page at position 1.
                val position = it.displayedPanel.ordinal
                binding.switchButton.isChecked = isNumpadDisplayed
                // Passing true animates the scroll to the selected page instead of jumping to it.
                binding.pager.setCurrentItem(position, true)
            }
        }
    }

    /**
     * Builds the pager's pages from RemoteControlButtonPage items, choosing the layout from each
     * item's ViewType.
     */
    private class RemotePageAdapter(private val onKey: (RemoteKeyUi) -> Unit) : ItemListAdapter<RemoteControlButtonPage>() {
        override fun getItemViewType(position: Int): Int {
            // The view type is the ordinal of the page's ViewType, which onCreateViewHolder maps
            // back to a layout.
            return (getItem(position) as RemoteControlButtonPage).viewType.ordinal
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Ordinal 0 inflates the numpad page and 1 the media page, and any other value throws,
            // so each new ViewType entry needs its own branch here.
            return when (RemoteControlButtonPage.ViewType.entries[viewType].ordinal) {
                0 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.remote_control_numpad, parent, false)
                    NumpadViewHolder(view, onKey)
                }
                1 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.remote_control_media, parent, false)
                    MediaViewHolder(view, onKey)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Binds the media page: playback, recording, mute, volume, channel and seek buttons.
     */
    private class MediaViewHolder(view: View, private val onKey: (RemoteKeyUi) -> Unit) : ItemViewHolder<RemoteControlButtonPage>(view) {
        override fun bind(item: RemoteControlButtonPage, onClick: ((view: View, item: RemoteControlButtonPage) -> Unit)?) {
            val media = item as RemoteControlButtonPage.Media
            val boundView = containerView
            if (boundView == null) {
                throw IllegalArgumentException(
                        "Trying to get ${RemoteControlMediaBinding::class.java} bindings for a null view"
                )
            }
            // Uses the same tag cache as the fragment delegate, so binding a recycled view again
            // reuses its binding instead of calling bind by reflection.
            val binding = boundView.getTag(R.id.view_binding) as? RemoteControlMediaBinding
                    ?: (RemoteControlMediaBinding::class.java.getMethod("bind", View::class.java).invoke(null, boundView) as RemoteControlMediaBinding)
                            .also { boundView.setTag(R.id.view_binding, it) }
            binding.run {
                // Touch listeners are set again on every bind, replacing those from the previous
                // bind.
                KeyTouchListener(onKey).let {
                    val touchSurfaceView = arrayOf(
                            playpauseButton,
                            recButton,
                            muteButton,
                            volumeDownButton,
                            volumeUpButton,
                            channelUpButton,
                            channelDownButton,
                            forwardButton,
                            rewindButton
                    )
                    for (view in touchSurfaceView) {
                        view.setOnTouchListener(it)
                    }
                }
                // Background level follows the ratio of half the label height to the button height
                root.run {
                    // Heights are only meaningful after layout; if the page is not laid out yet or
                    // a layout is pending, the levels are set when the next layout completes.
                    if (this.isLaidOut && !isLayoutRequested) {
                        // Drawable levels run from 0 to 10000. With a 40 px label on a 200 px
                        // button, 1 - 20/200 = 0.9, which gives level 9000.
                        volumeDownButton.background.setLevel((10000 * (1 - (binding.volumeLabel.height / 2f / volumeDownButton.height))).toInt())
                        volumeUpButton.background.setLevel((10000 * (1 - (binding.volumeLabel.height / 2f / volumeUpButton.height))).toInt())
                        channelDownButton.background.setLevel((10000 * (1 - (binding.channelLabel.height / 2f / channelDownButton.height))).toInt())
                        channelUpButton.background.setLevel((10000 * (1 - (binding.channelLabel.height / 2f / channelUpButton.height))).toInt())
                    } else {
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                // The listener removes itself on its first call, so the levels are
                                // computed once per deferred bind and not on every later layout.
                                v.removeOnLayoutChangeListener(this)
                                binding.volumeDownButton.background.setLevel((10000 * (1 - (binding.volumeLabel.height / 2f / binding.volumeDownButton.height))).toInt())
                                binding.volumeUpButton.background.setLevel((10000 * (1 - (binding.volumeLabel.height / 2f / binding.volumeUpButton.height))).toInt())
                                binding.channelDownButton.background.setLevel((10000 * (1 - (binding.channelLabel.height / 2f / binding.channelDownButton.height))).toInt())
                                binding.channelUpButton.background.setLevel((10000 * (1 - (binding.channelLabel.height / 2f / binding.channelUpButton.height))).toInt())
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Binds the numpad page by attaching key listeners to the ten digit buttons.
     */
    private class NumpadViewHolder(view: View, private val onKey: (RemoteKeyUi) -> Unit) : ItemViewHolder<RemoteControlButtonPage>(view) {
        override fun bind(item: RemoteControlButtonPage, onClick: ((view: View, item: RemoteControlButtonPage) -> Unit)?) {
            val numpad = item as RemoteControlButtonPage.Numpad
            val boundView = containerView
            if (boundView == null) {
                throw IllegalArgumentException(
                        "Trying to get ${RemoteControlNumpadBinding::class.java} bindings for a null view"
                )
            }
            val binding = boundView.getTag(R.id.view_binding) as? RemoteControlNumpadBinding
                    ?: (RemoteControlNumpadBinding::class.java.getMethod("bind", View::class.java).invoke(null, boundView) as RemoteControlNumpadBinding)
                            .also { boundView.setTag(R.id.view_binding, it) }
            binding.run {
                KeyTouchListener(onKey).let {
                    val touchSurfaceView = arrayOf(
                            numButton0,
                            numButton1,
                            numButton2,
                            numButton3,
                            numButton4,
                            numButton5,
                            numButton6,
                            numButton7,
                            numButton8,
                            numButton9
                    )
                    // The digit buttons are told apart only by their view ids, which the key
                    // mapper turns into keys.
                    for (view in touchSurfaceView) {
                        view.setOnTouchListener(it)
                    }
                }
            }
        }
    }

    /**
     * Turns raw touches into press and release key events, keyed by the touched view's id.
     */
    private class KeyTouchListener(private val onKey: (RemoteKeyUi) -> Unit) : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                // The press is sent on touch-down, so a held button stays pressed until its
                // release arrives.
                MotionEvent.ACTION_DOWN -> onKey(RemoteKeyUi(v.id, RemoteKeyUi.Action.PRESS))
                // Cancel counts as a release, so a gesture taken over by a parent, such as a pager
                // swipe, still ends the key press.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    onKey(RemoteKeyUi(v.id, RemoteKeyUi.Action.RELEASE))
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling, such
            // as its pressed state, still runs.
            return false
        }
    }
}
