/*
 * Wraps the two views of the bandwidth picker message layout, a warning card and a centered header
 * text. inflate builds the view tree and passes it to bind. bind looks up each required child by
 * ID in a fixed order. It then returns a binding holding both views, or throws naming the first
 * one it could not find.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class BandwidthPickerMessageBinding {
    @NonNull
    public final MaterialCardView bandwidthPickerMessageWarning;

    @NonNull
    public final TextView listItemCenteredTextHeader;

    public BandwidthPickerMessageBinding(
            @NonNull MaterialCardView bandwidthPickerMessageWarning,
            @NonNull TextView listItemCenteredTextHeader) {
        this.bandwidthPickerMessageWarning = bandwidthPickerMessageWarning;
        this.listItemCenteredTextHeader = listItemCenteredTextHeader;
    }

    @NonNull
    public static BandwidthPickerMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return bind(inflater.inflate(R.layout.bandwidth_picker_message, null, false));
    }

    @NonNull
    public static BandwidthPickerMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view just searched.
        // The return is skipped, and the exception below names the first missing view in lookup
        // order.
        missingId: {
            id = R.id.bandwidthPickerMessageWarning;
            MaterialCardView bandwidthPickerMessageWarning = ViewBindings.findChildViewById(rootView, id);
            if (bandwidthPickerMessageWarning == null) {
                break missingId;
            }

            id = R.id.listItemCenteredTextHeader;
            TextView listItemCenteredTextHeader = ViewBindings.findChildViewById(rootView, id);
            if (listItemCenteredTextHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout, even
            // when both children were found.
            LinearLayout root = (LinearLayout) rootView;
            return new BandwidthPickerMessageBinding(bandwidthPickerMessageWarning,
                    listItemCenteredTextHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
