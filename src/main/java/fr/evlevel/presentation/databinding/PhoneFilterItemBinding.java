/*
 * Binds the phone_filter_item layout, whose root is itself the filter button, so bind does no
 * child lookup and only casts the given view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PhoneFilterItemBinding {
  @NonNull
  public final MaterialButton filterCalls;

  public PhoneFilterItemBinding(@NonNull final MaterialButton filterCalls) {
    this.filterCalls = filterCalls;
  }

  @NonNull
  public static PhoneFilterItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.phone_filter_item, null, false));
  }

  @NonNull
  public static PhoneFilterItemBinding bind(@NonNull final View rootView) {
    // A null root is checked explicitly and reported as a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton throws ClassCastException here.
    final MaterialButton filterCalls = (MaterialButton) rootView;

    return new PhoneFilterItemBinding(filterCalls);
  }
}
