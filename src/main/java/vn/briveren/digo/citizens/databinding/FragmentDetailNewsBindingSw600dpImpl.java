/*
 * Adds nothing but a constructor that forwards both arguments, so all behavior comes from
 * FragmentDetailNewsBindingImpl.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDetailNewsBindingSw600dpImpl extends FragmentDetailNewsBindingImpl {
    public FragmentDetailNewsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
