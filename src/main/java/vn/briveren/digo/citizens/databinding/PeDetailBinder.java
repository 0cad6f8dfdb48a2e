/*
 * Fills the petition detail text views under a root view from a DetailPetiton. bind first sets the
 * chuc_vu view's visibility, returns early on a null petition, and otherwise sends each getter's
 * value to text. text finds the view, turns null into an empty string and formats it through a
 * string resource unless the format id is 0.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import vn.briveren.digo.citizens.R;
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.DetailPetiton;

/**
 * Binds the petition detail into the pe_detail_* parts that the four detail screens include.
 */
final class PeDetailBinder {
    /**
     * Private, so the class is never instantiated and is used only through its static methods.
     */
    private PeDetailBinder() {
    }

    static void bind(View root, @Nullable DetailPetiton d, @Nullable Boolean showChucVu) {
        // Only an explicit Boolean.FALSE hides the view; null and TRUE both leave it visible. This
        // runs before the null check, so it applies even with no petition.
        root.findViewById(R.id.tv_pe_detail_chuc_vu).setVisibility(Boolean.FALSE.equals(showChucVu) ? View.GONE : View.VISIBLE);
        // With no petition the other views keep whatever text they already had.
        if (d == null) {
            return;
        }
        // Format 0 makes text show the title as it is, with no resource wrapping.
        text(root, R.id.tv_pe_detail_title, 0, d.getTitle());
        text(root, R.id.tv_pe_detail_code, R.string.pe_detail_code, d.getCode());
        text(root, R.id.tv_pe_detail_description, R.string.pe_detail_description, d.getDescription());
        text(root, R.id.tv_pe_detail_created_date, R.string.pe_detail_created_date, d.getCreatedDateDMY());
        text(root, R.id.tv_pe_detail_take_place_on, R.string.pe_detail_take_place_on, d.getTakePlaceOnDMY());
        text(root, R.id.tv_pe_detail_reception_method, R.string.pe_detail_reception_method, d.getReceptionMethodDescription());
        text(root, R.id.tv_pe_detail_status, R.string.pe_detail_status, d.getStatusDescription());
        text(root, R.id.tv_pe_detail_public, R.string.pe_detail_public, d.getPublicDesc());
        // A null tag or place gives null, which text shows as an empty slot in the formatted
        // label.
        text(root, R.id.tv_pe_detail_tag, R.string.pe_detail_tag, d.getTag() != null ? d.getTag().getName() : null);
        text(root, R.id.tv_pe_detail_place, R.string.pe_detail_place, d.getTakePlaceAt() != null ? d.getTakePlaceAt().getFullAddress() : null);
        text(root, R.id.tv_pe_detail_reporter_name, R.string.pe_detail_reporter_name, d.getReporter().getFullname());
        text(root, R.id.tv_pe_detail_reporter_type, R.string.pe_detail_reporter_type, d.getObjetcs());
        text(root, R.id.tv_pe_detail_reporter_cmnd, R.string.pe_detail_reporter_cmnd, d.getReporterCMND());
        text(root, R.id.tv_pe_detail_reporter_phone, R.string.pe_detail_reporter_phone, d.getReporterPhone());
        text(root, R.id.tv_pe_detail_agency, R.string.pe_detail_agency, d.getAgency() != null ? d.getAgencyName() : null);
        text(root, R.id.tv_pe_detail_due_date, R.string.pe_detail_due_date, d.getDueDateDMY());
        text(root, R.id.tv_pe_detail_progress, R.string.pe_detail_progress, d.getProgressDesc());
        text(root, R.id.tv_pe_detail_assignee, R.string.pe_detail_assignee, d.getCurTaskAssigneeName());
        text(root, R.id.tv_pe_detail_chuc_vu, R.string.pe_detail_chuc_vu, d.getCurTaskAssigneeAgencyName());
        text(root, R.id.tv_pe_detail_result_content, R.string.pe_detail_result_content, d.getResultContent());
        text(root, R.id.tv_pe_detail_result_agency, R.string.pe_detail_result_agency, d.getResultAgencyName());
    }

    private static void text(View root, int id, int format, @Nullable String value) {
        TextView view = root.findViewById(id);
        // Mapping null to an empty string stops resource formatting from inserting the word null.
        String v = value == null ? "" : value;
        // Example: a null value with a non-zero format yields getString(format, ""), the label
        // with an empty slot; with format 0 the view gets "".
        TextViewBindingAdapter.setText(view, format == 0 ? v : view.getResources().getString(format, v));
    }
}
