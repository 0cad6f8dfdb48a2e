/*
 * Adds nothing but a constructor that forwards both arguments, so all behavior comes from
 * FragmentDetailNotiBindingImpl.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDetailNotiBindingSw600dpImpl extends FragmentDetailNotiBindingImpl {
    public FragmentDetailNotiBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
