/*
 * Maps an Android layout resource id and an inflated root view to the matching ViewDataBinding
 * subclass, and can also map in the reverse direction. A static SparseIntArray turns each R.layout
 * id into a small local constant. getDataBinder switches on that constant and compares the view's
 * tag string to choose between the default layout folder and, for eleven layouts, a layout-sw600dp
 * variant. getLayoutId goes from a tag string back to an R.layout id through a HashMap, and
 * convertBrIdToString turns a variable index into its name through a SparseArray. All tables are
 * static: they are filled once in class initializers and are only read after that.
 */
package vn.briveren.digo.citizens;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.briveren.digo.citizens.databinding.FixedLabelEditTextVerticalBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentAllPetitionBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentAppointmentProcessingBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentCalendarBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentCalendarBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.FragmentCancelReceptionDetailBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentCancelReceptionItemBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentCancelReceptionListBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentChiTietChoTiepNhanBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentChiTietDaXuLyBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentChiTietDangXuLyBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentCreatePetitionBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentDetailEnvBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentDetailEnvBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.FragmentDetailNewsBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentDetailNewsBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.FragmentDetailNotiBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentDetailNotiBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.FragmentDetailPetitionBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentDetailSearchPetitionBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentElecwaBillDetailBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentElecwaBillDetailBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.FragmentElecwaBillsBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentElecwaBillsBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.FragmentElecwaLookupBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentElecwaLookupBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.FragmentElecwaLookupInputBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentElecwaLookupInputBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.FragmentFeedBackOfficerBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentFormSendMttqBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentInfoUserBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentItemPetitionBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentItemSearchPetitionBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentMainNewPetitionBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentMyDocumentBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentMyDocumentDetailBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentPetitionDetailBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentPetitionListBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentPetitionStartProcessBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentProcessItemBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentProcessedListBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentPubServiceDetailDocumentBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentSearchPetitionBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentTabGeneralDetailBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentUpdateInfoBindingImpl;
import vn.briveren.digo.citizens.databinding.FragmentUpdatePetitionBindingImpl;
import vn.briveren.digo.citizens.databinding.ItemListBillBindingImpl;
import vn.briveren.digo.citizens.databinding.ItemListBillBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.ItemListMyDoucmentBindingImpl;
import vn.briveren.digo.citizens.databinding.ItemListNewPetitionBindingImpl;
import vn.briveren.digo.citizens.databinding.ItemListSupplierBindingImpl;
import vn.briveren.digo.citizens.databinding.ItemListSupplierBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.ItemListWaitingreceiveBindingImpl;
import vn.briveren.digo.citizens.databinding.ItemShareFollowBindingImpl;
import vn.briveren.digo.citizens.databinding.LayoutPeDetailCommentCardBindingImpl;
import vn.briveren.digo.citizens.databinding.LayoutPeDetailHistoryCardBindingImpl;
import vn.briveren.digo.citizens.databinding.LayoutPetitionItemBindingImpl;
import vn.briveren.digo.citizens.databinding.LayoutSearchBindingImpl;
import vn.briveren.digo.citizens.databinding.LayoutSearchBindingSw600dpImpl;
import vn.briveren.digo.citizens.databinding.PeDetailActivitiesBindingImpl;
import vn.briveren.digo.citizens.databinding.PeDetailAnonymousReporterInfoBindingImpl;
import vn.briveren.digo.citizens.databinding.PeDetailAssigneeInfoBindingImpl;
import vn.briveren.digo.citizens.databinding.PeDetailChuyenmucQuanhuyenBindingImpl;
import vn.briveren.digo.citizens.databinding.PeDetailProcessingInfoDangxlBindingImpl;
import vn.briveren.digo.citizens.databinding.PeDetailProcessingInfoSearchBindingImpl;
import vn.briveren.digo.citizens.databinding.PeDetailReporterInfoBindingImpl;
import vn.briveren.digo.citizens.databinding.PeDetailResultInfoBindingImpl;
import vn.briveren.digo.citizens.databinding.PeDetailResultProcessBindingImpl;
import vn.briveren.digo.citizens.databinding.PeProcessBranchSelectionBindingImpl;
import vn.briveren.digo.citizens.databinding.TtnpaDangxlBindingImpl;

