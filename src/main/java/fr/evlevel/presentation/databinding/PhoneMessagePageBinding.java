/*
 * Binds the phone_message_page layout, exposing an empty-state TextView and a RecyclerView list.
 * bind requires the content FrameLayout, then empty, then list, and reports the first missing one
 * by resource name. content is checked but not kept.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PhoneMessagePageBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  /**
   * Takes empty before list, matching the field order; the types differ, so a swapped call does
   * not compile.
   */
  public PhoneMessagePageBinding(@NonNull final TextView empty, @NonNull final RecyclerView list) {
    this.empty = empty;
    this.list = list;
  }

  @NonNull
  public static PhoneMessagePageBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.phone_message_page, null, false));
  }

  @NonNull
  public static PhoneMessagePageBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.content;
      final FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty;
      final TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      final FrameLayout root = (FrameLayout) rootView;
      // The root cast above is reached only after all three children are found, so a missing child
      // is reported ahead of any ClassCastException.
      return new PhoneMessagePageBinding(empty, list);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
