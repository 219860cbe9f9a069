/*
 * Concrete binding for furniture_detail_add that finds its eighteen views once and then binds no
 * data, keeping only a dirty flag. The public constructor has mapBindings fill an eighteen-slot
 * array from the root view using the id-to-slot table. The private constructor casts the slots
 * into the parent's fields and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings later clears the flag, after which hasPendingBindings returns false until the
 * next invalidateAll.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public class FurnitureDetailAddBindingImpl extends FurnitureDetailAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btn_next takes the last slot, 17, and slot 0 holds the NestedScrollView root, so the
        // array size passed to mapBindings is 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_pickup_address, 1);
        sViewsWithIds.put(R.id.et_pickup_address, 2);
        sViewsWithIds.put(R.id.tv_unit_apartment, 3);
        sViewsWithIds.put(R.id.et_unit_apartment, 4);
        sViewsWithIds.put(R.id.cb_staircase, 5);
        sViewsWithIds.put(R.id.tv_number_stairs, 6);
        sViewsWithIds.put(R.id.et_number_stairs, 7);
        sViewsWithIds.put(R.id.cb_elevators, 8);
        sViewsWithIds.put(R.id.tv_dropoff_location, 9);
        sViewsWithIds.put(R.id.et_dropoff_location, 10);
        sViewsWithIds.put(R.id.tv_unit_apartment2, 11);
        sViewsWithIds.put(R.id.et_unit_apartment2, 12);
        sViewsWithIds.put(R.id.cb_staircase2, 13);
        sViewsWithIds.put(R.id.tv_number_stairs2, 14);
        sViewsWithIds.put(R.id.et_number_stairs2, 15);
        sViewsWithIds.put(R.id.cb_elevators2, 16);
        sViewsWithIds.put(R.id.btn_next, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FurnitureDetailAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FurnitureDetailAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's parameter order, so the slots jump about: btnNext comes
        // from slot 17 and cbElevators from slot 8. A slot holding another view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root so
        // it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings runs, since invalidateAll
            // leaves 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 no observable is registered, so no change ever schedules a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flag is the whole effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
