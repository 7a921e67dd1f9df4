/*
 * Binds the qrcode_dialog layout, keeping the NestedScrollView root, the image and the message
 * text. bind requires both children and returns them together with the cast root.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class QrcodeDialogBinding {
  /**
   * Exposes the inflated root, the direct way a caller of inflate reaches the whole tree to show
   * it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView qrcodeMessage;

  public QrcodeDialogBinding(@NonNull NestedScrollView rootView, @NonNull ImageView qrcodeImage,
      @NonNull TextView qrcodeMessage) {
    this.rootView = rootView;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeMessage = qrcodeMessage;
  }

  @NonNull
  public static QrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.qrcode_dialog, null, false));
  }

  @NonNull
  public static QrcodeDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, R.id.qrcodeImage);
      if (qrcodeImage == null) {
        id = R.id.qrcodeImage;
        break missingId;
      }

      TextView qrcodeMessage = ViewBindings.findChildViewById(rootView, R.id.qrcodeMessage);
      if (qrcodeMessage == null) {
        id = R.id.qrcodeMessage;
        break missingId;
      }

      // The root cast sits inside the constructor call, after both lookups, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new QrcodeDialogBinding((NestedScrollView) rootView, qrcodeImage, qrcodeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
