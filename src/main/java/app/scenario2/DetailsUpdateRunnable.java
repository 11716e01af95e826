package app.scenario2;

import android.widget.TextView;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.activity.VipSubscribeActivity;

import googlepay.ProductDetail;

import java.time.Period;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import v.d_2;

/**
 * Runs one of three updates chosen by kind. target and extra must have the types that kind casts
 * them to.
 */
public final class DetailsUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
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
                int i = VipSubscribeActivity.INITIAL_VALUE;
                d_2.i(this$0, "this$0");
                d_2.i(details, "$details");
                TextView textView = this$0.loading;
                if (textView == null) {
                    d_2.o("loading");
                    throw null;
                }
                // The loading text is hidden for every list size, including empty.
                textView.setVisibility(8);
                // One product: only the main line shows, holding the price and the unit of its
                // period.
                if (details.size() == 1) {
                    TextView textView2 = this$0.mainDetail;
                    if (textView2 == null) {
                        d_2.o("mainDetail");
                        throw null;
                    }
                    textView2.setVisibility(0);
                    TextView textView3 = this$0.subDetail;
                    if (textView3 == null) {
                        d_2.o("subDetail");
                        throw null;
                    }
                    textView3.setVisibility(8);
                    ProductDetail detail = (ProductDetail) details.get(0);
                    String string = this$0.getString(R.string.formatted_price);
                    d_2.h(string, "getString(R.string.formatted_price)");
                    Object[] objArr = {detail.price, this$0.getPeriodUnitText(detail.period)};
                    String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
                    d_2.h(format, "format(format, *args)");
                    TextView textView4 = this$0.mainDetail;
                    if (textView4 != null) {
                        textView4.setText(format);
                        return;
                    } else {
                        d_2.o("mainDetail");
                        throw null;
                    }
                }
                // Two products: the first product's period supplies the free day count for both
                // lines. The second supplies the price and period unit.
                if (details.size() == 2) {
                    TextView textView5 = this$0.mainDetail;
                    if (textView5 == null) {
                        d_2.o("mainDetail");
                        throw null;
                    }
                    textView5.setVisibility(0);
                    TextView textView6 = this$0.subDetail;
                    if (textView6 == null) {
                        d_2.o("subDetail");
                        throw null;
                    }
                    textView6.setVisibility(0);
                    // Period.parse expects ISO-8601 text and throws DateTimeParseException
                    // otherwise. getDays() ignores months and years: "P3D" gives 3, "P1W" gives 7
                    // and "P1M" gives 0.
                    Period parse = Period.parse(((ProductDetail) details.get(0)).period);
                    String string2 = this$0.getString(R.string.free_product_hint);
                    d_2.h(string2, "getString(R.string.free_product_hint)");
                    Object[] objArr2 = {Integer.valueOf(parse.getDays())};
                    String format2 = String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
                    d_2.h(format2, "format(format, *args)");
                    TextView textView7 = this$0.mainDetail;
                    if (textView7 == null) {
                        d_2.o("mainDetail");
                        throw null;
                    }
                    textView7.setText(format2);
                    ProductDetail detail2 = (ProductDetail) details.get(1);
                    String string3 = this$0.getString(R.string.free_formatted_price);
                    d_2.h(string3, "getString(R.string.free_formatted_price)");
                    Object[] objArr3 = {detail2.price, this$0.getPeriodUnitText(detail2.period), Integer.valueOf(parse.getDays())};
                    String format3 = String.format(string3, Arrays.copyOf(objArr3, objArr3.length));
                    d_2.h(format3, "format(format, *args)");
                    TextView textView8 = this$0.subDetail;
                    if (textView8 != null) {
                        textView8.setText(format3);
                        return;
                    } else {
                        d_2.o("subDetail");
                        throw null;
                    }
                }
                // Any other size, including an empty list, leaves both detail lines as they were.
                return;
            case 1:
                Map.Entry listenerBlock = (Map.Entry) this.target;
                s7.a_2 filledSlots = (s7.a_2) this.extra;
                ((s7.b_2) listenerBlock.getKey()).a(filledSlots);
                return;
            default:
                b8.a_2.c_2 this$02 = (b8.a_2.c_2) this.target;
                Object message = this.extra;
                // %x prints the owner's identity hash in hex next to the message. The message is
                // then passed to f.
                d_2.k(1, this$02.this$0.getClass().getSimpleName(), "(%x) Stream received: %s", System.identityHashCode(this$02.this$0), message);
                this$02.this$0.f(message);
                return;
        }
    }
}
