/*
 * Binds the access point part of a connected device detail, with gateway and signal icons and
 * names. bind requires all four children and throws with the resource name of the first one
 * absent. It keeps the root as a ConstraintLayout field, so callers can reach the whole block.
 * inflate creates the tree without a parent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ConnectedDeviceAccessPointBinding {
    @NonNull
    public final ImageView deviceDetailGatewayIcon;
    @NonNull
    public final TextView deviceDetailGatewayName;
    @NonNull
    public final ImageView deviceDetailSignalIcon;
    @NonNull
    public final TextView deviceDetailSignalName;
    /**
     * Same object that bind received, only cast. It is the view to add to a parent after inflate.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public ConnectedDeviceAccessPointBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deviceDetailGatewayIcon, @NonNull TextView deviceDetailGatewayName, @NonNull ImageView deviceDetailSignalIcon, @NonNull TextView deviceDetailSignalName) {
        this.rootView = rootView;
        this.deviceDetailGatewayIcon = deviceDetailGatewayIcon;
        this.deviceDetailGatewayName = deviceDetailGatewayName;
        this.deviceDetailSignalIcon = deviceDetailSignalIcon;
        this.deviceDetailSignalName = deviceDetailSignalName;
    }

    @NonNull
    public static ConnectedDeviceAccessPointBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.connected_device_access_point, null, false));
    }

    @NonNull
    public static ConnectedDeviceAccessPointBinding bind(@NonNull View rootView) {
        // Lookup order is gateway icon, gateway name, signal icon, signal name. For example, a
        // missing signal icon leaves id at R.id.deviceDetailSignalIcon when the method falls
        // through to the throw.
        int id = R.id.deviceDetailGatewayIcon;
        ImageView deviceDetailGatewayIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.deviceDetailGatewayIcon);
        if (deviceDetailGatewayIcon != null) {
            id = R.id.deviceDetailGatewayName;
            TextView deviceDetailGatewayName = (TextView) ViewBindings.findChildViewById(rootView, R.id.deviceDetailGatewayName);
            if (deviceDetailGatewayName != null) {
                id = R.id.deviceDetailSignalIcon;
                ImageView deviceDetailSignalIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.deviceDetailSignalIcon);
                if (deviceDetailSignalIcon != null) {
                    id = R.id.deviceDetailSignalName;
                    TextView deviceDetailSignalName = (TextView) ViewBindings.findChildViewById(rootView, R.id.deviceDetailSignalName);
                    if (deviceDetailSignalName != null) {
                        // The ConstraintLayout cast happens here, after all four lookups. A wrong
                        // root type therefore throws ClassCastException only once every child was
                        // found.
                        return new ConnectedDeviceAccessPointBinding((ConstraintLayout) rootView, deviceDetailGatewayIcon, deviceDetailGatewayName, deviceDetailSignalIcon, deviceDetailSignalName);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
