/*
 * Runs the floating menu overlay that records tap and swipe actions and starts or stops their
 * playback. Menu clicks become model calls, and each action gets one on-screen button kept in
 * actionButtons. While the overlay is at least STARTED, it collects the model's running and
 * action-list flows and enables or disables menu items from them. Adding or removing an action
 * updates both actionButtons and the model's list, so the two stay in the same order. Closing
 * checks for unsaved changes first and may show a save dialog.
 */
package app.mainmenu.processing

import android.accessibilityservice.GestureDescription
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.autoclicker.dialogs.LoopModeDialog
import app.autoclicker.dialogs.ScenarioSaveDialog
import com.pelronix.autoclicker.data.Action
import com.pelronix.autoclicker.data.Action.SwipeAction
import com.pelronix.autoclicker.data.Action.TapAction
import com.pelronix.autoclicker.data.ClickProfile
import app.clicker.buttons.ActionButton
import app.clicker.buttons.PointButton
import app.clicker.buttons.SwipeButton
import app.model.ClickMode
import app.clicker.ui.SwipeOverlayView
import app.dialog.views.BaseDialogFragment
import app.dialog.views.DrawerHost
import app.mainmenu.MenuCallbacks
import menu.PlayMenuClickListener
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.overlays.mainmenu.NewMainMenuModel
import com.pelronix.autoclicker.views.MenuPlayButton
import com.pelronix.autoclicker.views.NewMenuContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onGesture is only passed on to the model, and onRunningChanged is called on every running-state
 * emission the overlay collects.
 */
