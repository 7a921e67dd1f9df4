package common.domain.analytics.wake.usecase

/**
 * The wake screen's states as the analytics report them.
 */
enum class AnalyticsAwakeningState {
    SLEEPING,
    SHUT_DOWN,
    AWAKENING,
    UPDATING,
}
