/*
 * Checks the diagnostic_sublist_fragment view tree and hands callers just its recycler list. The
 * root must be a NestedScrollView, and the list, a divider and a title must all be found under it,
 * or bind fails.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class DiagnosticSublistFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView diagnosticList;

  public DiagnosticSublistFragmentBinding(@NonNull OverScrollingRecyclerView diagnosticList) {
    this.diagnosticList = diagnosticList;
  }

  @NonNull
  public static DiagnosticSublistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.diagnostic_sublist_fragment, null, false));
  }

  @NonNull
  public static DiagnosticSublistFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of another type throws ClassCastException
      // even when every child is present.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.diagnosticList;
      OverScrollingRecyclerView diagnosticList = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticList == null) {
        break missingId;
      }

      // The divider and title only have to exist; a layout without them fails here although the
      // binding keeps only the list.
      id = R.id.diagnostic_list_divider;
      View diagnosticListDivider = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticListDivider == null) {
        break missingId;
      }

      id = R.id.diagnosticListTitle;
      TextView diagnosticListTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticListTitle == null) {
        break missingId;
      }

      return new DiagnosticSublistFragmentBinding(diagnosticList);
    }
    // id still holds the last id assigned before the break, for example diagnostic_list_divider
    // when the list is found but the divider is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
