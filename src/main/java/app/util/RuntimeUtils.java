/*
 * Gathers low-level runtime helpers: lock-free set-once updates, a compact chained hash table,
 * tracing wrappers, and factories for a nonce, a timed result poll and a flag-driven ad loader.
 * The table routines share one encoding: createTable picks the bucket array type, getArrayValue
 * and setArrayValue read and write it as unsigned values, and findEntryIndex walks chains through
 * them. Static instances and sentinels are created once at class load.
 */
package app.util;

import android.content.Context;
import android.os.Trace;
import android.util.Base64;

import e4.q_2;

import f4.l2_2;
import f4.p_2;

import f5.an0;
import f5.ao0;
import f5.bd1;
import f5.bg1;
import f5.cf0;
import f5.dj;
import f5.ea2;
import f5.gd1;
import f5.gd2;
import f5.gf0;
import f5.hd2;
import f5.hk1;
import f5.hp;
import f5.id1;
import f5.jd1;
import f5.jg1;
import f5.kg1;
import f5.kn0;
import f5.q60;
import f5.q70;
import f5.sm1;
import f5.td1;
import f5.u8_2;
import f5.vc2;
import f5.vf1;
import f5.vr1;
import f5.xs1;
import f5.yc1;
import f5.yf1;

import kotlinx.coroutines.internal.Symbol;

import app.net.c1_2;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.regex.Pattern;

import app.flags.internal.r8_2;
import app.flags.internal.s8_2;

import s8.l_2;

public class RuntimeUtils implements ao0, sm1, gd2, l_2 {
    public static final cf0 ADS_ACTION_0 = new cf0(0);
    public static final RuntimeUtils INSTANCE = new RuntimeUtils();
    public static final gf0 ADS_ACTION_1 = new gf0(1);
    public static final kn0 ADS_ACTION_2 = new kn0(2);
    public static final RuntimeUtils SECOND_INSTANCE = new RuntimeUtils();
    public static final RuntimeUtils THIRD_INSTANCE = new RuntimeUtils();
    /**
     * Sentinels are distinct objects compared by reference, so a stored marker can't be mistaken
     * for a real value; the strings are only display names.
     */
    public static final Symbol NULL_SENTINEL = new Symbol("NULL");
    public static final Symbol UNINITIALIZED_SENTINEL = new Symbol("UNINITIALIZED");
    public static final Iterator SHARED_ITERATOR = new r8_2();
    public static final Iterable SHARED_ITERABLE = new s8_2();

    public RuntimeUtils() {}

    public RuntimeUtils(final s8.e_2 marker) {}

    // Random 12 bytes, encoded as URL-safe Base64 without line wrapping
    @Override
    public Object zza_2() {
        byte[] nonce = new byte[12];
        ea2.g.nextBytes(nonce);
        // Twelve bytes fill exactly four 3-byte Base64 groups, so the result is always 16
        // characters with no padding.
        return Base64.encodeToString(nonce, 10);
    }

    /**
     * Same set-once logic as CommonUtils.setIfNullOnce: true only when this call replaced null
     * with ref.
     */
    public static boolean setIfNullAtomic(AtomicReference atomicReference, Object ref) {
        do {
            if (atomicReference.compareAndSet(null, ref)) {
                return true;
            }
        }
        while(atomicReference.get() == null);
        return false;
    }

    /**
     * Comparison is by reference, so an equal but distinct object counts as a change.
     */
    public static boolean compareAndSetField(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object value, Object expectedValue, Object updateValue) {
        while (true) {
            if (atomicReferenceFieldUpdater.compareAndSet(value, expectedValue, updateValue)) {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(value) == expectedValue) {
                continue;
            }
            // Retry only while the field still holds the expected value
            if (atomicReferenceFieldUpdater.get(value) != expectedValue) {
                return false;
            }
        }
    }

