/*
 * Abstract binding type with no members of its own; its constructor only forwards its arguments to
 * ViewDataBinding.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentElecwaLookupBinding extends ViewDataBinding {
  protected FragmentElecwaLookupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
