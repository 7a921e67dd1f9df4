/*
 * Holds typed references to the empty-state block of the MAC filter device list, which has a
 * LinearLayout root, a button and a description text. Callers either inflate the layout or pass an
 * existing root to bind. bind looks up each child by id in a fixed order and fails on the first
 * one that is absent. MacFilterDeviceListFragmentBinding reuses bind for its nested empty view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class MacFilterDeviceListEmptyBinding {
  public final LinearLayout rootView;

  public final Button button;

  public final TextView emptyDescription;

  public MacFilterDeviceListEmptyBinding(LinearLayout rootView, Button button,
      TextView emptyDescription) {
    this.rootView = rootView;
    this.button = button;
    this.emptyDescription = emptyDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MacFilterDeviceListEmptyBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.mac_filter_device_list_empty, null, false));
  }

  public static MacFilterDeviceListEmptyBinding bind(View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.emptyDescription;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even after both children were found.
      return new MacFilterDeviceListEmptyBinding((LinearLayout) rootView, button, emptyDescription);
    }
    // Reached only through a break, so id names the first lookup that failed; for example, if
    // button exists but emptyDescription does not, the message names emptyDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
