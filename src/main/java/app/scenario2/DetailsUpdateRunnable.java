/*
 * Runs one of three deferred updates, picked by kind, using two objects captured at construction.
 * Kind 0 fills VipSubscribeActivity's price texts from a list of ProductInfo. Kind 1 passes extra
 * to the listener held as the key of a map entry. Any other kind passes a received message to
 * v.d_2.k and then to the owner's f method.
 */
package app.scenario2;

import android.widget.TextView;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.activity.VipSubscribeActivity;

import googlepay.ProductInfo;

import java.time.Period;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * The second captured value: the product list, the listener's argument or the received
     * message, depending on kind.
     */
    public final Object extra;

    public DetailsUpdateRunnable(Object objFirst, Object objSecond, int i) {
        this.kind = i;
        this.target = objFirst;
        this.extra = objSecond;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VipSubscribeActivity this$0 = (VipSubscribeActivity) this.target;
                List details = (List) this.extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(details, "$details");
                TextView textView = this$0.loadingView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loading");
                    throw null;
                }
                // The loading text is hidden first, so it disappears even when the list size
                // matches neither branch below.
                textView.setVisibility(8);
                // One product gives a single price line. Two products give a trial hint plus a
                // paid line. Any other size, including an empty list, leaves both detail views
                // untouched.
                if (details.size() == 1) {
                    TextView textView2 = this$0.mainDetailView;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainDetail");
                        throw null;
                    }
                    textView2.setVisibility(0);
                    TextView textView3 = this$0.subDetailView;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subDetail");
                        throw null;
                    }
                    textView3.setVisibility(8);
                    ProductInfo detail = (ProductInfo) details.get(0);
                    String string = this$0.getString(R.string.formatted_price);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.formatted_price)");
                    // formatted_price is filled with the price string and the unit text that the
                    // activity derives from the billing period.
                    Object[] objArr = {detail.price, this$0.getPeriodUnitText(detail.billingPeriod)};
                    String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    TextView textView4 = this$0.mainDetailView;
                    if (textView4 != null) {
                        textView4.setText(format);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainDetail");
                        throw null;
                    }
                }
                if (details.size() == 2) {
                    TextView textView5 = this$0.mainDetailView;
                    if (textView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainDetail");
                        throw null;
                    }
                    textView5.setVisibility(0);
                    TextView textView6 = this$0.subDetailView;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subDetail");
                        throw null;
                    }
                    textView6.setVisibility(0);
                    // The first product's billingPeriod is parsed as an ISO-8601 period, and a
                    // malformed value makes Period.parse throw DateTimeParseException. getDays()
                    // returns only the day field: P7D gives 7, P1W also gives 7 because weeks
                    // become days, but P1M gives 0.
                    Period parse = Period.parse(((ProductInfo) details.get(0)).billingPeriod);
                    String string2 = this$0.getString(R.string.free_product_hint);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.free_product_hint)");
                    Object[] objArr2 = {Integer.valueOf(parse.getDays())};
                    String format2 = String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                    TextView textView7 = this$0.mainDetailView;
                    if (textView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainDetail");
                        throw null;
                    }
                    textView7.setText(format2);
                    ProductInfo detail2 = (ProductInfo) details.get(1);
                    String string3 = this$0.getString(R.string.free_formatted_price);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.free_formatted_price)");
                    // The paid line repeats the trial day count from the first product after the
                    // second product's price and period unit.
                    Object[] objArr3 = {detail2.price, this$0.getPeriodUnitText(detail2.billingPeriod), Integer.valueOf(parse.getDays())};
                    String format3 = String.format(string3, Arrays.copyOf(objArr3, objArr3.length));
                    Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                    TextView textView8 = this$0.subDetailView;
                    if (textView8 != null) {
                        textView8.setText(format3);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("subDetail");
                        throw null;
                    }
                }
                return;
            case 1:
                Map.Entry listenerBlock = (Map.Entry) this.target;
                s7.a_2 filledSlots = (s7.a_2) this.extra;
                ((s7.b_2) listenerBlock.getKey()).a(filledSlots);
                return;
            default:
                b8.a_2.c_2 this$02 = (b8.a_2.c_2) this.target;
                Object message = this.extra;
                // Passes 1, the owner's simple class name and a format string with the owner's
                // identity hash (as hex) and the message to v.d_2.k. Only after that does f
                // receive the message.
                v.d_2.k(1, this$02.this$0.getClass().getSimpleName(), "(%x) Stream received: %s", System.identityHashCode(this$02.this$0), message);
                this$02.this$0.f(message);
                return;
        }
    }
}
