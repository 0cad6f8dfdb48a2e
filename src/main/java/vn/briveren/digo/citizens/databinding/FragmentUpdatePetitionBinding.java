/*
 * Gives callers typed, final references to the views of fragment_update_petition, plus a model
 * slot that a subclass fills through setModel. The views arrive once through the constructor, in
 * its fixed parameter order; after that, only mModel can change. inflate creates the views and the
 * binding together, while bind wraps a tree that already exists. Overloads without a component use
 * DataBindingUtil's default one.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import vn.briveren.digo.citizens.R;
import vn.briveren.digo.citizens.model.waitingreceive.update.UpdatePeDetail;

/**
 * Holds every view of R.layout.fragment_update_petition that has an id or a binding expression,
 * and the UpdatePeDetail model that the expressions read.
 */
public abstract class FragmentUpdatePetitionBinding extends ViewDataBinding {
  /**
   * Plain android.widget.Button fields; callers attach their click handlers and change their
   * labels directly.
   */
  @NonNull
  public final Button btnHttn;

  @NonNull
  public final Button btnLoaiyeucau;

  @NonNull
  public final Button btnPeCategories;

  @NonNull
  public final Button btnPeInfoDvpa;

  @NonNull
  public final Button btnPeInfoPlace;

  @NonNull
  public final Button btnPeInfoProvince;

  @NonNull
  public final Button btnPeInfoPx;

  @NonNull
  public final Button btnPeInfoQh;

  /**
   * A FrameLayout, not a Button, so callers can set a click listener on it but have no button text
   * methods.
   */
  @NonNull
  public final FrameLayout btnPickPictureUpdatePe;

  @NonNull
  public final Button btnReporterPx;

  @NonNull
  public final Button btnReporterQh;

  @NonNull
  public final Button btnReporterTinh;

  @NonNull
  public final Button btnReporterType;

  @NonNull
  public final Button btnTime;

  /**
   * Also a LinearLayout, so a click listener must be set on the layout itself.
   */
  @NonNull
  public final LinearLayout btnUpdatePe;

  /**
   * The only MaterialButton field, so material-specific calls such as icon or stroke setters apply
   * here alone.
   */
  @NonNull
  public final MaterialButton btnUpdatePeBack;

  /**
   * The only CheckBox among the fields.
   */
  @NonNull
  public final CheckBox checkboxIspublicWaitingPe;

  /**
   * Declared as TextView, unlike the EditText fields next to it, so the user cannot type into it.
   */
  @NonNull
  public final TextView edtCitizenHiden;

  @NonNull
  public final EditText edtCitizenShow;

  @NonNull
  public final EditText edtNoidung;

  @NonNull
  public final EditText edtReportterAddress;

  @NonNull
  public final EditText edtTitlePe;

  @NonNull
  public final EditText etCmndApmErr;

  @NonNull
  public final EditText etDateApmErr;

  @NonNull
  public final EditText etReporterCmnd;

  @NonNull
  public final EditText etReporterPhone;

  @NonNull
  public final ImageView imgUpload;

  /**
   * Container layouts; changing the visibility of one also hides or shows all of its children.
   */
  @NonNull
  public final LinearLayout lnApointTimeParentBox;

  @NonNull
  public final LinearLayout lnAptBox;

  @NonNull
  public final LinearLayout lnAreaAptCmndBox;

  @NonNull
  public final LinearLayout lnAreaAptTimeBox;

  @NonNull
  public final LinearLayout lnButtonBox;

  @NonNull
  public final LinearLayout lnCitizenHiden;

  @NonNull
  public final LinearLayout lnCitizenShow;

  @NonNull
  public final LinearLayout lnCitizenTinh;

  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final LinearLayout lnPetitionInfoBox;

  @NonNull
  public final LinearLayout lnPetitionPublic;

  @NonNull
  public final LinearLayout lnRmdTimeRight;

  @NonNull
  public final LinearLayout lnTitleAptLeft;

  @NonNull
  public final LinearLayout lnTitlePe;

  @NonNull
  public final LinearLayout lnTitleRmdSl;

  @NonNull
  public final RecyclerView rcvSelectedPhotosUpdatePe;

  @NonNull
  public final TextView tvAllFileEnable;

  @NonNull
  public final TextView tvAllFileEnableSize;

  @NonNull
  public final TextView tvHeaderAptSl;

  @NonNull
  public final TextView tvInfoCitizen;

  @NonNull
  public final TextView tvPeInfo;

  @NonNull
  public final TextView tvPeQh;

  @NonNull
  public final TextView tvPeTagFile;

  @NonNull
  public final TextView tvRightUpload;

  @NonNull
  public final TextView tvSaveUpdate;

  @NonNull
  public final LinearLayout underlineApmLeft;

  @NonNull
  public final LinearLayout underlineApmRight;

  @NonNull
  public final LinearLayout uploadFileUpatePe;

  @Bindable
  protected UpdatePeDetail mModel;

