/*
 * Concrete binding for the petition detail screen: it maps views by id, observes two LiveData
 * values of DetailPetitionViewModel and calls PeDetailBinder.bind on the root with their current
 * values after any change. Changes set bits in mDirtyFlags: 0x1 for the petition LiveData, 0x2 for
 * the flag LiveData, 0x4 for a new model and 0x8 for a full invalidation. requestRebind leads to
 * executeBindings, which consumes them.
 */
package vn.briveren.digo.citizens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.briveren.digo.citizens.R;

public class FragmentDetailPetitionBindingImpl extends FragmentDetailPetitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to an array slot from mapBindings, slot 0 being the root; btn_start_process
        // lands in slot 5 and becomes btnStartProcess.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_comment, 1);
        sViewsWithIds.put(R.id.btn_hen_xu_ly, 2);
        sViewsWithIds.put(R.id.btn_playback, 3);
        sViewsWithIds.put(R.id.btn_send_mttq, 4);
        sViewsWithIds.put(R.id.btn_start_process, 5);
        sViewsWithIds.put(R.id.btn_update_result, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.rv_result_arr, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDetailPetitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDetailPetitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, ids 0 and 1, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after its own tag was cleared on the line above.
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first pass runs and binds nulls even if setDetail is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only variable id 8 is handled, the id setDetail notifies; any other id returns false and
        // leaves mDetail as it was.
        if (8 == variableId) {
            setDetail((vn.briveren.digo.citizens.module.allpetition.DetailPetitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable vn.briveren.digo.citizens.module.allpetition.DetailPetitionViewModel detail) {
        this.mDetail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData 0 sets 0x1 and LiveData 1 sets 0x2, each returning true so a rebind follows;
        // other ids return false.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a change flagged during a pass
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<vn.briveren.digo.citizens.module.allpetition.model.detailpetition.DetailPetiton> detailPetition = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showChucVu = null;
        vn.briveren.digo.citizens.module.allpetition.DetailPetitionViewModel viewModel = mDetail;

        // Any single bit redoes the block; with only 0x2 set, the petition LiveData is still
        // re-read and passed to bind as well.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    detailPetition = viewModel.getDetailPetition();
                    showChucVu = viewModel.getShowChucVu();
                }
                // Points the observers at the current model's LiveData, dropping those of a
                // replaced model; a null model leaves none observed.
                updateLiveDataRegistration(0, detailPetition);
                updateLiveDataRegistration(1, showChucVu);
                // Either value is null when the model is null or its LiveData has no value yet.
                PeDetailBinder.bind(getRoot(), detailPetition != null ? detailPetition.getValue() : null,
                        showChucVu != null ? showChucVu.getValue() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
