/*
 * Binds one list row layout: an icon, a name, a space text and a space progress bar, under a
 * ConstraintLayout root that the binding keeps. inflate builds the row and delegates to bind. bind
 * looks up the four children in order and throws a NullPointerException naming the first missing
 * one. Only after every lookup succeeds is the root cast and the binding built.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PartitionListItemBinding {
  /**
   * The same object given to bind, cast to ConstraintLayout. It is exposed so callers can reach
   * the row's top view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView partitionIcon;

  @NonNull
  public final TextView partitionName;

  @NonNull
  public final TextView partitionSpace;

  @NonNull
  public final ProgressBar partitionSpaceBar;

  public PartitionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView partitionIcon, @NonNull TextView partitionName,
      @NonNull TextView partitionSpace, @NonNull ProgressBar partitionSpaceBar) {
    this.rootView = rootView;
    this.partitionIcon = partitionIcon;
    this.partitionName = partitionName;
    this.partitionSpace = partitionSpace;
    this.partitionSpaceBar = partitionSpaceBar;
  }

  @NonNull
  public static PartitionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent and is not attached.
    return bind(inflater.inflate(R.layout.partition_list_item, null, false));
  }

  @NonNull
  public static PartitionListItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.partition_icon;
      ImageView partitionIcon = ViewBindings.findChildViewById(rootView, id);
      if (partitionIcon == null) {
        break missingId;
      }

      id = R.id.partition_name;
      TextView partitionName = ViewBindings.findChildViewById(rootView, id);
      if (partitionName == null) {
        break missingId;
      }

      id = R.id.partition_space;
      TextView partitionSpace = ViewBindings.findChildViewById(rootView, id);
      if (partitionSpace == null) {
        break missingId;
      }

      id = R.id.partition_space_bar;
      ProgressBar partitionSpaceBar = ViewBindings.findChildViewById(rootView, id);
      if (partitionSpaceBar == null) {
        break missingId;
      }

      // The cast runs only once every child has been found. A root of another type gets past all
      // four lookups and then fails here with a ClassCastException, not the missing-view error.
      return new PartitionListItemBinding((ConstraintLayout) rootView, partitionIcon,
          partitionName, partitionSpace, partitionSpaceBar);
    }
    // Example: if partition_icon and partition_name are found but partition_space is not, id holds
    // R.id.partition_space and the loop-free block exits with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
