/*
 * Binds the contact permission dialog layout but exposes only the discard text and the request
 * button. bind requires five children (description text, discard text, guideline, image, request
 * button) and gives up at the first one absent, in that order. Only the two controls reach the
 * constructor, and the binding holds no root view.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ContactPermissionDialogBinding {
  @NonNull
  public final TextView contactPermissionDiscard;

  @NonNull
  public final Button contactPermissionRequest;

  public ContactPermissionDialogBinding(@NonNull TextView contactPermissionDiscard,
      @NonNull Button contactPermissionRequest) {
    this.contactPermissionDiscard = contactPermissionDiscard;
    this.contactPermissionRequest = contactPermissionRequest;
  }

  /**
   * Inflates without a parent, so the dialog or container that shows this view must attach it.
   */
  @NonNull
  public static ContactPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.contact_permission_dialog, null, false));
  }

  @NonNull
  public static ContactPermissionDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both the description and the request button are absent,
      // only the description's id appears in the exception.
      id = R.id.contact_permission_desc;
      TextView contactPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactPermissionDesc == null) {
        break missingId;
      }

      id = R.id.contactPermissionDiscard;
      TextView contactPermissionDiscard = ViewBindings.findChildViewById(rootView, id);
      if (contactPermissionDiscard == null) {
        break missingId;
      }

      id = R.id.contact_permission_guideline;
      Guideline contactPermissionGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contactPermissionGuideline == null) {
        break missingId;
      }

      id = R.id.contact_permission_image;
      ImageView contactPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (contactPermissionImage == null) {
        break missingId;
      }

      id = R.id.contactPermissionRequest;
      Button contactPermissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (contactPermissionRequest == null) {
        break missingId;
      }

      // The cast checks that the root is a ConstraintLayout; a root of another type throws
      // ClassCastException even when every child was found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ContactPermissionDialogBinding(contactPermissionDiscard,
          contactPermissionRequest);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
