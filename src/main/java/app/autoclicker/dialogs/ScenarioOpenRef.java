package app.autoclicker.dialogs;

import com.pelronix.autoclicker.data.ClickProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference to ScenarioDialog.openScenario, used as the list's item-click handler.
 */
public final class ScenarioOpenRef implements Function1<ClickProfile, Unit> {
  public final Object t;

  public ScenarioOpenRef(Object receiver) {
    this.t = receiver;
  }

  @Override
  public Unit invoke(ClickProfile event) {
    // The cast fails unless the held object is a ScenarioDialog.
    ScenarioDialog receiver = (ScenarioDialog) this.t;
    receiver.runner.openScenario(event);
    receiver.dismiss();
    return Unit.INSTANCE;
  }
}
