/*
 * Finds the moving_category views by id and keeps one dirty flag for the binding. The public
 * constructor calls mapBindings to walk the root and fill an 18-slot array. The private
 * constructor then casts each slot into the parent's fields, tags the root and requests a first
 * rebind. The layout declares no variables or observed fields, so executeBindings only clears the
 * flag, and hasPendingBindings reports true until that happens. Every read and write of
 * mDirtyFlags here happens while holding this object's lock.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public class MovingCategoryBindingImpl extends MovingCategoryBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Maps each view id to its index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root RelativeLayout, so ids start at 1. For example, cb_yes lands
        // in bindings[1] and becomes the cbYes field.
        sViewsWithIds.put(R.id.cb_yes, 1);
        sViewsWithIds.put(R.id.cb_no, 2);
        sViewsWithIds.put(R.id.ll_categories, 3);
        sViewsWithIds.put(R.id.cb_dishwasher, 4);
        sViewsWithIds.put(R.id.tv_dishwasher, 5);
        sViewsWithIds.put(R.id.cb_refrigerator, 6);
        sViewsWithIds.put(R.id.tv_refrigerator, 7);
        sViewsWithIds.put(R.id.cb_washer, 8);
        sViewsWithIds.put(R.id.tv_washer, 9);
        sViewsWithIds.put(R.id.cb_dryer, 10);
        sViewsWithIds.put(R.id.tv_dryer, 11);
        sViewsWithIds.put(R.id.cb_oven, 12);
        sViewsWithIds.put(R.id.tv_oven, 13);
        sViewsWithIds.put(R.id.cb_other, 14);
        sViewsWithIds.put(R.id.tv_other, 15);
        sViewsWithIds.put(R.id.btn_next, 16);
        sViewsWithIds.put(R.id.ad_view, 17);
    }

    /**
     * Root view, held only so that its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MovingCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at index 0 plus indices 1 to 17 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MovingCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's alphabetical order, not slot order. adView
        // comes first, from slot 17, and the last check box, cbYes, comes from slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[17]
                , (android.widget.Button) bindings[16]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.CheckBox) bindings[14]
                , (android.widget.CheckBox) bindings[12]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root, so a later lookup of that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with a single pending bit and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, one bit is enough, and 0x1 means a full rebind is pending.
            mDirtyFlags = 0x1L;
        }
        // Runs after the flag is written, so the scheduled pass sees it set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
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
        // No observable fields are registered (the local field count is 0), so nothing ever marks
        // the binding dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply to the views, so clearing the flag is all a rebind
            // does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
