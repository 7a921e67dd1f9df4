/*
 * Binds the max-rates layout and exposes its download and upload rate cards, each as a nested
 * WanRateCardBinding. inflate builds the view tree with no parent and passes it to bind. bind
 * finds each card by ID, binds it with WanRateCardBinding.bind, and stores both results in this
 * holder, whose fields are final. If a card is absent, binding stops with a NullPointerException
 * that names the missing ID.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class MaxRatesFragmentBinding {
  @NonNull
  public final WanRateCardBinding wanRateDownload;

  @NonNull
  public final WanRateCardBinding wanRateUpload;

  public MaxRatesFragmentBinding(@NonNull WanRateCardBinding wanRateDownload,
      @NonNull WanRateCardBinding wanRateUpload) {
    this.wanRateDownload = wanRateDownload;
    this.wanRateUpload = wanRateUpload;
  }

  @NonNull
  public static MaxRatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the detached layout root, so the
    // caller must add the view to a hierarchy itself.
    return bind(inflater.inflate(R.layout.max_rates_fragment, null, false));
  }

  @NonNull
  public static MaxRatesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing card leaves this labeled block through break, with id set to that card's resource
    // ID, and control falls through to the exception below.
    missingId: {
      Barrier cardBarrier = ViewBindings.findChildViewById(rootView, R.id.card_barrier);
      TextView downloadHeader = ViewBindings.findChildViewById(rootView, R.id.download_header);
      TextView downloadMessage = ViewBindings.findChildViewById(rootView, R.id.download_message);
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      TextView uploadHeader = ViewBindings.findChildViewById(rootView, R.id.upload_header);
      TextView uploadMessage = ViewBindings.findChildViewById(rootView, R.id.upload_message);
      View wanRateDownload = ViewBindings.findChildViewById(rootView, R.id.wan_rate_download);
      // The download card is checked before the upload card, so if both are absent the message
      // names wan_rate_download.
      if (wanRateDownload == null) {
        id = R.id.wan_rate_download;
        break missingId;
      }
      WanRateCardBinding binding_wanRateDownload = WanRateCardBinding.bind(wanRateDownload);
      View wanRateUpload = ViewBindings.findChildViewById(rootView, R.id.wan_rate_upload);
      if (wanRateUpload == null) {
        id = R.id.wan_rate_upload;
        break missingId;
      }
      WanRateCardBinding binding_wanRateUpload = WanRateCardBinding.bind(wanRateUpload);

      // The layout root must be a NestedScrollView
      NestedScrollView root = (NestedScrollView) rootView;
      // A root that is not a NestedScrollView makes the cast above throw ClassCastException before
      // this point, even when both cards exist.
      return new MaxRatesFragmentBinding(binding_wanRateDownload, binding_wanRateUpload);
    }
    // getResourceName turns the failing ID into a package:type/entry string, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
