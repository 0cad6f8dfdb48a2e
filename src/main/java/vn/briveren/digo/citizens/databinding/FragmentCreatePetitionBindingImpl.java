/*
 * Finds each view of the petition form in an already inflated tree, hands them to
 * FragmentCreatePetitionBinding, and runs binding passes that change no view. A static table maps
 * resource ids to slots 1 to 67 of the array that mapBindings builds, with slot 0 kept for the
 * root ScrollView. The private constructor casts each slot into the parent's constructor in that
 * constructor's parameter order. mDirtyFlags, guarded by the instance lock, links invalidateAll,
 * hasPendingBindings and executeBindings: invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.vnptit.egov.td1022.agg.R;

public class FragmentCreatePetitionBindingImpl extends FragmentCreatePetitionBinding {

    /**
     * Null means the layout has no included layouts whose bindings mapBindings must build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is keyed to its slot in the bindings array. For example, btn_httn goes to 49,
        // and bindings[49] is the first view the private constructor passes after the local field
        // count, so it becomes btnHttn. The ids come from two R classes, and each put must keep id
        // and slot paired exactly as the constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ln_container, 1);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_info_citizen, 2);
        sViewsWithIds.put(R.id.ln_citizen_hiden, 3);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.edt_citizen_hiden, 4);
        sViewsWithIds.put(R.id.swProvidedAddress, 5);
        sViewsWithIds.put(R.id.ln_petition_public, 6);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_citizen_show, 7);
        sViewsWithIds.put(R.id.edt_citizen_show, 8);
        sViewsWithIds.put(R.id.errSender, 9);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_apoint_time_parent_box, 10);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_apt_box, 11);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_area_apt_time_box, 12);
        sViewsWithIds.put(R.id.et_reporter_phone, 13);
        sViewsWithIds.put(R.id.underline_apm_left, 14);
        sViewsWithIds.put(R.id.errSdt, 15);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_rmd_time_right, 16);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_area_apt_cmnd_box, 17);
        sViewsWithIds.put(R.id.et_reporter_cmnd, 18);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.underline_apm_right, 19);
        sViewsWithIds.put(R.id.errCmnd, 20);
        sViewsWithIds.put(R.id.ln_citizen_tinh, 21);
        sViewsWithIds.put(R.id.btn_reporter_tinh, 22);
        sViewsWithIds.put(R.id.btn_reporter_qh, 23);
        sViewsWithIds.put(R.id.btn_reporter_px, 24);
        sViewsWithIds.put(R.id.ll_address, 25);
        sViewsWithIds.put(R.id.edt_reportter_address, 26);
        sViewsWithIds.put(R.id.ll_object, 27);
        sViewsWithIds.put(R.id.btn_reporter_type, 28);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_pe_info, 29);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_title_pe, 30);
        sViewsWithIds.put(R.id.edt_title_pe, 31);
        sViewsWithIds.put(R.id.errTitle, 32);
        sViewsWithIds.put(R.id.btn_pe_categories, 33);
        sViewsWithIds.put(R.id.errCategoty, 34);
        sViewsWithIds.put(R.id.btn_loaiyeucau, 35);
        sViewsWithIds.put(R.id.btn_time, 36);
        sViewsWithIds.put(R.id.errLocation, 37);
        sViewsWithIds.put(R.id.edt_noidung, 38);
        sViewsWithIds.put(R.id.errContent, 39);
        sViewsWithIds.put(R.id.btn_pe_info_place, 40);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_petition_info_box, 41);
        sViewsWithIds.put(R.id.btn_pe_info_province, 42);
        sViewsWithIds.put(R.id.errProvince, 43);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_pe_qh, 44);
        sViewsWithIds.put(R.id.btn_pe_info_qh, 45);
        sViewsWithIds.put(R.id.errDistrict, 46);
        sViewsWithIds.put(R.id.btn_pe_info_px, 47);
        sViewsWithIds.put(R.id.errVillage, 48);
        sViewsWithIds.put(R.id.btn_httn, 49);
        sViewsWithIds.put(R.id.errForm, 50);
        sViewsWithIds.put(R.id.btn_pe_info_dvpa, 51);
        sViewsWithIds.put(R.id.cbSendSMS, 52);
        sViewsWithIds.put(R.id.cbPublish, 53);
        sViewsWithIds.put(R.id.cbPublishInfoPrivate, 54);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_pe_tag_file, 55);
        sViewsWithIds.put(R.id.upload_file_upate_pe, 56);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.img_upload, 57);
        sViewsWithIds.put(R.id.tv_right_upload, 58);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_all_file_enable, 59);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_all_file_enable_size, 60);
        sViewsWithIds.put(R.id.btnPickPicture_update_pe, 61);
        sViewsWithIds.put(R.id.rcvSelectedPhotos_update_pe, 62);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_button_box, 63);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ll_button, 64);
        sViewsWithIds.put(R.id.btn_update_pe_back, 65);
        sViewsWithIds.put(R.id.btn_update_pe, 66);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_save_update, 67);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Sizes the array at 68, which is slot 0 for the root plus the 67 mapped slots; every index
     * stored in sViewsWithIds must stay below this size.
     */
    public FragmentCreatePetitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. The casts fix each view's declared type, so if a widget's class
     * in the layout changes, construction throws ClassCastException.
     */
    private FragmentCreatePetitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this binding is observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[49]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[45]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[36]
            , (android.widget.LinearLayout) bindings[66]
            , (com.google.android.material.button.MaterialButton) bindings[65]
            , (android.widget.CheckBox) bindings[53]
            , (android.widget.CheckBox) bindings[54]
            , (android.widget.CheckBox) bindings[52]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[48]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[67]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[56]
            );
        // Slot 0 is the layout's root, kept only as this private reference with no public field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Sets the root's untyped tag to null; setRootTag records the binding separately under a
        // keyed tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later binding lookups on the same view return
        // this instance.
        setRootTag(root);
        // Schedules the first binding pass; hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    /**
     * One bit is enough because no variables or fields are tracked, and any nonzero value counts
     * as pending.
     */
    @Override
    public void invalidateAll() {
        // This lock pairs with those in hasPendingBindings and executeBindings, so a flag set on
        // one thread is visible to reads on another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame fold into one pass.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set. At construction, the field initializer sets all bits
     * after the super constructor returns, and the constructor's invalidateAll narrows them to 1.
     * They then stay set until executeBindings clears them, and become set again after each
     * invalidateAll.
     */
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
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change notification can mark this binding dirty
     * or trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass: with no variables, no view value is recomputed, and
     * afterwards hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
