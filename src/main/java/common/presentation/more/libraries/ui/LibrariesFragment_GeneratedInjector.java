/*
 * Empty interface that Hilt_LibrariesFragment casts the fragment's Hilt component to.
 */
package common.presentation.more.libraries.ui;

public interface LibrariesFragment_GeneratedInjector {
}
