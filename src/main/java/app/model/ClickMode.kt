/*
 * Two constants with no fields; ONE_POINT comes first, so its ordinal is 0.
 */
package app.model

/** How a script places its actions: one tap point, or several taps and swipes. */
enum class ClickMode {
    ONE_POINT,
    MULTI_POINTS,
}
