/*
 * Interface the MacFilterFragment Hilt base casts its component to when first attached.
 */
package networkapp.presentation.network.macfilter.list.ui;

public interface MacFilterFragment_GeneratedInjector {
    void injectMacFilterFragment();
}
