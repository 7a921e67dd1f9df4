/*
 * Binds the forced Wi-Fi band information screen and exposes a nested countdown binding plus the
 * description, the done button and the title. bind casts the root to CoordinatorLayout first, then
 * runs six lookups in order. The countDown view is bound through CountdownWarningBinding.bind, so
 * its own children are checked before any later view here. image and scroll_view must exist but
 * are not kept. The first missing view is reported by resource name.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ForceWifiBandInfoBinding {
  @NonNull
  public final CountdownWarningBinding countDown;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView title;

  public ForceWifiBandInfoBinding(@NonNull CountdownWarningBinding countDown,
      @NonNull TextView desc, @NonNull Button done, @NonNull TextView title) {
    this.countDown = countDown;
    this.desc = desc;
    this.done = done;
    this.title = title;
  }

  @NonNull
  public static ForceWifiBandInfoBinding bind(@NonNull View rootView) {
    CoordinatorLayout view = (CoordinatorLayout) rootView;
    int id;
    missingId: {
      id = R.id.countDown;
      // The included layout is found as a plain View, and its root type is handled by
      // CountdownWarningBinding.bind. Any exception that call throws leaves this method directly,
      // without reaching the missing-ID message below.
      View countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }
      CountdownWarningBinding binding_countDown = CountdownWarningBinding.bind(countDown);

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ForceWifiBandInfoBinding(binding_countDown, desc, done, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ForceWifiBandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.force_wifi_band_info, null, false));
  }
}
