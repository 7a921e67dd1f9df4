/*
 * Binds the equipment_detail_player layout, whose content differs between layout variants. Four
 * children are required in every variant, while a scroll container, a guideline and two start
 * buttons may be missing. The two included sub-layouts are wrapped in their own bindings, and the
 * two optional buttons are stored as nullable fields.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class EquipmentDetailPlayerBinding {
  @NonNull
  public final ConnectedDeviceAccessPointBinding equipmentDetailAccessPoint;

  @NonNull
  public final EquipmentDetailHeaderBinding equipmentDetailHeader;

  @NonNull
  public final RecyclerView equipmentDetailInfoList;

  @NonNull
  public final Button equipmentRebootPlayer;

  /**
   * Null when the inflated variant has no equipmentStartOqee view; callers must check before use,
   * and either or both start buttons may be null.
   */
  @Nullable
  public final DynamicStyleButton equipmentStartOqee;

  @Nullable
  public final DynamicStyleButton equipmentStartOqeeSmall;

  public EquipmentDetailPlayerBinding(
      @NonNull ConnectedDeviceAccessPointBinding equipmentDetailAccessPoint,
      @NonNull EquipmentDetailHeaderBinding equipmentDetailHeader,
      @NonNull RecyclerView equipmentDetailInfoList, @NonNull Button equipmentRebootPlayer,
      @Nullable DynamicStyleButton equipmentStartOqee,
      @Nullable DynamicStyleButton equipmentStartOqeeSmall) {
    this.equipmentDetailAccessPoint = equipmentDetailAccessPoint;
    this.equipmentDetailHeader = equipmentDetailHeader;
    this.equipmentDetailInfoList = equipmentDetailInfoList;
    this.equipmentRebootPlayer = equipmentRebootPlayer;
    this.equipmentStartOqee = equipmentStartOqee;
    this.equipmentStartOqeeSmall = equipmentStartOqeeSmall;
  }

  @NonNull
  public static EquipmentDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.equipment_detail_player, null, false));
  }

  @NonNull
  public static EquipmentDetailPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.equipmentDetailAccessPoint;
      View equipmentDetailAccessPoint = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailAccessPoint == null) {
        break missingId;
      }
      ConnectedDeviceAccessPointBinding binding_equipmentDetailAccessPoint = ConnectedDeviceAccessPointBinding.bind(equipmentDetailAccessPoint);

      // Optional views: only present in some layout variants
      NestedScrollView equipmentDetailContainer = ViewBindings.findChildViewById(rootView,
          R.id.equipmentDetailContainer);

      // findChildViewById searches below the root, so the header is found whether or not it sits
      // inside the optional scroll container.
      id = R.id.equipmentDetailHeader;
      View equipmentDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailHeader == null) {
        break missingId;
      }
      // The included header becomes an EquipmentDetailHeaderBinding, whose own bind can throw for
      // its inner views before the info list here is checked.
      EquipmentDetailHeaderBinding binding_equipmentDetailHeader = EquipmentDetailHeaderBinding.bind(equipmentDetailHeader);

      // The guideline, like the container, is fetched without a null check and not stored, so its
      // absence never blocks binding.
      Guideline equipmentDetailHorizontalCenter = ViewBindings.findChildViewById(rootView,
          R.id.equipment_detail_horizontal_center);

      id = R.id.equipmentDetailInfoList;
      RecyclerView equipmentDetailInfoList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailInfoList == null) {
        break missingId;
      }

      // The reboot button is required in every variant; the start buttons below are not.
      id = R.id.equipmentRebootPlayer;
      Button equipmentRebootPlayer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentRebootPlayer == null) {
        break missingId;
      }

      // No id is assigned and no null check is made for the two start buttons, so a missing one
      // gives a null field instead of an exception.
      DynamicStyleButton equipmentStartOqee = ViewBindings.findChildViewById(rootView,
          R.id.equipmentStartOqee);

      DynamicStyleButton equipmentStartOqeeSmall = ViewBindings.findChildViewById(rootView,
          R.id.equipmentStartOqeeSmall);

      return new EquipmentDetailPlayerBinding(binding_equipmentDetailAccessPoint,
          binding_equipmentDetailHeader, equipmentDetailInfoList, equipmentRebootPlayer,
          equipmentStartOqee, equipmentStartOqeeSmall);
    }
    // id names the first missing required view among equipmentDetailAccessPoint,
    // equipmentDetailHeader, equipmentDetailInfoList and equipmentRebootPlayer, checked in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
