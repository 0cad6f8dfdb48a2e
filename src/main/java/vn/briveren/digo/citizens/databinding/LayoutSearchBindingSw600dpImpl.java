/*
 * Adds nothing of its own: the constructor hands the binding component and root to
 * LayoutSearchBindingImpl, which does all the binding.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutSearchBindingSw600dpImpl extends LayoutSearchBindingImpl {
    public LayoutSearchBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
