/*
 * Binds one RadioButton row from two values, a label and a position. Each setter, or setVariable
 * with a matching id, stores the value, sets its dirty bit under the lock and requests a rebind.
 * executeBindings later takes and clears all the bits at once and updates only what they cover. A
 * full invalidate sets a third bit that both masks include, so the first pass after construction
 * writes the text and installs the click listener.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.briveren.digo.citizens.EventHub;

/**
 * One branch row: shows the label; a tap posts EVT_PE_SELECT_BRANCH with the row's position.
 */
public class PeProcessBranchSelectionBindingImpl extends PeProcessBranchSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RadioButton mboundView0;

    public PeProcessBranchSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the single root view into bindings[0]; there are no included
        // layouts or extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PeProcessBranchSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root view is the RadioButton itself.
        this.mboundView0 = (android.widget.RadioButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any pending bits rather than adding to them, and nothing is lost
                // because 0x4 is inside both masks used in executeBindings.
                mDirtyFlags = 0x4L;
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
        // 16 is the BR id of label, 24 of position.
        if (16 == variableId) {
            setLabel((String) variable);
        }
        else if (24 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared together under the lock, so a setter that runs during this
            // pass is picked up by the next one.
            mDirtyFlags = 0;
        }
        final String label = mLabel;
        // A null position binds as 0, so a tap then posts 0.
        final int position = mPosition == null ? 0 : mPosition;

        // Example: setLabel alone leaves 0x1. Then 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so
        // only the text changes and the old listener stays.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The position is captured when the listener is made, so a later setPosition changes
            // what is posted only after another pass.
            this.mboundView0.setOnClickListener(v -> EventHub.INSTANCE.post("EVT_PE_SELECT_BRANCH", position));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
