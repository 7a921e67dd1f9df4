/*
 * Declares nothing; the fragment's Hilt component is cast to it on attach.
 */
package networkapp.presentation.network.diagnostic.station.contact.ui;

public interface SupportContactFragment_GeneratedInjector {

}
