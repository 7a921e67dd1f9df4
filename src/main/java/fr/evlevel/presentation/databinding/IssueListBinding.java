/*
 * Binds an issue list layout: a MaterialCardView root holding a LinearLayout that bind requires.
 * When that child is absent it throws with the child's resource name. inflate builds the layout
 * with no parent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class IssueListBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout issueList;

  public IssueListBinding(@NonNull final MaterialCardView rootView,
      @NonNull final LinearLayout issueList) {
    this.rootView = rootView;
    this.issueList = issueList;
  }

  @NonNull
  public static IssueListBinding bind(@NonNull final View rootView) {
    // Left unassigned on the success path; the only break assigns it first, so it is definitely
    // assigned where the message is built.
    int id;
    missingId: {
      final LinearLayout issueList = ViewBindings.findChildViewById(rootView, R.id.issueList);
      if (issueList == null) {
        id = R.id.issueList;
        break missingId;
      }
      // A root that is not a MaterialCardView fails here with ClassCastException.
      return new IssueListBinding((MaterialCardView) rootView, issueList);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IssueListBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root.
    return bind(inflater.inflate(R.layout.issue_list, null, false));
  }
}
