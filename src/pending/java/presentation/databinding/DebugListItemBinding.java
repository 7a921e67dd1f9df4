/*
 * Binds one debug list row, a ConstraintLayout holding a title text, a description text and a
 * drop-down Spinner. bind finds the three children in order, stops at the first one missing, and
 * throws a NullPointerException naming it. A row is bound only when all three exist, so code using
 * these fields need not check them for null.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class DebugListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView debugDesc;

  /**
   * Spinner for the row's choices; the binding only holds it and sets no adapter or listener.
   */
  @NonNull
  public final Spinner debugDropDown;

  @NonNull
  public final MaterialTextView debugTitle;

  public DebugListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView debugDesc, @NonNull Spinner debugDropDown,
      @NonNull MaterialTextView debugTitle) {
    this.rootView = rootView;
    this.debugDesc = debugDesc;
    this.debugDropDown = debugDropDown;
    this.debugTitle = debugTitle;
  }

  @NonNull
  public static DebugListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; a list adapter attaching the row must add it to its container.
    return bind(inflater.inflate(R.layout.debug_list_item, null, false));
  }

  @NonNull
  public static DebugListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Description is looked up before drop-down and title, which decides which id is reported
      // when more than one is absent.
      id = R.id.debugDesc;
      MaterialTextView debugDesc = ViewBindings.findChildViewById(rootView, id);
      if (debugDesc == null) {
        break missingId;
      }

      id = R.id.debugDropDown;
      Spinner debugDropDown = ViewBindings.findChildViewById(rootView, id);
      if (debugDropDown == null) {
        break missingId;
      }

      id = R.id.debugTitle;
      MaterialTextView debugTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DebugListItemBinding((ConstraintLayout) rootView, debugDesc, debugDropDown,
          debugTitle);
    }
    // Builds the message from the id that failed, such as package:id/debugTitle when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
