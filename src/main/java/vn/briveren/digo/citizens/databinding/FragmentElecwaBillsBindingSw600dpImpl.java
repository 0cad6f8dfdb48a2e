/*
 * Adds nothing to FragmentElecwaBillsBindingImpl; its constructor passes the component and root
 * up, so flag handling stays the parent's.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentElecwaBillsBindingSw600dpImpl extends FragmentElecwaBillsBindingImpl {
    public FragmentElecwaBillsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
