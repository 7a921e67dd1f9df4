/*
 * Binds the firmware list row layout and exposes its icon, note and title views. bind looks up
 * four views in order, including a title barrier that must exist but is not kept. It casts the
 * root to ConstraintLayout only after all four lookups pass. The first missing view is reported by
 * resource name.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class FirmwareListItemBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  public FirmwareListItemBinding(@NonNull ImageView icon, @NonNull TextView note,
      @NonNull TextView title) {
    this.icon = icon;
    this.note = note;
    this.title = title;
  }

  @NonNull
  public static FirmwareListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.firmware_list_item, null, false));
  }

  @NonNull
  public static FirmwareListItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path can name it. With icon and note present
    // but title absent, id is R.id.title when the break happens.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // Because this cast comes after the lookups, missing IDs are reported first, and a wrong
      // root type fails with ClassCastException only when all four IDs are present.
      ConstraintLayout view = (ConstraintLayout) rootView;
      return new FirmwareListItemBinding(icon, note, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
