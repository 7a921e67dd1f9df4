/*
 * Binds the issue list card: a MaterialCardView root and its one looked-up child, the LinearLayout
 * issueList.
 */
package presentation.databinding;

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

  public IssueListBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout issueList) {
    this.rootView = rootView;
    this.issueList = issueList;
  }

  @NonNull
  public static IssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.issue_list, null, false));
  }

  @NonNull
  public static IssueListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.issueList;
      // This is the only id tried, so any failure here reports R.id.issueList.
      LinearLayout issueList = ViewBindings.findChildViewById(rootView, id);
      if (issueList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a MaterialCardView
      // throws ClassCastException.
      return new IssueListBinding((MaterialCardView) rootView, issueList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
