package res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/** Compile-only stand-in for the private colour-state-list cache of androidx.core's ResourcesCompat, which no caller outside it can reach; only the members that graphics.ResourceUtils names. */
public final class FontLoader {
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
    public static final Object CACHE_LOCK = new Object();
    public static final WeakHashMap<ResourcesKey, SparseArray<CacheEntry>> CACHE = new WeakHashMap<>();

    /**
     * Lacks equals and hashCode, so CACHE matches only the same instance, unlike ResourcesCompat's
     * key comparing resources and theme.
     */
    public static final class ResourcesKey {
        public final Resources resources;
        public final Resources.Theme theme;

        public ResourcesKey(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }
    }

    public static final class CacheEntry {
        public final ColorStateList value;
        public final Configuration configuration;

        public CacheEntry(ColorStateList value, Configuration configuration) {
            this.value = value;
            this.configuration = configuration;
        }
    }
}
