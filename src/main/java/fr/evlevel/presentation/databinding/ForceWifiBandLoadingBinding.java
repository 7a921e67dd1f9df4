/*
 * Binds the loading layout of the forced Wi-Fi band flow, whose LinearLayout root must contain a
 * title view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ForceWifiBandLoadingBinding {
  @NonNull
  public final TextView title;

  public ForceWifiBandLoadingBinding(@NonNull TextView title) {
    this.title = title;
  }

  @NonNull
  public static ForceWifiBandLoadingBinding bind(@NonNull View rootView) {
    // The root cast happens before the lookup. With only one view to find, the error is raised
    // inline using R.id.title directly, instead of through a labeled block and a running id.
    LinearLayout view = (LinearLayout) rootView;
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ForceWifiBandLoadingBinding(title);
  }

  @NonNull
  public static ForceWifiBandLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.force_wifi_band_loading, null, false));
  }
}
