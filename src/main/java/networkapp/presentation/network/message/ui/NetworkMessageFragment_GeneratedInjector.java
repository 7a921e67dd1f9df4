/*
 * Empty marker interface; Hilt_NetworkMessageFragment casts its component to it before its
 * one-time injection check.
 */
package networkapp.presentation.network.message.ui;

public interface NetworkMessageFragment_GeneratedInjector {
}
