/*
 * Checks the shape of the picker_fragment layout. bind requires a MaterialButton under R.id.next,
 * an OverScrollingRecyclerView under R.id.pickerList and a NestedScrollView root, then returns a
 * binding that holds no views.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class PickerFragmentBinding {

  public PickerFragmentBinding() {
  }

  @NonNull
  public static PickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.picker_fragment, null, false);
    return bind(root);
  }

  @NonNull
  public static PickerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run next first, then pickerList. Whichever is absent first leaves its id in id for
    // the exception.
    missingId: {
      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pickerList;
      OverScrollingRecyclerView pickerList = ViewBindings.findChildViewById(rootView, id);
      if (pickerList == null) {
        break missingId;
      }

      // This cast only checks the root type. A ClassCastException here means the layout root is
      // not a NestedScrollView.
      NestedScrollView rootView0 = (NestedScrollView) rootView;

      // All checks passed, but no view reference is carried forward into the binding.
      return new PickerFragmentBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
