/*
 * Abstract base for a branch selection binding: it holds a bindable label and position whose
 * setters a subclass supplies, and static helpers inflate or bind the _pe_process_branch_selection
 * layout through the default binding component.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.briveren.digo.citizens.R;

public abstract class PeProcessBranchSelectionBinding extends ViewDataBinding {
  @Bindable
  protected String mLabel;

  /**
   * Boxed, so it stays null until setPosition is called.
   */
  @Bindable
  protected Integer mPosition;

  protected PeProcessBranchSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static PeProcessBranchSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<PeProcessBranchSelectionBinding>inflateInternal(inflater, R.layout._pe_process_branch_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PeProcessBranchSelectionBinding bind(@NonNull View view) {
    // Binds an existing view against this layout id and casts the result; the view should come
    // from that layout.
    return (PeProcessBranchSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout._pe_process_branch_selection);
  }
}
