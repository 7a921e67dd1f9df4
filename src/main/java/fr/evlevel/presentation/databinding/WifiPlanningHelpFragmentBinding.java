/*
 * Binds the Wi-Fi planning help screen, exposing its action button and close image as final
 * fields. bind requires both children and a LinearLayout root, and names the first missing child
 * in the error.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class WifiPlanningHelpFragmentBinding {

    @NonNull
    public final DynamicStyleButton wifiPlanningHelpButton;

    @NonNull
    public final ImageView wifiPlanningHelpClose;

    public WifiPlanningHelpFragmentBinding(
            @NonNull DynamicStyleButton wifiPlanningHelpButton,
            @NonNull ImageView wifiPlanningHelpClose) {
        this.wifiPlanningHelpButton = wifiPlanningHelpButton;
        this.wifiPlanningHelpClose = wifiPlanningHelpClose;
    }

    @NonNull
    public static WifiPlanningHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.wifi_planning_help_fragment, null, false);
        return bind(root);
    }

    @NonNull
    public static WifiPlanningHelpFragmentBinding bind(@NonNull View rootView) {
        // The layout IDs are snake_case while the fields are camelCase, so a renamed ID must be
        // changed here and not only in the field.
        int id = R.id.wifi_planning_help_button;
        DynamicStyleButton wifiPlanningHelpButton = ViewBindings.findChildViewById(rootView, id);
        if (wifiPlanningHelpButton != null) {
            id = R.id.wifi_planning_help_close;
            ImageView wifiPlanningHelpClose = ViewBindings.findChildViewById(rootView, id);
            if (wifiPlanningHelpClose != null) {
                // This cast runs only after both children were found; a root that is not a
                // LinearLayout then throws ClassCastException.
                LinearLayout root = (LinearLayout) rootView;
                return new WifiPlanningHelpFragmentBinding(wifiPlanningHelpButton, wifiPlanningHelpClose);
            }
        }
        // With the button present but the close image absent, id is R.id.wifi_planning_help_close,
        // and that resource name is what the exception reports.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
