/*
 * Binds a LinearLayout row of four text views: a down rate with its unit and an up rate with its
 * unit. bind finds them in that order under the given root and throws, naming the first one
 * absent, so a binding it returns holds all four. It works on any root holding these ids, which
 * lets DeviceDetailConnectionBinding call it on a child of its own layout. inflate builds the
 * layout with no parent and passes its root to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class DeviceDetailConnectionRxTxBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView deviceDetailDownRate;

    @NonNull
    public final TextView deviceDetailDownRateUnit;

    @NonNull
    public final TextView deviceDetailUpRate;

    @NonNull
    public final TextView deviceDetailUpRateUnit;

    public DeviceDetailConnectionRxTxBinding(@NonNull LinearLayout rootView,
            @NonNull TextView deviceDetailDownRate, @NonNull TextView deviceDetailDownRateUnit,
            @NonNull TextView deviceDetailUpRate, @NonNull TextView deviceDetailUpRateUnit) {
        this.rootView = rootView;
        this.deviceDetailDownRate = deviceDetailDownRate;
        this.deviceDetailDownRateUnit = deviceDetailDownRateUnit;
        this.deviceDetailUpRate = deviceDetailUpRate;
        this.deviceDetailUpRateUnit = deviceDetailUpRateUnit;
    }

    @NonNull
    public static DeviceDetailConnectionRxTxBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        // With deviceDetailUpRate and deviceDetailUpRateUnit both absent, the message names
        // deviceDetailUpRate, the third lookup.
        missingId: {
            id = R.id.deviceDetailDownRate;
            TextView deviceDetailDownRate = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailDownRate == null) {
                break missingId;
            }

            id = R.id.deviceDetailDownRateUnit;
            TextView deviceDetailDownRateUnit = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailDownRateUnit == null) {
                break missingId;
            }

            id = R.id.deviceDetailUpRate;
            TextView deviceDetailUpRate = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailUpRate == null) {
                break missingId;
            }

            id = R.id.deviceDetailUpRateUnit;
            TextView deviceDetailUpRateUnit = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailUpRateUnit == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout, including when
            // bind is reached from DeviceDetailConnectionBinding.
            return new DeviceDetailConnectionRxTxBinding((LinearLayout) rootView,
                    deviceDetailDownRate, deviceDetailDownRateUnit, deviceDetailUpRate,
                    deviceDetailUpRateUnit);
        }
        // The resource name, not the raw int, goes into the message, so the missing id is readable
        // in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DeviceDetailConnectionRxTxBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.device_detail_connection_rx_tx, null, false);
        return bind(root);
    }
}
