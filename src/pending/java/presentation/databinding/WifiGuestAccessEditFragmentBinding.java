/*
 * Binds the guest Wi-Fi access edit screen under a LazyNestedScrollView root. bind checks ten ids
 * in order: three list item wrappers, then two included layouts that it binds through
 * ListItemSwitchBinding and PasswordComponentBinding, then a barrier and four separators that must
 * exist but are not kept. The result exposes the wrappers and the two nested bindings, and inflate
 * builds the layout detached and passes it to bind.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.lib.ui.core.view.scroll.LazyNestedScrollView;
import fr.evlevel.network.R;

public final class WifiGuestAccessEditFragmentBinding {
  @NonNull
  public final ListItemWrapper wifiGuestAccessAccessType;

  @NonNull
  public final ListItemWrapper wifiGuestAccessNote;

  @NonNull
  public final ListItemWrapper wifiGuestDuration;

  /**
   * Nested bindings: these are reached through the included switch and password layouts rather
   * than looked up as single widgets.
   */
  @NonNull
  public final ListItemSwitchBinding wifiGuestEditAutoPassword;

  @NonNull
  public final PasswordComponentBinding wifiGuestEditPassword;

  public WifiGuestAccessEditFragmentBinding(@NonNull ListItemWrapper wifiGuestAccessAccessType,
      @NonNull ListItemWrapper wifiGuestAccessNote, @NonNull ListItemWrapper wifiGuestDuration,
      @NonNull ListItemSwitchBinding wifiGuestEditAutoPassword,
      @NonNull PasswordComponentBinding wifiGuestEditPassword) {
    this.wifiGuestAccessAccessType = wifiGuestAccessAccessType;
    this.wifiGuestAccessNote = wifiGuestAccessNote;
    this.wifiGuestDuration = wifiGuestDuration;
    this.wifiGuestEditAutoPassword = wifiGuestEditAutoPassword;
    this.wifiGuestEditPassword = wifiGuestEditPassword;
  }

  public static WifiGuestAccessEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wifiGuestAccessAccessType;
      ListItemWrapper wifiGuestAccessAccessType = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestAccessAccessType == null) {
        break missingId;
      }

      id = R.id.wifiGuestAccessNote;
      ListItemWrapper wifiGuestAccessNote = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestAccessNote == null) {
        break missingId;
      }

      id = R.id.wifiGuestDuration;
      ListItemWrapper wifiGuestDuration = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestDuration == null) {
        break missingId;
      }

      id = R.id.wifiGuestEditAutoPassword;
      // Fetched as a plain View and bound on the next line, so the included switch layout is bound
      // before the password component is even looked up.
      View wifiGuestEditAutoPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestEditAutoPassword == null) {
        break missingId;
      }
      ListItemSwitchBinding binding_wifiGuestEditAutoPassword = ListItemSwitchBinding.bind(wifiGuestEditAutoPassword);

      id = R.id.wifiGuestEditPassword;
      View wifiGuestEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestEditPassword == null) {
        break missingId;
      }
      // Follows the same pattern as the switch: the password component is bound before the barrier
      // and separators are checked, so anything this call throws comes before a missing separator
      // is reported.
      PasswordComponentBinding binding_wifiGuestEditPassword = PasswordComponentBinding.bind(wifiGuestEditPassword);

      // From here on each view is only required: the barrier and four separators are checked but
      // left out of the result.
      id = R.id.wifiGuestPasswordBarrier;
      Barrier wifiGuestPasswordBarrier = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestPasswordBarrier == null) {
        break missingId;
      }

      id = R.id.wifiGuestPasswordSeparatorAccessType;
      View wifiGuestPasswordSeparatorAccessType = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestPasswordSeparatorAccessType == null) {
        break missingId;
      }

      id = R.id.wifiGuestPasswordSeparatorDuration;
      View wifiGuestPasswordSeparatorDuration = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestPasswordSeparatorDuration == null) {
        break missingId;
      }

      id = R.id.wifiGuestPasswordSeparatorKey;
      View wifiGuestPasswordSeparatorKey = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestPasswordSeparatorKey == null) {
        break missingId;
      }

      id = R.id.wifiGuestPasswordSeparatorNote;
      View wifiGuestPasswordSeparatorNote = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestPasswordSeparatorNote == null) {
        break missingId;
      }

      // Rejects any root that is not a LazyNestedScrollView, and only after all ten ids are found.
      LazyNestedScrollView root = (LazyNestedScrollView) rootView;
      return new WifiGuestAccessEditFragmentBinding(
          wifiGuestAccessAccessType, wifiGuestAccessNote, wifiGuestDuration,
          binding_wifiGuestEditAutoPassword, binding_wifiGuestEditPassword);
    }
    // For example, a layout lacking both wifiGuestDuration and wifiGuestPasswordSeparatorKey
    // reports wifiGuestDuration, since it is checked third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiGuestAccessEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_guest_access_edit_fragment, null, false));
  }
}
