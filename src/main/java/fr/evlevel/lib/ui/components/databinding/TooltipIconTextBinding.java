/*
 * Binds the tooltip_icon_text layout around a ConstraintLayout root exposed through getRoot.
 * inflate creates the layout detached. bind resolves the close and icon images and the label and
 * title texts, in that order, and keeps all of them on the binding. A missing child throws a
 * NullPointerException naming its id.
 */
package fr.evlevel.lib.ui.components.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class TooltipIconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView title;

  /**
   * Receives the root and the four children resolved by bind and stores them unchanged.
   */
  public TooltipIconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView icon, @NonNull MaterialTextView label, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
    this.label = label;
    this.title = title;
  }

  @NonNull
  public static TooltipIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent after this call, so whoever shows the tooltip must attach getRoot().
    View root = inflater.inflate(R.layout.tooltip_icon_text, null, false);
    return bind(root);
  }

  @NonNull
  public static TooltipIconTextBinding bind(@NonNull View rootView) {
    int id;
    // If only title is absent, the first three lookups pass, id holds R.id.title at the break, and
    // the exception names that id.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      // label and title must be MaterialTextView instances. A plain TextView under these ids
      // throws ClassCastException on assignment rather than returning null.
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The layout's top element must be a
      // ConstraintLayout for this cast.
      return new TooltipIconTextBinding((ConstraintLayout) rootView, close, icon, label, title);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
