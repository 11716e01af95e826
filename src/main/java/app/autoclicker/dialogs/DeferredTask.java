/*
 * Bundles a target, an argument and an integer kind into a Runnable so that one of three actions
 * can be posted and run later. Kind 0 fills a VipSubscribeDialog's price labels from a list of
 * ProductInfo. Kind 1 passes a Scenario to a ScenarioHolder's callback. Every other kind submits
 * an ActionTask to a ClickRunner's executor. The casts in run() rely on the caller pairing each
 * kind with matching target and arg types, and a mismatch throws ClassCastException.
 */
package app.autoclicker.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelronix.autoclicker.R;

import java.time.Period;
import java.util.List;

import com.pelronix.autoclicker.data.Action;
import entities.Scenario;
import googlepay.ProductInfo;
import runner.ClickRunner;
import state.ScenarioHolder;
import tasks.ActionTask;

public final class DeferredTask implements Runnable {
    /**
     * Chooses the branch in run(); any value other than 0 or 1 takes the ClickRunner path.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // kind selects which of the deferred actions runs
        switch (kind) {
            case 0: {
                VipSubscribeDialog dialog = (VipSubscribeDialog) target;
                List details = (List) arg;
                // The loading label is hidden first, so a list of unexpected size that returns
                // early below still leaves it hidden.
                dialog.loadingText.setVisibility(View.GONE);
                String text;
                TextView textView;
                // With one product, mainDetail alone shows its price and period label, and
                // subDetail is hidden.
                if (details.size() == 1) {
                    dialog.mainDetail.setVisibility(View.VISIBLE);
                    dialog.subDetail.setVisibility(View.GONE);
                    ProductInfo product = (ProductInfo) details.get(0);
                    Context context = dialog.getContext();
                    // Without a context the text becomes null, and the setText below then clears
                    // the label.
                    if (context == null) {
                        text = null;
                    } else {
                        String template = context.getString(R.string.formatted_price);
                        text = String.format(template, product.price, dialog.getPeriodLabel(product.billingPeriod));
                    }
                    textView = dialog.mainDetail;
                } else {
                    // Any size other than 1 or 2, including an empty list, stops here and leaves
                    // both detail views as they were.
                    if (details.size() != 2) {
                        return;
                    }
                    dialog.mainDetail.setVisibility(View.VISIBLE);
                    dialog.subDetail.setVisibility(View.VISIBLE);
                    // The first product's billing period is parsed as an ISO-8601 period and only
                    // its day field is used: "P7D" gives 7 and "P1W" gives 7, but "P1M" gives 0. A
                    // malformed string throws DateTimeParseException.
                    Period period = Period.parse(((ProductInfo) details.get(0)).billingPeriod);
                    Context context = dialog.getContext();
                    String hint;
                    if (context == null) {
                        hint = null;
                    } else {
                        String template = context.getString(R.string.free_product_hint);
                        hint = String.format(template, Integer.valueOf(period.getDays()));
                    }
                    dialog.mainDetail.setText(hint);
                    ProductInfo product = (ProductInfo) details.get(1);
                    Context context1 = dialog.getContext();
                    if (context1 == null) {
                        text = null;
                    } else {
                        String template = context1.getString(R.string.free_formatted_price);
                        text = String.format(template, product.price, dialog.getPeriodLabel(product.billingPeriod),
                                Integer.valueOf(period.getDays()));
                    }
                    textView = dialog.subDetail;
                }
                textView.setText(text);
                break;
            }
            case 1: ((ScenarioHolder) target).callback.accept((Scenario) arg); break;
            default: {
                ClickRunner runner = (ClickRunner) target;
                runner.executor.execute(new ActionTask(runner, (Action) arg, 2));
                break;
            }
        }
    }
}
