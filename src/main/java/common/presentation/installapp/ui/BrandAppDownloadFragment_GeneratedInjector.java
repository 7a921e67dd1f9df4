/*
 * Marker type the fragment component is cast to when BrandAppDownloadFragment attaches.
 */
package common.presentation.installapp.ui;

public interface BrandAppDownloadFragment_GeneratedInjector {
}
