/*
 * Gives the storage list screen typed access to its partitions button and partitions list. inflate
 * creates the view detached and passes it to bind. bind requires both children and reports the
 * first one missing by resource name.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class StorageListFragmentBinding {
  @NonNull
  public final DynamicStyleButton partitionsButton;

  @NonNull
  public final RecyclerView partitionsList;

  public StorageListFragmentBinding(@NonNull DynamicStyleButton partitionsButton,
      @NonNull RecyclerView partitionsList) {
    this.partitionsButton = partitionsButton;
    this.partitionsList = partitionsList;
  }

  @NonNull
  public static StorageListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.storage_list_fragment, null, false);
    return bind(view);
  }

  @NonNull
  public static StorageListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partitions_button;
      DynamicStyleButton partitionsButton = ViewBindings.findChildViewById(rootView, id);
      if (partitionsButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing button is reported before a wrong root
      // type can raise ClassCastException, and a wrong root type is reported before a missing
      // list.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.partitions_list;
      // The list is looked up second, so its ID appears in the message only when the button and
      // root both passed.
      RecyclerView partitionsList = ViewBindings.findChildViewById(rootView, id);
      if (partitionsList == null) {
        break missingId;
      }

      return new StorageListFragmentBinding(partitionsButton, partitionsList);
    }
    // Reached only through a break, with id holding the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
