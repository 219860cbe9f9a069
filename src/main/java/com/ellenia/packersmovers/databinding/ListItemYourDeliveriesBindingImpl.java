/*
 * Binds the delivery list item layout to typed fields. The public constructor walks the inflated
 * view tree once and collects the root and 17 id-tagged views into an array. The private
 * constructor casts those views into the parent's fields. No layout variables or observable fields
 * are bound, so the rebind cycle tracks one dirty bit: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellenia.packersmovers.R;

public class ListItemYourDeliveriesBindingImpl extends ListItemYourDeliveriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_profile, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_otp, 3);
        sViewsWithIds.put(R.id.tv_detail, 4);
        sViewsWithIds.put(R.id.iv_pick, 5);
        sViewsWithIds.put(R.id.tv_pick_text, 6);
        sViewsWithIds.put(R.id.tv_pick, 7);
        sViewsWithIds.put(R.id.view_hori, 8);
        sViewsWithIds.put(R.id.iv_drop, 9);
        sViewsWithIds.put(R.id.tv_drop_text, 10);
        sViewsWithIds.put(R.id.tv_drop, 11);
        sViewsWithIds.put(R.id.btn_accept, 12);
        sViewsWithIds.put(R.id.btn_open, 13);
        sViewsWithIds.put(R.id.btn_cancel, 14);
        sViewsWithIds.put(R.id.btn_chat, 15);
        sViewsWithIds.put(R.id.barrier_bottom, 16);
        sViewsWithIds.put(R.id.view, 17);
    }
    /**
     * Holds the top ConstraintLayout from slot 0, which the parent's fields do not cover because
     * they hold only the id-tagged children.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemYourDeliveriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root at index 0 plus 17 mapped ids. A smaller count would push
        // the highest indices read below past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ListItemYourDeliveriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example,
        // the barrier from slot 16 comes first. The 0 tells the parent that no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.ellenia.packersmovers.utils.ImageViewCircular) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read from the root. setRootTag then tags
        // the root with this binding so the binding can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs the first invalidation, which replaces the all-ones initial flags and schedules a
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because this layout has no variables needing their own bits.
                // The lock keeps a concurrent executeBindings from clearing the flags mid-write,
                // and requestRebind runs after the lock is released.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. Once a pass has cleared the flags this
            // reports false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a binding pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id and value but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported and never triggers a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
