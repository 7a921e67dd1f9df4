/*
 * Checks that a root view was given and that it is an OverScrollingRecyclerView, then returns a
 * binding with no fields. No child lookups are made, so the only failures are a null root or a
 * root of the wrong type.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class WanSettingsFragmentBinding {
  @NonNull
  public static WanSettingsFragmentBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly despite the annotation, and the exception message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OverScrollingRecyclerView root = (OverScrollingRecyclerView) rootView;

    return new WanSettingsFragmentBinding();
  }

  @NonNull
  public static WanSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wan_settings_fragment, null, false));
  }
}
