/*
 * Binds the ten-digit numpad layout. inflate creates a detached view tree and hands it to bind.
 * bind checks for each digit button by ID and returns a holder whose fields give typed access to
 * them. Lookups run in digit order, and the first missing ID aborts with an exception naming it.
 * This binding exposes only the ten buttons and no root view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class RemoteControlNumpadBinding {
  public final MaterialButton numButton0;

  public final MaterialButton numButton1;

  public final MaterialButton numButton2;

  public final MaterialButton numButton3;

  public final MaterialButton numButton4;

  public final MaterialButton numButton5;

  public final MaterialButton numButton6;

  public final MaterialButton numButton7;

  public final MaterialButton numButton8;

  public final MaterialButton numButton9;

  /**
   * Stores the ten buttons as given, without checks; field index matches the digit.
   */
  public RemoteControlNumpadBinding(MaterialButton numButton0, MaterialButton numButton1,
      MaterialButton numButton2, MaterialButton numButton3,
      MaterialButton numButton4, MaterialButton numButton5,
      MaterialButton numButton6, MaterialButton numButton7,
      MaterialButton numButton8, MaterialButton numButton9) {
    this.numButton0 = numButton0;
    this.numButton1 = numButton1;
    this.numButton2 = numButton2;
    this.numButton3 = numButton3;
    this.numButton4 = numButton4;
    this.numButton5 = numButton5;
    this.numButton6 = numButton6;
    this.numButton7 = numButton7;
    this.numButton8 = numButton8;
    this.numButton9 = numButton9;
  }

  /**
   * The inflated tree has no parent and is not attached; bind checks it and wraps only its
   * buttons.
   */
  public static RemoteControlNumpadBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.remote_control_numpad, null, false));
  }

  /**
   * Each field comes from the ID with the same digit, for example numButton3 from num_button_3, so
   * a digit mapped to the wrong field in the layout goes unnoticed here.
   */
  public static RemoteControlNumpadBinding bind(View rootView) {
    // Tracks the ID being looked up so a failed lookup can report exactly which one it was.
    int id;
    missingId: {
      id = R.id.num_button_0;
      MaterialButton numButton0 = ViewBindings.findChildViewById(rootView, id);
      if (numButton0 == null) {
        break missingId;
      }

      id = R.id.num_button_1;
      MaterialButton numButton1 = ViewBindings.findChildViewById(rootView, id);
      if (numButton1 == null) {
        break missingId;
      }

      id = R.id.num_button_2;
      MaterialButton numButton2 = ViewBindings.findChildViewById(rootView, id);
      if (numButton2 == null) {
        break missingId;
      }

      id = R.id.num_button_3;
      MaterialButton numButton3 = ViewBindings.findChildViewById(rootView, id);
      if (numButton3 == null) {
        break missingId;
      }

      id = R.id.num_button_4;
      MaterialButton numButton4 = ViewBindings.findChildViewById(rootView, id);
      if (numButton4 == null) {
        break missingId;
      }

      id = R.id.num_button_5;
      MaterialButton numButton5 = ViewBindings.findChildViewById(rootView, id);
      if (numButton5 == null) {
        break missingId;
      }

      id = R.id.num_button_6;
      MaterialButton numButton6 = ViewBindings.findChildViewById(rootView, id);
      if (numButton6 == null) {
        break missingId;
      }

      id = R.id.num_button_7;
      MaterialButton numButton7 = ViewBindings.findChildViewById(rootView, id);
      if (numButton7 == null) {
        break missingId;
      }

      id = R.id.num_button_8;
      MaterialButton numButton8 = ViewBindings.findChildViewById(rootView, id);
      if (numButton8 == null) {
        break missingId;
      }

      id = R.id.num_button_9;
      MaterialButton numButton9 = ViewBindings.findChildViewById(rootView, id);
      if (numButton9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout; the
      // result is not passed to the constructor.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RemoteControlNumpadBinding(numButton0, numButton1,
          numButton2, numButton3, numButton4, numButton5, numButton6, numButton7, numButton8,
          numButton9);
    }
    // For example, if num_button_4 is missing, buttons 0 to 3 are found, id is num_button_4 and
    // the message names it; digits 5 to 9 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
