/*
 * Collects stateless helpers plus singleton instances that satisfy callback interfaces. The larger
 * routines build on the smaller ones: findEffectiveAdUnitId screens config entries with
 * hasMatchingRegex, hashObject feeds mixHashCode, singletonOrEmpty delegates to singletonList2,
 * and bundlesEqual recurses into nested bundles. Every static field is set once at class load, and
 * no mutable state is shared between calls.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import b9.k1_2;
import b9.l2_2;

import com.pelronix.autoclicker.R;

import e4.q_2;

import f4.p_2;

import f5.af;
import f5.am0;
import f5.ao0;
import f5.hp;
import f5.iv;
import f5.jq0;
import f5.k51;
import f5.km1;
import f5.m90;
import f5.nd0;
import f5.p20;
import f5.pe;
import f5.qe;
import f5.rf;
import f5.sf1;
import f5.tj2;
import f5.v60;
import f5.xl0;
import f5.yb2;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.flags.internal.w9_2;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import o5.w0_2;
import o5.x0;
import o5.y0_2;

import org.json.JSONArray;
import org.json.JSONObject;

import x4.l_2;

public class CommonUtils implements qe, ao0, jq0, w0_2 {
    public static final CommonUtils INSTANCE = new CommonUtils();
    public static final iv DEFAULT_HOLDER = new iv(2);
    public static final CommonUtils INSTANCE_B = new CommonUtils();
    public static final CommonUtils INSTANCE_C = new CommonUtils();
    public static final nd0 MATCHER_FACTORY = new nd0(4);
    public static final CommonUtils INSTANCE_D = new CommonUtils();
    /**
     * Attribute id arrays for obtaining styled attributes; an index in the resulting TypedArray is
     * the position here, so BUTTON_STYLEABLE gives fontFamily at 0, button_icon at 1 and
     * button_label at 2, and reordering an array shifts those indices.
     */
    public static final int[] ANGLE_ARROW_STYLEABLE = {R.attr.angle_arrow_color};
    public static final int[] GUIDE_LABEL_STYLEABLE = {R.attr.guide_label_text};
    public static final int[] BUTTON_STYLEABLE = {android.R.attr.fontFamily, R.attr.button_icon, R.attr.button_label};
    public static final int[] ICON_LABEL_STYLEABLE = {android.R.attr.fontFamily, R.attr.icon_text, R.attr.label_text};
    public static final int[] FIGURE_LAYOUT_STYLEABLE = {R.attr.figure_layout, R.attr.main_label, R.attr.margin,
            R.attr.model_type, R.attr.sub_label};
    public static final int[] ARROW_STYLEABLE = {R.attr.arrow_color};

    /**
     * While the static l2_2.w is null a new l2_2 is returned, otherwise a new k51.
     */
    public static k1_2 selectImplementation() {
        if (l2_2.w == null) {
            return new l2_2();
        }
        return new k51();
    }

    /**
     * Returns false when either argument is null or no entry matches. Entries are compiled on
     * every call, case-insensitively when the hp.C7 flag is on; a malformed one is logged and
     * skipped so later entries are still tried.
     */
    public static boolean hasMatchingRegex(final JSONArray array, final String input) {
        if (array != null && input != null) {
            for (int i = 0; i < array.length(); ++i) {
                final String optString = array.optString(i);
                try {
                    final Pattern pattern = ((Boolean) p_2.d.c.a(hp.C7)).booleanValue()
                            ? Pattern.compile(optString, Pattern.CASE_INSENSITIVE)
                            : Pattern.compile(optString);
                    // lookingAt anchors the match at the start of the input but does not require
                    // it to reach the end, so pattern "abc" matches "abcdef" while "bcd" does not.
                    if (pattern.matcher(input).lookingAt()) {
                        return true;
                    }
                } catch (PatternSyntaxException ex) {
                    v60 g = q_2.B.g;
                    p20.d(g.e, g.f).a(ex, "RtbAdapterMap.hasAtleastOneRegexMatch");
                }
            }
        }
        return false;
    }

    @Override
    public Object zza_2() {
        x0 x0 = y0_2.b;
        return w9_2.t.zza().j();
    }

    /**
     * Orders null before any non-null value; the identity check returns 0 for the same object or
     * two nulls, so (null, "a") gives -1 and ("a", null) gives 1.
     */
    public static final int compareNullable(final Comparable comparable, final Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    public static float distance(final float x1, final float y1, final float x2, final float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * With ignoreCase, characters are equal when their upper-case forms match, or when the
     * lower-case forms of those upper-case forms match, which catches letters whose case mappings
     * are not one-to-one.
     */
    public static final boolean charsEqual(final char first, final char second, final boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        final char upperCase = Character.toUpperCase(first);
        final char upperCase2 = Character.toUpperCase(second);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * isSpaceChar adds Unicode space separators that isWhitespace excludes, such as the no-break
     * space, so both kinds count as blank.
     */
    public static final boolean isBlankChar(final char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Fraction 0 gives start and 1 gives end; 0.25 between 10 and 20 gives 0.25*20 + 0.75*10 =
     * 12.5, and fractions outside 0..1 extrapolate.
     */
    public static float lerp(final float start, final float end, final float fraction) {
        return fraction * end + (1.0f - fraction) * start;
    }

    public static final List singletonList2(final Object element) {
        final List singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final List listOf(final Object... elements) {
        return (List) ((elements.length > 0) ? ArraysKt.asList(elements) : EmptyList.INSTANCE);
    }

    // Fills in the hint text from the nearest parent that provides one
    public static InputConnection setHintFromParent(final InputConnection inputConnection, final EditorInfo editorInfo, final View view) {
        // Nothing changes when there is no connection or a hint is already set, so an explicit
        // hint always wins; editorInfo must be non-null whenever inputConnection is.
        if (inputConnection != null && editorInfo.hintText == null) {
            // The walk stops at the first parent that is not a View, which ends the search at the
            // top of the view hierarchy.
            for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
                if (viewParent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) viewParent).getHint();
                    break;
                }
            }
        }
        return inputConnection;
    }

    // Empty lists become the shared empty list, single-element lists a singleton list
    public static final List singletonOrEmpty(List list) {
        final int size = list.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size == 1) {
            return singletonList2(list.get(0));
        }
        return list;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    // Murmur3 mixing constants to spread the hash bits
    public static int mixHashInt(int h) {
        // The product is taken in long and truncated to int, matching a 32-bit wrapping multiply;
        // 0 maps to 0, so hashObject(null) is 0.
        return (int) (Integer.rotateLeft((int) (h * -862048943L), 15) * 461845907L);
    }

    public static int readSample(final tj2 tj2, final yb2 yb2, final int length, final boolean allowEndOfInput) {
        return tj2.f(yb2, length, allowEndOfInput, 0);
    }

    /**
     * Expects jsonObject[key] to be an array of objects, each with "including" and "excluding"
     * regex arrays and an "effective_ad_unit_id" string. Returns "" when jsonObject is null, the
     * key is missing, or no entry qualifies.
     */
    public static String findEffectiveAdUnitId(final JSONObject jsonObject, final String adUnitId, final String key) {
        if (jsonObject == null) {
            return "";
        }
        JSONArray optJSONArray = jsonObject.optJSONArray(key);
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); ++i) {
                final JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    final JSONArray optJSONArray2 = optJSONObject.optJSONArray("including");
                    final JSONArray optJSONArray3 = optJSONObject.optJSONArray("excluding");
                    // The first entry whose include list matches and whose exclude list does not
                    // wins; a missing "including" list never matches, a missing "excluding" list
                    // excludes nothing. Including ["abc"] with excluding ["abcx"] accepts "abcd".
                    if (hasMatchingRegex(optJSONArray2, adUnitId) && !hasMatchingRegex(optJSONArray3, adUnitId)) {
                        return optJSONObject.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }

    /**
     * Both null is equal and exactly one null is not. Equal sizes plus every key of the first
     * being in the second means the key sets are identical.
     */
    public static boolean bundlesEqual(final Bundle bundle, final Bundle bundle2) {
        if (bundle != null && bundle2 != null) {
            if (bundle.size() != bundle2.size()) {
                return false;
            }
            for (final String key : bundle.keySet()) {
                if (!bundle2.containsKey(key)) {
                    return false;
                }
                final Object value = bundle.get(key);
                final Object value2 = bundle2.get(key);
                if (value == null || value2 == null) {
                    if (value != value2) {
                        return false;
                    }
                    continue;
                }
                // Nested bundles are compared recursively instead of with equals.
                if (value instanceof Bundle) {
                    if (!(value2 instanceof Bundle) || !bundlesEqual((Bundle) value, (Bundle) value2)) {
                        return false;
                    }
                    continue;
                } else if (value.getClass().isArray()) {
                    final int length = Array.getLength(value);
                    if (!value2.getClass().isArray() || length != Array.getLength(value2)) {
                        return false;
                    }
                    for (int i = 0; i < length; ++i) {
                        final Object value3 = Array.get(value, i);
                        final Object value4 = Array.get(value2, i);
                        if (!l_2.a(value3, value4)) {
                            return false;
                        }
                    }
                } else if (!value.equals(value2)) {
                    return false;
                }
            }
            return true;
        }
        return bundle == null && bundle2 == null;
    }

    /**
     * Installs ref only while the reference is null. The loop repeats while the value is still
     * null after a failed compareAndSet and returns false once another value is present, so true
     * means this call did the install.
     */
    public static boolean setIfNullOnce(final AtomicReference atomicReference, final Object ref) {
        do {
            if (atomicReference.compareAndSet(null, ref)) {
                return true;
            }
        } while (atomicReference.get() == null);
        return false;
    }

    public static int mixHashCode(int h) {
        return (int) (Integer.rotateLeft((int) (h * -862048943L), 15) * 461845907L);
    }

    public static int hashObject(final Object o) {
        return mixHashCode(o == null ? 0 : o.hashCode());
    }

    // Removes matching elements after end, then drops the range [start, end)
    public static void removeIfInRange(final List list, final km1 predicate, final int start, final int end) {
        // Walks backwards so removing an element never shifts the indices still to be visited;
        // index end itself is neither tested nor removed.
        for (int index = list.size() - 1; index > end; --index) {
            if (predicate.d(list.get(index))) {
                list.remove(index);
            }
        }
        // The tail pass runs first so start and end still point at the original positions. For
        // [a,b,c,d,e], start 1, end 2 and a predicate matching e, the result is [a,c,d].
        for (int index = end - 1; index >= start; --index) {
            list.remove(index);
        }
    }

    @Override
    public void d(final Object o) {
        ((am0) o).n0(sf1.d(11, null, null));
    }

    @Override
    public void g(final boolean flag, final Context context, final xl0 xl0) {}

    @Override
    public pe[] zza() {
        int ignored = m90.O;
        return new pe[] { new rf(), new af(0) };
    }
}
