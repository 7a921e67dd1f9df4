/*
 * Checks that the text field layout contains its input field and its input layout, then returns a
 * binding object that holds no views. inflate creates the layout without a parent and passes it to
 * bind.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#list_item_text_field}.</p>
 */
public final class ListItemTextFieldBinding {
  public static ListItemTextFieldBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_text_field, null, false);
    return bind(root);
  }

  /**
   * The lookups check the input field first, then the input layout, and the first missing one is
   * named in the NullPointerException. A root that is not a FrameLayout throws ClassCastException
   * only after both are found.
   */
  public static ListItemTextFieldBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listItemTextInputField;
      TextInputEditText listItemTextInputField = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextInputField == null) {
        break missingId;
      }

      id = R.id.listItemTextInputLayout;
      TextInputLayout listItemTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextInputLayout == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;
      return new ListItemTextFieldBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
