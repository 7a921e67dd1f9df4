/*
 * Binds the equipment_detail_server layout, exposing its header as a nested binding, its info list
 * and its reboot button. bind walks the ids in a fixed order and keeps the last id tried in one
 * local, so the first required view found missing is the one named in the thrown
 * NullPointerException. The scroll container must exist but is not kept, while the barrier and
 * guideline lookups may return null without failing the bind.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class EquipmentDetailServerBinding {
  @NonNull
  public final EquipmentDetailHeaderBinding equipmentDetailHeader;

  @NonNull
  public final RecyclerView equipmentDetailInfoList;

  @NonNull
  public final Button equipmentRebootServer;

  public EquipmentDetailServerBinding(@NonNull EquipmentDetailHeaderBinding equipmentDetailHeader,
      @NonNull RecyclerView equipmentDetailInfoList, @NonNull Button equipmentRebootServer) {
    this.equipmentDetailHeader = equipmentDetailHeader;
    this.equipmentDetailInfoList = equipmentDetailInfoList;
    this.equipmentRebootServer = equipmentRebootServer;
  }

  @NonNull
  public static EquipmentDetailServerBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // No null check follows this lookup, so a missing barrier does not stop the bind.
      id = R.id.equipment_content_barrier;
      Barrier equipmentContentBarrier = ViewBindings.<Barrier>findChildViewById(view, id);
      id = R.id.equipmentDetailContainer;
      NestedScrollView nestedScrollView = ViewBindings.<NestedScrollView>findChildViewById(view, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.equipment_detail_header;
      View equipmentDetailHeader = ViewBindings.<View>findChildViewById(view, id);
      if (equipmentDetailHeader == null) {
        break missingId;
      }
      // The header root is handed to its own binding class, and any exception thrown there leaves
      // this bind unfinished.
      EquipmentDetailHeaderBinding binding_equipmentDetailHeader = EquipmentDetailHeaderBinding.bind(equipmentDetailHeader);
      id = R.id.equipment_detail_horizontal_center;
      Guideline guideline = ViewBindings.<Guideline>findChildViewById(view, id);
      id = R.id.equipmentDetailInfoList;
      RecyclerView equipmentDetailInfoList = ViewBindings.<RecyclerView>findChildViewById(view, id);
      if (equipmentDetailInfoList == null) {
        break missingId;
      }
      id = R.id.equipmentRebootServer;
      Button equipmentRebootServer = ViewBindings.<Button>findChildViewById(view, id);
      if (equipmentRebootServer == null) {
        break missingId;
      }
      // The root view is expected to be a CoordinatorLayout
      CoordinatorLayout rootView = (CoordinatorLayout) view;
      return new EquipmentDetailServerBinding(binding_equipmentDetailHeader, equipmentDetailInfoList,
          equipmentRebootServer);
    }
    // Example: with every view present except equipmentRebootServer, id still holds
    // R.id.equipmentRebootServer here, and getResourceName gives a
    // package:id/equipmentRebootServer name that ends the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static EquipmentDetailServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return bind(inflater.inflate(R.layout.equipment_detail_server, null, false));
  }
}
