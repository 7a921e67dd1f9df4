/*
 * Attribute id arrays for the button and layout styleables of this package, in the form Android
 * passes to obtainStyledAttributes. The position of an id within an array is the index used to
 * read that attribute from the resulting TypedArray, so the order of the entries must not change.
 */
package fr.evlevel.lib.ui.base;

public final class R$styleable {
  public static final int[] LoadingButton = {16842766, 16842927, 16843087, 16843881, 2130969208, 2130969234,
      2130969384, 2130969618};
  public static final int[] MaterialLoadingButton = {16842766, 16842927, 16843087, 2130969203, 2130969208, 2130969209,
      2130969211, 2130969225, 2130969234};
  public static final int[] ShadowedImageButton = {2130969676};
  public static final int[] StickyButton = {16842766, 16842927, 16843087, 2130968948, 2130968949, 2130969138,
      2130969208};
  public static final int[] StickyLinearLayout = {2130968657, 2130969138};
  public static final int[] ToggleImageButton = {16842766, 16843014};
  public static final int[] ToggleTextView = {16843014};
}
