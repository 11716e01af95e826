/*
 * View model for the scenario list screen that also bridges to the click service. On construction
 * it takes the repository and builds scenarioList by combining stored scenarios with searchQuery
 * through ScenarioFilter. It also registers a callback as the service's static connection listener
 * and calls it once with the current instance, so service matches SmartAutoClickerService.instance
 * from the start. startScenario, stopScenario and the size setters act only while service is
 * non-null, and onCleared removes the listener. The dialog listeners launch create, rename and
 * delete tasks in this view model's scope.
 */
package app.scenario2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.pelronix.autoclicker.GestureDispatcher;
import com.pelronix.autoclicker.ScenarioToggle;
import com.pelronix.autoclicker.SmartAutoClickerService;
import com.pelronix.autoclicker.StopReference;

import data.ClickServiceHelper;

import events.PointActionListener;

import app.model.ClickMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.views.DrawerHost;
import app.mainmenu.processing.MainMenuOverlay;

import com.pelronix.autoclicker.data.ClickProfile;
import model.EventSummary;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ui.ScenarioListener;
import ui.ScenarioViewModelBinder;

public final class ScenarioViewModel extends AndroidViewModel {
    public final Flow<List<ClickProfile>> groups;
    public final ClickServiceHelper repository;
    /**
     * Stores the connection handle in service and tells the binder, if there is one, whether a
     * connection exists.
     */
    public final Function1<SmartAutoClickerService.ServiceStopper, Unit> serviceCallback;
    /**
     * Null while no service is connected; isServiceConnected and every action method check it.
     */
    public SmartAutoClickerService.ServiceStopper service;
    /**
     * Starts as null, which ScenarioFilter treats as no filter, so the full list shows until a
     * query is set.
     */
    public final MutableStateFlow<String> searchQuery;
    public final Flow<List<EventSummary>> scenarioList;
    /**
     * May be null, in which case the connection callback skips it.
     */
    public ScenarioViewModelBinder scenarioViewModelBinder;

    public ScenarioViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = ClickServiceHelper.getInstance(application);
        final class ConnectionCallback extends Lambda implements Function1 {
            public ConnectionCallback() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                SmartAutoClickerService.ServiceStopper serviceStopper = (SmartAutoClickerService.ServiceStopper) obj;
                ScenarioViewModel scenarioViewModel = ScenarioViewModel.this;
                scenarioViewModel.service = serviceStopper;
                ScenarioViewModelBinder scenarioViewModelBinder = scenarioViewModel.scenarioViewModelBinder;
                if (scenarioViewModelBinder != null) {
                    scenarioViewModelBinder.setServiceBound(serviceStopper != null);
                }
                return Unit.INSTANCE;
            }
        }
        this.serviceCallback = new ConnectionCallback();
        this.searchQuery = StateFlowKt.MutableStateFlow(null);
        Flow<List<EventSummary>> scenarios = this.repository.getScenarios();
        ScenarioFilter scenarioFilter = new ScenarioFilter(null);
        // combine emits only after both flows have produced a value. searchQuery has its initial
        // null at once, so the first emission comes with the first stored list.
        this.scenarioList = (Flow<List<EventSummary>>) (Flow) FlowKt.combine(scenarios, (Flow) this.searchQuery, (Function3) scenarioFilter);
        this.groups = this.repository.getGroups();
        SmartAutoClickerService.Companion companion = SmartAutoClickerService.Companion;
        // The static field holds one listener, so a newer view model replaces an older one. The
        // callback is then called once with the current instance, so a service connected before
        // this view model existed is seen right away.
        SmartAutoClickerService.connectionListener = this.serviceCallback;
        ((ConnectionCallback) this.serviceCallback).invoke(SmartAutoClickerService.instance);
    }

    public final boolean isServiceConnected() {
        return this.service != null;
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        SmartAutoClickerService.Companion companion = SmartAutoClickerService.Companion;
        SmartAutoClickerService.connectionListener = null;
    }

    public final void startScenario(ClickProfile clickProfile, ClickMode clickMode, ScenarioListener scenarioListener) {
        Intrinsics.checkNotNullParameter(clickMode, "model");
        Intrinsics.checkNotNullParameter(scenarioListener, "listener");
        SmartAutoClickerService.ServiceStopper serviceStopper = this.service;
        // With no connection, the call does nothing and the listener is never called.
        if (serviceStopper != null) {
            SmartAutoClickerService smartAutoClickerService = serviceStopper.service;
            // The listener is stored before the running check, so a repeated start still replaces
            // the listener while the overlay that is already running is kept.
            smartAutoClickerService.scenarioListener = scenarioListener;
            if (smartAutoClickerService.running) {
                return;
            }
            // running is raised before the overlay is built, so any later call returns early until
            // something clears the flag.
            smartAutoClickerService.running = true;
            DrawerHost mainMenuOverlay = new MainMenuOverlay(smartAutoClickerService, clickMode, clickProfile, new GestureDispatcher(smartAutoClickerService), new ScenarioToggle(smartAutoClickerService));
            // The stop callback holds the same connection handle, so stopping from the overlay
            // goes through it.
            mainMenuOverlay.setStopCallback(new StopReference(serviceStopper));
            smartAutoClickerService.ui = mainMenuOverlay;
            // The overlay is stored in ui before create(), so the size setters below can reach it
            // from this point on.
            mainMenuOverlay.create();
            SmartAutoClickerService smartAutoClickerService2 = serviceStopper.service;
            ScenarioListener scenarioListener2 = smartAutoClickerService2.scenarioListener;
            if (scenarioListener2 != null) {
                // The listener is told the service started only after the overlay exists.
                scenarioListener2.onServiceStarted(smartAutoClickerService2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("scenarioListener");
                throw null;
            }
        }
    }

    /** Closes the running script's overlay, if the service is connected. */
    public final void stopScenario() {
        if (this.service != null) {
            this.service.stop();
        }
    }

    /** Creates the next numbered script of the mode and hands it to onCreated on the main thread. */
    public final void createNewScenario(ClickMode clickMode, Function1<ClickProfile, Unit> onCreated) {
        // The work runs on the IO dispatcher in the view model scope and is cancelled if the view
        // model is cleared before it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> CreateNewScripCoroutineKt.createNewScrip(this, clickMode, onCreated, continuation));
    }

    /** The settings page changed the action point size: the running overlay's swipes take it. */
    public final void setActionPointSize(int size) {
        // Both a connection and a created overlay must exist, and before startScenario builds one,
        // ui is null and this call changes nothing. The gesture view is then cast to
        // PointActionListener, so it must implement that interface.
        if (this.service != null && this.service.service.ui != null) {
            ((PointActionListener) this.service.service.ui.getGestureView()).setStrokeWidth(size);
        }
    }

    /** The settings page changed the menu button size: the running overlay's menu takes it. */
    public final void setMenuButtonSize(int size) {
        // As above, nothing changes until startScenario has stored an overlay in ui.
        if (this.service != null && this.service.service.ui != null) {
            this.service.service.ui.setMenuButtonSize(size);
        }
    }
}
