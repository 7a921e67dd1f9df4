/*
 * Integer arrays grouped under styleable names, one public constant per name. The position of each
 * value within an array fixes its index, so reordering entries changes which position refers to
 * which value.
 */
package fr.evlevel.presentation;

public final class R$styleable {
    public static final int[] DiagnosticDetailsWrapper = new int[]{2130969018, 2130969203, 2130969904};
    public static final int[] PlanningGrid = new int[]{2130969013, 2130969201, 2130969648, 2130969661, 2130969662, 2130969663, 2130969664, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969964};
    public static final int[] ShapeableTargetImageView = new int[]{2130969114, 2130969594};
    /**
     * Holds the same two values in the same order as ShapeableTargetImageView, so the same index
     * selects the same entry in both arrays.
     */
    public static final int[] TargetImageView = new int[]{2130969114, 2130969594};
    public static final int[] TextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969159, 2130969169, 2130969809, 2130969864};
    public static final int[] TogglePanelButton = new int[]{2130968658, 2130969204, 2130969205, 2130969209, 2130969876, 2130969882, 2130969888};
    public static final int[] UiComponent = new int[]{2130968612, 2130969022, 2130969591, 2130969592};
}