  /**
   * Many parameters share a type, such as the Button and LinearLayout groups. Passing two of them
   * in swapped positions compiles but binds the wrong views.
   */
  protected FragmentUpdatePetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHttn,
      Button btnLoaiyeucau,
      Button btnPeCategories,
      Button btnPeInfoDvpa,
      Button btnPeInfoPlace,
      Button btnPeInfoProvince,
      Button btnPeInfoPx,
      Button btnPeInfoQh,
      FrameLayout btnPickPictureUpdatePe,
      Button btnReporterPx,
      Button btnReporterQh,
      Button btnReporterTinh,
      Button btnReporterType,
      Button btnTime,
      LinearLayout btnUpdatePe,
      MaterialButton btnUpdatePeBack,
      CheckBox checkboxIspublicWaitingPe,
      TextView edtCitizenHiden,
      EditText edtCitizenShow,
      EditText edtNoidung,
      EditText edtReportterAddress,
      EditText edtTitlePe,
      EditText etCmndApmErr,
      EditText etDateApmErr,
      EditText etReporterCmnd,
      EditText etReporterPhone,
      ImageView imgUpload,
      LinearLayout lnApointTimeParentBox,
      LinearLayout lnAptBox,
      LinearLayout lnAreaAptCmndBox,
      LinearLayout lnAreaAptTimeBox,
      LinearLayout lnButtonBox,
      LinearLayout lnCitizenHiden,
      LinearLayout lnCitizenShow,
      LinearLayout lnCitizenTinh,
      LinearLayout lnContainer,
      LinearLayout lnPetitionInfoBox,
      LinearLayout lnPetitionPublic,
      LinearLayout lnRmdTimeRight,
      LinearLayout lnTitleAptLeft,
      LinearLayout lnTitlePe,
      LinearLayout lnTitleRmdSl,
      RecyclerView rcvSelectedPhotosUpdatePe,
      TextView tvAllFileEnable,
      TextView tvAllFileEnableSize,
      TextView tvHeaderAptSl,
      TextView tvInfoCitizen,
      TextView tvPeInfo,
      TextView tvPeQh,
      TextView tvPeTagFile,
      TextView tvRightUpload,
      TextView tvSaveUpdate,
      LinearLayout underlineApmLeft,
      LinearLayout underlineApmRight,
      LinearLayout uploadFileUpatePe) {
    // _localFieldCount is forwarded unchanged and sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHttn = btnHttn;
    this.btnLoaiyeucau = btnLoaiyeucau;
    this.btnPeCategories = btnPeCategories;
    this.btnPeInfoDvpa = btnPeInfoDvpa;
    this.btnPeInfoPlace = btnPeInfoPlace;
    this.btnPeInfoProvince = btnPeInfoProvince;
    this.btnPeInfoPx = btnPeInfoPx;
    this.btnPeInfoQh = btnPeInfoQh;
    this.btnPickPictureUpdatePe = btnPickPictureUpdatePe;
    this.btnReporterPx = btnReporterPx;
    this.btnReporterQh = btnReporterQh;
    this.btnReporterTinh = btnReporterTinh;
    this.btnReporterType = btnReporterType;
    this.btnTime = btnTime;
    this.btnUpdatePe = btnUpdatePe;
    this.btnUpdatePeBack = btnUpdatePeBack;
    this.checkboxIspublicWaitingPe = checkboxIspublicWaitingPe;
    this.edtCitizenHiden = edtCitizenHiden;
    this.edtCitizenShow = edtCitizenShow;
    this.edtNoidung = edtNoidung;
    this.edtReportterAddress = edtReportterAddress;
    this.edtTitlePe = edtTitlePe;
    this.etCmndApmErr = etCmndApmErr;
    this.etDateApmErr = etDateApmErr;
    this.etReporterCmnd = etReporterCmnd;
    this.etReporterPhone = etReporterPhone;
    this.imgUpload = imgUpload;
    this.lnApointTimeParentBox = lnApointTimeParentBox;
    this.lnAptBox = lnAptBox;
    this.lnAreaAptCmndBox = lnAreaAptCmndBox;
    this.lnAreaAptTimeBox = lnAreaAptTimeBox;
    this.lnButtonBox = lnButtonBox;
    this.lnCitizenHiden = lnCitizenHiden;
    this.lnCitizenShow = lnCitizenShow;
    this.lnCitizenTinh = lnCitizenTinh;
    this.lnContainer = lnContainer;
    this.lnPetitionInfoBox = lnPetitionInfoBox;
    this.lnPetitionPublic = lnPetitionPublic;
    this.lnRmdTimeRight = lnRmdTimeRight;
    this.lnTitleAptLeft = lnTitleAptLeft;
    this.lnTitlePe = lnTitlePe;
    this.lnTitleRmdSl = lnTitleRmdSl;
    this.rcvSelectedPhotosUpdatePe = rcvSelectedPhotosUpdatePe;
    this.tvAllFileEnable = tvAllFileEnable;
    this.tvAllFileEnableSize = tvAllFileEnableSize;
    this.tvHeaderAptSl = tvHeaderAptSl;
    this.tvInfoCitizen = tvInfoCitizen;
    this.tvPeInfo = tvPeInfo;
    this.tvPeQh = tvPeQh;
    this.tvPeTagFile = tvPeTagFile;
    this.tvRightUpload = tvRightUpload;
    this.tvSaveUpdate = tvSaveUpdate;
    this.underlineApmLeft = underlineApmLeft;
    this.underlineApmRight = underlineApmRight;
    this.uploadFileUpatePe = uploadFileUpatePe;
  }

  /**
   * Abstract so that the subclass decides how a new model is stored and rebound; the nullable
   * parameter means null is accepted.
   */
  public abstract void setModel(@Nullable UpdatePeDetail model);

  @Nullable
  public UpdatePeDetail getModel() {
    // Returns whatever mModel holds, which is null while nothing has been stored.
    return mModel;
  }

  @NonNull
  public static FragmentUpdatePetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new views are added to root. With false, root only supplies
    // layout parameters, and the caller must add the returned root itself.
    return ViewDataBinding.<FragmentUpdatePetitionBinding>inflateInternal(inflater, R.layout.fragment_update_petition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdatePetitionBinding bind(@NonNull View view) {
    // Wraps views that are already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatePetitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_update_petition; the cast narrows the base
    // result.
    return (FragmentUpdatePetitionBinding)bind(component, view, R.layout.fragment_update_petition);
  }
}
