/*
 * Both sizes arrive as plain Int values; stopScript and close take no arguments.
 */
package app.overlay

/** What the settings page asks of its screen: stop the running script, close, new sizes. */
interface SettingPresenter {
    fun stopScript()

    fun close()

    fun onActionPointSizeChanged(size: Int)

    fun onMenuButtonSizeChanged(size: Int)
}
