/*
 * Pairs a supported box with a wake state that is never a Complete outcome.
 */
package common.presentation.start.wake.process.model

import common.presentation.common.model.BoxType

data class BoxWakeState(
    val boxType: BoxType.Supported,
    val awakeningState: AwakeningState.Transitive,
)
