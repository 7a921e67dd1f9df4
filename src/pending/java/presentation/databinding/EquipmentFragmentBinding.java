/*
 * Binds the equipment_fragment layout to its add-device button and its equipment list. bind
 * requires three child views and a NestedScrollView root, and inflate builds the layout detached
 * before passing it to bind.
 */
package presentation.databinding;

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
  @NonNull
  public final Button equipmentAddDevice;

  @NonNull
  public final OverScrollingRecyclerView equipmentList;

  public EquipmentFragmentBinding(@NonNull Button equipmentAddDevice,
      @NonNull OverScrollingRecyclerView equipmentList) {
    this.equipmentAddDevice = equipmentAddDevice;
    this.equipmentList = equipmentList;
  }

  @NonNull
  public static EquipmentFragmentBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.equipmentAddDevice;
      Button equipmentAddDevice = ViewBindings.<Button>findChildViewById(view, id);
      if (equipmentAddDevice == null) {
        break missingId;
      }
      id = R.id.equipmentList;
      OverScrollingRecyclerView equipmentList = ViewBindings.<OverScrollingRecyclerView>findChildViewById(view, id);
      if (equipmentList == null) {
        break missingId;
      }
      // The list container must be present for bind to succeed, though only the button and the
      // list are kept.
      id = R.id.equipmentListContainer;
      FrameLayout equipmentListContainer = ViewBindings.<FrameLayout>findChildViewById(view, id);
      if (equipmentListContainer == null) {
        break missingId;
      }
      // The root view is expected to be a NestedScrollView
      NestedScrollView rootView = (NestedScrollView) view;
      return new EquipmentFragmentBinding(equipmentAddDevice, equipmentList);
    }
    // The message names whichever of the three ids was checked last; for example, when only
    // equipmentList is missing, the button was already found and id holds R.id.equipmentList.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static EquipmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.equipment_fragment, null, false));
  }
}
