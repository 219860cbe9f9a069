/*
 * Connects the views of the courier add-items layout to a binding object and keeps the dirty-flag
 * state that data binding expects, though no values are bound. A static table gives each view id a
 * slot, mapBindings fills an array of that size from the inflated tree, and the private
 * constructor casts each slot and hands the views to the superclass. It then marks the binding
 * dirty so that the first rebind only clears the flags.
 */
package com.ellenia.packersmovers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public class CourierAddItemsBindingImpl extends CourierAddItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids are numbered 1 to 15 and the array asked of
        // mapBindings has 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radio_small, 4);
        sViewsWithIds.put(R.id.radio_medium, 5);
        sViewsWithIds.put(R.id.radio_large, 6);
        sViewsWithIds.put(R.id.minusImageView, 7);
        sViewsWithIds.put(R.id.qtyEditText, 8);
        sViewsWithIds.put(R.id.plusImageView, 9);
        sViewsWithIds.put(R.id.cb_elevators, 10);
        sViewsWithIds.put(R.id.iv_parcel, 11);
        sViewsWithIds.put(R.id.rv_images, 12);
        sViewsWithIds.put(R.id.tv_unit_apartment, 13);
        sViewsWithIds.put(R.id.et_instruction, 14);
        sViewsWithIds.put(R.id.btn_add, 15);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public CourierAddItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 has to cover the highest slot in sViewsWithIds, 15 for R.id.btn_add,
        // plus the root at 0; adding a view id means raising it and adding a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CourierAddItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: the app bar from slot 1
        // comes first, then slot 15 (btn_add) as a Button, then slot 10 as a CheckBox. A wrong
        // slot throws ClassCastException or wires a field to another view of the same type. The 0
        // tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The root NestedScrollView sits in slot 0; its tag is cleared, and setRootTag then
        // attaches this binding to root so it can be found from the view later.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit by this point, and invalidateAll
        // narrows them to the single 0x1 bit before the first rebind runs.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit, and requestRebind schedules executeBindings, which
                // clears it again; the lock guards mDirtyFlags, which both paths write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings only resets the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
