package app.scenario2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.pelronix.autoclicker.GestureDispatcher;
import com.pelronix.autoclicker.ScenarioToggle;
import com.pelronix.autoclicker.SmartAutoClickerService;
import com.pelronix.autoclicker.StopReference;

import data.ClickServiceHelper;

import app.model.ClickMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.mainmenu.processing.MainMenuOverlay;

import com.pelronix.autoclicker.data.ClickProfile;
import model.EventSummary;

import overlay.OverlayView;

import ui.ScenarioListener;
import ui.ScenarioViewModelBinder;

/**
 * Exposes the scenario list filtered by searchQuery and tracks the click service connection.
 * SmartAutoClickerService has a single static listener slot, so a later view model replaces this
 * one's.
 */
public final class ScenarioViewModel extends AndroidViewModel {
    public final ea.c_2<List<ClickProfile>> groups;
    public final ClickServiceHelper repository;
    public final Function1<SmartAutoClickerService.ServiceStopper, Unit> serviceCallback;
    public SmartAutoClickerService.ServiceStopper service;
    public final ea.t_2<String> searchQuery;
    public final ea.c_2<List<EventSummary>> scenarioList;
    public ScenarioViewModelBinder scenarioViewModelBinder;

    public ScenarioViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = ClickServiceHelper.Companion.INSTANCE.getInstance(application);
        // Stores the connected service, or null on disconnect, and reports it to the binder when
        // one is set.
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
                    // While no binder is set, the state is only stored and reported to nobody.
                    scenarioViewModelBinder.setServiceBound(serviceStopper != null);
                }
                return Unit.INSTANCE;
            }
        }
        this.serviceCallback = new ConnectionCallback();
        // A null query means no filtering.
        this.searchQuery = ea.h0_2.a(null);
        ea.c_2<List<EventSummary>> scenarios = this.repository.getScenarios();
        ScenarioFilter scenarioFilter = new ScenarioFilter(null);
        // ScenarioFilter receives the repository scenarios together with the current query.
        this.scenarioList = (ea.c_2<List<EventSummary>>) (ea.c_2) new ea.p_2(scenarios, this.searchQuery, scenarioFilter);
        this.groups = this.repository.getGroups();
        SmartAutoClickerService.Companion companion = SmartAutoClickerService.Companion;
        // Registers first, then applies the current instance at once. A null instance starts the
        // model as disconnected.
        SmartAutoClickerService.connectionListener = this.serviceCallback;
        ((ConnectionCallback) this.serviceCallback).invoke(SmartAutoClickerService.instance);
    }

    public final boolean isServiceConnected() {
        return this.service != null;
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        SmartAutoClickerService.Companion companion = SmartAutoClickerService.Companion;
        // Clears the shared slot even if another view model has since registered there.
        SmartAutoClickerService.connectionListener = null;
    }

    public final void startScenario(ClickProfile clickProfile, ClickMode clickMode, ScenarioListener scenarioListener) {
        Intrinsics.checkNotNullParameter(clickMode, "model");
        Intrinsics.checkNotNullParameter(scenarioListener, "listener");
        SmartAutoClickerService.ServiceStopper serviceStopper = this.service;
        // Without a connected service, the call does nothing.
        if (serviceStopper != null) {
            SmartAutoClickerService smartAutoClickerService = serviceStopper.service;
            smartAutoClickerService.scenarioListener = scenarioListener;
            // A running service keeps its overlay. Only the listener above has been replaced.
            if (smartAutoClickerService.running) {
                return;
            }
            // Set before the overlay is built, so a second call returns early at the check above.
            smartAutoClickerService.running = true;
            OverlayView mainMenuOverlay = new MainMenuOverlay(smartAutoClickerService, clickMode, clickProfile, new GestureDispatcher(smartAutoClickerService), new ScenarioToggle(smartAutoClickerService));
            mainMenuOverlay.setStopCallback(new StopReference(serviceStopper));
            smartAutoClickerService.ui = mainMenuOverlay;
            SmartAutoClickerService smartAutoClickerService2 = serviceStopper.service;
            ScenarioListener scenarioListener2 = smartAutoClickerService2.scenarioListener;
            if (scenarioListener2 != null) {
                scenarioListener2.onServiceConnected(smartAutoClickerService2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("scenarioListener");
                throw null;
            }
        }
    }
}
