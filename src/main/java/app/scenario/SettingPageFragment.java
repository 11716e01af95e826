/*
 * Builds a settings screen that reads each stored clicker setting from the event preferences,
 * shows it in its widget, and writes every later change straight back under a fixed key. The time
 * and loop panes report edits through listener callbacks on this fragment. Size pickers, links,
 * rating, feedback, stop and close all go through the single onClick handler, which tells them
 * apart by view id. Size choices update the preview views here and are also forwarded to the
 * presenter, which receives stop and close requests too. updateLaunchState and showActionHint
 * switch the page between an editable state and a locked hint state, and showMask and hideMask
 * cover or uncover it.
 */
package app.scenario;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.activity.WebActivity;
import com.pelronix.autoclicker.views.ActionTimeSettingPan;
import com.pelronix.autoclicker.views.LoopSettingPan;
import com.pelronix.autoclicker.views.NewMenuContainer;

import app.autoclicker.dialogs.FeedbackDialog;
import app.autoclicker.dialogs.RateUsDialog;
import app.autoclicker.dialogs.SatisfactionDialog;

import app.overlay.SettingPresenter;
import app.overlay.SizeSelectListener;

import graphics.ResourceUtils;

import app.popup.PopupHelper;

import kotlin.Unit;

import app.model.ClickMode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SettingPageFragment extends BaseFragment implements ActionTimeSettingPan.ActionTimeListener, LoopSettingPan.LoopSettingListener, View.OnClickListener {
    /**
     * Overlay shown by showMask and taken out of the layout by hideMask.
     */
    public FrameLayout mask;
    /**
     * Receives stop, close and size-change requests; it is assigned from outside this fragment.
     */
    public SettingPresenter presenter;
    public ActionTimeSettingPan actionTimeSetting;
    public LoopSettingPan loopSetting;
    public LinearLayout loopMode;
    public TextView loopModeTv;
    public LinearLayout actionHint;
    public Switch advancedSwitch;
    public TextView pointSizeSelectBtn;
    /**
     * Preview of the overlay menu, resized by updateMenuSizeLabel.
     */
    public NewMenuContainer menuDemo;
    /**
     * Preview whose layout width and height are set to the chosen point size.
     */
    public TextView actionPoint;
    public TextView menuSizeSelectBtn;

    public static final int ZERO_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_setting_page,container,false);
        TextView title = layout.findViewById(R.id.title);
        title.setText(R.string.bottom_tab_text_settings);
        TextView closeBtn = layout.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);

        // Each pane gets this fragment as its listener and is then filled with values read from
        // the event preferences, so the page opens showing the last saved settings.
        View actionTimeSettingPan = layout.findViewById(R.id.action_time_setting_pan);
        actionTimeSetting = (ActionTimeSettingPan) actionTimeSettingPan;
        actionTimeSetting.setActionTimeChangedListener(this);
        actionTimeSetting.setClickActionDelay(
                ResourceUtils.getNextActionDelay(ResourceUtils.getEventPreferences(requireContext()),requireContext())
        );
        actionTimeSetting.setSwipeDuration(
                ResourceUtils.getLastSwipeDuration(ResourceUtils.getEventPreferences(requireContext()),requireContext())
        );
        View loopSettingPan = layout.findViewById(R.id.loop_setting_pan);
        loopSetting = (LoopSettingPan) loopSettingPan;
        loopSetting.setLoopSettingListener(this);
        loopSetting.setCycleNumber(ResourceUtils.getEventStopAfter(ResourceUtils.getEventPreferences(requireContext()),requireContext()));
        loopSetting.setDuration(ResourceUtils.getEventStopAfterTime(ResourceUtils.getEventPreferences(requireContext()),requireContext()));
        loopSetting.setLoopSwitch(ResourceUtils.getActionLoopSwitch(ResourceUtils.getEventPreferences(requireContext()),requireContext()));
        loopSetting.switchMode(ResourceUtils.getActionLoopState(ResourceUtils.getEventPreferences(requireContext()),requireContext()));
        View loopModeContainer = layout.findViewById(R.id.loop_mode_container);
        loopMode = (LinearLayout) loopModeContainer;
        View actionHintView = layout.findViewById(R.id.action_hint);
        actionHint = (LinearLayout) actionHintView;
        View loopModeTvView = layout.findViewById(R.id.loop_mode_tv);
        loopModeTv = (TextView) loopModeTvView;

        TextView stopScriptBtn = layout.findViewById(R.id.stop_script_btn);
        stopScriptBtn.setOnClickListener(this);

        View advancedSwitchView = layout.findViewById(R.id.advanced_switch);
        advancedSwitch = (Switch) advancedSwitchView;
        // The stored flag is an int where 1 means on; any other value shows the switch unchecked.
        int state = ResourceUtils.getAdvancedSwitch(ResourceUtils.getEventPreferences(requireContext()),requireContext());
        advancedSwitch.setChecked(state == 1);
        // Attached only after setChecked, so restoring the saved state does not fire the listener.
        advancedSwitch.setOnCheckedChangeListener(new AdvancedSwitchListener(this));
        View maskView = layout.findViewById(R.id.mask_layout);
        mask = (FrameLayout) maskView;

        TextView advanceHint = layout.findViewById(R.id.advanced_hint);
        advanceHint.setOnClickListener(this);

        View pointSizeSelectView = layout.findViewById(R.id.point_size_setting);
        pointSizeSelectBtn = (TextView) pointSizeSelectView;
        pointSizeSelectBtn.setOnClickListener(this);

        View actionPointView = layout.findViewById(R.id.action_point);
        actionPoint = (TextView) actionPointView;
        // Restores the stored point size and relabels the point size button to match.
        int size = ResourceUtils.getActionPointSize(ResourceUtils.getEventPreferences(requireContext()),requireContext());
        updatePointSize(size);

        View menuDemoView = layout.findViewById(R.id.menu_demo);
        menuDemo = (NewMenuContainer) menuDemoView;
        // Set up in multi-point mode so that updateMenuSizeLabel has a multi-point group to
        // relayout.
        menuDemo.setup(null,ClickMode.MULTI_POINTS);

        View menuSizeSelectView = layout.findViewById(R.id.menu_size_setting);
        menuSizeSelectBtn = (TextView) menuSizeSelectView;
        menuSizeSelectBtn.setOnClickListener(this);
        // Read only after menuSizeSelectBtn is assigned, because updateMenuSizeLabel writes that
        // button's label.
        int menuSize = ResourceUtils.getMenuButtonSize(ResourceUtils.getEventPreferences(requireContext()),requireContext());
        updateMenuSizeLabel(menuSize);

        ConstraintLayout policy = layout.findViewById(R.id.policy_item);
        ConstraintLayout terms = layout.findViewById(R.id.terms_item);
        ConstraintLayout rate = layout.findViewById(R.id.rate_item);
        ConstraintLayout feedback = layout.findViewById(R.id.feedback_item);
        policy.setOnClickListener(this);
        terms.setOnClickListener(this);
        rate.setOnClickListener(this);
        feedback.setOnClickListener(this);
        return layout;
    }

    // unlocks the settings, then shows the satisfaction dialog on every third launch or after 72 hours
    @Override
    public void updateLaunchState() {
        // Returns the page to its editable state and reverses each step that showActionHint takes.
        loopMode.setVisibility(View.VISIBLE);
        actionHint.setVisibility(View.GONE);
        actionTimeSetting.setPanEnable(true);
        loopModeTv.setText(null);

        long now = System.currentTimeMillis();
        // When no launch time is stored, lastLaunch is -1, so offset is about the whole epoch time
        // and hours is far above 72, which sends the first call down the dialog path.
        long lastLaunch = ResourceUtils.getEventPreferences(requireContext())
                .getLong("App_Launch_Time",-1L);
        int launchCount = ResourceUtils.getEventPreferences(requireContext())
                .getInt("App_Launch_Count",0);

        long offset = now - lastLaunch;
        short millisPerSecond = 1000;
        // Integer division floors at each step: an offset of 259,200,000 ms gives 4,320 minutes
        // and exactly 72 hours, the smallest value that qualifies.
        long minutes = offset / millisPerSecond / 60;
        long hours = minutes / 60;


        // After 72 hours the dialog is shown, the time is reset to now and the count is pinned at
        // 3, so the count path stays shut until the next 72-hour gap.
        if (hours >= 72) {
            showSatisfiedDialog();
            ResourceUtils.putAppLaunchTime(ResourceUtils.getEventPreferences(requireContext()).edit(),now)
                    .apply();
            ResourceUtils.getEventPreferences(requireContext()).edit()
                    .putInt("App_Launch_Count",3)
                    .apply();
        }else {
            // Within 72 hours, once the count has reached 3, nothing is shown or stored.
            if (launchCount >= 3) {
                return;
            }

            // Starting from a stored 0, the calls that leave 1 and 2 only save the count, and the
            // call that reaches 3 also shows the dialog and stamps the time.
            launchCount += 1;

            if (launchCount == 3) {
                showSatisfiedDialog();

                ResourceUtils.putAppLaunchTime(ResourceUtils.getEventPreferences(requireContext()).edit(),now)
                        .apply();
            }

            ResourceUtils.getEventPreferences(requireContext()).edit()
                    .putInt("App_Launch_Count",launchCount)
                    .apply();
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity; the callback decides which
     * follow-up dialog the answer opens.
     */
    public final void showSatisfiedDialog() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogChoiceCallback callback = new DialogChoiceCallback(activity);
            SatisfactionDialog dialog = new SatisfactionDialog(callback);
            dialog.show(activity.getSupportFragmentManager(),"satisfied_dialog");
        }
    }

    // update the size of menu demo
    public final void updateMenuSizeLabel(int size) {
        // Sizes are compared as exact pixel values of the small and lager dimensions, and any
        // other value is labelled regular.
        int resId = R.dimen.overlay_menu_btn_size;
        if (size == getResources().getDimensionPixelSize(R.dimen.overlay_menu_small_size)) {
            menuSizeSelectBtn.setText(R.string.small);
            resId = R.dimen.overlay_menu_small_size;
        }else if (size == getResources().getDimensionPixelSize(R.dimen.overlay_menu_lager_size)) {
            menuSizeSelectBtn.setText(R.string.lager);
            resId = R.dimen.overlay_menu_lager_size;
        }else {
            menuSizeSelectBtn.setText(R.string.regular);
        }
        int menuSize = getResources().getDimensionPixelSize(resId);
        // The preview takes the raw size as its width, not the looked-up dimension.
        menuDemo.setFixedWidth(size);
        menuDemo.setContentHeight(0);
        // Relayout targets the multi-point group when the preview has one, and otherwise the whole
        // preview.
        LinearLayout menuLayout = menuDemo.getMultiPointGroup();
        if (menuLayout != null) {
            menuLayout.requestLayout();
        } else {
            menuDemo.requestLayout();
        }
    }


    @Override
    public void onClickDelayChanged(long duration) {
        // Saves the new delay at once; apply() updates the in-memory preferences immediately and
        // writes to disk in the background, and the other pane callbacks below follow the same
        // pattern with their own keys.
        ResourceUtils.getEventPreferences(requireContext()).edit()
                .putLong("Next_Action_Delay",duration)
                .apply();
    }

    @Override
    public void onSwipeDurationChanged(long duration) {
        ResourceUtils.getEventPreferences(requireContext()).edit()
                .putLong("Last_Swipe_Duration",duration)
                .apply();
    }

    @Override
    public void onCycleNumberChanged(int count) {
        ResourceUtils.getEventPreferences(requireContext()).edit()
                .putInt("Event_Stop_After",count)
                .apply();
    }

    @Override
    public void onDurationChanged(int time) {
        ResourceUtils.getEventPreferences(requireContext()).edit()
                .putInt("Event_Stop_After_Time",time)
                .apply();
    }

    @Override
    public void onLoopToggled(int on) {
        ResourceUtils.getEventPreferences(requireContext()).edit()
                .putInt("Action_Loop_Switch",on)
                .apply();
    }

    @Override
    public void onModeSelected(int mode) {
        ResourceUtils.getEventPreferences(requireContext()).edit()
                .putInt("Action_Loop_State",mode)
                .apply();
    }

    @Override
    public void onAdvancedModeToggled(boolean on) {
    }

    // shows the current loop mode and locks the time settings
    @Override
    public void showActionHint(final Context context) {
        // updateLaunchState reverses each of the three steps taken here.
        loopMode.setVisibility(View.GONE);
        actionHint.setVisibility(View.VISIBLE);

        // Reads through requireContext rather than the context argument. A value outside 1 to 3
        // leaves the label unchanged, and after updateLaunchState that label is empty.
        int state = ResourceUtils.getActionLoopState(ResourceUtils.getEventPreferences(requireContext()),requireContext());
        switch (state){
            case 1:
                loopModeTv.setText(R.string.infinitely);
                break;
            case 2:
                loopModeTv.setText(R.string.cycle);
                break;
            case 3:
                loopModeTv.setText( R.string.duration);
                break;
        }

        actionTimeSetting.setPanEnable(false);
    }

    // shows the size selector popup
    public final void showSizePopup(View targetView,SizeSelectListener listener){
        // Both size pickers share this popup layout and size and differ only in the listener
        // passed in.
        int width = getResources().getDimensionPixelSize(R.dimen.action_point_size_setting_pop_width);
        int height = getResources().getDimensionPixelSize(R.dimen.action_point_size_setting_pop_height);
        PopupHelper.showPopup(requireContext(),R.layout.action_point_setting_pop,targetView,width,height,false,true,0,listener);
    }

    // update action point size
    public final void updatePointSize(int size){
        int resId = R.dimen.action_point_regular_size;
        if (size == getResources().getDimensionPixelSize(R.dimen.action_point_small_size)) {
            pointSizeSelectBtn.setText(R.string.small);
            resId = R.dimen.action_point_small_size;
        }else if (size == getResources().getDimensionPixelSize(R.dimen.action_point_lager_size)) {
            pointSizeSelectBtn.setText(R.string.lager);
            resId = R.dimen.action_point_lager_size;
        }else {
            pointSizeSelectBtn.setText(R.string.regular);
        }
        int actionPointSize = getResources().getDimensionPixelSize(resId);
        // Width and height are set to the same raw size, which gives a square preview;
        // requestLayout makes the changed params take effect.
        ViewGroup.LayoutParams layoutParams = actionPoint.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        actionPoint.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches no branch and ends at the early return below.
        Integer clickId = v == null ? null : v.getId();
        if (clickId != null && clickId == R.id.stop_script_btn) {
            if (presenter != null) {
                presenter.stopScript();
            }
        }else {
            // hint for advanced mode
            if (clickId != null && clickId == R.id.advanced_hint) {
                Context context = requireContext();
                PopupHelper.showPopup(context, R.layout.advanced_hint_view, v, getResources().getDimensionPixelSize(R.dimen.advanced_hint_pop_width), -2, false, false, 0, null);
            }else {
                SizeSelectListener listener = null;
                // The two size branches only build a listener and fall through to showSizePopup at
                // the end; every other id returns before it.
                if (clickId != null && clickId == R.id.point_size_setting) {
                    listener = new SizeSelectListener(){

                        @Override
                        public void onSizeSelected(int i, View view) {
                            // Starts at regular, so any button other than small_btn or lager_btn
                            // selects the regular size. The choice is saved, then the preview is
                            // updated, then the presenter is notified.
                            int size = getResources().getDimensionPixelSize(R.dimen.action_point_regular_size);
                            switch (view.getId()){
                                case R.id.small_btn:
                                    size = getResources().getDimensionPixelSize(R.dimen.action_point_small_size);
                                    break;
                                case R.id.lager_btn:
                                    size = getResources().getDimensionPixelSize(R.dimen.action_point_lager_size);
                                    break;
                            };

                            ResourceUtils.getEventPreferences(requireContext()).edit()
                                    .putInt("Action_Point_Size",size)
                                    .apply();
                            updatePointSize(size);

                            presenter.onActionPointSizeChanged(size);
                        }
                    };
                }else if (clickId != null && clickId == R.id.menu_size_setting){
                    listener = new SizeSelectListener(){

                        @Override
                        public void onSizeSelected(int i, View view) {
                            // Works like the point-size listener but uses the overlay menu
                            // dimensions and the Menu_Button_Size key.
                            int size = getResources().getDimensionPixelSize(R.dimen.overlay_menu_btn_size);
                            switch (view.getId()){
                                case R.id.small_btn:
                                    size = getResources().getDimensionPixelSize(R.dimen.overlay_menu_small_size);
                                    break;
                                case R.id.lager_btn:
                                    size = getResources().getDimensionPixelSize(R.dimen.overlay_menu_lager_size);
                                    break;
                            }
                            ResourceUtils.getEventPreferences(requireContext()).edit()
                                    .putInt("Menu_Button_Size",size)
                                    .apply();
                            updateMenuSizeLabel(size);

                            presenter.onMenuButtonSizeChanged(size);
                        }
                    };
                }else {
                    // Policy and terms share one path and differ only in the title and address
                    // passed to openWebPage.
                    if ((clickId != null && clickId.intValue() == R.id.policy_item) || (clickId != null && clickId.intValue() == R.id.terms_item)){
                        String title = "";
                        String url = "";
                        if (clickId != null && clickId == R.id.policy_item) {
                            title = getResources().getString(R.string.privacy_policy);
                            url = "https://app-docs.example/policy.html";
                        }else {
                            title = getResources().getString(R.string.terms_of_service);
                            url = "https://app-docs.example/terms.html";
                        }

                        openWebPage(title,url);
                    }else if (clickId != null && clickId == R.id.rate_item){
                        // Opens the same satisfaction dialog as the launch check, without touching
                        // the launch count or time.
                        showSatisfiedDialog();
                    }else if (clickId != null && clickId == R.id.feedback_item){
                        final FragmentActivity activity = getActivity();
                        if (activity == null){
                            return;
                        }
                        FeedbackDialog dialog = new FeedbackDialog();
                        dialog.show(activity.getSupportFragmentManager(),"FeedbackDialog");
                    }else if (clickId != null && clickId == R.id.close_btn){
                        if (presenter != null) {
                            presenter.close();
                        }
                    }

                    // Returns here so that showSizePopup runs only for the two size buttons.
                    return;
                }

                showSizePopup(v,listener);
            }
        }
    }

    public final void openWebPage(String title, String url) {
        Intent intent = new Intent(requireContext(), WebActivity.class);
        // The new-task flag allows the activity to be started from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("WEB_TITLE", title);
        intent.putExtra("WEB_URL", url);
        requireContext().startActivity(intent);
    }

    @Override
    public void showMask() {
        mask.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMask() {
        mask.setVisibility(View.GONE);
    }

    /**
     * Kotlin one-argument function passed to SatisfactionDialog; it keeps the activity so that its
     * fragment manager can show the follow-up dialog.
     */
    private static final class DialogChoiceCallback extends Lambda implements Function1 {
        private final FragmentActivity activity;

        public DialogChoiceCallback(FragmentActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object obj) {
            // The argument must be a Boolean: true opens the rating dialog and false opens the
            // feedback dialog. Unit.INSTANCE is returned because Kotlin expects it from a function
            // that returns Unit.
            if (((Boolean) obj).booleanValue()) {
                new RateUsDialog().show(this.activity.getSupportFragmentManager(), "RateUsDialog");
            } else {
                new FeedbackDialog().show(this.activity.getSupportFragmentManager(), "FeedbackDialog");
            }
            return Unit.INSTANCE;
        }
    }
}
