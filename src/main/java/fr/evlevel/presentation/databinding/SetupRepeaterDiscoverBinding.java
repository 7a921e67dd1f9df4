/*
 * Checks that the repeater discover layout's root is a LinearLayout and returns a binding with no
 * view references. No children are looked up.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class SetupRepeaterDiscoverBinding {
  @NonNull
  public static SetupRepeaterDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.setup_repeater_discover, null, false));
  }

  @NonNull
  public static SetupRepeaterDiscoverBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only way bind reports a missing root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    LinearLayout root = (LinearLayout) rootView;
    return new SetupRepeaterDiscoverBinding();
  }
}
