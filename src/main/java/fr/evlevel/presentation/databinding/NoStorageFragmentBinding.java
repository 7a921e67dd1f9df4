/*
 * Binds the no-storage layout and keeps only its loading button. bind checks in turn that the
 * button, the description and the title exist, then requires the root to be a ConstraintLayout
 * before returning. A missing child ends in a NullPointerException naming its ID, and a wrong root
 * type ends in a ClassCastException.
 */
package fr.evlevel.presentation.databinding;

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

  /**
   * Only the button is held, so callers cannot reach the description or title through this
   * binding.
   */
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

      // The cast's result is not stored. Its effect is that binding fails with ClassCastException
      // when the root is another view type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new NoStorageFragmentBinding(noStorageButton);
    }
    // id still holds the ID whose lookup returned null. For example, it holds no_storage_desc when
    // the button was found but the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
