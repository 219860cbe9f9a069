/*
 * Fills the view fields of CourierDetailAddBinding for the courier_detail_add layout and keeps
 * minimal rebind state, since no expressions are bound. A static table gives each view id a slot
 * from 1 to 27. mapBindings then collects the views of the inflated tree into a 28-slot array with
 * the root at 0, and the private constructor casts each slot to the type the superclass expects.
 * Slots 1 to 14 run from tv_pickup_address to cb_elevators, and 15 to 26 from tv_dropoff_location
 * to cb_elevators2, the same controls again with a 2 suffix; btn_next comes last at 27.
 */
package com.ellenia.packersmovers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public class CourierDetailAddBindingImpl extends CourierDetailAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each new id put here needs the 28 passed to mapBindings raised to cover its slot, and a
        // cast added at the matching place in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pickup_address, 1);
        sViewsWithIds.put(R.id.et_pickup_address, 2);
        sViewsWithIds.put(R.id.cb_by_me, 3);
        sViewsWithIds.put(R.id.cb_someone, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.tv_number, 7);
        sViewsWithIds.put(R.id.et_number, 8);
        sViewsWithIds.put(R.id.tv_unit_apartment, 9);
        sViewsWithIds.put(R.id.et_unit_apartment, 10);
        sViewsWithIds.put(R.id.cb_staircase, 11);
        sViewsWithIds.put(R.id.tv_number_stairs, 12);
        sViewsWithIds.put(R.id.et_number_stairs, 13);
        sViewsWithIds.put(R.id.cb_elevators, 14);
        sViewsWithIds.put(R.id.tv_dropoff_location, 15);
        sViewsWithIds.put(R.id.et_dropoff_location, 16);
        sViewsWithIds.put(R.id.tv_name2, 17);
        sViewsWithIds.put(R.id.et_name2, 18);
        sViewsWithIds.put(R.id.tv_number2, 19);
        sViewsWithIds.put(R.id.et_number2, 20);
        sViewsWithIds.put(R.id.tv_unit_apartment2, 21);
        sViewsWithIds.put(R.id.et_unit_apartment2, 22);
        sViewsWithIds.put(R.id.cb_staircase2, 23);
        sViewsWithIds.put(R.id.tv_number_stairs2, 24);
        sViewsWithIds.put(R.id.et_number_stairs2, 25);
        sViewsWithIds.put(R.id.cb_elevators2, 26);
        sViewsWithIds.put(R.id.btn_next, 27);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public CourierDetailAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the highest mapped slot, 27, plus one for the root view at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CourierDetailAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, which is alphabetical by field, so the
        // slot numbers jump around. For example, btnNext takes slot 27, cbByMe slot 3 and
        // cbElevators slot 14. If a slot is off by one, the cast either throws ClassCastException
        // or wires a field to a neighbouring view of the same type, such as etName2 to etNumber2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            );
        // The root NestedScrollView is slot 0. Its tag is cleared, and setRootTag links this
        // binding to root so it can be looked up from the view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single 0x1 bit and
        // schedules the first rebind.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held; any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is needed because requestRebind and executeBindings can run at
                // different times, and both touch mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings only consists of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
