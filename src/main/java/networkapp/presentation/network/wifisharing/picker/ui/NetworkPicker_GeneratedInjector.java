package networkapp.presentation.network.wifisharing.picker.ui;

/**
 * Type the picker's component is cast to on attach; it has no members.
 */
public interface NetworkPicker_GeneratedInjector {
}
