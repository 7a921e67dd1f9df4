package common.presentation.messaging.message.ui;

/**
 * Declares no inject method; the dialog's component is only cast to this type.
 */
public interface EnrollmentMessageDialog_GeneratedInjector {
}
