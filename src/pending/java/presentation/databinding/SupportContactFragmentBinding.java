/*
 * Gives the support contact screen typed access to its contact button. inflate creates the view
 * detached and hands it to bind. bind throws, naming the button if it is absent.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class SupportContactFragmentBinding {
  @NonNull
  public final MaterialButton contactButton;

  public SupportContactFragmentBinding(@NonNull MaterialButton contactButton) {
    this.contactButton = contactButton;
  }

  @NonNull
  public static SupportContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.support_contact_fragment, null, false);
    return bind(view);
  }

  @NonNull
  public static SupportContactFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_button;
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      // Reached only when the button exists; a root that is not a NestedScrollView throws
      // ClassCastException.
      NestedScrollView root = (NestedScrollView) rootView;
      return new SupportContactFragmentBinding(contactButton);
    }
    // The button is the only lookup, so this message always names contact_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
