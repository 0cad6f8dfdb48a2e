/*
 * Pushes the current list from viewModel.displayBranches into the RadioGroup through
 * PetitionProcessBranchListKt.setBranches. setViewModel and onFieldChange record changes as bits
 * in mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the lock.
 * It then re-registers the LiveData as observed field 0 and hands its value, or null, to
 * setBranches.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import vn.briveren.digo.citizens.model.newpetition.PetitionProcessBranch;
import vn.briveren.digo.citizens.module.newpetition.PetitionStartProcessViewModel;

/**
 * Binds viewModel.displayBranches to the branch list (binding_1); every other view of the layout is
 * looked up by id.
 */
public class FragmentPetitionStartProcessBindingImpl extends FragmentPetitionStartProcessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RadioGroup mboundView1;

    public FragmentPetitionStartProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into the bindings array, at index 0 and 1, with no included
        // layouts and no extra id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPetitionStartProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, used as local field 0 for the displayBranches LiveData.
        super(bindingComponent, root, 1);
        this.mboundView1 = (android.widget.RadioGroup) bindings[1];
        this.mboundView1.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no source; any of the three bits passes the 0x7 mask in
                // executeBindings, so this forces a full rebind.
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
        // 31 is the BR id of viewModel.
        if (31 == variableId) {
            setViewModel((PetitionStartProcessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PetitionStartProcessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new model. notifyPropertyChanged(31) then informs property
            // listeners of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings. A change there sets 0x1 and
        // returns true so a rebind follows. Any other id returns false.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PetitionStartProcessViewModel viewModel = mViewModel;
        MutableLiveData<ArrayList<PetitionProcessBranch>> viewModelDisplayBranches = null;
        ArrayList<PetitionProcessBranch> viewModelDisplayBranchesGetValue = null;

        // Any of the three bits leads to the same work. For example, after setViewModel the flags
        // are 0x2, and 0x2 & 0x7 = 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelDisplayBranches = viewModel.getDisplayBranches();
            }
            // Called with null as well when there is no model, which drops observation of any
            // LiveData registered earlier in slot 0.
            updateLiveDataRegistration(0, viewModelDisplayBranches);
            if (viewModelDisplayBranches != null) {
                viewModelDisplayBranchesGetValue = viewModelDisplayBranches.getValue();
            }
            // setBranches receives null when the model, its LiveData or the LiveData's value is
            // null.
            vn.briveren.digo.citizens.module.newpetition.PetitionProcessBranchListKt.setBranches(this.mboundView1, viewModelDisplayBranchesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayBranches
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
