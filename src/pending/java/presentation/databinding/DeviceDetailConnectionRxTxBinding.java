/*
 * Binds the download and upload rate section: text views for the down rate, its unit and the up
 * rate, plus a ConstraintLayout Group. bind requires all four children, checked in that order, and
 * keeps them all. The binding exposes no root view; DeviceDetailConnectionBinding reaches this
 * layout through its deviceDetailsRate field.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class DeviceDetailConnectionRxTxBinding {
  @NonNull
  public final TextView deviceDetailDownRate;

  @NonNull
  public final TextView deviceDetailDownRateUnit;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so showing
   * or hiding it changes the views listed for it in the layout together.
   */
  @NonNull
  public final Group deviceDetailRate;

  @NonNull
  public final TextView deviceDetailUpRate;

  public DeviceDetailConnectionRxTxBinding(@NonNull TextView deviceDetailDownRate,
      @NonNull TextView deviceDetailDownRateUnit, @NonNull Group deviceDetailRate,
      @NonNull TextView deviceDetailUpRate) {
    this.deviceDetailDownRate = deviceDetailDownRate;
    this.deviceDetailDownRateUnit = deviceDetailDownRateUnit;
    this.deviceDetailRate = deviceDetailRate;
    this.deviceDetailUpRate = deviceDetailUpRate;
  }

  @NonNull
  public static DeviceDetailConnectionRxTxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the inflated view.
    return bind(inflater.inflate(R.layout.device_detail_connection_rx_tx, null, false));
  }

  @NonNull
  public static DeviceDetailConnectionRxTxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Down rate, unit, group, then up rate: when several are absent, the earliest in this order
      // is the one named.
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

      id = R.id.deviceDetailRate;
      Group deviceDetailRate = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailRate == null) {
        break missingId;
      }

      id = R.id.deviceDetailUpRate;
      TextView deviceDetailUpRate = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailUpRate == null) {
        break missingId;
      }

      // The cast checks the root type only; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new DeviceDetailConnectionRxTxBinding(deviceDetailDownRate,
          deviceDetailDownRateUnit, deviceDetailRate, deviceDetailUpRate);
    }
    // id holds the last lookup tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