    /**
     * Buckets hold entry index plus one, with 0 meaning empty; each entries value keeps the hash
     * bits above mask and, in its low bits, the next link in the same plus-one form. For mask 7
     * and hash 45, the bucket is 5 and the stored prefix 40.
     */
    public static int findEntryIndex(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = CommonUtils.hashObject(key);
        int hashBucket = mask & hash;
        int tableGet = getArrayValue(table, hashBucket);
        if (tableGet == 0) {
            return -1;
        }
        int hashPrefix = hash & (~mask);
        int prevEntryIndex = -1;
        while (true) {
            int entryIndex = tableGet - 1;
            int entry = entries[entryIndex];
            if ((entry & (~mask)) == hashPrefix && xs1.i(key, keys[entryIndex]) && (values == null || xs1.i(value, values[entryIndex]))) {
                int next = entry & mask;
                // The match is unlinked: at the chain head the bucket takes its successor,
                // otherwise the predecessor's link bits are replaced while its hash bits stay. Its
                // index is returned, or -1 once the chain ends.
                if (prevEntryIndex == -1) {
                    setArrayValue(table, hashBucket, next);
                } else {
                    entries[prevEntryIndex] = (next & mask) | (entries[prevEntryIndex] & (~mask));
                }
                return entryIndex;
            }
            tableGet = entry & mask;
            if (tableGet == 0) {
                return -1;
            }
            prevEntryIndex = entryIndex;
        }
    }

    /**
     * Sections are only recorded when dj.a is at least 18, and each beginTrace must be paired with
     * endTrace on the same thread.
     */
    public static void beginTrace(String str) {
        if (dj.a >= 18) {
            Trace.beginSection(str);
        }
    }

    public static void endTrace() {
        if (dj.a >= 18) {
            Trace.endSection();
        }
    }

    public static Object createTable(int size) {
        // Size must be a power of two from 2 to 2^30; 3 fails because its highest one bit is 2. Up
        // to 256 slots use byte[], up to 65536 short[], larger int[], so 512 gives short[].
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(Util.concatWithInt("must be power of 2 between 2^1 and 2^30: ", size));
        } else if (size <= 256) {
            return new byte[size];
        } else {
            if (size <= 65536) {
                return new short[size];
            }
            return new int[size];
        }
    }

    /**
     * Narrowing casts keep only the low bits and getArrayValue masks them back, so 200 stored in a
     * byte table becomes -56 and reads back as 200.
     */
    public static void setArrayValue(Object table, int index, int entryValue) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entryValue;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entryValue;
        } else {
            ((int[]) table)[index] = entryValue;
        }
    }

    public static int getArrayValue(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 255;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        } else {
            return ((int[]) table)[index];
        }
    }

    // Waits up to five seconds for a result, otherwise falls back to the default one
    public static u8_2 pollWithTimeout(Context context, String projectId, String type) {
        // Blocks the calling thread for up to 5000 ms; an interrupt ends the wait early and also
        // yields the default.
        hk1 asyncManager = new hk1(context, projectId, type);
        u8_2 result = null;
        try {
            result = (u8_2) asyncManager.d.poll(5000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }
        return result == null ? hk1.a() : result;
    }

    public static td1 buildAdLoader(final Context context, final vf1 events, final kg1 request) {
        q60 settings;
        // With flag H4 the settings come from the store's e() accessor; otherwise store.p is read
        // directly under the store.a lock.
        if (((Boolean)p_2.d.c.a(hp.H4)).booleanValue()) {
            settings = ((c1_2)q_2.B.g.c()).e();
        } else {
            final c1_2 store = (c1_2)q_2.B.g.c();
            synchronized (store.a) {
                settings = store.p;
            }
        }
        final boolean booleanValue = settings != null && settings.j;
        // Enabled when X4 is positive and either G4 is off or the settings have j set; with X4 3,
        // G4 on and no settings it stays off and a plain id1 is returned.
        final boolean enabled = ((Integer)p_2.d.c.a(hp.X4)).intValue() > 0 && (!((Boolean)p_2.d.c.a(hp.G4)).booleanValue() || booleanValue);
        td1 ad;

        if (enabled) {
            final yc1 adListener = new yc1();
            final jg1 components = request.a(bg1.AppOpen, context, events, new l2_2(adListener, 12));
            final jd1 fallbackLoader = new jd1(new id1());
            final vr1 executor = q70.a;
            final gd1 adLoader = new gd1(components.a, executor);
            ad = new bd1(fallbackLoader, adLoader, components.b, ((yf1)components.a).b.y, executor);
        }
        else {
            ad = new id1();
        }
        return ad;
    }

    @Override
    public int d_5(Object o) {
        vc2 codec = (vc2) o;
        Pattern codecPattern = hd2.a;
        // The prefix check is case-sensitive; matching codecs score 1 and all others 0.
        if (codec.a.startsWith("OMX.google")) {
            return 1;
        }
        return 0;
    }

    @Override
    public void d(Object o) {
        ((an0) o).zza();
    }

    @Override
    public Object f() {
        return new ConcurrentHashMap<>();
    }

}
