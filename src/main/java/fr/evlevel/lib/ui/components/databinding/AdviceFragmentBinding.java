/*
 * Binds the advice_fragment layout. bind checks that the layout holds both an advice button and a
 * ViewPager2 and that its root is a LinearLayout. The binding does not implement ViewBinding and
 * keeps no reference to the root view.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class AdviceFragmentBinding {
  public final DynamicStyleButton adviceButton;

  public final ViewPager2 adviceViewPager;

  public AdviceFragmentBinding(DynamicStyleButton adviceButton, ViewPager2 adviceViewPager) {
    this.adviceButton = adviceButton;
    this.adviceViewPager = adviceViewPager;
  }

  public static AdviceFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.advice_fragment, null, false));
  }

  public static AdviceFragmentBinding bind(View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.adviceButton;
      DynamicStyleButton adviceButton = ViewBindings.findChildViewById(rootView, id);
      if (adviceButton == null) {
        break missingId;
      }

      // Lookups run in order, so if both views are absent the error names adviceButton.
      id = R.id.adviceViewPager;
      ViewPager2 adviceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (adviceViewPager == null) {
        break missingId;
      }

      // The root view must be a LinearLayout
      LinearLayout root = (LinearLayout) rootView;
      // Reached only when both children exist and the root is a LinearLayout; the result of the
      // cast is not stored.
      return new AdviceFragmentBinding(adviceButton, adviceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException that carries its resolved resource
    // name, not as a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
