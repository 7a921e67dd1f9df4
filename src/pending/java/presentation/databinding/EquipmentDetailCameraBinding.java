/*
 * Binds the equipment_detail_camera layout, a FrameLayout whose children include two included
 * sub-layouts and three controls. bind checks six children in order and turns each included root
 * into its own binding object as soon as it is found. It returns those two nested bindings plus
 * the live button and two list rows. The scroll container camera_content is required but not kept.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class EquipmentDetailCameraBinding {
  @NonNull
  public final ConnectedDeviceAccessPointBinding cameraAccessPoint;

  @NonNull
  public final EquipmentDetailHeaderBinding cameraDetailsHeader;

  @NonNull
  public final DynamicStyleButton cameraLiveButton;

  @NonNull
  public final ListItemWrapper cameraOtherInfo;

  @NonNull
  public final ListItemWrapper cameraType;

  public EquipmentDetailCameraBinding(@NonNull ConnectedDeviceAccessPointBinding cameraAccessPoint,
      @NonNull EquipmentDetailHeaderBinding cameraDetailsHeader,
      @NonNull DynamicStyleButton cameraLiveButton, @NonNull ListItemWrapper cameraOtherInfo,
      @NonNull ListItemWrapper cameraType) {
    this.cameraAccessPoint = cameraAccessPoint;
    this.cameraDetailsHeader = cameraDetailsHeader;
    this.cameraLiveButton = cameraLiveButton;
    this.cameraOtherInfo = cameraOtherInfo;
    this.cameraType = cameraType;
  }

  @NonNull
  public static EquipmentDetailCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.equipment_detail_camera, null, false));
  }

  @NonNull
  public static EquipmentDetailCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_access_point;
      View cameraAccessPoint = ViewBindings.findChildViewById(rootView, id);
      if (cameraAccessPoint == null) {
        break missingId;
      }
      // The nested bind happens straight after the lookup, so
      // ConnectedDeviceAccessPointBinding.bind runs before camera_content and the remaining
      // children are checked.
      ConnectedDeviceAccessPointBinding binding_cameraAccessPoint = ConnectedDeviceAccessPointBinding.bind(cameraAccessPoint);

      // This is only a presence check: a layout lacking camera_content fails binding here even
      // though no field keeps it.
      id = R.id.camera_content;
      NestedScrollView cameraContent = ViewBindings.findChildViewById(rootView, id);
      if (cameraContent == null) {
        break missingId;
      }

      id = R.id.camera_details_header;
      View cameraDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (cameraDetailsHeader == null) {
        break missingId;
      }
      // Same pattern as the access point: the header root is found by id here, and its inner views
      // are resolved by EquipmentDetailHeaderBinding.bind, which throws its own missing-ID
      // exception.
      EquipmentDetailHeaderBinding binding_cameraDetailsHeader = EquipmentDetailHeaderBinding.bind(cameraDetailsHeader);

      id = R.id.camera_live_button;
      DynamicStyleButton cameraLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraLiveButton == null) {
        break missingId;
      }

      id = R.id.camera_other_info;
      ListItemWrapper cameraOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (cameraOtherInfo == null) {
        break missingId;
      }

      // Order decides the message: if camera_live_button and camera_type are both absent, the
      // break happens while id is still camera_live_button, so only that one is named.
      id = R.id.camera_type;
      ListItemWrapper cameraType = ViewBindings.findChildViewById(rootView, id);
      if (cameraType == null) {
        break missingId;
      }

      // This is reached only when all six children exist; a root of another type then throws
      // ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new EquipmentDetailCameraBinding(binding_cameraAccessPoint,
          binding_cameraDetailsHeader, cameraLiveButton, cameraOtherInfo, cameraType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
