/*
 * Attribute id arrays for the ListItemWrapper and UiComponent styleables, indexed in the same way
 * as the TypedArray read from them.
 */
package fr.evlevel.network;

public final class R$styleable {
  public static final int[] ListItemWrapper = {16843296, 2130969364, 2130969365, 2130969366, 2130969368, 2130969369,
      2130969370, 2130969371, 2130969372, 2130969373};
  public static final int[] UiComponent = {2130968612, 2130969022, 2130969591, 2130969592};
}
