/*
 * Abstract binding for R.layout.fragment_petition_start_process that holds a
 * PetitionStartProcessViewModel read back through getViewModel. Subclasses supply setViewModel.
 * The static inflate and bind factories both go through DataBindingUtil's default component.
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
import vn.briveren.digo.citizens.module.newpetition.PetitionStartProcessViewModel;

public abstract class FragmentPetitionStartProcessBinding extends ViewDataBinding {
  @Bindable
  protected PetitionStartProcessViewModel mViewModel;

  protected FragmentPetitionStartProcessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * FragmentPetitionStartProcessBindingImpl stores the model, marks it dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PetitionStartProcessViewModel viewModel);

  @Nullable
  public PetitionStartProcessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPetitionStartProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding typed as this class.
    return ViewDataBinding.<FragmentPetitionStartProcessBinding>inflateInternal(inflater, R.layout.fragment_petition_start_process, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPetitionStartProcessBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated, checked against the same layout id,
    // and casts the result to this class.
    return (FragmentPetitionStartProcessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_petition_start_process);
  }
}
