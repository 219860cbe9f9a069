/*
 * Gives typed access to the views of a form with pickup, seller, purchaser, drop-off and stair
 * inputs, and keeps one dirty flag that says whether a rebind is pending. The static table gives
 * each view id a slot number. The public constructor has mapBindings fill an array from the root,
 * and the private constructor casts those slots into the superclass fields. No variables or
 * observable fields are bound, so running the bindings only clears the flag.
 */
package com.ellenia.packersmovers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public class OnlineMarketDetailBindingImpl extends OnlineMarketDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 21 and index the array that mapBindings returns. Slot 0 holds the
        // root view, so a new view needs the next free slot and a larger size in the call below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pickup_address, 1);
        sViewsWithIds.put(R.id.et_pickup_address, 2);
        sViewsWithIds.put(R.id.tv_seller_name, 3);
        sViewsWithIds.put(R.id.et_seller_name, 4);
        sViewsWithIds.put(R.id.tv_seller_phone, 5);
        sViewsWithIds.put(R.id.et_seller_phone, 6);
        sViewsWithIds.put(R.id.cb_by_me, 7);
        sViewsWithIds.put(R.id.cb_someone, 8);
        sViewsWithIds.put(R.id.tv_purchaser_name, 9);
        sViewsWithIds.put(R.id.et_purchaser_name, 10);
        sViewsWithIds.put(R.id.tv_purchaser_number, 11);
        sViewsWithIds.put(R.id.et_purchaser_number, 12);
        sViewsWithIds.put(R.id.tv_dropoff_location, 13);
        sViewsWithIds.put(R.id.et_dropoff_location, 14);
        sViewsWithIds.put(R.id.tv_unit_apartment, 15);
        sViewsWithIds.put(R.id.et_unit_apartment, 16);
        sViewsWithIds.put(R.id.cb_staircase, 17);
        sViewsWithIds.put(R.id.tv_number_stairs, 18);
        sViewsWithIds.put(R.id.et_number_stairs, 19);
        sViewsWithIds.put(R.id.cb_elevators, 20);
        sViewsWithIds.put(R.id.btn_next, 21);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public OnlineMarketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root at index 0 plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OnlineMarketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so each slot must hold the view type that the superclass
        // parameter in that position expects. For example, slot 21 from btn_next is passed first
        // as the Button. A slot of the wrong type fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here; a value of 1 means one full rebind is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, and always reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass receives a local field count of 0, so no observed field can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, clearing the flag is the whole bind step. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
