/*
 * Adds no behaviour to ItemListSupplierBindingImpl; its constructor forwards the component and
 * root unchanged.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemListSupplierBindingSw600dpImpl extends ItemListSupplierBindingImpl {
    public ItemListSupplierBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
