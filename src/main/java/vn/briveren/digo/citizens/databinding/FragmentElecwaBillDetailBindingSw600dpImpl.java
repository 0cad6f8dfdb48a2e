/*
 * Adds nothing to FragmentElecwaBillDetailBindingImpl; its constructor passes the component and
 * root up, so flag handling stays the parent's.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentElecwaBillDetailBindingSw600dpImpl extends FragmentElecwaBillDetailBindingImpl {
    public FragmentElecwaBillDetailBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