/**
 * The class holds no instance fields, so every instance shares the same static tables and behaves
 * the same. It overrides five DataBinderMapper methods: two getDataBinder overloads, getLayoutId,
 * convertBrIdToString and collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "layout not handled here". A constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_FIXEDLABELEDITTEXTVERTICAL = 1;

  /**
   * The numbering follows layout-name order: underscore-prefixed names come first, then the rest
   * alphabetically. The constants are private, so inserting a layout in the middle and renumbering
   * affects only the table and the switch below. Those two must be kept in step.
   */
  private static final int LAYOUT_PEPROCESSBRANCHSELECTION = 2;

  /**
   * This is the last underscore-prefixed layout. The tag and error strings for these three layouts
   * keep the leading underscore.
   */
  private static final int LAYOUT_TTNPADANGXL = 3;

  private static final int LAYOUT_FRAGMENTALLPETITION = 4;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTPROCESSING = 5;

  /**
   * fragment_calendar has two tag variants, default and sw600dp, but only one constant, because
   * both variants share one R.layout id. The switch tells the variants apart by the tag alone.
   */
  private static final int LAYOUT_FRAGMENTCALENDAR = 6;

  private static final int LAYOUT_FRAGMENTCANCELRECEPTIONDETAIL = 7;

  private static final int LAYOUT_FRAGMENTCANCELRECEPTIONITEM = 8;

  private static final int LAYOUT_FRAGMENTCANCELRECEPTIONLIST = 9;

  private static final int LAYOUT_FRAGMENTCHITIETCHOTIEPNHAN = 10;

  private static final int LAYOUT_FRAGMENTCHITIETDAXULY = 11;

  private static final int LAYOUT_FRAGMENTCHITIETDANGXULY = 12;

  private static final int LAYOUT_FRAGMENTCREATEPETITION = 13;

  private static final int LAYOUT_FRAGMENTDETAILENV = 14;

  private static final int LAYOUT_FRAGMENTDETAILNEWS = 15;

  private static final int LAYOUT_FRAGMENTDETAILNOTI = 16;

  private static final int LAYOUT_FRAGMENTDETAILPETITION = 17;

  private static final int LAYOUT_FRAGMENTDETAILSEARCHPETITION = 18;

  /**
   * Constants 19 to 22 are four consecutive electricity/water layouts. Each has both a default and
   * an sw600dp tag variant handled under one constant.
   */
  private static final int LAYOUT_FRAGMENTELECWABILLDETAIL = 19;

  private static final int LAYOUT_FRAGMENTELECWABILLS = 20;

  private static final int LAYOUT_FRAGMENTELECWALOOKUP = 21;

  private static final int LAYOUT_FRAGMENTELECWALOOKUPINPUT = 22;

  private static final int LAYOUT_FRAGMENTFEEDBACKOFFICER = 23;

  private static final int LAYOUT_FRAGMENTFORMSENDMTTQ = 24;

  private static final int LAYOUT_FRAGMENTINFOUSER = 25;

  private static final int LAYOUT_FRAGMENTITEMPETITION = 26;

  private static final int LAYOUT_FRAGMENTITEMSEARCHPETITION = 27;

  private static final int LAYOUT_FRAGMENTMAINNEWPETITION = 28;

  private static final int LAYOUT_FRAGMENTMYDOCUMENT = 29;

  private static final int LAYOUT_FRAGMENTMYDOCUMENTDETAIL = 30;

  private static final int LAYOUT_FRAGMENTPETITIONDETAIL = 31;

  private static final int LAYOUT_FRAGMENTPETITIONLIST = 32;

  private static final int LAYOUT_FRAGMENTPETITIONSTARTPROCESS = 33;

  private static final int LAYOUT_FRAGMENTPROCESSITEM = 34;

  private static final int LAYOUT_FRAGMENTPROCESSEDLIST = 35;

  private static final int LAYOUT_FRAGMENTPUBSERVICEDETAILDOCUMENT = 36;

  private static final int LAYOUT_FRAGMENTSEARCHPETITION = 37;

  private static final int LAYOUT_FRAGMENTTABGENERALDETAIL = 38;

  private static final int LAYOUT_FRAGMENTUPDATEINFO = 39;

  private static final int LAYOUT_FRAGMENTUPDATEPETITION = 40;

  /**
   * item_list_bill is one of the two list-item layouts with an sw600dp variant. The other is
   * item_list_supplier at 44.
   */
  private static final int LAYOUT_ITEMLISTBILL = 41;

  private static final int LAYOUT_ITEMLISTMYDOUCMENT = 42;

  private static final int LAYOUT_ITEMLISTNEWPETITION = 43;

  private static final int LAYOUT_ITEMLISTSUPPLIER = 44;

  private static final int LAYOUT_ITEMLISTWAITINGRECEIVE = 45;

  private static final int LAYOUT_ITEMSHAREFOLLOW = 46;

  private static final int LAYOUT_LAYOUTPEDETAILCOMMENTCARD = 47;

  private static final int LAYOUT_LAYOUTPEDETAILHISTORYCARD = 48;

  private static final int LAYOUT_LAYOUTPETITIONITEM = 49;

  /**
   * layout_search also carries an sw600dp variant. It is the last of the eleven layouts that do.
   */
  private static final int LAYOUT_LAYOUTSEARCH = 50;

  private static final int LAYOUT_PEDETAILACTIVITIES = 51;

  private static final int LAYOUT_PEDETAILANONYMOUSREPORTERINFO = 52;

  private static final int LAYOUT_PEDETAILASSIGNEEINFO = 53;

  private static final int LAYOUT_PEDETAILCHUYENMUCQUANHUYEN = 54;

  private static final int LAYOUT_PEDETAILPROCESSINGINFODANGXL = 55;

  private static final int LAYOUT_PEDETAILPROCESSINGINFOSEARCH = 56;

  private static final int LAYOUT_PEDETAILREPORTERINFO = 57;

  private static final int LAYOUT_PEDETAILRESULTINFO = 58;

  /**
   * The highest constant, 59, equals the number of layouts and the capacity passed to the
   * SparseIntArray below. A new layout added at the end would take 60.
   */
  private static final int LAYOUT_PEDETAILRESULTPROCESS = 59;

  /**
   * Keys are R.layout ids and values are the local constants above. SparseIntArray keeps keys
   * sorted and finds them by binary search, without the Integer boxing a HashMap would need. A
   * capacity of 59 holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Runs once when the outer class is initialized, so the table is full before any getDataBinder
    // call can read it. Example: R.layout.fragment_calendar maps to 6. A layout left out of this
    // block is unreachable even if it has a switch case, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout._fixed_label_edit_text_vertical, LAYOUT_FIXEDLABELEDITTEXTVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout._pe_process_branch_selection, LAYOUT_PEPROCESSBRANCHSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout._ttnpa_dangxl, LAYOUT_TTNPADANGXL);
    // From here the entries follow the same alphabetical order as the constants. Keeping that
    // order makes it easy to check that every constant from 1 to 59 appears exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_all_petition, LAYOUT_FRAGMENTALLPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_appointment_processing, LAYOUT_FRAGMENTAPPOINTMENTPROCESSING);
    // There is one put per layout name even when that layout has an sw600dp variant. That is why
    // this table has 59 entries while the tag table further down has 70 (59 names plus 11
    // variants).
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_cancel_reception_detail, LAYOUT_FRAGMENTCANCELRECEPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_cancel_reception_item, LAYOUT_FRAGMENTCANCELRECEPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_cancel_reception_list, LAYOUT_FRAGMENTCANCELRECEPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_chi_tiet_cho_tiep_nhan, LAYOUT_FRAGMENTCHITIETCHOTIEPNHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_chi_tiet_da_xu_ly, LAYOUT_FRAGMENTCHITIETDAXULY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_chi_tiet_dang_xu_ly, LAYOUT_FRAGMENTCHITIETDANGXULY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_create_petition, LAYOUT_FRAGMENTCREATEPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_detail_env, LAYOUT_FRAGMENTDETAILENV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_detail_news, LAYOUT_FRAGMENTDETAILNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_detail_noti, LAYOUT_FRAGMENTDETAILNOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_detail_petition, LAYOUT_FRAGMENTDETAILPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_detail_search_petition, LAYOUT_FRAGMENTDETAILSEARCHPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_elecwa_bill_detail, LAYOUT_FRAGMENTELECWABILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_elecwa_bills, LAYOUT_FRAGMENTELECWABILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_elecwa_lookup, LAYOUT_FRAGMENTELECWALOOKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_elecwa_lookup_input, LAYOUT_FRAGMENTELECWALOOKUPINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_feed_back_officer, LAYOUT_FRAGMENTFEEDBACKOFFICER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_form_send_mttq, LAYOUT_FRAGMENTFORMSENDMTTQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_info_user, LAYOUT_FRAGMENTINFOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_item_petition, LAYOUT_FRAGMENTITEMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_item_search_petition, LAYOUT_FRAGMENTITEMSEARCHPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_main_new_petition, LAYOUT_FRAGMENTMAINNEWPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_my_document, LAYOUT_FRAGMENTMYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_my_document_detail, LAYOUT_FRAGMENTMYDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_petition_detail, LAYOUT_FRAGMENTPETITIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_petition_list, LAYOUT_FRAGMENTPETITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_petition_start_process, LAYOUT_FRAGMENTPETITIONSTARTPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_process_item, LAYOUT_FRAGMENTPROCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_processed_list, LAYOUT_FRAGMENTPROCESSEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_pub_service_detail_document, LAYOUT_FRAGMENTPUBSERVICEDETAILDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_search_petition, LAYOUT_FRAGMENTSEARCHPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_tab_general_detail, LAYOUT_FRAGMENTTABGENERALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_update_info, LAYOUT_FRAGMENTUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.fragment_update_petition, LAYOUT_FRAGMENTUPDATEPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.item_list_bill, LAYOUT_ITEMLISTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.item_list_my_doucment, LAYOUT_ITEMLISTMYDOUCMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.item_list_new_petition, LAYOUT_ITEMLISTNEWPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.item_list_supplier, LAYOUT_ITEMLISTSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.item_list_waitingreceive, LAYOUT_ITEMLISTWAITINGRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.item_share_follow, LAYOUT_ITEMSHAREFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.layout_pe_detail_comment_card, LAYOUT_LAYOUTPEDETAILCOMMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.layout_pe_detail_history_card, LAYOUT_LAYOUTPEDETAILHISTORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.layout_petition_item, LAYOUT_LAYOUTPETITIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.pe_detail_activities, LAYOUT_PEDETAILACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.pe_detail_anonymous_reporter_info, LAYOUT_PEDETAILANONYMOUSREPORTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.pe_detail_assignee_info, LAYOUT_PEDETAILASSIGNEEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.pe_detail_chuyenmuc_quanhuyen, LAYOUT_PEDETAILCHUYENMUCQUANHUYEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.pe_detail_processing_info_dangxl, LAYOUT_PEDETAILPROCESSINGINFODANGXL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.pe_detail_processing_info_search, LAYOUT_PEDETAILPROCESSINGINFOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.pe_detail_reporter_info, LAYOUT_PEDETAILREPORTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.pe_detail_result_info, LAYOUT_PEDETAILRESULTINFO);
    // If two puts shared the same R.layout key, the later one would overwrite the earlier, and one
    // constant would lose its entry. Each key in this block names a distinct layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.briveren.digo.citizens.R.layout.pe_detail_result_process, LAYOUT_PEDETAILRESULTPROCESS);
  }

  /**
   * Worked path: layoutId R.layout.fragment_calendar gives local id 6. A tag of
   * "layout-sw600dp/fragment_calendar_0" then yields FragmentCalendarBindingSw600dpImpl, and
   * "layout/fragment_calendar_0" yields FragmentCalendarBindingImpl. An unknown layoutId yields
   * null, and a null or mismatched tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any id not in the table, including 0, SparseIntArray.get returns 0. The test below then
    // skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // getTag returns Object. Each case compares it with String.equals on a literal, so a tag of
      // another type never matches and reaches that case's IllegalArgumentException instead of
      // failing on a cast.
      final Object tag = view.getTag();
      // The null check runs before the switch, so every known layout shares it. A missing tag
      // gives a RuntimeException with a fixed message, while a wrong but present tag gives the
      // per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block ends in a return or a throw, so no case falls through into the next.
      // Because the table only holds the values 1 to 59 and each has a case, a positive local id
      // never leaves the switch normally.
      switch(localizedLayoutId) {
        // Default-folder tags have the form "layout/<name>_0" and are matched exactly, including
        // case. A tag that differs in any character, even by folder, does not match.
        case  LAYOUT_FIXEDLABELEDITTEXTVERTICAL: {
          if ("layout/_fixed_label_edit_text_vertical_0".equals(tag)) {
            return new FixedLabelEditTextVerticalBindingImpl(component, view);
          }
          // The message names the layout and includes the received tag. For example, a view passed
          // with this layout id but carrying the tag "layout/fragment_calendar_0" would report
          // that tag here.
          throw new IllegalArgumentException("The tag for _fixed_label_edit_text_vertical is invalid. Received: " + tag);
        }
        // The underscore prefix stays part of both the tag literal and the message. A tag written
        // without it would not match.
        case  LAYOUT_PEPROCESSBRANCHSELECTION: {
          if ("layout/_pe_process_branch_selection_0".equals(tag)) {
            return new PeProcessBranchSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _pe_process_branch_selection is invalid. Received: " + tag);
        }
        // This is a single-variant case: only the default-folder tag is accepted, so an sw600dp
        // tag for this layout throws.
        case  LAYOUT_TTNPADANGXL: {
          if ("layout/_ttnpa_dangxl_0".equals(tag)) {
            return new TtnpaDangxlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _ttnpa_dangxl is invalid. Received: " + tag);
        }
        // This is the first case without an underscore prefix. It follows the same rule as the
        // other single-variant layouts: one exact tag, otherwise throw.
        case  LAYOUT_FRAGMENTALLPETITION: {
          if ("layout/fragment_all_petition_0".equals(tag)) {
            return new FragmentAllPetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_petition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTPROCESSING: {
          if ("layout/fragment_appointment_processing_0".equals(tag)) {
            return new FragmentAppointmentProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_processing is invalid. Received: " + tag);
        }
        // There are two accepted tags for one local id. The two literals differ, so at most one
        // can match and the order of the two checks does not change the result.
        case  LAYOUT_FRAGMENTCALENDAR: {
          // The sw600dp tag is tried first here and builds the Sw600dp implementation with the
          // same component and view arguments as the default one.
          if ("layout-sw600dp/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          // Any other tag throws, for example "layout-land/fragment_calendar_0", because only the
          // default and sw600dp folders are listed.
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELRECEPTIONDETAIL: {
          if ("layout/fragment_cancel_reception_detail_0".equals(tag)) {
            return new FragmentCancelReceptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_reception_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELRECEPTIONITEM: {
          if ("layout/fragment_cancel_reception_item_0".equals(tag)) {
            return new FragmentCancelReceptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_reception_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELRECEPTIONLIST: {
          if ("layout/fragment_cancel_reception_list_0".equals(tag)) {
            return new FragmentCancelReceptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_reception_list is invalid. Received: " + tag);
        }
        // Three related detail layouts (constants 10 to 12) follow, each with a single
        // default-folder tag and its own binding class.
        case  LAYOUT_FRAGMENTCHITIETCHOTIEPNHAN: {
          if ("layout/fragment_chi_tiet_cho_tiep_nhan_0".equals(tag)) {
            return new FragmentChiTietChoTiepNhanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chi_tiet_cho_tiep_nhan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHITIETDAXULY: {
          if ("layout/fragment_chi_tiet_da_xu_ly_0".equals(tag)) {
            return new FragmentChiTietDaXuLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chi_tiet_da_xu_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHITIETDANGXULY: {
          if ("layout/fragment_chi_tiet_dang_xu_ly_0".equals(tag)) {
            return new FragmentChiTietDangXuLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chi_tiet_dang_xu_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPETITION: {
          if ("layout/fragment_create_petition_0".equals(tag)) {
            return new FragmentCreatePetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_petition is invalid. Received: " + tag);
        }
        // This has the same two-variant shape as fragment_calendar: the sw600dp tag is checked
        // first, then the default tag, then an exception for anything else.
        case  LAYOUT_FRAGMENTDETAILENV: {
          if ("layout-sw600dp/fragment_detail_env_0".equals(tag)) {
            return new FragmentDetailEnvBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_detail_env_0".equals(tag)) {
            return new FragmentDetailEnvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_env is invalid. Received: " + tag);
        }
        // fragment_detail_news and fragment_detail_noti below repeat this two-variant pattern.
        // Each maps its sw600dp tag to its own Sw600dp implementation.
        case  LAYOUT_FRAGMENTDETAILNEWS: {
          if ("layout-sw600dp/fragment_detail_news_0".equals(tag)) {
            return new FragmentDetailNewsBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_detail_news_0".equals(tag)) {
            return new FragmentDetailNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNOTI: {
          if ("layout-sw600dp/fragment_detail_noti_0".equals(tag)) {
            return new FragmentDetailNotiBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_detail_noti_0".equals(tag)) {
            return new FragmentDetailNotiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_noti is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILPETITION: {
          if ("layout/fragment_detail_petition_0".equals(tag)) {
            return new FragmentDetailPetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_petition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSEARCHPETITION: {
          if ("layout/fragment_detail_search_petition_0".equals(tag)) {
            return new FragmentDetailSearchPetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_search_petition is invalid. Received: " + tag);
        }
        // Here the default tag is checked before the sw600dp one, the reverse of
        // fragment_calendar. Since the tags are distinct strings, the outcome is the same either
        // way.
        case  LAYOUT_FRAGMENTELECWABILLDETAIL: {
          if ("layout/fragment_elecwa_bill_detail_0".equals(tag)) {
            return new FragmentElecwaBillDetailBindingImpl(component, view);
          }
          // A new variant folder for this layout would need its own if-block before the throw,
          // plus a matching tag entry in InnerLayoutIdLookup so getLayoutId can resolve it.
          if ("layout-sw600dp/fragment_elecwa_bill_detail_0".equals(tag)) {
            return new FragmentElecwaBillDetailBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elecwa_bill_detail is invalid. Received: " + tag);
        }
        // This case also checks the default tag first. Both accepted tags resolve to
        // R.layout.fragment_elecwa_bills in the reverse table.
        case  LAYOUT_FRAGMENTELECWABILLS: {
          if ("layout/fragment_elecwa_bills_0".equals(tag)) {
            return new FragmentElecwaBillsBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_elecwa_bills_0".equals(tag)) {
            return new FragmentElecwaBillsBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elecwa_bills is invalid. Received: " + tag);
        }
        // The lookup and lookup-input cases go back to checking sw600dp first. The order only
        // affects which literal is compared first, not which binding is returned.
        case  LAYOUT_FRAGMENTELECWALOOKUP: {
          if ("layout-sw600dp/fragment_elecwa_lookup_0".equals(tag)) {
            return new FragmentElecwaLookupBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_elecwa_lookup_0".equals(tag)) {
            return new FragmentElecwaLookupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elecwa_lookup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELECWALOOKUPINPUT: {
          if ("layout-sw600dp/fragment_elecwa_lookup_input_0".equals(tag)) {
            return new FragmentElecwaLookupInputBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_elecwa_lookup_input_0".equals(tag)) {
            return new FragmentElecwaLookupInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elecwa_lookup_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKOFFICER: {
          if ("layout/fragment_feed_back_officer_0".equals(tag)) {
            return new FragmentFeedBackOfficerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_back_officer is invalid. Received: " + tag);
        }
        // This is a single-variant case. A view inflated from an sw600dp copy of this layout would
        // carry a tag that does not match and would throw.
        case  LAYOUT_FRAGMENTFORMSENDMTTQ: {
          if ("layout/fragment_form_send_mttq_0".equals(tag)) {
            return new FragmentFormSendMttqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_send_mttq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOUSER: {
          if ("layout/fragment_info_user_0".equals(tag)) {
            return new FragmentInfoUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_user is invalid. Received: " + tag);
        }
        // This case and the next differ only in name; each accepts exactly its own tag and
        // constructs its own binding class.
        case  LAYOUT_FRAGMENTITEMPETITION: {
          if ("layout/fragment_item_petition_0".equals(tag)) {
            return new FragmentItemPetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_petition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMSEARCHPETITION: {
          if ("layout/fragment_item_search_petition_0".equals(tag)) {
            return new FragmentItemSearchPetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_search_petition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINNEWPETITION: {
          if ("layout/fragment_main_new_petition_0".equals(tag)) {
            return new FragmentMainNewPetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_new_petition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDOCUMENT: {
          if ("layout/fragment_my_document_0".equals(tag)) {
            return new FragmentMyDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDOCUMENTDETAIL: {
          if ("layout/fragment_my_document_detail_0".equals(tag)) {
            return new FragmentMyDocumentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_document_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPETITIONDETAIL: {
          if ("layout/fragment_petition_detail_0".equals(tag)) {
            return new FragmentPetitionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_petition_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPETITIONLIST: {
          if ("layout/fragment_petition_list_0".equals(tag)) {
            return new FragmentPetitionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_petition_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPETITIONSTARTPROCESS: {
          if ("layout/fragment_petition_start_process_0".equals(tag)) {
            return new FragmentPetitionStartProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_petition_start_process is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCESSITEM: {
          if ("layout/fragment_process_item_0".equals(tag)) {
            return new FragmentProcessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_process_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCESSEDLIST: {
          if ("layout/fragment_processed_list_0".equals(tag)) {
            return new FragmentProcessedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_processed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBSERVICEDETAILDOCUMENT: {
          if ("layout/fragment_pub_service_detail_document_0".equals(tag)) {
            return new FragmentPubServiceDetailDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pub_service_detail_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPETITION: {
          if ("layout/fragment_search_petition_0".equals(tag)) {
            return new FragmentSearchPetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_petition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABGENERALDETAIL: {
          if ("layout/fragment_tab_general_detail_0".equals(tag)) {
            return new FragmentTabGeneralDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_general_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEINFO: {
          if ("layout/fragment_update_info_0".equals(tag)) {
            return new FragmentUpdateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPETITION: {
          if ("layout/fragment_update_petition_0".equals(tag)) {
            return new FragmentUpdatePetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_petition is invalid. Received: " + tag);
        }
        // Both branches construct their binding from the same component and view arguments. Only
        // the chosen class differs, depending on which folder's tag the view carries.
        case  LAYOUT_ITEMLISTBILL: {
          if ("layout/item_list_bill_0".equals(tag)) {
            return new ItemListBillBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_list_bill_0".equals(tag)) {
            return new ItemListBillBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMYDOUCMENT: {
          if ("layout/item_list_my_doucment_0".equals(tag)) {
            return new ItemListMyDoucmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_my_doucment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTNEWPETITION: {
          if ("layout/item_list_new_petition_0".equals(tag)) {
            return new ItemListNewPetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_new_petition is invalid. Received: " + tag);
        }
        // This has the same two-variant shape as item_list_bill: the default tag first, then
        // sw600dp.
        case  LAYOUT_ITEMLISTSUPPLIER: {
          if ("layout/item_list_supplier_0".equals(tag)) {
            return new ItemListSupplierBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_list_supplier_0".equals(tag)) {
            return new ItemListSupplierBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_supplier is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTWAITINGRECEIVE: {
          if ("layout/item_list_waitingreceive_0".equals(tag)) {
            return new ItemListWaitingreceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_waitingreceive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREFOLLOW: {
          if ("layout/item_share_follow_0".equals(tag)) {
            return new ItemShareFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPEDETAILCOMMENTCARD: {
          if ("layout/layout_pe_detail_comment_card_0".equals(tag)) {
            return new LayoutPeDetailCommentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pe_detail_comment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPEDETAILHISTORYCARD: {
          if ("layout/layout_pe_detail_history_card_0".equals(tag)) {
            return new LayoutPeDetailHistoryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pe_detail_history_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPETITIONITEM: {
          if ("layout/layout_petition_item_0".equals(tag)) {
            return new LayoutPetitionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_petition_item is invalid. Received: " + tag);
        }
        // This is the last two-variant case. Counting every case with a second tag check gives the
        // eleven layouts whose sw600dp entries appear in the tag table.
        case  LAYOUT_LAYOUTSEARCH: {
          if ("layout/layout_search_0".equals(tag)) {
            return new LayoutSearchBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_search_0".equals(tag)) {
            return new LayoutSearchBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        // The pe_detail_* cases from here to the end of the switch each accept a single
        // default-folder tag.
        case  LAYOUT_PEDETAILACTIVITIES: {
          if ("layout/pe_detail_activities_0".equals(tag)) {
            return new PeDetailActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pe_detail_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_PEDETAILANONYMOUSREPORTERINFO: {
          if ("layout/pe_detail_anonymous_reporter_info_0".equals(tag)) {
            return new PeDetailAnonymousReporterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pe_detail_anonymous_reporter_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PEDETAILASSIGNEEINFO: {
          if ("layout/pe_detail_assignee_info_0".equals(tag)) {
            return new PeDetailAssigneeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pe_detail_assignee_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PEDETAILCHUYENMUCQUANHUYEN: {
          if ("layout/pe_detail_chuyenmuc_quanhuyen_0".equals(tag)) {
            return new PeDetailChuyenmucQuanhuyenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pe_detail_chuyenmuc_quanhuyen is invalid. Received: " + tag);
        }
        case  LAYOUT_PEDETAILPROCESSINGINFODANGXL: {
          if ("layout/pe_detail_processing_info_dangxl_0".equals(tag)) {
            return new PeDetailProcessingInfoDangxlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pe_detail_processing_info_dangxl is invalid. Received: " + tag);
        }
        case  LAYOUT_PEDETAILPROCESSINGINFOSEARCH: {
          if ("layout/pe_detail_processing_info_search_0".equals(tag)) {
            return new PeDetailProcessingInfoSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pe_detail_processing_info_search is invalid. Received: " + tag);
        }
        case  LAYOUT_PEDETAILREPORTERINFO: {
          if ("layout/pe_detail_reporter_info_0".equals(tag)) {
            return new PeDetailReporterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pe_detail_reporter_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PEDETAILRESULTINFO: {
          if ("layout/pe_detail_result_info_0".equals(tag)) {
            return new PeDetailResultInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pe_detail_result_info is invalid. Received: " + tag);
        }
        // This is the final case. A new layout needs a constant, a table entry in the static
        // block, a case here and a tag entry in InnerLayoutIdLookup, or one of the lookups will
        // miss it.
        case  LAYOUT_PEDETAILRESULTPROCESS: {
          if ("layout/pe_detail_result_process_0".equals(tag)) {
            return new PeDetailResultProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pe_detail_result_process is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table lookup gave 0, meaning the layoutId is not one of the 59
    // registered here. Known layouts always return or throw inside the switch.
    return null;
  }

  /**
   * This overload takes several root views. A null or empty array returns null before any lookup
   * is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table translates layoutId as in the single-view overload; an unknown id again
    // yields 0 and leads to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The length check above guarantees that index 0 exists.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout whose first view has a tag, control still
      // reaches the null return. Only a null tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This is the reverse of getDataBinder's tag check. For example,
   * "layout-sw600dp/item_list_bill_0" and "layout/item_list_bill_0" both return
   * R.layout.item_list_bill.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 immediately, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers and get returns null for an absent key. The ternary below tests
    // for null before unboxing, so an unknown tag gives 0 rather than a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Index-to-name lookup. For example, 17 gives "model" and 33 gives "waiting". Any key outside 0
   * to 33, such as 34 or -1, gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, sized exactly for its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance of the base-adapters mapper is created on each call rather than cached.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, this is initialized by the JVM only on first use, so its table is
   * built on the first convertBrIdToString call and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 34 matches the 34 entries, keys 0 through 33, so the array does not grow while
     * the initializer fills it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Key 0 is "_all"; the remaining names follow in alphabetical order with keys 1 to 33,
      // contiguous and without gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "bill");
      sKeys.put(2, "billInteract");
      sKeys.put(3, "choTiepNhan");
      sKeys.put(4, "clearIcon");
      sKeys.put(5, "comment");
      sKeys.put(6, "daXuLy");
      sKeys.put(7, "dangXuLy");
      sKeys.put(8, "detail");
      sKeys.put(9, "detailDoc");
      sKeys.put(10, "detailViewModel");
      sKeys.put(11, "displayConfig");
      sKeys.put(12, "dtoUser");
      sKeys.put(13, "history");
      sKeys.put(14, "huyTiepNhan");
      sKeys.put(15, "isWaterMode");
      sKeys.put(16, "label");
      sKeys.put(17, "model");
      sKeys.put(18, "myDocument");
      sKeys.put(19, "myDocumentDetail");
      sKeys.put(20, "myDocumentViewModel");
      sKeys.put(21, "petDetailViewModel");
      sKeys.put(22, "petition");
      sKeys.put(23, "petitionViewModel");
      sKeys.put(24, "position");
      sKeys.put(25, "searchHint");
      sKeys.put(26, "searchIcon");
      sKeys.put(27, "share");
      sKeys.put(28, "singleLine");
      sKeys.put(29, "supplier");
      sKeys.put(30, "total");
      sKeys.put(31, "viewModel");
      sKeys.put(32, "vm");
      sKeys.put(33, "waiting");
    }
  }

  /**
   * Like InnerBrLookup, this table is built lazily on the first getLayoutId call, because the
   * nested class is initialized only when first touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 70 rounds up to a 128-bucket table with a resize threshold of 96 at
     * the default 0.75 load factor, so the 70 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Keys are full tag strings including the folder prefix and the "_0" suffix. They must match
      // the literals in getDataBinder character for character, or the forward and reverse lookups
      // disagree.
      sKeys.put("layout/_fixed_label_edit_text_vertical_0", vn.briveren.digo.citizens.R.layout._fixed_label_edit_text_vertical);
      sKeys.put("layout/_pe_process_branch_selection_0", vn.briveren.digo.citizens.R.layout._pe_process_branch_selection);
      sKeys.put("layout/_ttnpa_dangxl_0", vn.briveren.digo.citizens.R.layout._ttnpa_dangxl);
      sKeys.put("layout/fragment_all_petition_0", vn.briveren.digo.citizens.R.layout.fragment_all_petition);
      sKeys.put("layout/fragment_appointment_processing_0", vn.briveren.digo.citizens.R.layout.fragment_appointment_processing);
      // Both fragment_calendar tags map to the same R.layout id. getLayoutId therefore cannot tell
      // variants apart; only getDataBinder distinguishes them, by tag.
      sKeys.put("layout-sw600dp/fragment_calendar_0", vn.briveren.digo.citizens.R.layout.fragment_calendar);
      sKeys.put("layout/fragment_calendar_0", vn.briveren.digo.citizens.R.layout.fragment_calendar);
      sKeys.put("layout/fragment_cancel_reception_detail_0", vn.briveren.digo.citizens.R.layout.fragment_cancel_reception_detail);
      sKeys.put("layout/fragment_cancel_reception_item_0", vn.briveren.digo.citizens.R.layout.fragment_cancel_reception_item);
      sKeys.put("layout/fragment_cancel_reception_list_0", vn.briveren.digo.citizens.R.layout.fragment_cancel_reception_list);
      sKeys.put("layout/fragment_chi_tiet_cho_tiep_nhan_0", vn.briveren.digo.citizens.R.layout.fragment_chi_tiet_cho_tiep_nhan);
      sKeys.put("layout/fragment_chi_tiet_da_xu_ly_0", vn.briveren.digo.citizens.R.layout.fragment_chi_tiet_da_xu_ly);
      sKeys.put("layout/fragment_chi_tiet_dang_xu_ly_0", vn.briveren.digo.citizens.R.layout.fragment_chi_tiet_dang_xu_ly);
      sKeys.put("layout/fragment_create_petition_0", vn.briveren.digo.citizens.R.layout.fragment_create_petition);
      sKeys.put("layout-sw600dp/fragment_detail_env_0", vn.briveren.digo.citizens.R.layout.fragment_detail_env);
      sKeys.put("layout/fragment_detail_env_0", vn.briveren.digo.citizens.R.layout.fragment_detail_env);
      sKeys.put("layout-sw600dp/fragment_detail_news_0", vn.briveren.digo.citizens.R.layout.fragment_detail_news);
      sKeys.put("layout/fragment_detail_news_0", vn.briveren.digo.citizens.R.layout.fragment_detail_news);
      sKeys.put("layout-sw600dp/fragment_detail_noti_0", vn.briveren.digo.citizens.R.layout.fragment_detail_noti);
      sKeys.put("layout/fragment_detail_noti_0", vn.briveren.digo.citizens.R.layout.fragment_detail_noti);
      sKeys.put("layout/fragment_detail_petition_0", vn.briveren.digo.citizens.R.layout.fragment_detail_petition);
      sKeys.put("layout/fragment_detail_search_petition_0", vn.briveren.digo.citizens.R.layout.fragment_detail_search_petition);
      // Here the default tag comes first and the sw600dp tag second. Order in a HashMap has no
      // effect on lookups.
      sKeys.put("layout/fragment_elecwa_bill_detail_0", vn.briveren.digo.citizens.R.layout.fragment_elecwa_bill_detail);
      sKeys.put("layout-sw600dp/fragment_elecwa_bill_detail_0", vn.briveren.digo.citizens.R.layout.fragment_elecwa_bill_detail);
      sKeys.put("layout/fragment_elecwa_bills_0", vn.briveren.digo.citizens.R.layout.fragment_elecwa_bills);
      sKeys.put("layout-sw600dp/fragment_elecwa_bills_0", vn.briveren.digo.citizens.R.layout.fragment_elecwa_bills);
      sKeys.put("layout-sw600dp/fragment_elecwa_lookup_0", vn.briveren.digo.citizens.R.layout.fragment_elecwa_lookup);
      sKeys.put("layout/fragment_elecwa_lookup_0", vn.briveren.digo.citizens.R.layout.fragment_elecwa_lookup);
      sKeys.put("layout-sw600dp/fragment_elecwa_lookup_input_0", vn.briveren.digo.citizens.R.layout.fragment_elecwa_lookup_input);
      sKeys.put("layout/fragment_elecwa_lookup_input_0", vn.briveren.digo.citizens.R.layout.fragment_elecwa_lookup_input);
      sKeys.put("layout/fragment_feed_back_officer_0", vn.briveren.digo.citizens.R.layout.fragment_feed_back_officer);
      sKeys.put("layout/fragment_form_send_mttq_0", vn.briveren.digo.citizens.R.layout.fragment_form_send_mttq);
      sKeys.put("layout/fragment_info_user_0", vn.briveren.digo.citizens.R.layout.fragment_info_user);
      sKeys.put("layout/fragment_item_petition_0", vn.briveren.digo.citizens.R.layout.fragment_item_petition);
      sKeys.put("layout/fragment_item_search_petition_0", vn.briveren.digo.citizens.R.layout.fragment_item_search_petition);
      sKeys.put("layout/fragment_main_new_petition_0", vn.briveren.digo.citizens.R.layout.fragment_main_new_petition);
      sKeys.put("layout/fragment_my_document_0", vn.briveren.digo.citizens.R.layout.fragment_my_document);
      sKeys.put("layout/fragment_my_document_detail_0", vn.briveren.digo.citizens.R.layout.fragment_my_document_detail);
      sKeys.put("layout/fragment_petition_detail_0", vn.briveren.digo.citizens.R.layout.fragment_petition_detail);
      sKeys.put("layout/fragment_petition_list_0", vn.briveren.digo.citizens.R.layout.fragment_petition_list);
      sKeys.put("layout/fragment_petition_start_process_0", vn.briveren.digo.citizens.R.layout.fragment_petition_start_process);
      sKeys.put("layout/fragment_process_item_0", vn.briveren.digo.citizens.R.layout.fragment_process_item);
      sKeys.put("layout/fragment_processed_list_0", vn.briveren.digo.citizens.R.layout.fragment_processed_list);
      sKeys.put("layout/fragment_pub_service_detail_document_0", vn.briveren.digo.citizens.R.layout.fragment_pub_service_detail_document);
      sKeys.put("layout/fragment_search_petition_0", vn.briveren.digo.citizens.R.layout.fragment_search_petition);
      sKeys.put("layout/fragment_tab_general_detail_0", vn.briveren.digo.citizens.R.layout.fragment_tab_general_detail);
      sKeys.put("layout/fragment_update_info_0", vn.briveren.digo.citizens.R.layout.fragment_update_info);
      sKeys.put("layout/fragment_update_petition_0", vn.briveren.digo.citizens.R.layout.fragment_update_petition);
      sKeys.put("layout/item_list_bill_0", vn.briveren.digo.citizens.R.layout.item_list_bill);
      // The sw600dp copy of item_list_bill resolves to the same id as the default copy, so passing
      // that id back to getDataBinder selects the variant from the view's tag.
      sKeys.put("layout-sw600dp/item_list_bill_0", vn.briveren.digo.citizens.R.layout.item_list_bill);
      sKeys.put("layout/item_list_my_doucment_0", vn.briveren.digo.citizens.R.layout.item_list_my_doucment);
      sKeys.put("layout/item_list_new_petition_0", vn.briveren.digo.citizens.R.layout.item_list_new_petition);
      sKeys.put("layout/item_list_supplier_0", vn.briveren.digo.citizens.R.layout.item_list_supplier);
      sKeys.put("layout-sw600dp/item_list_supplier_0", vn.briveren.digo.citizens.R.layout.item_list_supplier);
      sKeys.put("layout/item_list_waitingreceive_0", vn.briveren.digo.citizens.R.layout.item_list_waitingreceive);
      sKeys.put("layout/item_share_follow_0", vn.briveren.digo.citizens.R.layout.item_share_follow);
      sKeys.put("layout/layout_pe_detail_comment_card_0", vn.briveren.digo.citizens.R.layout.layout_pe_detail_comment_card);
      sKeys.put("layout/layout_pe_detail_history_card_0", vn.briveren.digo.citizens.R.layout.layout_pe_detail_history_card);
      sKeys.put("layout/layout_petition_item_0", vn.briveren.digo.citizens.R.layout.layout_petition_item);
      sKeys.put("layout/layout_search_0", vn.briveren.digo.citizens.R.layout.layout_search);
      // This is the last sw600dp entry. Counting them gives eleven, which together with the 59
      // layout names accounts for all 70 keys.
      sKeys.put("layout-sw600dp/layout_search_0", vn.briveren.digo.citizens.R.layout.layout_search);
      sKeys.put("layout/pe_detail_activities_0", vn.briveren.digo.citizens.R.layout.pe_detail_activities);
      sKeys.put("layout/pe_detail_anonymous_reporter_info_0", vn.briveren.digo.citizens.R.layout.pe_detail_anonymous_reporter_info);
      sKeys.put("layout/pe_detail_assignee_info_0", vn.briveren.digo.citizens.R.layout.pe_detail_assignee_info);
      sKeys.put("layout/pe_detail_chuyenmuc_quanhuyen_0", vn.briveren.digo.citizens.R.layout.pe_detail_chuyenmuc_quanhuyen);
      sKeys.put("layout/pe_detail_processing_info_dangxl_0", vn.briveren.digo.citizens.R.layout.pe_detail_processing_info_dangxl);
      sKeys.put("layout/pe_detail_processing_info_search_0", vn.briveren.digo.citizens.R.layout.pe_detail_processing_info_search);
      sKeys.put("layout/pe_detail_reporter_info_0", vn.briveren.digo.citizens.R.layout.pe_detail_reporter_info);
      sKeys.put("layout/pe_detail_result_info_0", vn.briveren.digo.citizens.R.layout.pe_detail_result_info);
      // Final entry. Each of the 59 layouts in INTERNAL_LAYOUT_ID_LOOKUP has at least one tag
      // here, so every id getLayoutId returns is also accepted by getDataBinder.
      sKeys.put("layout/pe_detail_result_process_0", vn.briveren.digo.citizens.R.layout.pe_detail_result_process);
    }
  }
}
