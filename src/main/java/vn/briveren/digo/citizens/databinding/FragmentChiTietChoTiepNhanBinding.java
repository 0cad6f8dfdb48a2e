/*
 * Abstract binding for a detail screen that exposes six buttons as view references and holds one
 * bindable view model. The concrete subclass supplies the setter, tracks changes and pushes values
 * into the views.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietChoTiepNhanViewModel;

public abstract class FragmentChiTietChoTiepNhanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddCommentCtn;

  @NonNull
  public final AppCompatButton btnCapNhatKq;

  @NonNull
  public final AppCompatButton btnHuyCnkq;

  @NonNull
  public final AppCompatButton btnTiepNhan;

  @NonNull
  public final AppCompatButton btnUpdateResult;

  @NonNull
  public final Button ivBack;

  /**
   * Current view model. Only the subclass setter writes it, and executeBindings there reads it to
   * fetch the LiveData it binds.
   */
  @Bindable
  protected ChiTietChoTiepNhanViewModel mChoTiepNhan;

  /**
   * Parameter order must match the cast order of array slots in the subclass constructor, or views
   * land in the wrong fields.
   */
  protected FragmentChiTietChoTiepNhanBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnAddCommentCtn, AppCompatButton btnCapNhatKq, AppCompatButton btnHuyCnkq, AppCompatButton btnTiepNhan, AppCompatButton btnUpdateResult, Button ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCommentCtn = btnAddCommentCtn;
    this.btnCapNhatKq = btnCapNhatKq;
    this.btnHuyCnkq = btnHuyCnkq;
    this.btnTiepNhan = btnTiepNhan;
    this.btnUpdateResult = btnUpdateResult;
    this.ivBack = ivBack;
  }

  public abstract void setChoTiepNhan(@Nullable ChiTietChoTiepNhanViewModel choTiepNhan);

  @Nullable
  public ChiTietChoTiepNhanViewModel getChoTiepNhan() {
    return mChoTiepNhan;
  }
}
