/*
 * Binds one UpdatePeDetail model to a petition-update screen built around a ScrollView. The
 * constructor places all 56 view slots of the inflated layout. setModel or invalidateAll then sets
 * a dirty bit and requests a rebind, and executeBindings later reads the model and writes its
 * values into 19 text views and one checkbox. mDirtyFlags is the state shared between the setters
 * and executeBindings: bit 0x1 marks a new model and bit 0x2 a full refresh, and either one runs
 * the same single read-and-write block. A null model, or a null reporter, place or reporter
 * address, leaves the matching views with null text and the checkbox unchecked.
 */
package vn.briveren.digo.citizens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.vnptit.egov.td1022.agg.R;

/**
 * The view fields this class touches, such as btnHttn, come from the superclass and are filled by
 * the super call. This class adds only the private root field and the model-to-view logic.
 */
public class FragmentUpdatePetitionBindingImpl extends FragmentUpdatePetitionBinding {

    /**
     * No included sub-layouts are passed to mapBindings, so every slot is filled from this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to fixed slots 21 to 55.
        // Slots 0 to 20 belong to the root and the bound views. mapBindings uses this table to put
        // each such view at its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_container, 21);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_info_citizen, 22);
        sViewsWithIds.put(R.id.ln_citizen_hiden, 23);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.edt_citizen_hiden, 24);
        sViewsWithIds.put(R.id.ln_petition_public, 25);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_citizen_show, 26);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_apoint_time_parent_box, 27);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_apt_box, 28);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_title_apt_left, 29);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_area_apt_time_box, 30);
        sViewsWithIds.put(R.id.underline_apm_left, 31);
        sViewsWithIds.put(R.id.etDateApmErr, 32);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_rmd_time_right, 33);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_title_rmd_sl, 34);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tvHeaderApt_sl, 35);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_area_apt_cmnd_box, 36);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.underline_apm_right, 37);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.etCmndApmErr, 38);
        sViewsWithIds.put(R.id.ln_citizen_tinh, 39);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_pe_info, 40);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_title_pe, 41);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_petition_info_box, 42);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_pe_qh, 43);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_pe_tag_file, 44);
        sViewsWithIds.put(R.id.upload_file_upate_pe, 45);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.img_upload, 46);
        sViewsWithIds.put(R.id.tv_right_upload, 47);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_all_file_enable, 48);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_all_file_enable_size, 49);
        sViewsWithIds.put(R.id.btnPickPicture_update_pe, 50);
        sViewsWithIds.put(R.id.rcvSelectedPhotos_update_pe, 51);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.ln_button_box, 52);
        sViewsWithIds.put(R.id.btn_update_pe_back, 53);
        sViewsWithIds.put(R.id.btn_update_pe, 54);
        sViewsWithIds.put(vn.briveren.digo.citizens.R.id.tv_save_update, 55);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * 56 is the size of the bindings array, one more than the highest slot, 55. If the layout
     * changes, this count, the id table and the casts in the private constructor must change
     * together, or a slot comes back null or is cast to the wrong widget type.
     */
    public FragmentUpdatePetitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the widget type the superclass expects, in the order its constructor
     * declares its fields. The leading 0 means no observed local fields, which fits onFieldChange
     * always returning false.
     */
    private FragmentUpdatePetitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[54]
            , (com.google.android.material.button.MaterialButton) bindings[53]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[45]
            );
        // Clears the tag on each bound view once mapBindings has placed it in its slot, so the
        // bindings hold the view without any marker left on it.
        this.btnHttn.setTag(null);
        this.btnLoaiyeucau.setTag(null);
        this.btnPeCategories.setTag(null);
        this.btnPeInfoDvpa.setTag(null);
        this.btnPeInfoPlace.setTag(null);
        this.btnPeInfoProvince.setTag(null);
        this.btnPeInfoPx.setTag(null);
        this.btnPeInfoQh.setTag(null);
        this.btnReporterPx.setTag(null);
        this.btnReporterQh.setTag(null);
        this.btnReporterTinh.setTag(null);
        this.btnReporterType.setTag(null);
        this.btnTime.setTag(null);
        this.checkboxIspublicWaitingPe.setTag(null);
        this.edtCitizenShow.setTag(null);
        this.edtNoidung.setTag(null);
        this.edtReportterAddress.setTag(null);
        this.edtTitlePe.setTag(null);
        this.etReporterCmnd.setTag(null);
        this.etReporterPhone.setTag(null);
        // The root ScrollView at slot 0 is not passed to the superclass, so it is kept here
        // privately.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2. The first executeBindings
        // therefore passes the 0x3 check and fills every view once.
        invalidateAll();
    }

    /**
     * Assigns the refresh bit instead of OR-ing it, which drops a pending 0x1. That is harmless
     * here because 0x1 and 0x2 feed the same 0x3 mask and the same view writes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until the next executeBindings clears the
     * flags.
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

    /**
     * Only variable id 17 is accepted, and its value is cast to UpdatePeDetail. Any other id
     * returns false so the caller knows nothing was set. A value of another type under id 17
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setModel((vn.briveren.digo.citizens.model.waitingreceive.update.UpdatePeDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x1 under the lock and notifies with the same id 17 that
     * setVariable uses. requestRebind schedules a pass instead of binding at once, so several
     * calls before that pass end in one executeBindings that sees the last model.
     */
    @Override
    public void setModel(@Nullable vn.briveren.digo.citizens.model.waitingreceive.update.UpdatePeDetail Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Nothing inside the model is observed. If code changes a field of the current UpdatePeDetail,
     * the screen stays the same until setModel or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside one locked block. A setter that runs while binding is
        // under way then leaves its bit for the next pass and does not lose it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetPeInforWards = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetPlaceAgency = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoCategory = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoDistrict = null;
        vn.briveren.digo.citizens.model.waitingreceive.update.Reporter modelGetReporter = null;
        vn.briveren.digo.citizens.model.waitingreceive.update.TakePlaceAt modelGetTakePlaceAt = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetTakePlaceOnTime = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetReporterProvince = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetReporterDistrict = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoProvince = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoTypeRequest = null;
        boolean modelIsPublicPe = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetDescription = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetReporterWards = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetReporterType = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetTitle = null;
        // mModel is read once, so the whole pass uses one model even if setModel replaces it
        // part-way through.
        vn.briveren.digo.citizens.model.waitingreceive.update.UpdatePeDetail model = mModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoReceptionMethod = null;
        java.lang.String modelReporterIdentityId = null;
        vn.briveren.digo.citizens.model.waitingreceive.update.Address modelReporterGetAddress = null;
        java.lang.String modelReporterFullname = null;
        java.lang.String modelReporterPhone = null;
        java.lang.String modelReporterAddressAddress = null;
        java.lang.String modelTakePlaceAtFullAddress = null;

        // 0x3 is the model bit 0x1 combined with the refresh bit 0x2. After setModel the flags are
        // 0x1, and 0x1 & 0x3 = 1, so this branch runs. With no bit set it is skipped and every
        // local keeps its null or false default.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all strings stay null and modelIsPublicPe stays false, so the
                // write block below empties the text views and unchecks the box.
                if (model != null) {
                    // read model.peInforWards
                    androidxDatabindingViewDataBindingSafeUnboxModelGetPeInforWards = model.getPeInforWards();
                    // read model.placeAgency
                    androidxDatabindingViewDataBindingSafeUnboxModelGetPlaceAgency = model.getPlaceAgency();
                    // read model.peInfoCategory
                    androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoCategory = model.getPeInfoCategory();
                    // read model.peInfoDistrict
                    androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoDistrict = model.getPeInfoDistrict();
                    // read model.reporter
                    modelGetReporter = model.getReporter();
                    // read model.takePlaceAt
                    modelGetTakePlaceAt = model.getTakePlaceAt();
                    // read model.takePlaceOnTime
                    androidxDatabindingViewDataBindingSafeUnboxModelGetTakePlaceOnTime = model.getTakePlaceOnTime();
                    // read model.reporterProvince
                    androidxDatabindingViewDataBindingSafeUnboxModelGetReporterProvince = model.getReporterProvince();
                    // read model.reporterDistrict
                    androidxDatabindingViewDataBindingSafeUnboxModelGetReporterDistrict = model.getReporterDistrict();
                    // read model.peInfoProvince
                    androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoProvince = model.getPeInfoProvince();
                    // read model.peInfoTypeRequest
                    androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoTypeRequest = model.getPeInfoTypeRequest();
                    // read model.isPublicPe
                    modelIsPublicPe = model.isPublicPe();
                    // read model.description
                    androidxDatabindingViewDataBindingSafeUnboxModelGetDescription = model.getDescription();
                    // read model.reporterWards
                    androidxDatabindingViewDataBindingSafeUnboxModelGetReporterWards = model.getReporterWards();
                    // read model.reporterType
                    androidxDatabindingViewDataBindingSafeUnboxModelGetReporterType = model.getReporterType();
                    // read model.title
                    androidxDatabindingViewDataBindingSafeUnboxModelGetTitle = model.getTitle();
                    // read model.peInfoReceptionMethod
                    androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoReceptionMethod = model.getPeInfoReceptionMethod();
                }

            // The reporter fields are read only from the reporter object fetched above. A model
            // without a reporter leaves the name, phone, identity number and address null.
            if (modelGetReporter != null) {
                // read model.reporter.identityId
                modelReporterIdentityId = modelGetReporter.getIdentityId();
                // read model.reporter.address
                modelReporterGetAddress = modelGetReporter.getAddress();
                // read model.reporter.fullname
                modelReporterFullname = modelGetReporter.getFullname();
                // read model.reporter.phone
                modelReporterPhone = modelGetReporter.getPhone();
            }

            // The place shown in btnPeInfoPlace is the full address of takePlaceAt, and it stays
            // null when that object is null.
            if (modelGetTakePlaceAt != null) {
                // read model.takePlaceAt.fullAddress
                modelTakePlaceAtFullAddress = modelGetTakePlaceAt.getFullAddress();
            }

            // The address object sits inside the reporter, so it can only be read after the
            // reporter. For example, a reporter with a null address still shows name and phone,
            // while edtReportterAddress gets null text.
            if (modelReporterGetAddress != null) {
                // read model.reporter.address.address
                modelReporterAddressAddress = modelReporterGetAddress.getAddress();
            }
        }
        // Uses the same mask as the read block, so views are written exactly when values were
        // read. A pass with no relevant bit leaves the views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnHttn, androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoReceptionMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLoaiyeucau, androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoTypeRequest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPeCategories, androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPeInfoDvpa, androidxDatabindingViewDataBindingSafeUnboxModelGetPlaceAgency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPeInfoPlace, modelTakePlaceAtFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPeInfoProvince, androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoProvince);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPeInfoPx, androidxDatabindingViewDataBindingSafeUnboxModelGetPeInforWards);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPeInfoQh, androidxDatabindingViewDataBindingSafeUnboxModelGetPeInfoDistrict);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReporterPx, androidxDatabindingViewDataBindingSafeUnboxModelGetReporterWards);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReporterQh, androidxDatabindingViewDataBindingSafeUnboxModelGetReporterDistrict);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReporterTinh, androidxDatabindingViewDataBindingSafeUnboxModelGetReporterProvince);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReporterType, androidxDatabindingViewDataBindingSafeUnboxModelGetReporterType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTime, androidxDatabindingViewDataBindingSafeUnboxModelGetTakePlaceOnTime);
            // The checkbox mirrors isPublicPe. With a null model it is set to false, not left in
            // its previous state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxIspublicWaitingPe, modelIsPublicPe);
            // The reporter's full name fills edtCitizenShow. The identity number and phone fill
            // etReporterCmnd and etReporterPhone below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCitizenShow, modelReporterFullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNoidung, androidxDatabindingViewDataBindingSafeUnboxModelGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtReportterAddress, modelReporterAddressAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitlePe, androidxDatabindingViewDataBindingSafeUnboxModelGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReporterCmnd, modelReporterIdentityId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReporterPhone, modelReporterPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
