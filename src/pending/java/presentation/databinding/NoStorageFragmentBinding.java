/*
 * Binds the no-storage layout and exposes only its loading button. bind still requires the
 * description and title text views to be present and looks them up after the button. The first
 * missing view gives a NullPointerException naming it. Once all three are found, the root is cast
 * to ConstraintLayout and the holder is created.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class NoStorageFragmentBinding {
  @NonNull
  public final LoadingButton noStorageButton;

  public NoStorageFragmentBinding(@NonNull LoadingButton noStorageButton) {
    this.noStorageButton = noStorageButton;
  }

  @NonNull
  public static NoStorageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.no_storage_fragment, null, false));
  }

  @NonNull
  public static NoStorageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_storage_button;
      LoadingButton noStorageButton = ViewBindings.findChildViewById(rootView, id);
      if (noStorageButton == null) {
        break missingId;
      }

      // Presence of the description and title is enforced even though neither is kept. If either
      // is absent, binding fails with its ID.
      id = R.id.no_storage_desc;
      TextView noStorageDesc = ViewBindings.findChildViewById(rootView, id);
      if (noStorageDesc == null) {
        break missingId;
      }

      id = R.id.no_storage_title;
      TextView noStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (noStorageTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Reached only when the three lookups and the ConstraintLayout cast have all succeeded.
      return new NoStorageFragmentBinding(noStorageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
