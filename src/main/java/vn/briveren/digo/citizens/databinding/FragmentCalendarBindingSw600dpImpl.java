/*
 * Behaves exactly like FragmentCalendarBindingImpl: it adds no members and passes both constructor
 * arguments to it.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCalendarBindingSw600dpImpl extends FragmentCalendarBindingImpl {
    public FragmentCalendarBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
