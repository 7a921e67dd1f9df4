/*
 * Binds one issue row: a LinearLayout root holding a label text and a status image, found under
 * the ids label and statusImage.
 */
package presentation.databinding;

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

  public IssueListItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView label,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.label = label;
    this.statusImage = statusImage;
  }

  @NonNull
  public static IssueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.issue_list_item, null, false));
  }

  @NonNull
  public static IssueListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches only below rootView, so other rows that reuse the id label do not
      // interfere.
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

      // The root cast comes after both lookups, so a wrong root type raises ClassCastException
      // rather than the missing-view message.
      return new IssueListItemBinding((LinearLayout) rootView, label, statusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If label is missing, statusImage is never looked up and the message names label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
