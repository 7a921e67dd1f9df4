/*
 * Binds the profile edit screen, whose root is a NestedScrollView holding an icon list, a text
 * field and the TextInputLayout that wraps it. inflate creates the tree without a parent and
 * passes it to bind. bind looks up the three children in order, breaking on the first missing one
 * to throw a NullPointerException with its resource name. Only a complete set of views reaches the
 * constructor, and getRoot hands the scroll view back for the host to attach.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.base.text.FocusEditText;
import fr.evlevel.network.R;

public final class ProfileEditFragmentBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView profileEditIconList;

  @NonNull
  public final FocusEditText profileEditTextInput;

  @NonNull
  public final TextInputLayout profileEditTextInputLayout;

  /**
   * Stores the given views as they are. Each field is marked non-null, so callers outside bind
   * must pass real views.
   */
  public ProfileEditFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView profileEditIconList, @NonNull FocusEditText profileEditTextInput,
      @NonNull TextInputLayout profileEditTextInputLayout) {
    this.rootView = rootView;
    this.profileEditIconList = profileEditIconList;
    this.profileEditTextInput = profileEditTextInput;
    this.profileEditTextInputLayout = profileEditTextInputLayout;
  }

  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind cast from the inflated root.
    return rootView;
  }


  @NonNull
  public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached because the parent is null and attachToRoot is false.
    return bind(inflater.inflate(R.layout.profile_edit_fragment, null, false));
  }

  @NonNull
  public static ProfileEditFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so at any break it names the view that just failed.
    missingId: {
      id = R.id.profileEditIconList;
      RecyclerView profileEditIconList = ViewBindings.findChildViewById(rootView, id);
      if (profileEditIconList == null) {
        break missingId;
      }

      id = R.id.profileEditTextInput;
      FocusEditText profileEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (profileEditTextInput == null) {
        break missingId;
      }

      id = R.id.profileEditTextInputLayout;
      TextInputLayout profileEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditTextInputLayout == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a root that is not a NestedScrollView raises ClassCastException.
      return new ProfileEditFragmentBinding((NestedScrollView) rootView, profileEditIconList,
          profileEditTextInput, profileEditTextInputLayout);
    }
    // Example: if profileEditTextInput is absent, id holds R.id.profileEditTextInput and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
