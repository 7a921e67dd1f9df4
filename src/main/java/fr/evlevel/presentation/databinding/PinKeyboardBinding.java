/*
 * Wraps an inflated keypad layout of ten TextView keys and two ImageButton keys, giving callers
 * typed references in place of repeated findViewById calls. inflate builds the tree from
 * R.layout.pin_keyboard and passes it to bind, which looks up each child by ID in a fixed order
 * and stops at the first one absent. A missing child raises a NullPointerException naming that ID.
 * Otherwise the views go into the constructor and stay in final fields, and the binding keeps no
 * reference to the root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PinKeyboardBinding {
  @NonNull
  public final TextView pinKey0;

  @NonNull
  public final TextView pinKey1;

  @NonNull
  public final TextView pinKey2;

  @NonNull
  public final TextView pinKey3;

  @NonNull
  public final TextView pinKey4;

  @NonNull
  public final TextView pinKey5;

  @NonNull
  public final TextView pinKey6;

  @NonNull
  public final TextView pinKey7;

  @NonNull
  public final TextView pinKey8;

  @NonNull
  public final TextView pinKey9;

  @NonNull
  public final ImageButton pinKeyBio;

  @NonNull
  public final ImageButton pinKeyDel;

  public PinKeyboardBinding(@NonNull TextView pinKey0, @NonNull TextView pinKey1,
      @NonNull TextView pinKey2, @NonNull TextView pinKey3, @NonNull TextView pinKey4,
      @NonNull TextView pinKey5, @NonNull TextView pinKey6, @NonNull TextView pinKey7,
      @NonNull TextView pinKey8, @NonNull TextView pinKey9, @NonNull ImageButton pinKeyBio,
      @NonNull ImageButton pinKeyDel) {
    this.pinKey0 = pinKey0;
    this.pinKey1 = pinKey1;
    this.pinKey2 = pinKey2;
    this.pinKey3 = pinKey3;
    this.pinKey4 = pinKey4;
    this.pinKey5 = pinKey5;
    this.pinKey6 = pinKey6;
    this.pinKey7 = pinKey7;
    this.pinKey8 = pinKey8;
    this.pinKey9 = pinKey9;
    this.pinKeyBio = pinKeyBio;
    this.pinKeyDel = pinKeyDel;
  }

  @NonNull
  public static PinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, so the caller must add it to a container
    // itself, and the root's XML layout parameters are not applied.
    return bind(inflater.inflate(R.layout.pin_keyboard, null, false));
  }

  @NonNull
  public static PinKeyboardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds exactly the ID that was not found.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below, and full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.pin_key_0;
      // findChildViewById searches the views under rootView and returns null on no match; the type
      // comes from the local variable, so a view of another class under this ID fails with
      // ClassCastException.
      TextView pinKey0 = ViewBindings.findChildViewById(rootView, id);
      if (pinKey0 == null) {
        break missingId;
      }

      id = R.id.pin_key_1;
      TextView pinKey1 = ViewBindings.findChildViewById(rootView, id);
      if (pinKey1 == null) {
        break missingId;
      }

      id = R.id.pin_key_2;
      TextView pinKey2 = ViewBindings.findChildViewById(rootView, id);
      if (pinKey2 == null) {
        break missingId;
      }

      id = R.id.pin_key_3;
      TextView pinKey3 = ViewBindings.findChildViewById(rootView, id);
      if (pinKey3 == null) {
        break missingId;
      }

      id = R.id.pin_key_4;
      TextView pinKey4 = ViewBindings.findChildViewById(rootView, id);
      if (pinKey4 == null) {
        break missingId;
      }

      id = R.id.pin_key_5;
      TextView pinKey5 = ViewBindings.findChildViewById(rootView, id);
      if (pinKey5 == null) {
        break missingId;
      }

      id = R.id.pin_key_6;
      TextView pinKey6 = ViewBindings.findChildViewById(rootView, id);
      if (pinKey6 == null) {
        break missingId;
      }

      id = R.id.pin_key_7;
      TextView pinKey7 = ViewBindings.findChildViewById(rootView, id);
      if (pinKey7 == null) {
        break missingId;
      }

      id = R.id.pin_key_8;
      TextView pinKey8 = ViewBindings.findChildViewById(rootView, id);
      if (pinKey8 == null) {
        break missingId;
      }

      id = R.id.pin_key_9;
      TextView pinKey9 = ViewBindings.findChildViewById(rootView, id);
      if (pinKey9 == null) {
        break missingId;
      }

      id = R.id.pin_key_bio;
      ImageButton pinKeyBio = ViewBindings.findChildViewById(rootView, id);
      if (pinKeyBio == null) {
        break missingId;
      }

      id = R.id.pin_key_del;
      ImageButton pinKeyDel = ViewBindings.findChildViewById(rootView, id);
      if (pinKeyDel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new PinKeyboardBinding(pinKey0, pinKey1, pinKey2, pinKey3,
          pinKey4, pinKey5, pinKey6, pinKey7, pinKey8, pinKey9, pinKeyBio, pinKeyDel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // pin_key_3 gives a message ending in id/pin_key_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
