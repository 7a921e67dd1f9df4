/*
 * Gives typed access to the equipment list screen's add-device button and list. bind finds both by
 * id under the root and also requires the list container to exist, then builds the binding. It
 * throws a NullPointerException naming the first missing id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class EquipmentFragmentBinding {

  @NonNull public final Button equipmentAddDevice;

  @NonNull public final OverScrollingRecyclerView equipmentList;

  public EquipmentFragmentBinding(@NonNull Button equipmentAddDevice,
      @NonNull OverScrollingRecyclerView equipmentList) {
    this.equipmentAddDevice = equipmentAddDevice;
    this.equipmentList = equipmentList;
  }

  @NonNull
  public static EquipmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, so the caller must attach the root itself.
    return bind(inflater.inflate(R.layout.equipment_fragment, null, false));
  }

  @NonNull
  public static EquipmentFragmentBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.equipmentAddDevice;
      Button equipmentAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (equipmentAddDevice == null) {
        break missingId;
      }

      id = R.id.equipmentList;
      OverScrollingRecyclerView equipmentList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentList == null) {
        break missingId;
      }

      id = R.id.equipmentListContainer;
      // The container is not kept in a field. Its lookup still makes bind fail if the layout lacks
      // it.
      FrameLayout equipmentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentListContainer == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or a ClassCastException is thrown after all three
      // lookups pass.
      NestedScrollView root = (NestedScrollView) rootView;
      return new EquipmentFragmentBinding(equipmentAddDevice,
          equipmentList);
    }
    // For example, if equipmentAddDevice and equipmentList are found but equipmentListContainer is
    // not, id holds equipmentListContainer and the message ends with
    // package:id/equipmentListContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
