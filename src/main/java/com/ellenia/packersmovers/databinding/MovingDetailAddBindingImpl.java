/*
 * Finds the moving_detail_add views by id and tracks whether a rebind is pending. The public
 * constructor has mapBindings fill an 18-slot array from the root. The private constructor casts
 * those slots into the parent's fields, moves the root's tag and marks the binding dirty. The
 * layout has no variables, so executeBindings only resets the dirty flag, and hasPendingBindings
 * is true from construction until then. The flag is always accessed while holding this object's
 * lock.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public class MovingDetailAddBindingImpl extends MovingDetailAddBinding {

    /**
     * No included layouts, so mapBindings builds no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Maps each view id to its index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root NestedScrollView, so ids are numbered from 1. For example,
        // tv_pickup_address goes to bindings[1] and becomes tvPickupAddress.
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

    /**
     * Root view, kept so that its mapping tag can be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public MovingDetailAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at index 0 plus the 17 ids numbered 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MovingDetailAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order. btnNext comes first, from slot
        // 17, then cbElevators from slot 8, and the last argument, tvUnitApartment2, comes from
        // slot 11.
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
        // Removes the tag used during mapping. setRootTag then attaches this binding to the root
        // so that a later lookup of that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Drops the all-ones starting value to one pending bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is used because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        // Scheduled after the flag is written, so the pending pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to apply, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
