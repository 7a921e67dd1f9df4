/*
 * Binds one equipment_list_item row to its two images and two texts. bind checks the four ids in
 * order and stops at the first one absent, throwing a NullPointerException that names it. A root
 * other than a LinearLayout fails with ClassCastException instead. inflate creates the row with no
 * parent and passes it to bind.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class EquipmentListItemBinding {
  @NonNull
  public final ImageView equipmentApType;

  @NonNull
  public final ImageView equipmentImage;

  @NonNull
  public final MaterialTextView equipmentName;

  @NonNull
  public final MaterialTextView equipmentStatus;

  /**
   * The parameters come in the same order bind passes the views. The two ImageViews share a type,
   * as do the two MaterialTextViews, so swapping arguments would compile but wire the wrong views.
   */
  public EquipmentListItemBinding(@NonNull ImageView equipmentApType,
      @NonNull ImageView equipmentImage, @NonNull MaterialTextView equipmentName,
      @NonNull MaterialTextView equipmentStatus) {
    this.equipmentApType = equipmentApType;
    this.equipmentImage = equipmentImage;
    this.equipmentName = equipmentName;
    this.equipmentStatus = equipmentStatus;
  }

  @NonNull
  public static EquipmentListItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.equipmentApType;
      ImageView equipmentApType = ViewBindings.<ImageView>findChildViewById(view, id);
      if (equipmentApType == null) {
        break missingId;
      }
      id = R.id.equipmentImage;
      ImageView equipmentImage = ViewBindings.<ImageView>findChildViewById(view, id);
      if (equipmentImage == null) {
        break missingId;
      }
      id = R.id.equipmentName;
      MaterialTextView equipmentName = ViewBindings.<MaterialTextView>findChildViewById(view, id);
      if (equipmentName == null) {
        break missingId;
      }
      id = R.id.equipmentStatus;
      MaterialTextView equipmentStatus = ViewBindings.<MaterialTextView>findChildViewById(view, id);
      if (equipmentStatus == null) {
        break missingId;
      }
      // The root view is expected to be a LinearLayout
      LinearLayout rootView = (LinearLayout) view;
      return new EquipmentListItemBinding(equipmentApType, equipmentImage,
        equipmentName, equipmentStatus);
    }
    // Example: if equipmentName is absent, the first two lookups have succeeded, id holds
    // R.id.equipmentName, and equipmentStatus is never searched.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static EquipmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.equipment_list_item, null, false));
  }
}
