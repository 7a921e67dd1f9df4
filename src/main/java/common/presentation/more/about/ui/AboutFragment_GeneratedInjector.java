/*
 * Empty interface that Hilt_AboutFragment casts the fragment's Hilt component to.
 */
package common.presentation.more.about.ui;

public interface AboutFragment_GeneratedInjector {
}
