/*
 * Gives typed access to one radio item layout: a header, a state label, a countdown row, and rows
 * for bandwidth and for primary and secondary channels, each channel row paired with a constraint
 * Group. bind checks twelve ids in a fixed order and stops at the first one that is missing,
 * throwing an exception that names it. Three dividers and the state container must be present, but
 * no field keeps them. The countdown row is wrapped in its own binding, created as soon as its
 * view is found.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class AdvancedWifiRadioItemBinding {
    public final ListItemWrapper bandwidth;

    /**
     * Nested binding for the included countdown row, created by
     * ListItemSingleCountdownTextBinding.bind on the view found under R.id.countdown.
     */
    public final ListItemSingleCountdownTextBinding countdown;

    public final TextView header;

    public final ListItemWrapper primaryChannel;

    /**
     * ConstraintLayout Group; setting its visibility applies that visibility to each view it
     * references, so the referenced views change together.
     */
    public final Group primaryChannelGroup;

    public final ListItemWrapper secondaryChannel;

    public final Group secondaryChannelGroup;

    public final TextView stateLabel;

    public AdvancedWifiRadioItemBinding(ListItemWrapper bandwidth, ListItemSingleCountdownTextBinding countdown, TextView header, ListItemWrapper primaryChannel, Group primaryChannelGroup, ListItemWrapper secondaryChannel, Group secondaryChannelGroup, TextView stateLabel) {
        this.bandwidth = bandwidth;
        this.countdown = countdown;
        this.header = header;
        this.primaryChannel = primaryChannel;
        this.primaryChannelGroup = primaryChannelGroup;
        this.secondaryChannel = secondaryChannel;
        this.secondaryChannelGroup = secondaryChannelGroup;
        this.stateLabel = stateLabel;
    }

    public static AdvancedWifiRadioItemBinding bind(View view) {
        int i = R.id.bandwidth;
        ListItemWrapper bandwidth = (ListItemWrapper) ViewBindings.findChildViewById(view, R.id.bandwidth);
        if (bandwidth != null) {
            i = R.id.bandwidth_divider;
            // The bandwidth divider must exist or bind throws, yet its view is not kept in any
            // field.
            if (ViewBindings.findChildViewById(view, R.id.bandwidth_divider) != null) {
                i = R.id.countdown;
                View countdownView = ViewBindings.findChildViewById(view, R.id.countdown);
                if (countdownView != null) {
                    // The nested bind runs before the header and every later id are checked, so
                    // anything it raises surfaces ahead of those lookups.
                    ListItemSingleCountdownTextBinding countdown = ListItemSingleCountdownTextBinding.bind(countdownView);
                    i = R.id.header;
                    TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.header);
                    if (header != null) {
                        i = R.id.primary_channel;
                        ListItemWrapper primaryChannel = (ListItemWrapper) ViewBindings.findChildViewById(view, R.id.primary_channel);
                        if (primaryChannel != null) {
                            i = R.id.primary_channel_divider;
                            if (ViewBindings.findChildViewById(view, R.id.primary_channel_divider) != null) {
                                i = R.id.primary_channel_group;
                                Group primaryChannelGroup = (Group) ViewBindings.findChildViewById(view, R.id.primary_channel_group);
                                if (primaryChannelGroup != null) {
                                    i = R.id.secondary_channel;
                                    ListItemWrapper secondaryChannel = (ListItemWrapper) ViewBindings.findChildViewById(view, R.id.secondary_channel);
                                    if (secondaryChannel != null) {
                                        i = R.id.secondary_channel_divider;
                                        if (ViewBindings.findChildViewById(view, R.id.secondary_channel_divider) != null) {
                                            i = R.id.secondary_channel_group;
                                            Group secondaryChannelGroup = (Group) ViewBindings.findChildViewById(view, R.id.secondary_channel_group);
                                            if (secondaryChannelGroup != null) {
                                                i = R.id.state;
                                                // The state container is cast to LinearLayout only
                                                // to test it for null; a view of another class under
                                                // this id would throw ClassCastException instead of
                                                // the missing-view error.
                                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.state)) != null) {
                                                    i = R.id.state_label;
                                                    TextView stateLabel = (TextView) ViewBindings.findChildViewById(view, R.id.state_label);
                                                    if (stateLabel != null) {
                                                        // The root must be the layout's ConstraintLayout
                                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                                        return new AdvancedWifiRadioItemBinding(bandwidth, countdown, header, primaryChannel, primaryChannelGroup, secondaryChannel, secondaryChannelGroup, stateLabel);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the last id tried; e.g. if the secondary divider is missing, i is
        // R.id.secondary_channel_divider and that name appears in the message even though the
        // divider has no field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates detached from any parent and hands the new root to bind, which performs every check
     * above.
     */
    public static AdvancedWifiRadioItemBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.advanced_wifi_radio_item, null, false));
    }
}
