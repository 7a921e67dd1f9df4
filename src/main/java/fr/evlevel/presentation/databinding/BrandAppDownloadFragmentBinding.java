/*
 * Binds the brand app download screen: a download button, an image, a message and a title. bind
 * checks the root type first, then looks up the four children by their underscore-style IDs. It
 * throws with the resource name of the first absent child. inflate gives it a parentless inflated
 * tree.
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
     * Constructor order is image, message, title, button, while the fields list the button first.
     * Positional callers must follow the parameter order.
     */
    public BrandAppDownloadFragmentBinding(@NonNull ImageView brandAppDownloadImage, @NonNull TextView brandAppDownloadMessage, @NonNull TextView brandAppDownloadTitle, @NonNull MaterialButton brandAppDownloadButton) {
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
        // The root is expected to be a ConstraintLayout
        ConstraintLayout root = (ConstraintLayout) rootView;
        // The root cast comes before any lookup, so a wrong root type throws ClassCastException
        // even when all children exist, and no missing-view message is produced. id holds the
        // current underscore ID, so a failed lookup reports, for example,
        // brand_app_download_message.
        int id = R.id.brand_app_download_button;
        MaterialButton brandAppDownloadButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.brand_app_download_button);
        if (brandAppDownloadButton != null) {
            id = R.id.brand_app_download_image;
            ImageView brandAppDownloadImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.brand_app_download_image);
            if (brandAppDownloadImage != null) {
                id = R.id.brand_app_download_message;
                TextView brandAppDownloadMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.brand_app_download_message);
                if (brandAppDownloadMessage != null) {
                    id = R.id.brand_app_download_title;
                    TextView brandAppDownloadTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.brand_app_download_title);
                    if (brandAppDownloadTitle != null) {
                        // Arguments are reordered to match the constructor, with the button last.
                        return new BrandAppDownloadFragmentBinding(brandAppDownloadImage, brandAppDownloadMessage, brandAppDownloadTitle, brandAppDownloadButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
