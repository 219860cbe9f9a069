/*
 * Builds the map-home binding from its inflated view tree. mapBindings traverses the
 * ConstraintLayout root once and fills a 36-slot array. The private constructor casts the 35
 * id-tagged views into the parent's fields, then marks the root and requests a first pass. With no
 * variables or observable fields, rebinding reduces to setting and clearing bit 0 of the dirty
 * flags.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellenia.packersmovers.R;

public class MapHomeBindingImpl extends MapHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.mv_map_view, 4);
        sViewsWithIds.put(R.id.cv_pick, 5);
        sViewsWithIds.put(R.id.ll_pick_up, 6);
        sViewsWithIds.put(R.id.tv_pickup_location, 7);
        sViewsWithIds.put(R.id.cv_address, 8);
        sViewsWithIds.put(R.id.iv_pick, 9);
        sViewsWithIds.put(R.id.tv_pick_text, 10);
        sViewsWithIds.put(R.id.tv_pick, 11);
        sViewsWithIds.put(R.id.view_hori, 12);
        sViewsWithIds.put(R.id.iv_drop, 13);
        sViewsWithIds.put(R.id.tv_drop_text, 14);
        sViewsWithIds.put(R.id.tv_drop, 15);
        sViewsWithIds.put(R.id.iv_location, 16);
        sViewsWithIds.put(R.id.barrier_bottom, 17);
        sViewsWithIds.put(R.id.iv_pin, 18);
        sViewsWithIds.put(R.id.btn_nearby, 19);
        sViewsWithIds.put(R.id.cv_bottom, 20);
        sViewsWithIds.put(R.id.iv_bike, 21);
        sViewsWithIds.put(R.id.tv_bike, 22);
        sViewsWithIds.put(R.id.iv_car, 23);
        sViewsWithIds.put(R.id.tv_car, 24);
        sViewsWithIds.put(R.id.iv_truck, 25);
        sViewsWithIds.put(R.id.tv_truck, 26);
        sViewsWithIds.put(R.id.iv_more, 27);
        sViewsWithIds.put(R.id.tv_more, 28);
        sViewsWithIds.put(R.id.btn_next, 29);
        sViewsWithIds.put(R.id.space_bottom, 30);
        sViewsWithIds.put(R.id.rl_route, 31);
        sViewsWithIds.put(R.id.tv_time_text, 32);
        sViewsWithIds.put(R.id.tv_time, 33);
        sViewsWithIds.put(R.id.tv_distance_text, 34);
        sViewsWithIds.put(R.id.tv_distance, 35);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MapHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the root plus 35 ids; a lower count would make bindings[35] fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private MapHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, the AppBarLayout comes from
        // slot 1, the barrier from slot 17 and the map from slot 4. Same-type neighbours, such as
        // the many TextViews, must keep their exact slots or the fields point at the wrong views.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.Space) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag used during mapping. setRootTag then attaches this binding to the
        // root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a forced invalidation so the first pass is scheduled even though nothing is
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to bit 0, the single flag used. The update runs
                // under the lock, and requestRebind runs after it is released.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. After executeBindings this returns false until
            // invalidateAll sets the bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this never asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
