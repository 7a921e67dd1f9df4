/*
 * Holds typed references to the six named views of the firmware screen layout, so callers can
 * reach them without repeated lookups. inflate builds the layout with no parent and passes its
 * root to bind. bind checks that the root is a NestedScrollView, then finds each required view
 * under it in a fixed order, and builds the binding only when all six exist. The first missing
 * view stops the search, and bind reports it by resource name in a NullPointerException.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class FirmwareFragmentBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final OverScrollingRecyclerView list;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button updateButton;

  /**
   * Stores the given views as they are, with no checks, so a direct caller must pass the right
   * views itself.
   */
  public FirmwareFragmentBinding(@NonNull TextView description, @NonNull TextView historyButton,
      @NonNull ImageView image, @NonNull OverScrollingRecyclerView list, @NonNull TextView status,
      @NonNull Button updateButton) {
    this.description = description;
    this.historyButton = historyButton;
    this.image = image;
    this.list = list;
    this.status = status;
    this.updateButton = updateButton;
  }

  @NonNull
  public static FirmwareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached and ignores its layout_
    // attributes until the caller adds it to a container.
    return bind(inflater.inflate(R.layout.firmware_fragment, null, false));
  }

  @NonNull
  public static FirmwareFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than a missing-ID error.
    NestedScrollView view = (NestedScrollView) rootView;
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if description exists but historyButton does not, id is left at R.id.historyButton
    // and the message names that view. Success returns inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.historyButton;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      OverScrollingRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new FirmwareFragmentBinding(description, historyButton, image, list, status,
          updateButton);
    }
    // getResourceName gives the full package:id/name form, and throws Resources.NotFoundException
    // instead if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
