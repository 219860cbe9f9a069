/*
 * Turns an inflated view tree with a RelativeLayout root into a MovingHelpBinding. mapBindings
 * collects the root and the eight views with ids into a 9-slot array, and the private constructor
 * casts each slot into the superclass field it belongs to. mDirtyFlags is the only state:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without changing any
 * view.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Concrete binding for moving_help. It has no variables or expressions, so its only state is the dirty
 * flag.
 */
public class MovingHelpBindingImpl extends MovingHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout; the 8 views with ids take slots 1 to 8 in layout
        // order, so mapBindings gets 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_bedroom, 1);
        sViewsWithIds.put(R.id.tv_studio_price, 2);
        sViewsWithIds.put(R.id.cv_kitchen, 3);
        sViewsWithIds.put(R.id.tv1bedroom_price, 4);
        sViewsWithIds.put(R.id.cv_living, 5);
        sViewsWithIds.put(R.id.tv2bedroom_price, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.ad_view, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MovingHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked index: R.id.ad_view is slot 8, so bindings[8] is cast to AdView and becomes
        // adView, the first superclass argument. A view of another type at that id throws
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MovingHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order (alphabetical), not the slot order.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings recognised the root by, freeing it for setRootTag to
        // attach this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the one flag bit this binding uses. requestRebind defers executeBindings rather than
     * calling it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables, every id is reported as set even though the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind, since the layout has no expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
