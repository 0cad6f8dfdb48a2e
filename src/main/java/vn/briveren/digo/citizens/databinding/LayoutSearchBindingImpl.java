/*
 * Binds three optional values to a search bar: a search icon, a clear icon and a hint. Each setter
 * stores its value, sets its own dirty bit (0x1, 0x2 or 0x4) and schedules a rebind, while
 * invalidateAll sets 0x8. executeBindings then updates only the views whose bit, or the refresh
 * bit, is set, so a change to one value leaves the other two views alone.
 */
package vn.briveren.digo.citizens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.vnptit.egov.td1022.agg.R;

public class LayoutSearchBindingImpl extends LayoutSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The frame at slot 4 has an id but no bound value. With the root and three bound views
        // this makes the 5 slots.
        sViewsWithIds.put(R.id.frame, 4);
    }

    public LayoutSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.frSearchProcedureEdtSearch.setTag(null);
        this.frSearchProcedureImgClear.setTag(null);
        this.frSearchProcedureImgSearch.setTag(null);
        // viewSearch is the root FrameLayout at slot 0, passed to the superclass.
        this.viewSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies outside the three variable bits, so it forces every view block to run
                // without marking any one variable as changed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 26, 25 and 4 match the ids each setter notifies with. Any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (26 == variableId) {
            setSearchIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (25 == variableId) {
            setSearchHint((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setClearIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchIcon(@Nullable android.graphics.drawable.Drawable SearchIcon) {
        this.mSearchIcon = SearchIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSearchHint(@Nullable java.lang.String SearchHint) {
        this.mSearchHint = SearchHint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setClearIcon(@Nullable android.graphics.drawable.Drawable ClearIcon) {
        this.mClearIcon = ClearIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable searchIcon = mSearchIcon;
        java.lang.String searchHint = mSearchHint;
        android.graphics.drawable.Drawable clearIcon = mClearIcon;

        // 0xc is the clearIcon bit 0x4 plus the refresh bit 0x8. For example, setSearchHint alone
        // leaves flags at 0x2: 0x2 & 0xc and 0x2 & 0x9 are 0 and 0x2 & 0xa is 2, so only the hint
        // is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.frSearchProcedureImgClear, clearIcon);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.frSearchProcedureImgSearch, searchIcon);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The hint is set directly on the EditText, so a null hint clears it.
            this.frSearchProcedureEdtSearch.setHint(searchHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchIcon
        flag 1 (0x2L): searchHint
        flag 2 (0x4L): clearIcon
        flag 3 (0x8L): null
    flag mapping end*/
}
