/*
 * Holds the six text views of one connection log row, found by id under an inflated or supplied
 * root view. inflate builds the layout with no parent and hands its root to bind. bind looks up
 * each view in a fixed order, stops at the first one that is absent and throws with that view's
 * resource name. Only when all six are present does it call the constructor, whose fields then
 * never change.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ConnectionLogItemBinding {
    @NonNull
    public final TextView date;

    @NonNull
    public final TextView downRate;

    @NonNull
    public final TextView rateUnit;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView upRate;

    public ConnectionLogItemBinding(@NonNull TextView date,
            @NonNull TextView downRate, @NonNull TextView rateUnit, @NonNull TextView status,
            @NonNull TextView type, @NonNull TextView upRate) {
        this.date = date;
        this.downRate = downRate;
        this.rateUnit = rateUnit;
        this.status = status;
        this.type = type;
        this.upRate = upRate;
    }

    @NonNull
    public static ConnectionLogItemBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        // Lookups run in the order date, downRate, rateUnit, status, type, upRate, so if both date
        // and type are absent the error names date, the first one checked.
        missingId: {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.downRate;
            TextView downRate = ViewBindings.findChildViewById(rootView, id);
            if (downRate == null) {
                break missingId;
            }

            id = R.id.rateUnit;
            TextView rateUnit = ViewBindings.findChildViewById(rootView, id);
            if (rateUnit == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.upRate;
            TextView upRate = ViewBindings.findChildViewById(rootView, id);
            if (upRate == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, so a
            // root of another type fails here after all six views were found.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            return new ConnectionLogItemBinding(date, downRate,
                    rateUnit, status, type, upRate);
        }
        // getResourceName turns the int id back into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConnectionLogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and its layout_ XML attributes are dropped,
        // since no parent exists to build layout params from them.
        View root = inflater.inflate(R.layout.connection_log_item, null, false);
        return bind(root);
    }
}
