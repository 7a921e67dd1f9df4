/*
 * Binds the device connection section, a LinearLayout root that holds two included layouts.
 * Instead of exposing those as plain views, bind finds each included root by id and passes it to
 * the nested binding's own bind. Those calls check the inner children and cast the inner roots, so
 * one call here validates three layouts in a fixed order.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class DeviceDetailConnectionBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included access-point card; its views are reached through it, for
   * example deviceDetailsAp.deviceDetailGatewayName.
   */
  @NonNull
  public final ConnectedDeviceAccessPointBinding deviceDetailsAp;

  @NonNull
  public final DeviceDetailConnectionRxTxBinding deviceDetailsRate;

  public DeviceDetailConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConnectedDeviceAccessPointBinding deviceDetailsAp,
      @NonNull DeviceDetailConnectionRxTxBinding deviceDetailsRate) {
    this.rootView = rootView;
    this.deviceDetailsAp = deviceDetailsAp;
    this.deviceDetailsRate = deviceDetailsRate;
  }

  @NonNull
  public static DeviceDetailConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_detail_connection, null, false));
  }

  @NonNull
  public static DeviceDetailConnectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.deviceDetailsAp;
      // The included layout's root is found as a plain View; its type is checked only by the cast
      // inside the nested bind.
      View deviceDetailsAp = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsAp == null) {
        break missingId;
      }
      // A failure inside this nested bind throws its own NullPointerException naming the inner id,
      // before the rate layout here is searched.
      ConnectedDeviceAccessPointBinding binding_deviceDetailsAp = ConnectedDeviceAccessPointBinding.bind(deviceDetailsAp);

      id = R.id.deviceDetailsRate;
      View deviceDetailsRate = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsRate == null) {
        break missingId;
      }
      // Same pattern for the rate section; a missing inner view such as deviceDetailUpRate is
      // reported by that nested bind.
      DeviceDetailConnectionRxTxBinding binding_deviceDetailsRate = DeviceDetailConnectionRxTxBinding.bind(deviceDetailsRate);

      // The outer root must be a LinearLayout, or the cast throws ClassCastException.
      return new DeviceDetailConnectionBinding((LinearLayout) rootView, binding_deviceDetailsAp,
          binding_deviceDetailsRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
