/*
 * Adds nothing but a constructor that forwards both arguments, so all behavior comes from
 * FragmentDetailEnvBindingImpl.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDetailEnvBindingSw600dpImpl extends FragmentDetailEnvBindingImpl {
    public FragmentDetailEnvBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
