/*
 * Concrete binding for the same screen: it finds views by id, watches two LiveData values from the
 * view model and, on any change, hands the current petition and flag to PeDetailBinder.bind on the
 * root. Each cause sets one bit in mDirtyFlags: 0x1 for the petition LiveData, 0x2 for the flag
 * LiveData, 0x4 for a new model and 0x8 for a full invalidation. requestRebind then leads to
 * executeBindings, which consumes the bits.
 */
package vn.briveren.digo.citizens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.briveren.digo.citizens.R;

public class FragmentChiTietChoTiepNhanBindingImpl extends FragmentChiTietChoTiepNhanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Numbers are array slots filled by mapBindings, with slot 0 the root; btn_tiep_nhan, for
        // example, lands in slot 4 and is passed on as btnTiepNhan.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_comment_ctn, 1);
        sViewsWithIds.put(R.id.btn_cap_nhat_kq, 2);
        sViewsWithIds.put(R.id.btn_huy_cnkq, 3);
        sViewsWithIds.put(R.id.btn_tiep_nhan, 4);
        sViewsWithIds.put(R.id.btn_update_result, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChiTietChoTiepNhanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChiTietChoTiepNhanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 counts the observed local fields, ids 0 and 1, shared by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, so a first pass runs and binds nulls even if no model is ever
        // set.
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
        // Only variable id 3 is handled, matching notifyPropertyChanged(3) below; other ids return
        // false.
        if (3 == variableId) {
            setChoTiepNhan((vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietChoTiepNhanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChoTiepNhan(@Nullable vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietChoTiepNhanViewModel choTiepNhan) {
        this.mChoTiepNhan = choTiepNhan;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in LiveData 0 or 1 sets its bit and returns true to ask for a rebind; unknown
        // ids return false.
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
        // Reading and zeroing under the lock keeps a change flagged mid-pass for the next pass
        // instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<vn.briveren.digo.citizens.module.allpetition.model.detailpetition.DetailPetiton> detailPetition = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showChucVu = null;
        vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietChoTiepNhanViewModel viewModel = mChoTiepNhan;

        // Any one bit redoes everything; with only 0x2 set, both LiveData are still re-read and
        // bind gets both values.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    detailPetition = viewModel.getDetailPetition();
                    showChucVu = viewModel.getShowChucVu();
                }
                // Moves the observers to the current model's LiveData; with a null model nothing
                // stays observed.
                updateLiveDataRegistration(0, detailPetition);
                updateLiveDataRegistration(1, showChucVu);
                // Either value is null when the model is null or its LiveData holds no value yet.
                PeDetailBinder.bind(getRoot(), detailPetition != null ? detailPetition.getValue() : null,
                        showChucVu != null ? showChucVu.getValue() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
