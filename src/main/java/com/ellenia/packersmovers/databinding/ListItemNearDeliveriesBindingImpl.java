/*
 * Fills in the near-deliveries row binding. A static table maps each id'd view to a slot index,
 * and mapBindings walks the inflated tree once to fill a 19-slot array. A private constructor then
 * casts those slots into the parent's final fields. The layout declares no variables and no
 * observed fields, so the dirty-flag logic tracks just one pending pass, and executeBindings
 * clears that flag without touching any view.
 */
package com.ellenia.packersmovers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public class ListItemNearDeliveriesBindingImpl extends ListItemNearDeliveriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices start at 1 because slot 0 is reserved for the root ConstraintLayout, which
        // mapBindings places itself. The 18 ids plus the root give the 19 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_detail, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.iv_pick, 7);
        sViewsWithIds.put(R.id.tv_pick_text, 8);
        sViewsWithIds.put(R.id.tv_pick, 9);
        sViewsWithIds.put(R.id.view_hori, 10);
        sViewsWithIds.put(R.id.iv_drop, 11);
        sViewsWithIds.put(R.id.tv_drop_text, 12);
        sViewsWithIds.put(R.id.tv_drop, 13);
        sViewsWithIds.put(R.id.btn_open, 14);
        sViewsWithIds.put(R.id.btn_accept, 15);
        sViewsWithIds.put(R.id.btn_cancel, 16);
        sViewsWithIds.put(R.id.barrier_bottom, 17);
        sViewsWithIds.put(R.id.view, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemNearDeliveriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 must equal the highest index in sViewsWithIds plus one. If a view id is added to
        // the table without raising this count, its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListItemNearDeliveriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that the static table gave the matching id. For example,
        // R.id.barrier_bottom is slot 17, so bindings[17] becomes barrierBottom, the first view
        // parameter. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.ellenia.packersmovers.utils.ImageViewCircular) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[10]
            );
        // The root needs no id and is always found in slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's layout tag before setRootTag lets the library store this binding on
        // the view. Later lookups on the same root can then find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the one flag and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because the layout has no variables that would need
                // their own dirty bits.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once. Several
        // invalidations therefore collapse into a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id, so the library treats any variable as accepted, but the
            // value is dropped and nothing is re-bound.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
