/*
 * Builds the add_location binding from a view hierarchy. mapBindings collects the root and every
 * view listed in sViewsWithIds into an array indexed by slot, and the constructor hands 33 of
 * those views to AddLocationBinding while keeping the root itself. Change tracking is a single
 * dirty bit, mDirtyFlags, read and written under the object's own lock: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 * The field's all-ones initializer runs before the constructor body, whose invalidateAll call then
 * sets the flag to exactly 0x1.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Concrete binding for add_location (the booking's pickup/drop-off screen). It has no variables or
 * expressions, so its only state is the dirty flag.
 */
public class AddLocationBindingImpl extends AddLocationBinding {

    /**
     * Null because the layout includes no other layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout; the 33 views with ids take slots 1 to 33 in layout
        // order, so mapBindings gets 34.
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view resource ids and values are their slots in the bindings array. Each slot
        // must be unique and below the count passed to mapBindings.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.mv_map_view, 4);
        sViewsWithIds.put(R.id.cv_pick, 5);
        sViewsWithIds.put(R.id.ll_pick_up, 6);
        sViewsWithIds.put(R.id.iv_pick, 7);
        sViewsWithIds.put(R.id.tv_pick_text, 8);
        sViewsWithIds.put(R.id.tv_pick, 9);
        sViewsWithIds.put(R.id.tv_pickup_location, 10);
        sViewsWithIds.put(R.id.iv_drop, 11);
        sViewsWithIds.put(R.id.tv_drop_text, 12);
        sViewsWithIds.put(R.id.tv_drop, 13);
        sViewsWithIds.put(R.id.iv_location, 14);
        sViewsWithIds.put(R.id.barrier_bottom, 15);
        sViewsWithIds.put(R.id.iv_pin, 16);
        sViewsWithIds.put(R.id.btn_nearby, 17);
        sViewsWithIds.put(R.id.cv_bottom, 18);
        sViewsWithIds.put(R.id.iv_bike, 19);
        sViewsWithIds.put(R.id.tv_bike, 20);
        sViewsWithIds.put(R.id.iv_car, 21);
        sViewsWithIds.put(R.id.tv_car, 22);
        sViewsWithIds.put(R.id.iv_truck, 23);
        sViewsWithIds.put(R.id.tv_truck, 24);
        sViewsWithIds.put(R.id.iv_more, 25);
        sViewsWithIds.put(R.id.tv_more, 26);
        sViewsWithIds.put(R.id.btn_next, 27);
        sViewsWithIds.put(R.id.space_bottom, 28);
        sViewsWithIds.put(R.id.rl_route, 29);
        sViewsWithIds.put(R.id.tv_time_text, 30);
        sViewsWithIds.put(R.id.tv_time, 31);
        sViewsWithIds.put(R.id.tv_distance_text, 32);
        sViewsWithIds.put(R.id.tv_distance, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AddLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is one more than the highest slot, 33 (tv_distance), so every slot index fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Within one type the casts are ordered by name, not by slot. For example, the TextView run
     * starts with tv_bike (20) and tv_car (22), then puts tv_distance (33) before tv_distance_text
     * (32). A slot at the wrong position either fails with ClassCastException or silently binds
     * another view of the same type.
     */
    private AddLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order (alphabetical), not the slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.Space) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            );
        // The root has no entry in sViewsWithIds, so it gets no superclass field and is held here
        // from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one rebind pass. Because executeBindings only clears the flag, that pass
        // changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
