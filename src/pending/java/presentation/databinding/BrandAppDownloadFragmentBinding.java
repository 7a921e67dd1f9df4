/*
 * Binds the screen prompting download of a brand app: a button, an image, a message and a title in
 * a ConstraintLayout root. The root cast runs before any lookup, so a wrong root type throws
 * ClassCastException even when children are also missing. Lookups then run button, image, message,
 * title, throwing with the name of the first missing one. inflate builds an unattached tree and
 * delegates to bind.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class BrandAppDownloadFragmentBinding {
    @NonNull
    public final MaterialButton brandAppDownloadButton;

    @NonNull
    public final ImageView brandAppDownloadImage;

    @NonNull
    public final TextView brandAppDownloadMessage;

    @NonNull
    public final TextView brandAppDownloadTitle;

    /**
     * Parameters come in a different order from the fields: image, message, title, then button.
     * Message and title are adjacent TextViews, so swapping them compiles silently.
     */
    public BrandAppDownloadFragmentBinding(
            @NonNull ImageView brandAppDownloadImage,
            @NonNull TextView brandAppDownloadMessage,
            @NonNull TextView brandAppDownloadTitle,
            @NonNull MaterialButton brandAppDownloadButton) {
        this.brandAppDownloadButton = brandAppDownloadButton;
        this.brandAppDownloadImage = brandAppDownloadImage;
        this.brandAppDownloadMessage = brandAppDownloadMessage;
        this.brandAppDownloadTitle = brandAppDownloadTitle;
    }

    @NonNull
    public static BrandAppDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.brand_app_download_fragment, null, false));
    }

    @NonNull
    public static BrandAppDownloadFragmentBinding bind(@NonNull View rootView) {
        // Cast first: a non-ConstraintLayout root fails here before any child is looked up.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.brand_app_download_button;
            MaterialButton brandAppDownloadButton = ViewBindings.findChildViewById(rootView, id);
            if (brandAppDownloadButton == null) {
                break missingId;
            }

            id = R.id.brand_app_download_image;
            ImageView brandAppDownloadImage = ViewBindings.findChildViewById(rootView, id);
            if (brandAppDownloadImage == null) {
                break missingId;
            }

            id = R.id.brand_app_download_message;
            TextView brandAppDownloadMessage = ViewBindings.findChildViewById(rootView, id);
            if (brandAppDownloadMessage == null) {
                break missingId;
            }

            id = R.id.brand_app_download_title;
            TextView brandAppDownloadTitle = ViewBindings.findChildViewById(rootView, id);
            if (brandAppDownloadTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor order, not the lookup order, so the button is
            // passed last.
            return new BrandAppDownloadFragmentBinding(brandAppDownloadImage,
                    brandAppDownloadMessage, brandAppDownloadTitle, brandAppDownloadButton);
        }
        // Only reached after a break, with id holding the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
