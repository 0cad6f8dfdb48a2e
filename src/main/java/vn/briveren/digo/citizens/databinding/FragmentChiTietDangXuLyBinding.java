/*
 * Abstract binding for a detail screen that exposes six action buttons, two plain buttons and a
 * result list as view references. It also holds one bindable view model, whose setter the subclass
 * provides and whose LiveData it binds into the views.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietDangXuLyViewModel;

public abstract class FragmentChiTietDangXuLyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddComment;

  @NonNull
  public final AppCompatButton btnHenXuLy;

  @NonNull
  public final AppCompatButton btnPlayback;

  @NonNull
  public final AppCompatButton btnSendMttq;

  @NonNull
  public final AppCompatButton btnStartProcess;

  @NonNull
  public final AppCompatButton btnUpdateResult;

  @NonNull
  public final Button imgShareFollow;

  @NonNull
  public final Button ivBack;

  @NonNull
  public final RecyclerView rvResultArr;

  /**
   * Written only by setDangXuLy in the subclass; getDangXuLy returns it as is, so it is null
   * before the first set.
   */
  @Bindable
  protected ChiTietDangXuLyViewModel mDangXuLy;

  /**
   * Each view argument comes from a fixed slot in the subclass: imgShareFollow from slot 7, ivBack
   * from 8, rvResultArr from 9. Keep both sides in the same order.
   */
  protected FragmentChiTietDangXuLyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnAddComment, AppCompatButton btnHenXuLy, AppCompatButton btnPlayback, AppCompatButton btnSendMttq, AppCompatButton btnStartProcess, AppCompatButton btnUpdateResult, Button imgShareFollow, Button ivBack, RecyclerView rvResultArr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddComment = btnAddComment;
    this.btnHenXuLy = btnHenXuLy;
    this.btnPlayback = btnPlayback;
    this.btnSendMttq = btnSendMttq;
    this.btnStartProcess = btnStartProcess;
    this.btnUpdateResult = btnUpdateResult;
    this.imgShareFollow = imgShareFollow;
    this.ivBack = ivBack;
    this.rvResultArr = rvResultArr;
  }

  public abstract void setDangXuLy(@Nullable ChiTietDangXuLyViewModel dangXuLy);

  @Nullable
  public ChiTietDangXuLyViewModel getDangXuLy() {
    return mDangXuLy;
  }
}
