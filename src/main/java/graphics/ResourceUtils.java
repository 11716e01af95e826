/*
 * Static helpers: a cached, theme-aware ColorStateList lookup, argument and state checks, XML
 * pull-parser tests, sRGB-correct color blending, event and overlay settings read from
 * SharedPreferences with resource defaults, default event profiles, and ad tracker selection by
 * event type and feature flags. Instances also serve as an AdsCallback that runs each AdsAction
 * given and as a FlagSupplier reading current feature flags. createAndStyle builds on
 * createDrawableForVersion, createDefaultEvent on the preference getters, and blendColors on
 * PaintMappings.lerp and the gamma conversions.
 */
package graphics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ColorStateListInflaterCompat;

import adrequest.AdRequestInfo;

import ads.ActiveAdsTracker;
import ads.AdsCallback;
import ads.AdsFeature;
import ads.AdsFlag;
import ads.AdsFlags;
import ads.AdsIntValue;
import ads.AdsStrings;
import ads.AdsTracker;
import ads.NoOpAdsTracker;

import adsapi.AdsAction;

import app.flags.internal.FeatureFlags;

import com.pelronix.autoclicker.R;

import content.ContextSupport;

import kotlin.coroutines.Continuation;

import com.pelronix.autoclicker.data.ClickProfile;

import model.EventSummary;

import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import measurement.FlagSet;
import measurement.FlagSets;
import measurement.FlagSupplier;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.event.entity.EventWithDetails;

import res.FontLoader;

public class ResourceUtils implements AdsCallback, FlagSupplier {
    public ResourceUtils() {
    }

    public ResourceUtils(int code, String name, long time) {
    }

    /**
     * Checks a process-wide cache keyed by resources and theme first; an entry counts only if
     * stored under a configuration equal to the current one, and otherwise is removed. Misses are
     * resolved through TypedValue and XML inflation and cached, and anything not inflated falls
     * back to the framework's getColorStateList.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        Object lock = ContextSupport.lock;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal<TypedValue> threadLocal = FontLoader.TYPED_VALUE;
        FontLoader.ResourcesKey key = new FontLoader.ResourcesKey(resources, theme);
        ColorStateList colorStateList = null;
        // Every cache read and write holds CACHE_LOCK, since the map and its SparseArrays are
        // shared across threads.
        synchronized (FontLoader.CACHE_LOCK) {
            SparseArray<FontLoader.CacheEntry> sparseArray = FontLoader.CACHE.get(key);
            if (!(sparseArray == null || sparseArray.size() <= 0)) {
                FontLoader.CacheEntry entry = sparseArray.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(resources.getConfiguration())) {
                        colorStateList = entry.value;
                    } else {
                        sparseArray.remove(resId);
                    }
                }
            }
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        ColorStateList colorStateList2 = null;
        ThreadLocal<TypedValue> threadLocal2 = FontLoader.TYPED_VALUE;
        // Reuses one TypedValue per thread instead of allocating on every miss; no lock is held
        // here.
        TypedValue typedValue = threadLocal2.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal2.set(typedValue);
        }
        resources.getValue(resId, typedValue, true);
        int type = typedValue.type;
        // Types 28 to 31 are TypedValue's color-int range (TYPE_FIRST_COLOR_INT to
        // TYPE_LAST_COLOR_INT); such plain colors skip XML inflation and go to the framework call
        // at the end.
        boolean isColorInt = type >= 28 && type <= 31;
        if (!isColorInt) {
            XmlResourceParser xml = resources.getXml(resId);
            try {
                colorStateList2 = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
            } catch (Exception e) {
                // Inflation errors are only logged; colorStateList2 stays null and the framework
                // call below gets a second try.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (colorStateList2 != null) {
            synchronized (FontLoader.CACHE_LOCK) {
                WeakHashMap<FontLoader.ResourcesKey, SparseArray<FontLoader.CacheEntry>> weakHashMap = FontLoader.CACHE;
                SparseArray<FontLoader.CacheEntry> sparseArray2 = weakHashMap.get(key);
                if (sparseArray2 == null) {
                    sparseArray2 = new SparseArray<>();
                    weakHashMap.put(key, sparseArray2);
                }
                // Records the configuration current at caching time, which the lookup above
                // compares against later.
                FontLoader.CacheEntry entry2 = new FontLoader.CacheEntry(colorStateList2, key.resources.getConfiguration());
                sparseArray2.append(resId, entry2);
            }
            return colorStateList2;
        }
        return resources.getColorStateList(resId, theme);
    }

    /**
     * Builds a summary of id, name and action count; a null argument throws through
     * checkNotNullParameter.
     */
    public static final EventSummary toEntity(EventWithDetails eventWithActions) {
        Intrinsics.checkNotNullParameter(eventWithActions, "<this>");
        return new EventSummary(eventWithActions.event.id, eventWithActions.event.name, eventWithActions.actions.size());
    }

