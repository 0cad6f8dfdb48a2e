/*
 * Adds nothing to ItemListBillBindingImpl; the constructor forwards the component and root, so
 * behaviour is identical.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemListBillBindingSw600dpImpl extends ItemListBillBindingImpl {
    public ItemListBillBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
