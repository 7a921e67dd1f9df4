/*
 * Checks that the advice_page_custom_tab layout has a TabLayout and a ViewPager2 under a
 * LinearLayout root, then returns an empty binding. The views it finds are checked but not kept.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fr.evlevel.network.R;

public final class AdvicePageCustomTabBinding {
  public static AdvicePageCustomTabBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.advice_page_custom_tab, null, false));
  }

  public static AdvicePageCustomTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when tab_layout exists, so the error names tab_layout whenever that view is
      // absent, whatever the state of viewPager.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view must be a LinearLayout
      LinearLayout root = (LinearLayout) rootView;
      // A root of another type fails at the cast above with ClassCastException and not with the
      // missing-view error.
      return new AdvicePageCustomTabBinding();
    }
    // id holds whichever lookup failed, tab_layout or viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
