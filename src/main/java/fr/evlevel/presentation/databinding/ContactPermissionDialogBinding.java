/*
 * Binds the contact permission dialog layout and exposes its discard text and request button. bind
 * checks five views under the root in order, including a description, a guideline and an image
 * that are not passed to the constructor, so all five must exist for binding to succeed. The first
 * one absent ends the search, and its resource name goes into the thrown error. inflate creates
 * the layout without a parent and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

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

    @NonNull
    public static ContactPermissionDialogBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        // Order matters for the error: with both the guideline and the request button absent, the
        // message names contact_permission_guideline, because it is checked third and the button
        // fifth.
        missingId: {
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

            // The cast makes a non-ConstraintLayout root fail with ClassCastException, but only
            // after all five children were found.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            return new ContactPermissionDialogBinding(
                    contactPermissionDiscard, contactPermissionRequest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ContactPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller decides where to
        // attach it.
        View root = inflater.inflate(R.layout.contact_permission_dialog, null, false);
        return bind(root);
    }
}
