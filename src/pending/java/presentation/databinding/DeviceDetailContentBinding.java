/*
 * Binds the device detail body, a LinearLayout root with an included connection section, an info
 * list and two buttons. bind first builds the nested connection binding, which in turn binds the
 * access-point card and the rate section. Only then does it look up the list and the remove and
 * wake-up buttons. Each step stops at the first missing view, so one call validates four layouts.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class DeviceDetailContentBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding; its inner views sit two levels down, such as
   * deviceDetailConnectionItem.deviceDetailsRate.deviceDetailUpRate.
   */
  @NonNull
  public final DeviceDetailConnectionBinding deviceDetailConnectionItem;

  /**
   * The info list; the binding only holds it, and no adapter is set here.
   */
  @NonNull
  public final OverScrollingRecyclerView deviceDetailInfo;

  @NonNull
  public final Button deviceDetailRemove;

  @NonNull
  public final Button deviceDetailWakeUp;

  public DeviceDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceDetailConnectionBinding deviceDetailConnectionItem,
      @NonNull OverScrollingRecyclerView deviceDetailInfo, @NonNull Button deviceDetailRemove,
      @NonNull Button deviceDetailWakeUp) {
    this.rootView = rootView;
    this.deviceDetailConnectionItem = deviceDetailConnectionItem;
    this.deviceDetailInfo = deviceDetailInfo;
    this.deviceDetailRemove = deviceDetailRemove;
    this.deviceDetailWakeUp = deviceDetailWakeUp;
  }

  @NonNull
  public static DeviceDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the fragment or container must attach the root.
    return bind(inflater.inflate(R.layout.device_detail_content, null, false));
  }

  @NonNull
  public static DeviceDetailContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.deviceDetailConnectionItem;
      // The included root is found as a plain View, and its type is checked only by the cast in
      // the nested bind.
      View deviceDetailConnectionItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailConnectionItem == null) {
        break missingId;
      }
      // Any failure in the connection section or its two inner layouts throws from here, before
      // deviceDetailInfo is searched.
      DeviceDetailConnectionBinding binding_deviceDetailConnectionItem = DeviceDetailConnectionBinding.bind(deviceDetailConnectionItem);

      id = R.id.deviceDetailInfo;
      OverScrollingRecyclerView deviceDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailInfo == null) {
        break missingId;
      }

      id = R.id.deviceDetailRemove;
      Button deviceDetailRemove = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailRemove == null) {
        break missingId;
      }

      // The wake-up button is checked last, so it is reported only when every earlier view is
      // present.
      id = R.id.deviceDetailWakeUp;
      Button deviceDetailWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailWakeUp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DeviceDetailContentBinding((LinearLayout) rootView,
          binding_deviceDetailConnectionItem, deviceDetailInfo, deviceDetailRemove,
          deviceDetailWakeUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
