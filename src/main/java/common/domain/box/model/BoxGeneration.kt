package common.domain.box.model

/**
 * Hardware generation of a box; each board name belongs to one generation.
 */
enum class BoxGeneration {
    V6,
    V7,
    V8,
    V9,
}
