/*
 * Abstract binding type that adds no members; its constructor just passes the component, root and
 * field count to ViewDataBinding.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentFeedBackOfficerBinding extends ViewDataBinding {
  protected FragmentFeedBackOfficerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
