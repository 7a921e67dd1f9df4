/*
 * Wraps the equipment_location_custom layout so callers get its custom location text field as a
 * typed, non-null field. inflate builds the layout without a parent and hands the root to bind,
 * which looks the field up by id and throws a NullPointerException naming it when it is absent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

public final class EquipmentLocationCustomBinding {
  @NonNull
  public final TextInputLayout customLocationName;

  public EquipmentLocationCustomBinding(@NonNull TextInputLayout customLocationName) {
    this.customLocationName = customLocationName;
  }

  @NonNull
  public static EquipmentLocationCustomBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // If the lookup below returns null, id still holds this value, so the message thrown after
      // the block names customLocationName.
      id = R.id.customLocationName;
      TextInputLayout customLocationName = ViewBindings.<TextInputLayout>findChildViewById(view, id);
      if (customLocationName == null) {
        break missingId;
      }
      // The root view is expected to be a LinearLayout
      LinearLayout rootView = (LinearLayout) view;
      return new EquipmentLocationCustomBinding(customLocationName);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static EquipmentLocationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.equipment_location_custom, null, false));
  }
}
