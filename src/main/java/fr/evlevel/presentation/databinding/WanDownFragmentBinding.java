/*
 * Holds typed references to the four widgets of the wan_down_fragment layout. inflate builds that
 * layout with no parent and passes the result to bind. bind looks up each required child by id in
 * a fixed order and throws on the first one absent. Only when every lookup succeeds does bind
 * check the root type and pass the views to the constructor, so a returned instance holds four
 * non-null views.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class WanDownFragmentBinding {
  @NonNull
  public final LoadingButton wanDownAction;

  @NonNull
  public final TextView wanDownDesc;

  @NonNull
  public final ImageView wanDownImage;

  @NonNull
  public final TextView wanDownTitle;

  /**
   * The parameter order (image, desc, title, action) differs from both the field order and the
   * lookup order. desc and title share a type, so swapping them at a call site still compiles and
   * gives each field the other's view.
   */
  public WanDownFragmentBinding(@NonNull ImageView wanDownImage, @NonNull TextView wanDownDesc,
      @NonNull TextView wanDownTitle, @NonNull LoadingButton wanDownAction) {
    this.wanDownAction = wanDownAction;
    this.wanDownDesc = wanDownDesc;
    this.wanDownImage = wanDownImage;
    this.wanDownTitle = wanDownTitle;
  }

  @NonNull
  public static WanDownFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wan_down_action;
      LoadingButton wanDownAction = ViewBindings.findChildViewById(rootView, id);
      if (wanDownAction == null) {
        break missingId;
      }

      id = R.id.wan_down_desc;
      TextView wanDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (wanDownDesc == null) {
        break missingId;
      }

      id = R.id.wan_down_image;
      ImageView wanDownImage = ViewBindings.findChildViewById(rootView, id);
      if (wanDownImage == null) {
        break missingId;
      }

      id = R.id.wan_down_title;
      TextView wanDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (wanDownTitle == null) {
        break missingId;
      }

      // All ids have been found by this point, so a root that is not a ConstraintLayout fails here
      // with ClassCastException and not with the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new WanDownFragmentBinding(wanDownImage, wanDownDesc, wanDownTitle,
          wanDownAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WanDownFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wan_down_fragment, null, false));
  }
}
