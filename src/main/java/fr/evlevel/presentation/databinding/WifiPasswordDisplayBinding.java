/*
 * Binds the Wi-Fi password display row, exposing its "more" text and its switch as final fields.
 * bind requires a LinearLayout root and both children, and reports the first child it cannot find.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import fr.evlevel.network.R;

public final class WifiPasswordDisplayBinding {

    @NonNull
    public final TextView wifiPasswordDisplayMore;

    @NonNull
    public final MaterialSwitch wifiPasswordDisplaySwitch;

    public WifiPasswordDisplayBinding(
            @NonNull TextView wifiPasswordDisplayMore,
            @NonNull MaterialSwitch wifiPasswordDisplaySwitch) {
        this.wifiPasswordDisplayMore = wifiPasswordDisplayMore;
        this.wifiPasswordDisplaySwitch = wifiPasswordDisplaySwitch;
    }

    @NonNull
    public static WifiPasswordDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.wifi_password_display, null, false);
        return bind(root);
    }

    @NonNull
    public static WifiPasswordDisplayBinding bind(@NonNull View rootView) {
        // The root cast comes before the lookups, so a root of the wrong type throws
        // ClassCastException even when both children are present.
        LinearLayout root = (LinearLayout) rootView;
        // id is reassigned before each lookup so the error path below knows which child was
        // missing.
        int id = R.id.wifiPasswordDisplayMore;
        TextView wifiPasswordDisplayMore = ViewBindings.findChildViewById(rootView, id);
        if (wifiPasswordDisplayMore != null) {
            id = R.id.wifiPasswordDisplaySwitch;
            MaterialSwitch wifiPasswordDisplaySwitch = ViewBindings.findChildViewById(rootView, id);
            if (wifiPasswordDisplaySwitch != null) {
                return new WifiPasswordDisplayBinding(wifiPasswordDisplayMore, wifiPasswordDisplaySwitch);
            }
        }
        // If the text is found but the switch is not, id is R.id.wifiPasswordDisplaySwitch and the
        // message ends with that resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
