package app.autoclicker.dialogs;

import com.pelronix.autoclicker.data.ClickProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list's item-click handler: opens the tapped script through the dialog's runner, then closes
 * the dialog.
 */
public final class ScenarioOpenRef implements Function1<ClickProfile, Unit> {
  public final Object dialog;

  public ScenarioOpenRef(Object receiver) {
    this.dialog = receiver;
  }

  @Override
  public Unit invoke(ClickProfile event) {
    // The cast fails unless the held object is a ScenarioDialog.
    ScenarioDialog receiver = (ScenarioDialog) this.dialog;
    receiver.runner.openScenario(event);
    receiver.dismiss();
    return Unit.INSTANCE;
  }
}
