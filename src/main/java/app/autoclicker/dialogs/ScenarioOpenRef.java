package app.autoclicker.dialogs;

import com.pelronix.autoclicker.data.ClickProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ScenarioDialog.openScenario, used as the list's item-click handler.
 */
public final class ScenarioOpenRef extends FunctionReferenceImpl implements Function1<ClickProfile, Unit> {
  public ScenarioOpenRef(Object receiver) {
    super(1, receiver, ScenarioDialog.class, "openScenario", "openScenario(Lcom/pelronix/autoclicker/database/domain/Event;)V", 0);
  }

  @Override
  public Unit invoke(ClickProfile event) {
    // The cast fails unless the held object is a ScenarioDialog.
    ScenarioDialog receiver = (ScenarioDialog) this.t;
    receiver.runner.openScenario(event);
    receiver.C0(false, false);
    return Unit.INSTANCE;
  }
}
