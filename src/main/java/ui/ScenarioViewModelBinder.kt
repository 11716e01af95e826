/*
 * A single callback that takes the new bound state as a boolean.
 */
package ui

/** Shown whether the accessibility service is connected. */
interface ScenarioViewModelBinder {
    fun setServiceBound(bound: Boolean)
}
