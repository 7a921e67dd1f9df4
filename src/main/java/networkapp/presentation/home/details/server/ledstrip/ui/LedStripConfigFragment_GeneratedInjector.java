/*
 * Marker interface the LED strip fragment's Hilt component is cast to.
 */
package networkapp.presentation.home.details.server.ledstrip.ui;

public interface LedStripConfigFragment_GeneratedInjector {
}
