/*
 * Empty interface; WakeOnLanFragment's component is cast to it on first attach.
 */
package networkapp.presentation.network.lan.wol.ui;

public interface WakeOnLanFragment_GeneratedInjector {
}
