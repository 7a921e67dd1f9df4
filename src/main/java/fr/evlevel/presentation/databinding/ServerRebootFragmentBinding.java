/*
 * Builds a typed holder over the server reboot screen's view tree, either by inflating that layout
 * or by wrapping a root view that is already inflated. inflate hands the new root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent.
 * Only eight of the views it finds are kept as public fields. The barrier and guideline it looks
 * up are verified or fetched and then discarded.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class ServerRebootFragmentBinding {
  @NonNull
  public final LoadingButton serverRebootButton;

  @NonNull
  public final TextView serverRebootDescription;

  @NonNull
  public final TextView serverRebootHeader;

  @NonNull
  public final ImageView serverRebootImage;

  @NonNull
  public final ImageView serverRebootIndicator;

  @NonNull
  public final TextView serverRebootLater;

  @NonNull
  public final TextView serverRebootTimeoutDesc;

  @NonNull
  public final View serverRebootTimeoutWarning;

  public ServerRebootFragmentBinding(@NonNull LoadingButton serverRebootButton,
      @NonNull TextView serverRebootDescription, @NonNull TextView serverRebootHeader,
      @NonNull ImageView serverRebootImage, @NonNull ImageView serverRebootIndicator,
      @NonNull TextView serverRebootLater, @NonNull TextView serverRebootTimeoutDesc,
      @NonNull View serverRebootTimeoutWarning) {
    this.serverRebootButton = serverRebootButton;
    this.serverRebootDescription = serverRebootDescription;
    this.serverRebootHeader = serverRebootHeader;
    this.serverRebootImage = serverRebootImage;
    this.serverRebootIndicator = serverRebootIndicator;
    this.serverRebootLater = serverRebootLater;
    this.serverRebootTimeoutDesc = serverRebootTimeoutDesc;
    this.serverRebootTimeoutWarning = serverRebootTimeoutWarning;
  }

  @NonNull
  public static ServerRebootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false returns the layout's own root, unattached,
    // which bind then searches.
    return bind(inflater.inflate(R.layout.server_reboot_fragment, null, false));
  }

  @NonNull
  public static ServerRebootFragmentBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its id.
    int id;
    // Each step sets id before its null check, so a break leaves id holding the first missing
    // view's id. The code after this block runs only through such a break. A successful lookup of
    // every view returns from inside the block.
    missingId: {
      // The barrier must be present for binding to succeed, but the finished binding does not keep
      // it.
      id = R.id.server_reboot_barrier;
      Barrier serverRebootBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serverRebootBarrier == null) {
        break missingId;
      }

      id = R.id.serverRebootButton;
      LoadingButton serverRebootButton = ViewBindings.findChildViewById(rootView, id);
      if (serverRebootButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It comes after
      // the button check, so on a root of the wrong type that also lacks the button, the
      // missing-view exception wins.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.serverRebootDescription;
      TextView serverRebootDescription = ViewBindings.findChildViewById(rootView, id);
      if (serverRebootDescription == null) {
        break missingId;
      }

      id = R.id.serverRebootHeader;
      TextView serverRebootHeader = ViewBindings.findChildViewById(rootView, id);
      if (serverRebootHeader == null) {
        break missingId;
      }

      id = R.id.serverRebootImage;
      ImageView serverRebootImage = ViewBindings.findChildViewById(rootView, id);
      if (serverRebootImage == null) {
        break missingId;
      }

      id = R.id.serverRebootIndicator;
      ImageView serverRebootIndicator = ViewBindings.findChildViewById(rootView, id);
      if (serverRebootIndicator == null) {
        break missingId;
      }

      id = R.id.serverRebootLater;
      TextView serverRebootLater = ViewBindings.findChildViewById(rootView, id);
      if (serverRebootLater == null) {
        break missingId;
      }

      id = R.id.serverRebootTimeoutDesc;
      TextView serverRebootTimeoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (serverRebootTimeoutDesc == null) {
        break missingId;
      }

      id = R.id.serverRebootTimeoutWarning;
      // Typed as plain View, so any kind of view carrying this id passes the check.
      View serverRebootTimeoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (serverRebootTimeoutWarning == null) {
        break missingId;
      }

      // Not a required view: no null check.
      Guideline serverRebootVSplitGuideline =
          ViewBindings.findChildViewById(rootView, R.id.server_reboot_v_split_guideline);

      // Constructor arguments follow the parameter order, which here matches the field order.
      return new ServerRebootFragmentBinding(serverRebootButton,
          serverRebootDescription, serverRebootHeader, serverRebootImage, serverRebootIndicator,
          serverRebootLater, serverRebootTimeoutDesc, serverRebootTimeoutWarning);
    }
    // The name comes from the resource table, so the message reads like "Missing required view
    // with ID: <package>:id/serverRebootDescription" when that view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
