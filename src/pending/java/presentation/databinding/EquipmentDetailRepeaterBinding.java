/*
 * Binds the equipment_detail_repeater layout, a CoordinatorLayout holding an included header, an
 * info list, and delete and reboot buttons. bind checks those four children in order and wraps the
 * header in its own binding. It tolerates a missing barrier, scroll container and guideline, which
 * vary between layout variants and are not kept.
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

public final class EquipmentDetailRepeaterBinding {
  @NonNull
  public final Button equipmentDeleteRepeater;

  @NonNull
  public final EquipmentDetailHeaderBinding equipmentDetailHeader;

  @NonNull
  public final RecyclerView equipmentDetailInfoList;

  @NonNull
  public final Button equipmentRebootRepeater;

  public EquipmentDetailRepeaterBinding(@NonNull Button equipmentDeleteRepeater,
      @NonNull EquipmentDetailHeaderBinding equipmentDetailHeader,
      @NonNull RecyclerView equipmentDetailInfoList, @NonNull Button equipmentRebootRepeater) {
    this.equipmentDeleteRepeater = equipmentDeleteRepeater;
    this.equipmentDetailHeader = equipmentDetailHeader;
    this.equipmentDetailInfoList = equipmentDetailInfoList;
    this.equipmentRebootRepeater = equipmentRebootRepeater;
  }

  @NonNull
  public static EquipmentDetailRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.equipment_detail_repeater, null, false));
  }

  @NonNull
  public static EquipmentDetailRepeaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier lookup has no null check and does not set id, so it can never be the view
      // named in the exception.
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.equipment_content_barrier);
      // The delete button is the first required view, so a layout missing every child reports
      // equipmentDeleteRepeater.
      id = R.id.equipmentDeleteRepeater;
      Button equipmentDeleteRepeater = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDeleteRepeater == null) {
        break missingId;
      }

      // Optional views: only present in some layout variants
      NestedScrollView equipmentDetailContainer = ViewBindings.findChildViewById(rootView,
          R.id.equipmentDetailContainer);

      id = R.id.equipmentDetailHeader;
      View equipmentDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailHeader == null) {
        break missingId;
      }
      // The nested header bind throws its own missing-ID exception if the included header lacks
      // one of its inner views, for instance its toolbar, before this method checks the info list.
      EquipmentDetailHeaderBinding binding_equipmentDetailHeader = EquipmentDetailHeaderBinding.bind(equipmentDetailHeader);

      Guideline equipmentDetailHorizontalCenter = ViewBindings.findChildViewById(rootView,
          R.id.equipment_detail_horizontal_center);

      // findChildViewById searches below the root, so the list is found whether or not it sits
      // inside the optional scroll container.
      id = R.id.equipmentDetailInfoList;
      RecyclerView equipmentDetailInfoList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailInfoList == null) {
        break missingId;
      }

      id = R.id.equipmentRebootRepeater;
      Button equipmentRebootRepeater = ViewBindings.findChildViewById(rootView, id);
      if (equipmentRebootRepeater == null) {
        break missingId;
      }

      // The cast comes last: with every required child present, a root that is not a
      // CoordinatorLayout throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new EquipmentDetailRepeaterBinding(equipmentDeleteRepeater,
          binding_equipmentDetailHeader, equipmentDetailInfoList, equipmentRebootRepeater);
    }
    // For example, with the header and list present but equipmentRebootRepeater absent, id is left
    // at that button's resource, so the message ends in id/equipmentRebootRepeater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
