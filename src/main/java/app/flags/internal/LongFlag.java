package app.flags.internal;

import android.util.Log;

public final class LongFlag extends Flag {
    public LongFlag(FlagsContext flagsContext, String str, Long l) {
        super(flagsContext, str, l);
    }

    @Override
    public final Object parseValue(Object obj) {
        // A non-String argument throws ClassCastException, which is not caught.
        try {
            return Long.valueOf(Long.parseLong((String) obj));
        } catch (NumberFormatException unused) {
            // Out-of-range text such as 9223372036854775808 also lands here and yields null.
            Log.e("PhenotypeFlag", "Invalid long value for " + getName() + ": " + ((String) obj));
            return null;
        }
    }
}
