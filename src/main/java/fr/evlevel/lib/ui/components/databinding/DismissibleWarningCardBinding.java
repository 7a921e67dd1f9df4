/*
 * Holds direct references to the card root and four of its child views, so callers can skip
 * repeated lookups. inflate creates the layout with no parent and hands the tree to bind. bind
 * looks up each required child in a fixed order. It then either builds the binding or throws a
 * NullPointerException naming the first child it could not find. getRoot returns the card so the
 * caller can add it to a container.
 */
package fr.evlevel.lib.ui.components.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#dismissible_warning_card}.</p>
 */
public final class DismissibleWarningCardBinding implements ViewBinding {
  /**
   * The inflated card itself. bind casts the root view to MaterialCardView, so a layout whose root
   * is another class fails with ClassCastException.
   */
  public final MaterialCardView rootView;

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  public final MaterialButton dismissableWarningCardActionButton;

  public final ImageView dismissableWarningCardCloseButton;

  public final TextView dismissableWarningCardMessage;

  public final TextView dismissableWarningCardTitle;

  public DismissibleWarningCardBinding(MaterialCardView rootView,
      MaterialButton dismissableWarningCardActionButton,
      ImageView dismissableWarningCardCloseButton,
      TextView dismissableWarningCardMessage, TextView dismissableWarningCardTitle) {
    this.rootView = rootView;
    this.dismissableWarningCardActionButton = dismissableWarningCardActionButton;
    this.dismissableWarningCardCloseButton = dismissableWarningCardCloseButton;
    this.dismissableWarningCardMessage = dismissableWarningCardMessage;
    this.dismissableWarningCardTitle = dismissableWarningCardTitle;
  }

  public static DismissibleWarningCardBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the view detached, and no parent generates
    // layout params for it. The caller must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.dismissible_warning_card, null, false);
    return bind(root);
  }

  public static DismissibleWarningCardBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    missingId: {
      id = R.id.dismissableWarningCardActionButton;
      MaterialButton dismissableWarningCardActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissableWarningCardActionButton == null) {
        break missingId;
      }

      id = R.id.dismissableWarningCardCloseButton;
      ImageView dismissableWarningCardCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissableWarningCardCloseButton == null) {
        break missingId;
      }

      id = R.id.dismissableWarningCardMessage;
      TextView dismissableWarningCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (dismissableWarningCardMessage == null) {
        break missingId;
      }

      // bind also requires the middle barrier. A layout without it fails here, although the
      // barrier is not passed to the constructor.
      id = R.id.dismissable_warning_card_middle_barrier;
      Barrier dismissableWarningCardMiddleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dismissableWarningCardMiddleBarrier == null) {
        break missingId;
      }

      id = R.id.dismissableWarningCardTitle;
      TextView dismissableWarningCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dismissableWarningCardTitle == null) {
        break missingId;
      }

      return new DismissibleWarningCardBinding((MaterialCardView) rootView,
          dismissableWarningCardActionButton, dismissableWarningCardCloseButton,
          dismissableWarningCardMessage, dismissableWarningCardTitle);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry name, so the crash names the view that was not found rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
