/*
 * Empty marker type; the fragment's component is cast to it when the fragment attaches.
 */
package networkapp.presentation.home.rate.ui;

public interface ConnectionRatesFragment_GeneratedInjector {
}
