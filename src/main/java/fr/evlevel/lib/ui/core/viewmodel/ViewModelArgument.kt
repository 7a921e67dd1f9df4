package fr.evlevel.lib.ui.core.viewmodel

/**
 * Annotation mapping viewmodel property and fragment arguments.
 */
@Target(allowedTargets = [AnnotationTarget.PROPERTY])
@Retention(AnnotationRetention.RUNTIME)
public annotation class ViewModelArgument(
    /**
     * Name to use to access argument in navigation model.
     */
    val argumentName: String
)
