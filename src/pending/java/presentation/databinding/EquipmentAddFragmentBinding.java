/*
 * Binds the equipment_add_fragment layout, whose root view is itself the list, so no child lookup
 * is needed.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class EquipmentAddFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView equipmentAddList;

  public EquipmentAddFragmentBinding(@NonNull OverScrollingRecyclerView equipmentAddList) {
    this.equipmentAddList = equipmentAddList;
  }

  @NonNull
  public static EquipmentAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.equipment_add_fragment, null, false));
  }

  @NonNull
  public static EquipmentAddFragmentBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this explicit null test on the root and the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an OverScrollingRecyclerView throws ClassCastException here.
    OverScrollingRecyclerView equipmentAddList = (OverScrollingRecyclerView) rootView;

    return new EquipmentAddFragmentBinding(equipmentAddList);
  }
}
