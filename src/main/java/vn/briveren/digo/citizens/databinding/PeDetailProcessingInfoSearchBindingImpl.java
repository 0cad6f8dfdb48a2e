/*
 * Binds a layout with no variables and no observed fields: invalidateAll sets the one dirty flag
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PeDetailProcessingInfoSearchBindingImpl extends PeDetailProcessingInfoSearchBinding {
    /**
     * Non-zero means a rebind is pending; the constructor's invalidateAll sets it to 1 before any
     * pass.
     */
    private long mDirtyFlags = -1L;

    public PeDetailProcessingInfoSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected synchronized void executeBindings() {
        mDirtyFlags = 0;
    }
}
