/*
 * Binds the device detail connection section, a LinearLayout holding an access point sub-layout, a
 * rate sub-layout and a separator. bind finds each child in order and, for the two sub-layouts,
 * hands the found view to that layout's own binding class, so the nested bindings are built from
 * views already in this hierarchy. A connection info card is also required but not kept. The first
 * missing child stops the search, and its resource name goes into the thrown error.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class DeviceDetailConnectionBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConnectedDeviceAccessPointBinding accessPoint;

    @NonNull
    public final DeviceDetailConnectionRxTxBinding deviceDetailsRate;

    @NonNull
    public final View separator;

    public DeviceDetailConnectionBinding(@NonNull LinearLayout rootView,
            @NonNull ConnectedDeviceAccessPointBinding accessPoint,
            @NonNull DeviceDetailConnectionRxTxBinding deviceDetailsRate, @NonNull View separator) {
        this.rootView = rootView;
        this.accessPoint = accessPoint;
        this.deviceDetailsRate = deviceDetailsRate;
        this.separator = separator;
    }

    @NonNull
    public static DeviceDetailConnectionBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.accessPoint;
            View accessPoint = ViewBindings.findChildViewById(rootView, id);
            if (accessPoint == null) {
                break missingId;
            }
            // This nested bind runs before the later lookups, so any error it raises surfaces
            // ahead of a missing card or rate view.
            ConnectedDeviceAccessPointBinding binding_accessPoint = ConnectedDeviceAccessPointBinding.bind(accessPoint);

            id = R.id.connectionInfoCard;
            MaterialCardView connectionInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (connectionInfoCard == null) {
                break missingId;
            }

            id = R.id.deviceDetailsRate;
            View deviceDetailsRate = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailsRate == null) {
                break missingId;
            }
            // DeviceDetailConnectionRxTxBinding.bind throws its own NullPointerException naming
            // the missing rate child, so that failure does not pass through the handler below.
            DeviceDetailConnectionRxTxBinding binding_deviceDetailsRate = DeviceDetailConnectionRxTxBinding.bind(deviceDetailsRate);

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the root is a LinearLayout.
            return new DeviceDetailConnectionBinding((LinearLayout) rootView, binding_accessPoint,
                    binding_deviceDetailsRate, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DeviceDetailConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.device_detail_connection, null, false);
        return bind(root);
    }
}
