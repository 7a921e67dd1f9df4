/*
 * Binds a layout rooted at a Material TextInputLayout that contains one TextInputEditText. bind
 * looks up the edit text by id under the root and throws, naming that id, if it is absent.
 * Otherwise it casts the root and stores both views. getRoot returns the root, so a caller can
 * read or attach the whole field after inflate builds it without a parent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

public final class DebugTextInputBinding {
    @NonNull
    public final TextInputLayout rootView;

    @NonNull
    public final TextInputEditText editText;

    public DebugTextInputBinding(@NonNull TextInputLayout rootView,
            @NonNull TextInputEditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static DebugTextInputBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.editText;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a TextInputLayout, even if
            // the edit text was found.
            return new DebugTextInputBinding((TextInputLayout) rootView, editText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DebugTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.debug_text_input, null, false);
        return bind(root);
    }
}
