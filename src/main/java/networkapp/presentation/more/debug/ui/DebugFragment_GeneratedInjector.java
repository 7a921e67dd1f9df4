/*
 * Empty interface that Hilt_DebugFragment casts its component to when first attached.
 */
package networkapp.presentation.more.debug.ui;

public interface DebugFragment_GeneratedInjector {
}
