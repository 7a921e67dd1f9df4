/*
 * Binds the picker_fullscreen_dialog layout around a FrameLayout root exposed through getRoot.
 * bind checks six ids in the order loading stub, app bar, list, toolbar, scroll view and validate
 * button. The binding keeps the list, the toolbar and the validate button. The stub, app bar and
 * scroll view must exist but are not stored.
 */
package fr.evlevel.lib.ui.components.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.evlevel.lib.ui.base.buttons.StickyButton;
import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.lib.ui.core.view.scroll.LazyNestedScrollView;
import fr.evlevel.network.R;

public final class PickerFullscreenDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final OverScrollingRecyclerView pickerList;

  @NonNull
  public final MaterialToolbar pickerToolbar;

  @NonNull
  public final StickyButton validateButton;

  /**
   * Takes views already checked by bind. The root is the FrameLayout that getRoot returns.
   */
  public PickerFullscreenDialogBinding(@NonNull FrameLayout rootView,
      @NonNull OverScrollingRecyclerView pickerList, @NonNull MaterialToolbar pickerToolbar,
      @NonNull StickyButton validateButton) {
    this.rootView = rootView;
    this.pickerList = pickerList;
    this.pickerToolbar = pickerToolbar;
    this.validateButton = validateButton;
  }

  @NonNull
  public static PickerFullscreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.picker_fullscreen_dialog, null, false);
    return bind(root);
  }

  @NonNull
  public static PickerFullscreenDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingStub;
      // A ViewStub can be found only while it is still in the tree, because inflating it replaces
      // it. bind must therefore run before the stub is inflated, or this lookup fails.
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.pickerAppBar;
      // The app bar is required for bind to succeed, but the binding reaches the toolbar directly
      // through its own id.
      AppBarLayout pickerAppBar = ViewBindings.findChildViewById(rootView, id);
      if (pickerAppBar == null) {
        break missingId;
      }

      id = R.id.pickerList;
      OverScrollingRecyclerView pickerList = ViewBindings.findChildViewById(rootView, id);
      if (pickerList == null) {
        break missingId;
      }

      id = R.id.pickerToolbar;
      MaterialToolbar pickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pickerToolbar == null) {
        break missingId;
      }

      // The id is scroll_view. The local is typed as LazyNestedScrollView, so a plain scroll view
      // under this id would throw ClassCastException on assignment.
      id = R.id.scroll_view;
      LazyNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.validateButton;
      StickyButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new PickerFullscreenDialogBinding((FrameLayout) rootView, pickerList, pickerToolbar,
          validateButton);
    }
    // Names the first missing id found in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
