/*
 * Wraps the storage list layout and exposes its partitions button and partitions list once both
 * are found. inflate builds the layout with no parent and passes it to bind. bind looks up each
 * view under the given root in a fixed order and stops at the first one that is absent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class StorageListFragmentBinding {
  public final DynamicStyleButton partitionsButton;

  public final RecyclerView partitionsList;

  public StorageListFragmentBinding(DynamicStyleButton partitionsButton,
      RecyclerView partitionsList) {
    this.partitionsButton = partitionsButton;
    this.partitionsList = partitionsList;
  }

  public static StorageListFragmentBinding inflate(LayoutInflater inflater) {
    // The tree is inflated with no parent and stays unattached; all view lookups are left to bind.
    return bind(inflater.inflate(R.layout.storage_list_fragment, null, false));
  }

  public static StorageListFragmentBinding bind(View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.partitions_button;
      DynamicStyleButton partitionsButton = ViewBindings.findChildViewById(rootView, id);
      if (partitionsButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException. Because the
      // cast follows the button lookup, a missing button is reported before a wrong root type.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.partitions_list;
      RecyclerView partitionsList = ViewBindings.findChildViewById(rootView, id);
      if (partitionsList == null) {
        break missingId;
      }

      return new StorageListFragmentBinding(partitionsButton, partitionsList);
    }
    // id still holds the last ID tried, so the message names the view that was absent. For
    // example, if only the button was found, it names partitions_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
