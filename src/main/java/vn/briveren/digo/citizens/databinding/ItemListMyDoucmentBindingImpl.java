/*
 * Binds one MyDocument to a list row. setMyDocument stores the document and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings then reads the document and its nested status,
 * procedure, agency and applicant objects into six text views. The status feeds three outputs: its
 * name goes alone into the status label and, together with the agency name, into a formatted
 * string resource, while its id goes to setStatusBackGround. The returned date goes through
 * setFormatDate instead of being set as plain text.
 */
package vn.briveren.digo.citizens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.vnptit.egov.td1022.agg.R;

public class ItemListMyDoucmentBindingImpl extends ItemListMyDoucmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 hold views that have ids but no bound values. Together with slots 0 to 6
        // this gives the 9 slots requested from mapBindings.
        sViewsWithIds.put(R.id.row_date_result_item_search_document, 7);
        sViewsWithIds.put(R.id.tvLabel_result_items_search_document, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 5 has no superclass field, so it is kept here. It shows the procedure name.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public ItemListMyDoucmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemListMyDoucmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Bound views get their tags cleared once mapBindings has placed them.
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCodeDocItemSearchDocument.setTag(null);
        this.tvContentItemSearchDocument.setTag(null);
        this.tvNameItemSearchDocument.setTag(null);
        this.tvStatusLabelItemSearchDocument.setTag(null);
        this.tvTimeItemSearchDocument.setTag(null);
        setRootTag(root);
        // Sets only the refresh bit 0x2 over the all-ones starting value, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (18 == variableId) {
            setMyDocument((vn.briveren.digo.citizens.model.mydocument.MyDocument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyDocument(@Nullable vn.briveren.digo.citizens.model.mydocument.MyDocument MyDocument) {
        // Stores the document, marks bit 0x1 and schedules a rebind. Changes made inside the
        // document later are not observed, because onFieldChange returns false.
        this.mMyDocument = MyDocument;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any bit set during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetReturnedDate = null;
        vn.briveren.digo.citizens.model.mydocument.BasicItem modelGetDossierStatus = null;
        vn.briveren.digo.citizens.model.mydocument.MyDocument.Applicant modelGetApplicant = null;
        vn.briveren.digo.citizens.model.mydocument.MyDocument model = mMyDocument;
        vn.briveren.digo.citizens.model.mydocument.BasicItem modelGetProcedure = null;
        vn.briveren.digo.citizens.model.mydocument.BasicItem modelGetAgency = null;
        java.lang.String codeText = null;

        // Same 0x3 mask as the writes: 0x1 for a new document, 0x2 for a refresh. A null document
        // leaves every local null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.returnedDate
                    androidxDatabindingViewDataBindingSafeUnboxModelGetReturnedDate = model.getReturnedDate();
                    // read model.dossierStatus
                    modelGetDossierStatus = model.getDossierStatus();
                    // read model.procedure
                    modelGetProcedure = model.getProcedure();
                    // read model.agency
                    modelGetAgency = model.getAgency();
                    // read model.code
                    codeText = model.getCode();
                    // read model.applicant
                    modelGetApplicant = model.getApplicant();
                }


        }

        // These nested reads run outside the mask check. When no bit is set their parent locals
        // are null, so they stay null and nothing is written, because the later blocks are gated
        // by the same mask.
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxModelGetDossierStatusId = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetDossierStatusName = null;

        if (modelGetDossierStatus != null) {
            // read model.dossierStatus.id
            androidxDatabindingViewDataBindingSafeUnboxModelGetDossierStatusId = modelGetDossierStatus.getId();
            // read model.dossierStatus.name
            androidxDatabindingViewDataBindingSafeUnboxModelGetDossierStatusName = modelGetDossierStatus.getName();
        }
        java.lang.String modelProcedureName = null;

        if (modelGetProcedure != null) {
            // read model.procedure.name
            modelProcedureName = modelGetProcedure.getName();
        }
        java.lang.String modelAgencyName = null;

        if (modelGetAgency != null) {
            // read model.agency.name
            modelAgencyName = modelGetAgency.getName();
        }
        java.lang.String modelApplicantName = null;

        if (modelGetApplicant != null) {
            // read model.applicant.name
            modelApplicantName = modelGetApplicant.getName();
        }

        // The resource string is formatted with two arguments, status name and then agency name,
        // using the resources of the target text view. Either argument is null when its object is
        // missing.
        java.lang.String tvContentItemSearchDocumentAndroidStringMyDocumentDetailStatusFormatAndroidxDatabindingViewDataBindingSafeUnboxModelGetDossierStatusNameModelAgencyName = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // read @string/my_document_detail_status_format
                tvContentItemSearchDocumentAndroidStringMyDocumentDetailStatusFormatAndroidxDatabindingViewDataBindingSafeUnboxModelGetDossierStatusNameModelAgencyName = this.tvContentItemSearchDocument.getResources().getString(vn.briveren.digo.citizens.R.string.my_document_detail_status_format, androidxDatabindingViewDataBindingSafeUnboxModelGetDossierStatusName, modelAgencyName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelProcedureName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeDocItemSearchDocument, codeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentItemSearchDocument, tvContentItemSearchDocumentAndroidStringMyDocumentDetailStatusFormatAndroidxDatabindingViewDataBindingSafeUnboxModelGetDossierStatusNameModelAgencyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameItemSearchDocument, modelApplicantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusLabelItemSearchDocument, androidxDatabindingViewDataBindingSafeUnboxModelGetDossierStatusName);
            // The status id is a nullable Integer and is null whenever the document or its status
            // is null.
            vn.briveren.digo.citizens.utils.AdapterBindingUtilKt.setStatusBackGround(this.tvStatusLabelItemSearchDocument, androidxDatabindingViewDataBindingSafeUnboxModelGetDossierStatusId);
            // The raw returned-date string is handed to setFormatDate, which decides how it is
            // shown.
            vn.briveren.digo.citizens.utils.AdapterBindingUtilKt.setFormatDate(this.tvTimeItemSearchDocument, androidxDatabindingViewDataBindingSafeUnboxModelGetReturnedDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myDocument
        flag 1 (0x2L): null
    flag mapping end*/
}
