/*
 * An empty interface; the fragment's Hilt base class casts its component to it when attaching.
 */
package networkapp.presentation.more.support.ui;

public interface SupportFragment_GeneratedInjector {
}
