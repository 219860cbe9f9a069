/*
 * Builds the concrete binding for payment_option. A static table assigns seven view ids to slots 1
 * to 7. mapBindings fills an 8-slot array from the root, and the private constructor casts each
 * slot into the superclass field at the matching parameter position. No variables or observable
 * fields are bound, so one dirty flag records whether a rebind is pending and executeBindings only
 * clears it.
 */
package com.ellenia.packersmovers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public class PaymentOptionBindingImpl extends PaymentOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, ll_card_payment gets slot 1, which the constructor below passes as
        // llCardPayment.
        sViewsWithIds.put(R.id.ll_card_payment, 1);
        sViewsWithIds.put(R.id.rb_card_payment, 2);
        sViewsWithIds.put(R.id.ll_wallet, 3);
        sViewsWithIds.put(R.id.rb_wallet, 4);
        sViewsWithIds.put(R.id.ll_cod, 5);
        sViewsWithIds.put(R.id.rb_cod, 6);
        sViewsWithIds.put(R.id.btn_pay, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PaymentOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at index 0 plus the 7 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PaymentOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots. For example, llCod is third
        // and reads bindings[5] from ll_cod, while llWallet is fourth and reads bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            );
        // The root in slot 0 is kept privately as a RelativeLayout; a different root type in the
        // layout would fail this cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it makes hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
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
        // Takes any variable id without storing it and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no observed change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag completes the bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
