/*
 * Maps small integer codes to Paint join styles, ad unit names and action type names, and action
 * names back to codes, plus the interpolation step used by color blending. Codes start at 1;
 * unknown codes give null, a NullPointerException or another exception, depending on the method.
 */
package graphics;

import android.graphics.Paint;

import java.util.Objects;

import enums.ActionTypeHelper;

public final class PaintMappings {
    public static Paint.Join toPaintJoin(int value) {
        if (value == 0) {
            // throw null raises NullPointerException, so 0 fails outright while other unknown
            // codes such as 4 or -1 return null.
            throw null;
        }
        switch (value - 1) {
            case 0: return Paint.Join.MITER;
            case 1: return Paint.Join.ROUND;
            case 2: return Paint.Join.BEVEL;
            default: return null;
        }
    }

    public static int[] mutableOf() {
        return ActionTypeHelper.valuesOf(3);
    }

    public static String getAdUnitName(int adUnitOption) {
        switch (adUnitOption) {
            case 1: return "batch_test_ad_unit";
            case 2: return "test_individual_ad_source";
            default: throw null;
        }
    }

    /**
     * Called with startD equal to stop, this is stop + (start - stop) * progress; e.g. lerp(1,
     * 0.2, 0.5, 0.2) gives 0.6.
     */
    public static float lerp(float start, float stop, float progress, float startD) {
        return (start - stop) * progress + startD;
    }

    public static String actionTypeName(int actionType) {
        switch (actionType) {
            case 1: return "CLICK";
            case 2: return "SWIPE";
            case 3: return "PAUSE";
            default: throw null;
        }
    }

    public static String actionTypeNameOrNull(int actionType) {
        if (actionType == 1) return "CLICK";
        if (actionType == 2) return "SWIPE";
        if (actionType == 3) return "PAUSE";
        // Unknown codes give the four-letter text "null", not a null reference.
        return "null";
    }

    public static int actionTypeFromName(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("CLICK")) return 1;
        if (name.equals("SWIPE")) return 2;
        if (name.equals("PAUSE")) return 3;
        throw new IllegalArgumentException("No enum constant com.pelronix.autoclicker.database.room.entity.ActionType." + name);
    }
}
