/*
 * Builds a typed holder over the server shutdown screen, by inflating its layout or by wrapping an
 * existing root. inflate forwards the new root to bind. bind checks each required child in order
 * and fails on the first absent one. It keeps six views as public fields: a loading action button,
 * a help button, two texts and two images.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class ServerShutdownFragmentBinding {
  @NonNull
  public final LoadingButton action;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton help;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView statusIndicator;

  /**
   * References are stored unchanged and nothing checks them for null here.
   */
  public ServerShutdownFragmentBinding(@NonNull LoadingButton action,
      @NonNull TextView description, @NonNull TextView header,
      @NonNull MaterialButton help, @NonNull ImageView image, @NonNull ImageView statusIndicator) {
    this.action = action;
    this.description = description;
    this.header = header;
    this.help = help;
    this.image = image;
    this.statusIndicator = statusIndicator;
  }

  @NonNull
  public static ServerShutdownFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields the layout root itself, detached, for bind to
    // search.
    return bind(inflater.inflate(R.layout.server_shutdown_fragment, null, false));
  }

  @NonNull
  public static ServerShutdownFragmentBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its id.
    int id;
    // The id assigned before each lookup is what the exception after this block reports. Reaching
    // that exception is possible only by breaking out on a missing view.
    missingId: {
      id = R.id.action;
      LoadingButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.help;
      MaterialButton help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only after the first five views are found. So a wrong root type surfaces
      // as ClassCastException only when those views exist. A missing statusIndicator on such a
      // root therefore never gets reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Not a required view: no null check.
      Guideline space =
          ViewBindings.findChildViewById(rootView, R.id.server_reboot_v_split_guideline);

      id = R.id.statusIndicator;
      ImageView statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      return new ServerShutdownFragmentBinding(action, description,
          header, help, image, statusIndicator);
    }
    // The resource name in the message identifies the first missing view, for example
    // "<package>:id/help" if only the help button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
