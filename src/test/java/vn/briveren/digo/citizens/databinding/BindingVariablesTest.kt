/*
 * Inflates two data-binding layouts, sets their variables by raw integer id, and checks what lands
 * on each view. For the search bar, each id is tied to one view by the assertions that follow. For
 * the document row, a single MyDocument object fills the code, the status label and its background
 * colour, the applicant name, a combined status-and-agency line and a reformatted date.
 */
package vn.briveren.digo.citizens.databinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.mydocument.BasicItem
import vn.briveren.digo.citizens.model.mydocument.MyDocument

@RunWith(RobolectricTestRunner::class)
class BindingVariablesTest {
    /**
     * Wrapping the application in AppTheme lets theme attributes in the layouts resolve during
     * inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun layoutSearchShowsItsThreeVariables() {
        val binding = DataBindingUtil.inflate<LayoutSearchBinding>(LayoutInflater.from(context), R.layout.layout_search, null, false)
        val searchIcon = ColorDrawable(Color.BLUE)
        val clearIcon = ColorDrawable(Color.RED)
        // Ids 26, 25 and 4 are passed as raw numbers. The assertions below tie 26 to the search
        // image, 25 to the edit hint and 4 to the clear image.
        binding.setVariable(26, searchIcon)
        binding.setVariable(25, "Tìm hồ sơ")
        binding.setVariable(4, clearIcon)
        // Bindings are applied lazily. Without this call the views would still show their inflated
        // state and every assertion would fail.
        binding.executePendingBindings()
        assertSame(searchIcon, binding.frSearchProcedureImgSearch.drawable)
        assertEquals("Tìm hồ sơ", binding.frSearchProcedureEdtSearch.hint)
        assertSame(clearIcon, binding.frSearchProcedureImgClear.drawable)
    }

    @Test
    fun myDocumentRowShowsTheDocument() {
        val binding = DataBindingUtil.inflate<ItemListMyDoucmentBinding>(LayoutInflater.from(context), R.layout.item_list_my_doucment, null, false)
        binding.setVariable(18, MyDocument("HS-0042", BasicItem(4, "Đã trả kết quả"), BasicItem(7, "Cấp phép xây dựng"),
            BasicItem(2, "UBND xã Tân Phú"), MyDocument.Applicant("Nguyễn Văn An"), "2021-07-19T08:30:00.000+0700"))
        binding.executePendingBindings()
        assertEquals("HS-0042", binding.tvCodeDocItemSearchDocument.text.toString())
        assertEquals("Đã trả kết quả", binding.tvStatusLabelItemSearchDocument.text.toString())
        // For the status BasicItem with id 4, the label's GradientDrawable background is expected
        // to be tinted with R.color.doc_status_done.
        assertEquals(ContextCompat.getColor(context, R.color.doc_status_done),
            (binding.tvStatusLabelItemSearchDocument.background as GradientDrawable).color!!.defaultColor)
        assertEquals("Nguyễn Văn An", binding.tvNameItemSearchDocument.text.toString())
        // The status name and the agency name are joined with " - ".
        assertEquals("Đã trả kết quả - UBND xã Tân Phú", binding.tvContentItemSearchDocument.text.toString())
        // The ISO timestamp 2021-07-19T08:30:00.000+0700 is shown as day/month/year, so the result
        // is 19/07/2021.
        assertEquals("19/07/2021", binding.tvTimeItemSearchDocument.text.toString())
    }
}
