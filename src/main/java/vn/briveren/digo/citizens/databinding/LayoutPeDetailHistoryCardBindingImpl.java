/*
 * Shows one History entry in a card: the root LinearLayout and three text views come from the
 * inflated tree, and the entry's user full name, action and day-month-year date go into them.
 * setHistory stores the value, raises dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the mask under the lock and rewrites all three
 * texts if either bit is set.
 */
package vn.briveren.digo.citizens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.briveren.digo.citizens.R;

public class LayoutPeDetailHistoryCardBindingImpl extends LayoutPeDetailHistoryCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the array that mapBindings fills, matching the casts in the
        // private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_history_action, 1);
        sViewsWithIds.put(R.id.tv_history_date, 2);
        sViewsWithIds.put(R.id.tv_history_user, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPeDetailHistoryCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPeDetailHistoryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full refresh and is kept apart from the history bit 0x1.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 13 is the history variable id, the same id setHistory passes to notifyPropertyChanged;
        // any other id returns false.
        if (13 == variableId) {
            setHistory((vn.briveren.digo.citizens.module.allpetition.model.History) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable vn.briveren.digo.citizens.module.allpetition.model.History history) {
        this.mHistory = history;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Reading and zeroing the mask in one locked step means a setHistory arriving mid-pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.briveren.digo.citizens.module.allpetition.model.History item = mHistory;
        java.lang.String userName = null;
        java.lang.String text = null;
        java.lang.String date = null;

        // Example: after only setHistory the mask is 0x1, and 0x1 & 0x3 is non-zero, so the views
        // update; a null entry leaves all three values null and blanks the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    userName = item.getUser() != null ? item.getUser().getFullname() : null;
                    text = item.getAction();
                    date = item.getCreatedDateDMY();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryUser, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryAction, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryDate, date);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
