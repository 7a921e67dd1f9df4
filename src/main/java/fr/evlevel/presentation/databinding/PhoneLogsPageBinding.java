/*
 * Binds the phone_logs_page layout, a FrameLayout that holds the log RecyclerView and a
 * placeholder TextView, and fails if either child is missing.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PhoneLogsPageBinding {
  @NonNull
  public final RecyclerView phoneLogList;

  @NonNull
  public final TextView phoneLogListPlaceHolder;

  /**
   * Parameters take the placeholder first and the list second, the reverse of the field
   * declarations; the types differ, so a swapped call does not compile.
   */
  public PhoneLogsPageBinding(@NonNull final TextView phoneLogListPlaceHolder,
      @NonNull final RecyclerView phoneLogList) {
    this.phoneLogList = phoneLogList;
    this.phoneLogListPlaceHolder = phoneLogListPlaceHolder;
  }

  @NonNull
  public static PhoneLogsPageBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.phone_logs_page, null, false));
  }

  /**
   * This is the one bind here that casts the root before any lookup. A root of the wrong type
   * therefore throws ClassCastException even when a child is also missing.
   */
  @NonNull
  public static PhoneLogsPageBinding bind(@NonNull final View rootView) {
    // The root must be a FrameLayout.
    final FrameLayout root = (FrameLayout) rootView;
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.phoneLogList;
      final RecyclerView phoneLogList = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogList == null) {
        break missingId;
      }

      id = R.id.phoneLogListPlaceHolder;
      final TextView phoneLogListPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogListPlaceHolder == null) {
        break missingId;
      }

      // The placeholder is passed first to match the constructor's parameter order.
      return new PhoneLogsPageBinding(phoneLogListPlaceHolder, phoneLogList);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
