/*
 * Binds an LTE state row with a ConstraintLayout root. bind requires four children, icon,
 * navigation_row, subtitle and title, in that order, but the binding keeps only the root and
 * subtitle.
 */
package presentation.databinding;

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

  public LteStateListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.subtitle = subtitle;
  }

  @NonNull
  public static LteStateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.lte_state_list_item, null, false));
  }

  @NonNull
  public static LteStateListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon and navigation_row are checked here only for presence; either one missing still
      // aborts with the missing-view error.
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

      // The root cast happens after all four checks; a root that is not a ConstraintLayout raises
      // ClassCastException instead.
      return new LteStateListItemBinding((ConstraintLayout) rootView, subtitle);
    }
    // If only title is absent, id still holds R.id.title here, so the message names title even
    // though no field stores it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
