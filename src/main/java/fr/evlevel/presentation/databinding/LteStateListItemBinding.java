/*
 * Binds an LTE state row whose ConstraintLayout root must contain an icon, a navigation image, a
 * subtitle and a title. bind checks all four in that order and throws naming the first missing
 * one. Only the root and the subtitle end up in the binding. inflate builds the row without a
 * parent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class LteStateListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  public LteStateListItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView subtitle) {
    this.rootView = rootView;
    this.subtitle = subtitle;
  }

  @NonNull
  public static LteStateListItemBinding bind(@NonNull final View rootView) {
    // Reassigned before each lookup; if several views are missing, the message names the earliest
    // in lookup order, e.g. icon.
    int id;
    missingId: {
      // icon, navigation_row and title are presence checks only; a layout lacking any of them
      // cannot bind.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.navigation_row;
      ImageView navigationRow = ViewBindings.findChildViewById(rootView, id);
      if (navigationRow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new LteStateListItemBinding((ConstraintLayout) rootView, subtitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LteStateListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.lte_state_list_item, null, false));
  }
}
