// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_statistic_content_by_tag.
package kotlinx.android.synthetic.main.fragment_statistic_content_by_tag

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import vn.briveren.digo.citizens.R

/**
 * Each property calls findViewById on every read, whereas the Kotlin Android Extensions plugin
 * caches each lookup per fragment. Here requireView and the non-null assertion make a fragment
 * with no view, or a missing id, throw an exception, where the synthetic accessor gives null.
 */
val Fragment.imgBtn_tk_search: ImageButton get() = requireView().findViewById<ImageButton>(R.id.imgBtn_tk_search)!!
val Fragment.cv_tk_container: CardView get() = requireView().findViewById<CardView>(R.id.cv_tk_container)!!
val Fragment.ln_tk_search_box: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ln_tk_search_box)!!
val Fragment.ln_tk_search_form_box: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ln_tk_search_form_box)!!
val Fragment.btn_tk_category: TextView get() = requireView().findViewById<TextView>(R.id.btn_tk_category)!!
val Fragment.btn_tk_chart: TextView get() = requireView().findViewById<TextView>(R.id.btn_tk_chart)!!
val Fragment.etFromDateLayout: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.etFromDateLayout)!!
val Fragment.etToDateLayout: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.etToDateLayout)!!
val Fragment.fr_tk_edt_from_date: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.fr_tk_edt_from_date)!!
val Fragment.fr_tk_edt_to_date: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.fr_tk_edt_to_date)!!
val Fragment.tv_tk_warning_from_date: TextView get() = requireView().findViewById<TextView>(R.id.tv_tk_warning_from_date)!!
val Fragment.tv_tk_warning_to_date: TextView get() = requireView().findViewById<TextView>(R.id.tv_tk_warning_to_date)!!
val Fragment.btn_tk_search: TextView get() = requireView().findViewById<TextView>(R.id.btn_tk_search)!!
val Fragment.ll_tk_sum: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ll_tk_sum)!!
val Fragment.tv_ctn: TextView get() = requireView().findViewById<TextView>(R.id.tv_ctn)!!
val Fragment.tv_dxl: TextView get() = requireView().findViewById<TextView>(R.id.tv_dxl)!!
val Fragment.tv_ht: TextView get() = requireView().findViewById<TextView>(R.id.tv_ht)!!
val Fragment.tv_htn: TextView get() = requireView().findViewById<TextView>(R.id.tv_htn)!!
val Fragment.tv_tc: TextView get() = requireView().findViewById<TextView>(R.id.tv_tc)!!
val Fragment.rev_tk_by_tag_grid: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rev_tk_by_tag_grid)!!
val Fragment.cv_table: CardView get() = requireView().findViewById<CardView>(R.id.cv_table)!!
val Fragment.tv_total_ctn: TextView get() = requireView().findViewById<TextView>(R.id.tv_total_ctn)!!
val Fragment.tv_total_dxl: TextView get() = requireView().findViewById<TextView>(R.id.tv_total_dxl)!!
val Fragment.tv_total_ht: TextView get() = requireView().findViewById<TextView>(R.id.tv_total_ht)!!
val Fragment.tv_total_htn: TextView get() = requireView().findViewById<TextView>(R.id.tv_total_htn)!!
val Fragment.rev_tk_by_tag_table: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rev_tk_by_tag_table)!!
