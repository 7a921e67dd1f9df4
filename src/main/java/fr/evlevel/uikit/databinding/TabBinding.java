/*
 * Inflates or checks the tab layout, whose root must be a TextView; the binding keeps no view
 * references, so bind only validates the root before returning an empty holder.
 */
package fr.evlevel.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class TabBinding {
  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tab, null, false));
  }

  @NonNull
  public static TabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is expected to be a TextView.
    TextView root = (TextView) rootView;
    return new TabBinding();
  }
}
