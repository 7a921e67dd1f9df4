/*
 * Gives the player discovery layout a binding that holds no view references; inflate and bind only
 * create the tree and check the type of its root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class PlayerDiscoveryFragmentBinding {
  @NonNull
  public static PlayerDiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.player_discovery_fragment, null, false));
  }

  @NonNull
  public static PlayerDiscoveryFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named rootView, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout
    LinearLayout root = (LinearLayout) rootView;
    return new PlayerDiscoveryFragmentBinding();
  }
}
