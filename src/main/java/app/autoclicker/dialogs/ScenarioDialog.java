/*
 * Presents a bottom sheet with two paths. The user either picks a click mode (one point or
 * multiple points) and starts a new scenario, or taps a saved profile in the list to open it. Both
 * paths go through the SettingPresenter runner and then dismiss the dialog. The EventListModel is
 * created and refreshed in the constructor, before any view exists. onCreateDialog launches a
 * coroutine running OnDialogCreatedCollector in the fragment's lifecycle scope. Once the dialog is
 * built, selectedType holds the last mode chosen, starting as one point.
 */
package app.autoclicker.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.eventlist.task.SimpleEventAdapter;
import app.model.ClickMode;
import app.setting.SettingPresenter;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.overlays.eventlist.EventListModel;
import com.pelronix.autoclicker.views.DialogScrollView;
import com.pelronix.autoclicker.views.ScenarioModelItem;

public final class ScenarioDialog extends DialogFragment implements View.OnClickListener {

  public static final int INITIAL_STATE = 0;
  /**
   * Handed unchanged to the DialogScrollView content in onCreateDialog.
   */
  public final int decorViewHeight;
  public final SettingPresenter runner;
  public RecyclerView scenarioList;
  public ScenarioModelItem onePointPan, multiPointPan;
  public LinearLayout scenarioListPanel;
  public EventListModel eventListModel;
  public SimpleEventAdapter eventAdapter;
  public ClickMode selectedType;

  public ScenarioDialog(Context context, int decorViewHeight, SettingPresenter runner) {
    this.decorViewHeight = decorViewHeight;
    this.runner = runner;
    eventListModel = new EventListModel(context);
    eventListModel.setOwner(this);
    // The refresh is requested at construction, before onCreateDialog has built the list or its
    // adapter.
    eventListModel.refreshEvents(System.currentTimeMillis());
  }

  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Item taps go through ScenarioOpenRef, which opens the profile via the runner and dismisses
    // this dialog.
    eventAdapter = new SimpleEventAdapter(new ScenarioOpenRef(this));
    final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.create_scenarios_page, null);
    scenarioList = rootView.findViewById(R.id.scenario_list);
    // Orientation 1 is DividerItemDecoration.VERTICAL, so the list_divider drawable is drawn
    // between rows.
    DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(scenarioList.getContext(), 1);
    Drawable drawable = scenarioList.getResources().getDrawable (R.drawable.list_divider,  null);
    mDividerItemDecoration.setDrawable(drawable);
    scenarioList.addItemDecoration(mDividerItemDecoration);
    scenarioList.setAdapter(eventAdapter);
    scenarioListPanel = rootView.findViewById(R.id.scenario_list_panel);
    rootView.findViewById(R.id.close_btn).setOnClickListener(this);
    onePointPan = rootView.findViewById(R.id.one_point_pan);
    onePointPan.setOnClickListener(this);
    multiPointPan = rootView.findViewById(R.id.multi_point_pan);
    multiPointPan.setOnClickListener(this);
    rootView.findViewById(R.id.start_scenario).setOnClickListener(this);
    ((DialogScrollView) rootView.findViewById(R.id.content)).setDecorViewHeight(decorViewHeight);
    final Dialog dialog = new AlertDialog.Builder(this.requireContext())
            .setView(rootView).create();
    if (dialog.getWindow() != null) {
      dialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimBottom);
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    // Must come after both pans are looked up, since selectScenarioType dereferences them. This
    // call makes one point the default mode.
    selectScenarioType(ClickMode.ONE_POINT);
    // Launched in the fragment's lifecycle scope, so the collector is cancelled when that
    // lifecycle is destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnDialogCreatedCollector(this));
    return dialog;
  }

  @Override
  public void onClick(View view) {
    Integer viewId = view == null ? null : view.getId();
    if (viewId != null
            && (viewId == R.id.close_btn)) {
      dismiss();
    } else if (viewId != null && viewId == R.id.one_point_pan) {
      selectScenarioType(ClickMode.ONE_POINT);
    } else if (viewId != null && viewId == R.id.multi_point_pan) {
      selectScenarioType(ClickMode.MULTI_POINTS);
    } else if (viewId != null && viewId == R.id.start_scenario) {
      // Passes whichever mode was selected last. If no pan was tapped, this is the one-point
      // default set in onCreateDialog.
      runner.startScenario(selectedType);
      dismiss();
    }
  }

  /**
   * Any mode other than ONE_POINT is treated as multi-point. The other pan is cleared before the
   * chosen one is marked. Both pans must already exist, so this only works after onCreateDialog
   * has found them.
   */
  public final void selectScenarioType(ClickMode mode) {
    ScenarioModelItem selectedView, restoreView;
    if (mode == ClickMode.ONE_POINT) {
      restoreView = multiPointPan;
      selectedView = onePointPan;
    } else {
      restoreView = onePointPan;
      selectedView = multiPointPan;
    }
    restoreView.setSelectState(false);
    selectedView.setSelectState(true);
    selectedType = mode;
  }

}
