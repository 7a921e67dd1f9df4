package fr.evlevel.android.fbxosapi.api.entity

/**
 * Nodes compare in order, so the same ids reordered make two areas unequal.
 */
data class HomeArea(
    val id: Long,
    /**
     * The label of the area
     */
    val label: String,
    /**
     * The associated color
     */
    val rgb: Long?,
    /**
     * The icon description
     */
    val icon: String?,
    val livingroom: Boolean,
    /**
     * The ids of the nodes
     */
    val nodes: List<Long>
)
