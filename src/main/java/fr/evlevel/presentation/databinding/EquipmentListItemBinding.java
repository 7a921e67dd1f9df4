/*
 * Gives typed access to the four views of one equipment list row: two images and two texts.
 * inflate builds the row detached and bind finds each view by id in a fixed order before calling
 * the constructor. The first view that cannot be found aborts bind with a NullPointerException
 * naming its id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class EquipmentListItemBinding {

  @NonNull public final ImageView equipmentApType;

  @NonNull public final ImageView equipmentImage;

  @NonNull public final MaterialTextView equipmentName;

  @NonNull public final MaterialTextView equipmentStatus;

  public EquipmentListItemBinding(@NonNull ImageView equipmentApType,
      @NonNull ImageView equipmentImage, @NonNull MaterialTextView equipmentName,
      @NonNull MaterialTextView equipmentStatus) {
    this.equipmentApType = equipmentApType;
    this.equipmentImage = equipmentImage;
    this.equipmentName = equipmentName;
    this.equipmentStatus = equipmentStatus;
  }

  @NonNull
  public static EquipmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent, so the caller adds the returned root wherever the row
    // is shown.
    return bind(inflater.inflate(R.layout.equipment_list_item, null, false));
  }

  @NonNull
  public static EquipmentListItemBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported below.
    int id;
    // Every lookup in this block is required. A null result jumps straight to the error path after
    // the block.
    missingId: {
      id = R.id.equipmentApType;
      ImageView equipmentApType = ViewBindings.findChildViewById(rootView, id);
      if (equipmentApType == null) {
        break missingId;
      }

      id = R.id.equipmentImage;
      ImageView equipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentImage == null) {
        break missingId;
      }

      id = R.id.equipmentName;
      MaterialTextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.equipmentStatus;
      MaterialTextView equipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (equipmentStatus == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout. Any other type raises ClassCastException once all
      // four lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;
      return new EquipmentListItemBinding(equipmentApType, equipmentImage,
          equipmentName, equipmentStatus);
    }
    // For example, if only equipmentStatus is missing, the first three lookups succeed and id is
    // left at equipmentStatus. The message then ends with package:id/equipmentStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
