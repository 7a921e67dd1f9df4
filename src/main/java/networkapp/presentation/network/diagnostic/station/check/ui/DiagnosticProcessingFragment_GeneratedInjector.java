/*
 * Declares nothing; the fragment's Hilt component is cast to it on attach.
 */
package networkapp.presentation.network.diagnostic.station.check.ui;

public interface DiagnosticProcessingFragment_GeneratedInjector {

}
