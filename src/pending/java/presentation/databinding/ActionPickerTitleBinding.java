/*
 * Binds a layout whose root is itself the title TextView, so bind needs no child lookup: it casts
 * the given view and stores it in both fields.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

/**
 * A viewbinding for the layout action_picker_title (/res/layout/action_picker_title.xml).
 */
@SuppressWarnings("all")
public final class ActionPickerTitleBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same object as rootView, because the layout's single view serves both as root
   * and as the named title.
   */
  @NonNull
  public final TextView actionPickerTitle;

  public ActionPickerTitleBinding(@NonNull TextView rootView, @NonNull TextView actionPickerTitle) {
    this.rootView = rootView;
    this.actionPickerTitle = actionPickerTitle;
  }

  @NonNull
  public static ActionPickerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.action_picker_title, null, false));
  }

  @NonNull
  public static ActionPickerTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView, for example when a parent container
    // is passed instead of the title view itself.
    TextView actionPickerTitle = (TextView) rootView;

    return new ActionPickerTitleBinding(actionPickerTitle, actionPickerTitle);
  }
}
