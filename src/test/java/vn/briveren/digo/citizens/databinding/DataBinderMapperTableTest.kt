/*
 * Reads the generated data-binding mapper's private table of layout tags and layout ids by
 * reflection. It then inflates every layout listed for a folder and checks that each one produces
 * the expected binding class and finishes binding with all variables unset. It first runs with
 * default qualifiers and then with sw600dp, so both the phone and the tablet bindings are covered,
 * and the tag counts fix the size of each table.
 */
package vn.briveren.digo.citizens.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.briveren.digo.citizens.DataBinderMapperImpl
import vn.briveren.digo.citizens.R

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTableTest {
    /**
     * sKeys is a static map on the nested InnerLayoutIdLookup class, which is why get(null) is
     * used. Its keys are tags such as "layout/name_0" and its values are layout ids.
     */
    @Suppress("UNCHECKED_CAST")
    private val table = Class.forName(DataBinderMapperImpl::class.java.name + "\$InnerLayoutIdLookup")
        .getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<String, Int>

    private fun inflateAll(folder: String, suffix: String): Int {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val tags = table.filterKeys { it.startsWith("$folder/") }
        tags.forEach { (tag, layoutId) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
            // Builds the class name from the tag. For example, "layout/item_list_my_doucment_0"
            // becomes "ItemListMyDoucment", and adding the suffix gives
            // "ItemListMyDoucmentBindingImpl".
            val name = tag.substringAfter('/').removeSuffix("_0").split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(tag, javaClass.`package`!!.name + ".$name$suffix", binding.javaClass.name)
            binding.executePendingBindings()
            // No pending bindings after executePendingBindings means the layout binds cleanly
            // while every variable is still null.
            assertFalse(tag, binding.hasPendingBindings())
        }
        return tags.size
    }

    @Test
    fun everyMappedTagInflatesIntoItsBinding() {
        assertEquals(59, inflateAll("layout", "BindingImpl"))
        // Changing the qualifiers makes inflation pick the sw600dp resources, which are expected
        // to produce the separate BindingSw600dpImpl classes.
        RuntimeEnvironment.setQualifiers("sw600dp")
        assertEquals(11, inflateAll("layout-sw600dp", "BindingSw600dpImpl"))
    }
}
