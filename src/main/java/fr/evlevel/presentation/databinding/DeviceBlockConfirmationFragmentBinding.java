/*
 * Binds the device block confirmation layout and exposes its cancel and validate buttons, close
 * icon, MAC filter text, message and title. bind checks eight children in a fixed order, including
 * an image and a warning text that are not passed to the constructor, so all eight must exist. The
 * first one absent stops the search, and its resource name goes into the thrown error. Only the
 * six kept views reach the constructor, whose fields never change afterwards. inflate builds the
 * layout with no parent and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class DeviceBlockConfirmationFragmentBinding {
    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView macFilterButton;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton validateButton;

    public DeviceBlockConfirmationFragmentBinding(
            @NonNull MaterialButton cancelButton, @NonNull ImageView close,
            @NonNull TextView macFilterButton, @NonNull TextView message, @NonNull TextView title,
            @NonNull MaterialButton validateButton) {
        this.cancelButton = cancelButton;
        this.close = close;
        this.macFilterButton = macFilterButton;
        this.message = message;
        this.title = title;
        this.validateButton = validateButton;
    }

    @NonNull
    public static DeviceBlockConfirmationFragmentBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        // Lookups go cancel_button, close, image, mac_filter_button, message, title,
        // validate_button, warning; if image and warning are both absent, the error names image,
        // the third lookup.
        missingId: {
            id = R.id.cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.mac_filter_button;
            TextView macFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (macFilterButton == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.validate_button;
            MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }

            // warning is checked last, so a layout missing only it still fails here after the
            // seven others were found.
            id = R.id.warning;
            TextView warning = ViewBindings.findChildViewById(rootView, id);
            if (warning == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            // The argument order here must match the constructor's parameter order, since several
            // parameters share the TextView and MaterialButton types and a swap would still
            // compile.
            return new DeviceBlockConfirmationFragmentBinding(
                    cancelButton, close, macFilterButton, message, title, validateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DeviceBlockConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This is detached inflation: with no parent, the root's layout_ XML attributes are not
        // applied.
        View root = inflater.inflate(R.layout.device_block_confirmation_fragment, null, false);
        return bind(root);
    }
}
