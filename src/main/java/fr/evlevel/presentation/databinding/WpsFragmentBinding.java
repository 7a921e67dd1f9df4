/*
 * Binds the views of the WPS fragment layout to typed fields. bind looks up each required child by
 * ID in a fixed order and sets id before each required lookup, so the thrown NullPointerException
 * names the first resource that is missing. The root view serves as the main content container,
 * and the switch row gets its own nested binding. Only the image, the two buttons, the switch
 * binding and the root are kept; the other views are checked or ignored and then dropped.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.network.R;

public final class WpsFragmentBinding {

    public final LottieAnimationView wpsImage;

    public final CoordinatorLayout wpsMainContent;

    public final MaterialButton wpsStartButton;

    public final LoadingButton wpsStopButton;

    public final ListItemSwitchBinding wpsSwitch;

    public WpsFragmentBinding(LottieAnimationView wpsImage, CoordinatorLayout wpsMainContent, MaterialButton wpsStartButton, LoadingButton wpsStopButton, ListItemSwitchBinding wpsSwitch) {
        this.wpsImage = wpsImage;
        this.wpsMainContent = wpsMainContent;
        this.wpsStartButton = wpsStartButton;
        this.wpsStopButton = wpsStopButton;
        this.wpsSwitch = wpsSwitch;
    }

    /**
     * The lookups are nested null checks inside the labelled block, so the first missing required
     * view jumps straight to the throw; only full success returns from the innermost level.
     */
    public static WpsFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            // This view is not null-checked and id is not set before it, so a layout without this
            // barrier still binds.
            Barrier barrier = (Barrier)ViewBindings.findChildViewById(rootView, R.id.wps_button);
            id = R.id.wpsContent;
            // This view is required but not stored; it only makes bind fail when absent, as do the
            // two separators and the helper text below.
            Group wpsContent = (Group)ViewBindings.findChildViewById(rootView, R.id.wpsContent);
            if (wpsContent != null) {
                id = R.id.wpsContentSepartor;
                View wpsContentSepartor = ViewBindings.findChildViewById(rootView, R.id.wpsContentSepartor);
                if (wpsContentSepartor != null) {
                    Guideline wpsGuideline = (Guideline)ViewBindings.findChildViewById(rootView, R.id.wps_guideline);
                    id = R.id.wpsHeaderSepartor;
                    View wpsHeaderSepartor = ViewBindings.findChildViewById(rootView, R.id.wpsHeaderSepartor);
                    if (wpsHeaderSepartor != null) {
                        id = R.id.wpsHelperText;
                        TextView wpsHelperText = (TextView)ViewBindings.findChildViewById(rootView, R.id.wpsHelperText);
                        if (wpsHelperText != null) {
                            id = R.id.wpsImage;
                            LottieAnimationView wpsImage = (LottieAnimationView)ViewBindings.findChildViewById(rootView, R.id.wpsImage);
                            if (wpsImage != null) {
                                // The root is cast directly with no lookup, so a root that is not
                                // a CoordinatorLayout fails with ClassCastException instead of the
                                // missing-view message.
                                CoordinatorLayout wpsMainContent = (CoordinatorLayout) rootView;
                                id = R.id.wpsStartButton;
                                MaterialButton wpsStartButton = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.wpsStartButton);
                                if (wpsStartButton != null) {
                                    id = R.id.wpsStopButton;
                                    LoadingButton wpsStopButton = (LoadingButton)ViewBindings.findChildViewById(rootView, R.id.wpsStopButton);
                                    if (wpsStopButton != null) {
                                        id = R.id.wpsSwitch;
                                        View wpsSwitch = ViewBindings.findChildViewById(rootView, R.id.wpsSwitch);
                                        if (wpsSwitch != null) {
                                            // The included switch row is wrapped in its own
                                            // binding, so its children are reached through
                                            // wpsSwitch.
                                            ListItemSwitchBinding binding_wpsSwitch = ListItemSwitchBinding.bind(wpsSwitch);
                                            return new WpsFragmentBinding(wpsImage, wpsMainContent, wpsStartButton, wpsStopButton, binding_wpsSwitch);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if the helper text is absent, id was last set to R.id.wpsHelperText, so the
        // message carries that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static WpsFragmentBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // returned root to a container itself.
        View view = inflater.inflate(R.layout.wps_fragment, null, false);
        return bind(view);
    }
}
