/*
 * Binds a message row made of a text and a help button under a LinearLayout root. bind looks up
 * the button first, then the text, and throws on the first one missing, naming its resource. Once
 * both are found, the root type is checked and the binding is built.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class WifiConfigurationTypeMessageItemBinding {
  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final TextView text;

  /**
   * The text comes before the button here, the reverse of the lookup order in bind. Because the
   * two parameters have different types, a swapped call does not compile.
   */
  public WifiConfigurationTypeMessageItemBinding(@NonNull TextView text,
      @NonNull MaterialButton helpButton) {
    this.helpButton = helpButton;
    this.text = text;
  }

  @NonNull
  public static WifiConfigurationTypeMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.help_button;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new WifiConfigurationTypeMessageItemBinding(text, helpButton);
    }
    // getResourceName turns the numeric id left by the break into its package-qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiConfigurationTypeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_configuration_type_message_item, null, false));
  }
}
