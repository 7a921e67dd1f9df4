/*
 * Binds the QR code dialog layout. inflate creates the view tree without a parent; bind checks
 * that the image and message views exist below the root, then wraps them, together with the root
 * cast to NestedScrollView, in a new instance.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

/**
 * Binding pour la boite de dialogue du QRcode.
 */
public final class QrcodeDialogBinding {
    /**
     * Exposed as a public final field set by the constructor, rather than behind a getter.
     */
    @NonNull
    public final NestedScrollView rootView;

    /* L'image du QRcode */
    @NonNull
    public final ImageView qrcodeImage;

    @NonNull
    public final TextView qrcodeMessage;
    public QrcodeDialogBinding(@NonNull NestedScrollView rootView, @NonNull ImageView qrcodeImage, @NonNull TextView qrcodeMessage) {
        this.rootView = rootView;
        this.qrcodeImage = qrcodeImage;
        this.qrcodeMessage = qrcodeMessage;
    }

    @NonNull
    @SuppressWarnings("AppBindGetResourceId")
    public static QrcodeDialogBinding bind(@NonNull View rootView) {
        // id follows each lookup, so the exception after the nest names the absent view; if only
        // the image was found, it names qrcodeMessage.
        int id;
        id = R.id.qrcodeImage;
        ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
        if (qrcodeImage != null) {
            id = R.id.qrcodeMessage;
            TextView qrcodeMessage = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeMessage != null) {
                // The cast is the only check on the root's type; a root of another class throws
                // ClassCastException.
                return new QrcodeDialogBinding((NestedScrollView) rootView, qrcodeImage, qrcodeMessage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static QrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.qrcode_dialog, null, false));
    }
}