    @Override
    public Object get() {
        FlagSet flags = FlagSets.DEFAULT;
        return FeatureFlags.SUPPLIER.get().value();
    }

    @Override
    public void accept(Object action) {
        ((AdsAction) action).run();
    }

    public static final AdsIntValue DEFAULT_FORMAT = new AdsIntValue(7);
    /**
     * One shared zero-length array, so callers with no continuations need not allocate.
     */
    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
    public static final ResourceUtils INSTANCE = new ResourceUtils();
    public static final ResourceUtils INSTANCE_V = new ResourceUtils();
    public static final ResourceUtils INSTANCE_W = new ResourceUtils();
    /**
     * A value's index in a TypedArray obtained with this array is its position here, so inserting
     * or reordering ids shifts every later index.
     */
    public static final int[] FLEX_LAYOUT_ATTRS = {R.attr.alignContent, R.attr.alignItems, R.attr.dividerDrawable,
            R.attr.dividerDrawableHorizontal, R.attr.dividerDrawableVertical, R.attr.flexDirection, R.attr.flexWrap,
            R.attr.justifyContent, R.attr.maxLine, R.attr.showDivider, R.attr.showDividerHorizontal,
            R.attr.showDividerVertical};
    public static final int[] FLEX_CHILD_ATTRS = {R.attr.layout_alignSelf, R.attr.layout_flexBasisPercent, R.attr.layout_flexGrow,
            R.attr.layout_flexShrink, R.attr.layout_maxHeight, R.attr.layout_maxWidth, R.attr.layout_minHeight,
            R.attr.layout_minWidth, R.attr.layout_order, R.attr.layout_wrapBefore};

    /**
     * Rejects null and "" with IllegalArgumentException; whitespace-only text such as " " passes.
     */
    public static String requireNonEmpty(final String value) {
        if (value == null||TextUtils.isEmpty(value)) throw new IllegalArgumentException();
        return value;
    }

