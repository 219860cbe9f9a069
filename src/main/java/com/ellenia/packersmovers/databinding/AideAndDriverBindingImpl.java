/*
 * Builds the aide_and_driver binding by finding every view once and handing it to
 * AideAndDriverBinding. The public constructor has mapBindings walk the root and fill a 17-slot
 * array, using the id-to-slot table from the static block. The private constructor casts those
 * slots into the superclass fields, tags the root with this binding and marks itself dirty. No
 * view values are bound: invalidateAll sets mDirtyFlags and executeBindings only resets it, both
 * under synchronized(this).
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Concrete binding for aide_and_driver. It has no variables or expressions, so its only state is the dirty
 * flag.
 */
public class AideAndDriverBindingImpl extends AideAndDriverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null include table tells mapBindings that the layout has no included sub-layouts to
        // bind.
        sIncludes = null;
        // Slot 0 is the root NestedScrollView; the 16 views with ids take slots 1 to 16 in layout
        // order, so mapBindings gets 17.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each key is a view id and each value its index in the bindings array; changing a slot
        // here requires changing the matching bindings index in the private constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_driver, 2);
        sViewsWithIds.put(R.id.radio_driver, 3);
        sViewsWithIds.put(R.id.ll_driver_aide, 4);
        sViewsWithIds.put(R.id.radio_driver_aide, 5);
        sViewsWithIds.put(R.id.rl_car, 6);
        sViewsWithIds.put(R.id.radio_car, 7);
        sViewsWithIds.put(R.id.rl_mini_van, 8);
        sViewsWithIds.put(R.id.radio_mini_van, 9);
        sViewsWithIds.put(R.id.rl_cargo_van, 10);
        sViewsWithIds.put(R.id.radio_cargo_van, 11);
        sViewsWithIds.put(R.id.rl_pickup_truck, 12);
        sViewsWithIds.put(R.id.radio_pickup_truck, 13);
        sViewsWithIds.put(R.id.rl_box_truck, 14);
        sViewsWithIds.put(R.id.radio_box_truck, 15);
        sViewsWithIds.put(R.id.btn_next, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AideAndDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is static and runs before this(...), because Java allows no statements ahead
        // of a constructor call; the array therefore travels to the private constructor as an
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * For example, the fifth view argument, radioBoxTruck, reads bindings[15], the slot given to
     * R.id.radio_box_truck.
     */
    private AideAndDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order (alphabetical), not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Slot 0 holds the root itself; the cast fails if the layout's root stops being a
        // NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the fields are set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is this binding's only flag bit; any nonzero value makes hasPendingBindings
                // report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pending bindings to run later instead of running them on
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored for any id passed in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, because the layout has no expressions that write to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
