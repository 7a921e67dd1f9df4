/*
 * Empty interface that the component is cast to when ProfileDetailsFragment attaches.
 */
package networkapp.presentation.profile.details.ui;

public interface ProfileDetailsFragment_GeneratedInjector {
}