    /**
     * Event type 2 is XmlPullParser.START_TAG; the name must match exactly, case included.
     */
    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(name);
    }

    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }

    public static void checkArgument(final boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }

    /**
     * message is cast to String, so when the condition fails it must be a String or null, or a
     * ClassCastException is thrown instead.
     */
    public static void checkArgumentWithMessage(final boolean condition, final Object message) {
        if (!condition) throw new IllegalArgumentException((String) message);
    }

    public static void checkState(final boolean condition) {
        if (!condition) throw new IllegalStateException();
    }

    /**
     * Unlike Objects.requireNonNull, null raises IllegalStateException, so code catching
     * NullPointerException will not see it.
     */
    public static Object requireNonNull(final Object value) {
        if (value == null) throw new IllegalStateException();
        return value;
    }

    /**
     * sRGB decoding: a linear segment below 0.04045 replaces the power curve near zero; e.g. 0.04
     * becomes about 0.0031, and 1 stays 1.
     */
    public static float srgbToLinear(final float x) {
        return x <= 0.04045F ? (x / 12.92F) : (float) Math.pow((x + 0.055F) / 1.055F, 2.4000000953674316);
    }

    /**
     * Inverse of srgbToLinear with its own threshold 0.0031308; e.g. 0.5 becomes about 0.735, and
     * 0 stays 0.
     */
    public static float linearToSrgb(float x) {
        return x <= 0.0031308F ? (x * 12.92F) : (float) (Math.pow(x, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    /**
     * Blends two ARGB colors, fraction 0 giving color1 and 1 giving color2: RGB channels are
     * decoded to linear light, interpolated and re-encoded, while alpha is interpolated directly.
     * E.g. 0.5 between 0xFF000000 and 0xFFFFFFFF gives linear 0.5, re-encoded 0.735, times 255
     * rounds to 188, so 0xFFBCBCBC, not the plain average 128.
     */
    public static int blendColors(float fraction, int color1, int color2) {
        if (color1 == color2) return color1;
        float a1 = ((float) (color1 >> 24 & 0xFF)) / 255.0F;
        float r1 = srgbToLinear(((float) (color1 >> 16 & 0xFF)) / 255.0F);
        float g1 = srgbToLinear(((float) (color1 >> 8 & 0xFF)) / 255.0F);
        float b1 = srgbToLinear(((float) (color1 & 0xFF)) / 255.0F);
        float a2 = ((float) (color2 >> 24 & 0xFF)) / 255.0F;
        float r2 = srgbToLinear(((float) (color2 >> 16 & 0xFF)) / 255.0F);
        float g2 = srgbToLinear(((float) (color2 >> 8 & 0xFF)) / 255.0F);
        float b2 = srgbToLinear(((float) (color2 & 0xFF)) / 255.0F);
        a1 = PaintMappings.lerp(a2, a1, fraction, a1);
        r1 = PaintMappings.lerp(r2, r1, fraction, r1);
        g1 = PaintMappings.lerp(g2, g1, fraction, g1);
        b1 = PaintMappings.lerp(b2, b1, fraction, b1);
        // a2, a3 and a4 are reused for re-encoded red, green and blue in 0..255, while a1 still
        // holds blended alpha.
        a2 = linearToSrgb(r1) * 255.0F;
        float a3 = linearToSrgb(g1) * 255.0F;
        float a4 = linearToSrgb(b1) * 255.0F;
        return Math.round(a1 * 255.0F) << 24 | Math.round(a2) << 16 | Math.round(a3) << 8 | Math.round(a4);
    }

    /**
     * Returns the stored Action_Point_Size, else the regular size from dimens; the resource
     * default is read on every call even when a value is stored, since arguments are evaluated
     * first.
     */
    public static final int getActionPointSize(SharedPreferences sharedPreferences, Context context) {
        return sharedPreferences.getInt("Action_Point_Size", context.getResources().getDimensionPixelSize(R.dimen.action_point_regular_size));
    }

    public static final int getAdvancedSwitch(SharedPreferences sharedPreferences, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return sharedPreferences.getInt("Action_Advanced_Switch", context.getResources().getInteger(R.integer.default_advanced_switch));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static final SharedPreferences getEventPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Every event getter reads this same file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("EventConfigPreferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\n  \u2026ontext.MODE_PRIVATE\n    )");
        return sharedPreferences;
    }

    /**
     * Same pattern for the loop and stop settings: the stored int if present, otherwise the
     * integer resource default.
     */
    public static final int getActionLoopState(SharedPreferences sharedPreferences, Context context) {
        return sharedPreferences.getInt("Action_Loop_State", context.getResources().getInteger(R.integer.event_loop_state));
    }

    public static final int getActionLoopSwitch(SharedPreferences sharedPreferences, Context context) {
        return sharedPreferences.getInt("Action_Loop_Switch", context.getResources().getInteger(R.integer.event_loop_switch));
    }

    public static final int getEventStopAfter(SharedPreferences sharedPreferences, Context context) {
        return sharedPreferences.getInt("Event_Stop_After", context.getResources().getInteger(R.integer.event_stop_after));
    }

    public static final int getEventStopAfterTime(SharedPreferences sharedPreferences, Context context) {
        return sharedPreferences.getInt("Event_Stop_After_Time", context.getResources().getInteger(R.integer.event_stop_after_time));
    }

    public static final int getMenuButtonSize(SharedPreferences sharedPreferences, Context context) {
        return sharedPreferences.getInt("Menu_Button_Size", context.getResources().getDimensionPixelSize(R.dimen.overlay_menu_btn_size));
    }

    /**
     * getLong needs the value stored with putLong, as a stored int throws ClassCastException; the
     * int resource default is widened to long.
     */
    public static final long getNextActionDelay(SharedPreferences sharedPreferences, Context context) {
        return sharedPreferences.getLong("Next_Action_Delay", context.getResources().getInteger(R.integer.next_action_delay));
    }

    public static final long getLastSwipeDuration(SharedPreferences sharedPreferences, Context context) {
        return sharedPreferences.getLong("Last_Swipe_Duration", context.getResources().getInteger(R.integer.default_swipe_duration));
    }

    /**
     * Builds an event profile for scenarioId with id 0, the localized default name, two new empty
     * lists, loop and stop settings from event preferences, the given priority and mode, and the
     * current time.
     */
    public static final ClickProfile createDefaultEvent(Context context, long scenarioId, int priority, int mode) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.default_event_name);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int actionLoopSwitch = ResourceUtils.getActionLoopSwitch(ResourceUtils.getEventPreferences(context), context);
        int actionLoopState = ResourceUtils.getActionLoopState(ResourceUtils.getEventPreferences(context), context);
        int eventStopAfter = ResourceUtils.getEventStopAfter(ResourceUtils.getEventPreferences(context), context);
        int eventStopAfterTime = ResourceUtils.getEventStopAfterTime(ResourceUtils.getEventPreferences(context), context);
        Date date = new Date();
        long time = date.getTime();
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.default_event_name)");
        Integer stopAfter = eventStopAfter;
        Integer stopAfterTime = eventStopAfterTime;
        return new ClickProfile(0L, scenarioId, string, 1, priority, arrayList, arrayList2, actionLoopSwitch, actionLoopState, stopAfter, stopAfterTime, mode, time, false);
    }

    /**
     * Only stages the value; it is saved once the caller commits or applies the returned editor,
     * which is the same editor, allowing chaining.
     */
    public static final SharedPreferences.Editor putAppLaunchTime(SharedPreferences.Editor editor, long time) {
        SharedPreferences.Editor putLong = editor.putLong("App_Launch_Time", time);
        Intrinsics.checkNotNullExpressionValue(putLong, "putLong(PREF_APP_LAUNCH_TIMES, time)");
        return putLong;
    }

    /**
     * Maps 0..8 to 1..9, e.g. 4 to 5; any other value, such as 9 or -1, maps to 0.
     */
    public static int toOneBased(int value) {
        switch (value) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
            case 7: return 8;
            case 8: return 9;
            default: return 0;
        }
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException();
        return index;
    }

    /**
     * Gives an ActiveAdsTracker only when ads are enabled and this type's flag is on, else a
     * NoOpAdsTracker. Switching on type - 2, types 4, 5, 8, 9, 10 use the standard flag; 6 and 11
     * to 15 the extended flag; 7 the special flag; 22 and 23 the late flag. E.g. type 9 is case 7,
     * reading standardEventFlag; other types stay disabled.
     */
    public static AdsTracker createDrawableForVersion(Context context, int type) {
        if (AdsFeature.isEnabled()) {
            boolean enabled = false;
            switch (type - 2) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    enabled = ((Boolean) AdsFlags.standardEventFlag.get()).booleanValue();
                    break;
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    enabled = ((Boolean) AdsFlags.extendedEventFlag.get()).booleanValue();
                    break;
                case 5:
                    enabled = ((Boolean) AdsFlags.specialEventFlag.get()).booleanValue();
                    break;
                case 20:
                case 21:
                    enabled = ((Boolean) AdsFlags.lateEventFlag.get()).booleanValue();
                    break;
            }
            if (enabled) {
                return new ActiveAdsTracker(context, type);
            }
        }
        return new NoOpAdsTracker();
    }

    /**
     * Linear scan comparing names only, returning the first match's value, or null when none
     * matches.
     */
    public static String getAttributeValue(XmlPullParser xmlPullParser, String name) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i += 1) {
            if (xmlPullParser.getAttributeName(i).equals(name)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * A no-op tracker is returned untouched, so request may then be null; an active one is
     * started, given the code, then the tag only if AdsStrings.isUsable accepts it.
     */
    public static AdsTracker createAndStyle(Context context, int type, int code, AdRequestInfo request) {
        AdsTracker tracker = createDrawableForVersion(context, type);
        if (!(tracker instanceof ActiveAdsTracker)) return tracker;
        tracker.start();
        tracker.setCode(code);
        if (AdsStrings.isUsable(request.tag)) tracker.setTag(request.tag);
        return tracker;
    }
}
