/*
 * Builds the search-petition binding from one pass over the inflated tree. mapBindings fills a
 * 23-slot array using the id-to-slot table, and the private constructor casts each slot to the
 * type the base class expects. Because the binding has no variables and no observed fields, the
 * dirty flag is its only mutable state. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.briveren.digo.citizens.R;

public class FragmentSearchPetitionBindingImpl extends FragmentSearchPetitionBinding {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds
        // the root LinearLayout that the constructor reads back. For example, R.id.btn_search maps
        // to 18, so bindings[18] becomes btnSearch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.fr_main_news_tv_province, 2);
        sViewsWithIds.put(R.id.iv_sort, 3);
        sViewsWithIds.put(R.id.edt_keyword, 4);
        sViewsWithIds.put(R.id.filter_expand, 5);
        sViewsWithIds.put(R.id.expand_close, 6);
        sViewsWithIds.put(R.id.filter_panel_extra_conditions, 7);
        sViewsWithIds.put(R.id.spn_filter_diaban, 8);
        sViewsWithIds.put(R.id.spn_filter_trangthai, 9);
        sViewsWithIds.put(R.id.spn_filter_chuyenmuc, 10);
        sViewsWithIds.put(R.id.spn_filter_hinhthuc, 11);
        sViewsWithIds.put(R.id.spn_filter_tiendo, 12);
        sViewsWithIds.put(R.id.spn_filter_loaiyeucau, 13);
        sViewsWithIds.put(R.id.fr_pe_time_range_picker, 14);
        sViewsWithIds.put(R.id.fr_pe_filter_from, 15);
        sViewsWithIds.put(R.id.fr_pe_filter_to, 16);
        sViewsWithIds.put(R.id.err_msg, 17);
        sViewsWithIds.put(R.id.btn_search, 18);
        sViewsWithIds.put(R.id.tv_total, 19);
        sViewsWithIds.put(R.id.ln_notfound, 20);
        sViewsWithIds.put(R.id.swipe_reload_list_petition, 21);
        sViewsWithIds.put(R.id.rcvListALLPetition, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchPetitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot in sViewsWithIds, which covers slots 0 to 22.
        // Adding an id with a higher slot requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentSearchPetitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.rey.material.widget.Spinner) bindings[10]
            , (com.rey.material.widget.Spinner) bindings[8]
            , (com.rey.material.widget.Spinner) bindings[11]
            , (com.rey.material.widget.Spinner) bindings[13]
            , (com.rey.material.widget.Spinner) bindings[12]
            , (com.rey.material.widget.Spinner) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing the root's plain tag and then calling setRootTag leaves this binding recorded
        // on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and any id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
