/*
 * Checks that CommonUtils.bundlesEqual compares bundles key by key: matching nulls count as equal,
 * while a null against a value, or two different values, count as unequal.
 */
package app.util

import android.os.Bundle
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CommonUtilsTest {
    /**
     * Each pair becomes a string entry, and a null second value is stored as a null string under
     * its key.
     */
    private fun bundle(vararg pairs: Pair<String, String?>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    @Test
    fun bundlesWithNullsAreComparedKeyByKey() {
        assertFalse(CommonUtils.bundlesEqual(bundle("a" to null, "b" to "x"), bundle("a" to null, "b" to "y")))
        assertFalse(CommonUtils.bundlesEqual(bundle("a" to null), bundle("a" to "x")))
        assertTrue(CommonUtils.bundlesEqual(bundle("a" to null, "b" to "x"), bundle("a" to null, "b" to "x")))
    }
}
