/*
 * Binds one issue row: a LinearLayout root with a label text and a status image. bind checks
 * label, then statusImage, and throws naming the first one not found. inflate builds the row
 * without a parent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class IssueListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final ImageView statusImage;

  public IssueListItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialTextView label, @NonNull final ImageView statusImage) {
    this.rootView = rootView;
    this.label = label;
    this.statusImage = statusImage;
  }

  @NonNull
  public static IssueListItemBinding bind(@NonNull final View rootView) {
    // Reassigned before each lookup, so the thrown message names whichever check failed first; if
    // both views are absent it names label.
    int id;
    missingId: {
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new IssueListItemBinding((LinearLayout) rootView, label, statusImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IssueListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the row gets no LayoutParams until the caller adds it to a container.
    return bind(inflater.inflate(R.layout.issue_list_item, null, false));
  }
}
