/*
 * Attribute id arrays for the EasyViewPager and OverscrollingRecyclerView styleables, used to read
 * custom view attributes.
 */
package fr.evlevel.lib.ui;

public final class R$styleable {
  public static final int[] EasyViewPager = {2130969787, 2130969971};
  public static final int[] OverscrollingRecyclerView = {16843457, 2130969238};
}
