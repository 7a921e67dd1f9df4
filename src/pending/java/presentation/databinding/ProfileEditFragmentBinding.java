/*
 * Wraps the profile edit fragment layout, whose root is a NestedScrollView holding a delete
 * button, an icon list and a text input. bind takes the root itself as the container field and
 * finds the other three by id in a fixed order. The first missing child ends bind with a
 * NullPointerException naming that id. inflate only creates the tree with no parent and forwards
 * it to bind.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

public final class ProfileEditFragmentBinding {
  /**
   * This is the root view itself, obtained by casting in bind, not a child found by id.
   */
  @NonNull
  public final NestedScrollView profileEditContainer;

  @NonNull
  public final MaterialButton profileEditDeleteButton;

  @NonNull
  public final RecyclerView profileEditIconList;

  @NonNull
  public final TextInputLayout profileEditTextInput;

  public ProfileEditFragmentBinding(@NonNull NestedScrollView profileEditContainer,
      @NonNull MaterialButton profileEditDeleteButton,
      @NonNull RecyclerView profileEditIconList, @NonNull TextInputLayout profileEditTextInput) {
    this.profileEditContainer = profileEditContainer;
    this.profileEditDeleteButton = profileEditDeleteButton;
    this.profileEditIconList = profileEditIconList;
    this.profileEditTextInput = profileEditTextInput;
  }

  @NonNull
  public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new tree unattached; callers decide where
    // it goes.
    View root = inflater.inflate(R.layout.profile_edit_fragment, null, false);
    return bind(root);
  }

  @NonNull
  public static ProfileEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is ever assigned, so a wrong root type ends with
      // ClassCastException and never reaches the missing-id message below.
      NestedScrollView profileEditContainer = (NestedScrollView) rootView;

      // From here lookups run delete button, icon list, text input; only the first missing one is
      // named.
      id = R.id.profileEditDeleteButton;
      MaterialButton profileEditDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDeleteButton == null) {
        break missingId;
      }

      id = R.id.profileEditIconList;
      RecyclerView profileEditIconList = ViewBindings.findChildViewById(rootView, id);
      if (profileEditIconList == null) {
        break missingId;
      }

      id = R.id.profileEditTextInput;
      TextInputLayout profileEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (profileEditTextInput == null) {
        break missingId;
      }

      return new ProfileEditFragmentBinding(profileEditContainer,
          profileEditDeleteButton, profileEditIconList, profileEditTextInput);
    }
    // Example: with the delete button present but profileEditIconList absent, id is that list's id
    // and the message ends with <package>:id/profileEditIconList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
