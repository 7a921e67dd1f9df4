/*
 * Gives typed access to a bandwidth picker message made of a warning card and a header text. Both
 * views are required, and the first one missing makes bind throw with its id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class BandwidthPickerMessageBinding {
    public final MaterialCardView bandwidthPickerMessageWarning;

    public final TextView listItemCenteredTextHeader;

    public BandwidthPickerMessageBinding(MaterialCardView bandwidthPickerMessageWarning, TextView listItemCenteredTextHeader) {
        this.bandwidthPickerMessageWarning = bandwidthPickerMessageWarning;
        this.listItemCenteredTextHeader = listItemCenteredTextHeader;
    }

    /**
     * Lookup order only decides which id the error reports: the warning card is checked before the
     * header, so a layout missing both reports the card.
     */
    public static BandwidthPickerMessageBinding bind(View view) {
        int i = R.id.bandwidthPickerMessageWarning;
        MaterialCardView bandwidthPickerMessageWarning = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.bandwidthPickerMessageWarning);
        if (bandwidthPickerMessageWarning != null) {
            i = R.id.listItemCenteredTextHeader;
            TextView listItemCenteredTextHeader = (TextView) ViewBindings.findChildViewById(view, R.id.listItemCenteredTextHeader);
            if (listItemCenteredTextHeader != null) {
                // The root must be the layout's LinearLayout
                LinearLayout rootView = (LinearLayout) view;
                return new BandwidthPickerMessageBinding(bandwidthPickerMessageWarning, listItemCenteredTextHeader);
            }
        }
        // i holds the id of the failed lookup; getResourceName turns it into the readable name in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates detached from a parent, then binds.
     */
    public static BandwidthPickerMessageBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.bandwidth_picker_message, null, false));
    }
}