class MainMenuOverlay(
    context: Context,
    private val clickMode: ClickMode,
    profile: ClickProfile,
    onGesture: (GestureDescription) -> Unit,
    private val onRunningChanged: (Boolean) -> Unit
) : DrawerHost(context), MenuCallbacks {

    /**
     * Buttons are kept in the order they were attached, and the minus item removes the last one.
     */
    private val actionButtons = mutableListOf<ActionButton>()
    /**
     * This one view is returned by getGestureView and is handed to every SwipeButton to draw on.
     */
    private val gestureView = SwipeOverlayView(context)

    private val model = NewMainMenuModel(context, profile, onGesture)
    /**
     * It is non-null only while the save dialog opened by confirmClose is showing, which stops a
     * second one from opening.
     */
    private var saveDialog: BaseDialogFragment? = null

    init {
        model.setCallbacks(this)
    }

    // ===== 状态同步 =====

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the overlay drops below STARTED and
            // restarts them when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 1. 监听运行状态变化：更新按钮 UI 与操作按钮显示
                launch {
                    model.running.collect { isRunning ->
                        applyRunningState(isRunning)
                    }
                }

                // 2. 监听列表变化，自动启用/禁用按钮
                launch {
                    model.actionsState.collect { list ->
                        updateButtonStates(list)
                    }
                }
            }
        }
    }

    /**
     * 根据列表是否为空，设置按钮的启用状态
     */
    private fun updateButtonStates(list: List<Action>?) {
        // A null list and an empty list both count as having no actions, so either one disables
        // the play and minus items.
        val hasActions = !list.isNullOrEmpty()
        // 播放按钮
        setMenuItemEnabled(R.id.menu_btn_play, hasActions)
        // 清除按钮
        setMenuItemEnabled(R.id.menu_btn_minus_point, hasActions)
    }

    /**
     * 当运行状态变化时，调用此方法更新按钮状态
     */
    private fun applyRunningState(running: Boolean) {
        // 播放按钮：在 play/stop 之间切换；添加/清除按钮：运行时禁用
        if (running) {
            setMenuItemState(R.id.menu_btn_play, "stop")
            setMenuItemEnabled(R.id.menu_btn_add_point, false)
            // Both collectors set the minus item, so whichever emission arrives later decides
            // whether it is enabled.
            setMenuItemEnabled(R.id.menu_btn_minus_point, false)
            setMenuItemEnabled(R.id.menu_btn_add_swipe, false)
        } else {
            setMenuItemState(R.id.menu_btn_play, "play")
            setMenuItemEnabled(R.id.menu_btn_add_point, true)
            setMenuItemEnabled(R.id.menu_btn_minus_point, true)
            setMenuItemEnabled(R.id.menu_btn_add_swipe, true)
        }

        // 保存/设置/停止按钮：运行时禁用
        setMenuItemEnabled(R.id.menu_btn_save, !running)
        setMenuItemEnabled(R.id.menu_btn_setting, !running)
        // The stop item leads to close(), so it is blocked during a run, like save and settings.
        setMenuItemEnabled(R.id.menu_btn_stop, !running)

        // 运行状态回调
        onRunningChanged(running)

        // 更新所有已存在的操作按钮的显示状态
        actionButtons.forEach { it.setRunning(running) }
    }

    // ===== 视图创建 =====
    override fun createMenuView(inflater: LayoutInflater): ViewGroup {
        val container = inflater.inflate(R.layout.new_overlay_menu, null) as NewMenuContainer
        container.setup(sc, clickMode)
        return container
    }

    override fun getGestureView(): View = gestureView

    override fun setMenuButtonSize(size: Int) {
        val container = menuLayout as NewMenuContainer
        container.fixedWidth = size
        // contentHeight is reset to 0 before the relayout. Only the multi-point group is relaid
        // when it exists, otherwise the whole container is.
        container.contentHeight = 0
        container.multiPointGroup?.requestLayout() ?: container.requestLayout()
    }

    /**
     * An empty list gets a default action only in ONE_POINT mode, using type 1, the same type the
     * add-point item uses. A non-empty list refreshes the button states directly.
     */
    override fun refreshActions() {
        val settings = model.settings

        // 检查当前操作列表是否为空
        if (settings.actions?.isEmpty() == true) {
            // 无操作点，根据模式创建默认操作
            if (clickMode == ClickMode.ONE_POINT) {
                val point = sc.defaultPoint
                // 创建默认的单点操作
                model.addAction(1, clickMode, point.x, point.y)
            }
        }else{
            updateButtonStates(settings.actions)
        }

        // 为列表中所有操作创建显示按钮
        settings.actions!!.forEach{
            action -> attachActionButton(action, windowManager)
        }
    }

    // ===== 窗口交互 =====
    override fun bindPlayButton(view: View) {
        // Only the play item gets the listener, and any other view is ignored.
        if (view.id != R.id.menu_btn_play) return
        (view as MenuPlayButton).setOnPlayMenuClickListener(object : PlayMenuClickListener {
            override fun onPlayMenuClick() {
                model.toggleProcessing()
            }
        })
    }

    override fun resetEvent(){
        // The profile reload runs on the IO dispatcher, and nothing is launched when the model has
        // no scope.
        model.scope?.launch(Dispatchers.IO) {
            runResetEvent(model)
        }
    }

    override fun onMenuButtonClicked(id: Int) {
        when (id) {
            R.id.menu_btn_add_point -> addAction(1)
            R.id.menu_btn_add_swipe -> addAction(2)
            R.id.menu_btn_minus_point -> {
                // This removes the newest button, then removes its action from the model by
                // reference. A copy of the list is then published so the actionsState collector
                // gets the new contents.
                val lastBtn = actionButtons.removeAt(actionButtons.size - 1)
                lastBtn.detach(windowManager)
                // 从模型列表移除对应 action
                model.settings.actions?.remove(lastBtn.action)
                model.actionsState.value = ArrayList(model.settings.actions!!)
                // This flag is one of the unsaved-change signals that confirmClose checks.
                model.modified = true
            }
            R.id.menu_btn_play -> model.toggleProcessing()
            R.id.menu_btn_save -> {
                val dialog = ScenarioSaveDialog(
                    ContextThemeWrapper(context, R.style.AppTheme),
                    this,
                    model.settings
                )
                dialog.show(SaveResultCallback(this))
            }
            R.id.menu_btn_setting -> {
                val dialog = LoopModeDialog(
                    ContextThemeWrapper(context, R.style.AppTheme),
                    model.settings
                )
                dialog.show(null)
            }
            R.id.menu_btn_stop -> {
                // The overlay closes here only when confirmClose returns true. Otherwise the save
                // dialog's result decides.
                if (confirmClose()) close()
            }
        }
    }

    /**
     * Type 1 adds a tap and type 2 a swipe, at the default point, and its button is attached at
     * once.
     */
    private fun addAction(type: Int) {
        val point = sc.defaultPoint
        val newAction = model.addAction(type, clickMode, point.x, point.y)
        attachActionButton(newAction, windowManager)
    }

    /**
     * A TapAction gets a PointButton and a SwipeAction gets a SwipeButton drawing on gestureView.
     * Any other Action throws before anything is added to the list.
     */
    private fun attachActionButton(action: Action, manager: WindowManager) {
        val button = when (action) {
            is TapAction -> PointButton(context, action, null)
            is SwipeAction -> SwipeButton(context, action, gestureView)
            else -> throw ClassCastException()
        }
        actionButtons.add(button)
        button.attach(manager)
    }

    // ===== MenuCallback =====
    override fun onSaveFinished(success: Boolean, message: String?) {
        // A successful save closes the overlay, and a failure shows the message in a long toast.
        if (success) {
            close()
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * This returns true only when no save dialog is open and nothing has changed. When there are
     * changes it shows the save dialog and returns false, and the dialog closes the overlay itself
     * when its result is 0.
     */
    override fun confirmClose(): Boolean {
        if (saveDialog != null) return false
        val settings = model.settings
        val hasChanges = model.modified || settings.changed ||
                settings.actions!!.any { it.changed }
        if (hasChanges) {
            val dialog = ScenarioSaveDialog(
                ContextThemeWrapper(context, R.style.AppTheme),
                this,
                model.settings
            )
            saveDialog = dialog
            dialog.show { result ->
                saveDialog = null
                if (result == 0) close()
            }
        } else {
            return true
        }
        return false
    }

    // ===== overlay 控制 =====
    override fun onHide() {
        val menuContainer = menuLayout as NewMenuContainer
        // The dragging value and the menu position are kept before the view references are
        // dropped.
        savedDragging = menuContainer.dragging
        moveMenuTo(sc.menuPosition)
        menuLayout = null
        menuItems = null
        // 重置模型的修改状态
        model.modified = false
        model.settings.changed = false
        model.settings.actions?.forEach { it.changed = false }
    }

    override fun onStop() {
        // Playback stops and its timer is cancelled as well.
        model.stopProcessing(cancelTimer = true)
    }

    override fun clearActionButtons() {
        // 从末尾依次移除操作按钮并从窗口卸载
        for (i in actionButtons.indices.reversed()) {
            val button = actionButtons.removeAt(i)
            button.detach(windowManager)
        }
    }

    override fun onRotationChanged(rotation: Int) {
        // Each attached button is given the new rotation.
        actionButtons.forEach { it.updateRotation(rotation) }
    }
}
