/*
 * Binds the help_wifi_connect layout to three text views, an image pager and a styled main button,
 * all of them required. bind finds them in order and keeps the last id tried, so a missing view is
 * named in the thrown NullPointerException. It checks that the root is a ConstraintLayout by
 * casting it. The locals do not carry the id names, so each local is matched to its field only by
 * the constructor's argument order.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class HelpWifiConnectBinding {
  @NonNull
  public final TextView boxConnectAlreadyConnectedButton;

  @NonNull
  public final TextView boxConnectDesc;

  @NonNull
  public final ViewPager2 boxConnectImageViewPager;

  @NonNull
  public final DynamicStyleButton boxConnectMainButton;

  @NonNull
  public final TextView boxConnectTitle;

  /**
   * Three of the parameters are TextViews, so only their position tells
   * boxConnectAlreadyConnectedButton, boxConnectDesc and boxConnectTitle apart.
   */
  public HelpWifiConnectBinding(@NonNull TextView boxConnectAlreadyConnectedButton,
      @NonNull TextView boxConnectDesc, @NonNull ViewPager2 boxConnectImageViewPager,
      @NonNull DynamicStyleButton boxConnectMainButton, @NonNull TextView boxConnectTitle) {
    this.boxConnectAlreadyConnectedButton = boxConnectAlreadyConnectedButton;
    this.boxConnectDesc = boxConnectDesc;
    this.boxConnectImageViewPager = boxConnectImageViewPager;
    this.boxConnectMainButton = boxConnectMainButton;
    this.boxConnectTitle = boxConnectTitle;
  }

  @NonNull
  public static HelpWifiConnectBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.boxConnectAlreadyConnectedButton;
      // textView, textView2 and textView3 become boxConnectAlreadyConnectedButton, boxConnectDesc
      // and boxConnectTitle, by their positions in the constructor call.
      TextView textView = ViewBindings.<TextView>findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.boxConnectDesc;
      TextView textView2 = ViewBindings.<TextView>findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.boxConnectImageViewPager;
      ViewPager2 viewPager2 = ViewBindings.<ViewPager2>findChildViewById(view, id);
      if (viewPager2 == null) {
        break missingId;
      }
      id = R.id.boxConnectMainButton;
      DynamicStyleButton dynamicStyleButton = ViewBindings.<DynamicStyleButton>findChildViewById(view, id);
      if (dynamicStyleButton == null) {
        break missingId;
      }
      id = R.id.boxConnectTitle;
      TextView textView3 = ViewBindings.<TextView>findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }
      // The root view is expected to be a ConstraintLayout
      ConstraintLayout rootView = (ConstraintLayout) view;
      return new HelpWifiConnectBinding(textView, textView2, viewPager2,
        dynamicStyleButton, textView3);
    }
    // Example: if only boxConnectMainButton is absent, the three earlier lookups have succeeded
    // and the message names boxConnectMainButton, while boxConnectTitle is never searched.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static HelpWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent, before binding it.
    return bind(inflater.inflate(R.layout.help_wifi_connect, null, false));
  }
}
