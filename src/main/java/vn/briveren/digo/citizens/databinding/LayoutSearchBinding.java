/*
 * Abstract base for a search bar binding: it holds the edit text, the clear and search images and
 * two frame layouts that a subclass passes in, plus bindable search icon, hint and clear icon
 * values whose setters the subclass supplies.
 */
package vn.briveren.digo.citizens.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText frSearchProcedureEdtSearch;

  @NonNull
  public final ImageView frSearchProcedureImgClear;

  @NonNull
  public final ImageView frSearchProcedureImgSearch;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout viewSearch;

  /**
   * These three values have no getters here, so only subclasses read them.
   */
  @Bindable
  protected Drawable mSearchIcon;

  @Bindable
  protected String mSearchHint;

  @Bindable
  protected Drawable mClearIcon;

  /**
   * Views are matched by position, so a subclass must pass them in this order: edit text, clear
   * image, search image, frame, viewSearch.
   */
  protected LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText frSearchProcedureEdtSearch, ImageView frSearchProcedureImgClear,
      ImageView frSearchProcedureImgSearch, FrameLayout frame, FrameLayout viewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSearchProcedureEdtSearch = frSearchProcedureEdtSearch;
    this.frSearchProcedureImgClear = frSearchProcedureImgClear;
    this.frSearchProcedureImgSearch = frSearchProcedureImgSearch;
    this.frame = frame;
    this.viewSearch = viewSearch;
  }

  public abstract void setSearchIcon(@Nullable Drawable searchIcon);

  public abstract void setSearchHint(@Nullable String searchHint);

  public abstract void setClearIcon(@Nullable Drawable clearIcon);
}
