/*
 * Gives typed, named access to the views of the fragment_create_petition layout, so calling code
 * can reach the form's widgets without findViewById lookups. Instances come from the static
 * inflate or bind methods. Those methods pass through ViewDataBinding with this layout id, and the
 * concrete subclass then hands each located view to the protected constructor, which stores it in
 * a public final field. The non-deprecated overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones, so every factory path reaches inflateInternal or bind with
 * the same layout id. Fields are set once and never reassigned.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import vn.briveren.digo.citizens.R;

/**
 * Abstract, so it cannot be created directly; the static factories below return the concrete
 * binding that ViewDataBinding produces for this layout.
 */
public abstract class FragmentCreatePetitionBinding extends ViewDataBinding {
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
   * A FrameLayout rather than a Button despite the btn prefix, so any click listener attaches to
   * the container.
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
   * Also a LinearLayout, not a Button; btnUpdatePeBack below is the only MaterialButton field.
   */
  @NonNull
  public final LinearLayout btnUpdatePe;

  @NonNull
  public final MaterialButton btnUpdatePeBack;

  @NonNull
  public final CheckBox cbPublish;

  @NonNull
  public final CheckBox cbPublishInfoPrivate;

  @NonNull
  public final CheckBox cbSendSMS;

  /**
   * Declared as TextView, not EditText, so code reading this field gets only TextView methods
   * unless it casts.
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

  /**
   * The err fields from here through errVillage are all plain TextViews; nothing in this class
   * sets their text or visibility, so that is left to calling code.
   */
  @NonNull
  public final TextView errCategoty;

  @NonNull
  public final TextView errCmnd;

  @NonNull
  public final TextView errContent;

  @NonNull
  public final TextView errDistrict;

  @NonNull
  public final TextView errForm;

  @NonNull
  public final TextView errLocation;

  @NonNull
  public final TextView errProvince;

  @NonNull
  public final TextView errSdt;

  @NonNull
  public final TextView errSender;

  @NonNull
  public final TextView errTitle;

  @NonNull
  public final TextView errVillage;

  @NonNull
  public final EditText etReporterCmnd;

  @NonNull
  public final EditText etReporterPhone;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llObject;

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
  public final LinearLayout lnTitlePe;

  /**
   * Only the view is held; neither its adapter nor its layout manager is set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView rcvSelectedPhotosUpdatePe;

  /**
   * Uses the platform Switch widget, not a Material or AppCompat variant, so only its API is
   * available through this field.
   */
  @NonNull
  public final Switch swProvidedAddress;

  @NonNull
  public final TextView tvAllFileEnable;

  @NonNull
  public final TextView tvAllFileEnableSize;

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

  /**
   * The parameters must stay in the same order as the subclass passes its views, because they are
   * matched by position. Swapping two of the same type silently binds the wrong view, and a type
   * mismatch fails at the subclass's cast with a ClassCastException.
   */
  protected FragmentCreatePetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHttn, Button btnLoaiyeucau, Button btnPeCategories, Button btnPeInfoDvpa,
      Button btnPeInfoPlace, Button btnPeInfoProvince, Button btnPeInfoPx, Button btnPeInfoQh,
      FrameLayout btnPickPictureUpdatePe, Button btnReporterPx, Button btnReporterQh,
      Button btnReporterTinh, Button btnReporterType, Button btnTime, LinearLayout btnUpdatePe,
      MaterialButton btnUpdatePeBack, CheckBox cbPublish, CheckBox cbPublishInfoPrivate,
      CheckBox cbSendSMS, TextView edtCitizenHiden, EditText edtCitizenShow, EditText edtNoidung,
      EditText edtReportterAddress, EditText edtTitlePe, TextView errCategoty, TextView errCmnd,
      TextView errContent, TextView errDistrict, TextView errForm, TextView errLocation,
      TextView errProvince, TextView errSdt, TextView errSender, TextView errTitle,
      TextView errVillage, EditText etReporterCmnd, EditText etReporterPhone, ImageView imgUpload,
      LinearLayout llAddress, LinearLayout llButton, LinearLayout llObject,
      LinearLayout lnApointTimeParentBox, LinearLayout lnAptBox, LinearLayout lnAreaAptCmndBox,
      LinearLayout lnAreaAptTimeBox, LinearLayout lnButtonBox, LinearLayout lnCitizenHiden,
      LinearLayout lnCitizenShow, LinearLayout lnCitizenTinh, LinearLayout lnContainer,
      LinearLayout lnPetitionInfoBox, LinearLayout lnPetitionPublic, LinearLayout lnRmdTimeRight,
      LinearLayout lnTitlePe, RecyclerView rcvSelectedPhotosUpdatePe, Switch swProvidedAddress,
      TextView tvAllFileEnable, TextView tvAllFileEnableSize, TextView tvInfoCitizen,
      TextView tvPeInfo, TextView tvPeQh, TextView tvPeTagFile, TextView tvRightUpload,
      TextView tvSaveUpdate, LinearLayout underlineApmLeft, LinearLayout underlineApmRight,
      LinearLayout uploadFileUpatePe) {
    // Passes the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before any view field is stored.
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
    this.cbPublish = cbPublish;
    this.cbPublishInfoPrivate = cbPublishInfoPrivate;
    this.cbSendSMS = cbSendSMS;
    this.edtCitizenHiden = edtCitizenHiden;
    this.edtCitizenShow = edtCitizenShow;
    this.edtNoidung = edtNoidung;
    this.edtReportterAddress = edtReportterAddress;
    this.edtTitlePe = edtTitlePe;
    this.errCategoty = errCategoty;
    this.errCmnd = errCmnd;
    this.errContent = errContent;
    this.errDistrict = errDistrict;
    this.errForm = errForm;
    this.errLocation = errLocation;
    this.errProvince = errProvince;
    this.errSdt = errSdt;
    this.errSender = errSender;
    this.errTitle = errTitle;
    this.errVillage = errVillage;
    this.etReporterCmnd = etReporterCmnd;
    this.etReporterPhone = etReporterPhone;
    this.imgUpload = imgUpload;
    this.llAddress = llAddress;
    this.llButton = llButton;
    this.llObject = llObject;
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
    this.lnTitlePe = lnTitlePe;
    this.rcvSelectedPhotosUpdatePe = rcvSelectedPhotosUpdatePe;
    this.swProvidedAddress = swProvidedAddress;
    this.tvAllFileEnable = tvAllFileEnable;
    this.tvAllFileEnableSize = tvAllFileEnableSize;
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
   * Same as the four-argument overload called with DataBindingUtil.getDefaultComponent(). With
   * attachToRoot true, the inflated tree is added to root; with false, root only supplies the
   * layout parameters for the tree's top view.
   */
  @NonNull
  public static FragmentCreatePetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreatePetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_create_petition and returns its binding; the
    // explicit type argument lets the generic result be returned without a cast.
    return ViewDataBinding.<FragmentCreatePetitionBinding>inflateInternal(inflater, R.layout.fragment_create_petition, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static FragmentCreatePetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreatePetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is attached nowhere, and per LayoutInflater the
    // top view's XML layout_ attributes produce no LayoutParams until a parent is involved.
    return ViewDataBinding.<FragmentCreatePetitionBinding>inflateInternal(inflater, R.layout.fragment_create_petition, null, false, component);
  }

  public static FragmentCreatePetitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatePetitionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id to this type; the cast relies on the
    // view having been inflated from fragment_create_petition.
    return (FragmentCreatePetitionBinding)bind(component, view, R.layout.fragment_create_petition);
  }
}
