/*
 * Concrete data binding for the furniture details screen, which holds 40 views with ids below a
 * NestedScrollView root. A static table maps each view id to a slot, and the public constructor
 * has mapBindings fill an array of 41 slots from the inflated tree. The private constructor casts
 * those slots into the superclass fields and then marks the binding dirty. No variables or
 * expressions are bound, so a rebind only clears the dirty flag. Apart from that flag, the class
 * holds no state.
 */
package com.ellenia.packersmovers.databinding;
import com.ellenia.packersmovers.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FurnitureDetailsBindingImpl extends FurnitureDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the view's index in the bindings array, from 1 to 40, and slot 0 is kept
        // for the root. Adding a view means giving it slot 41 and raising the count passed to
        // mapBindings by one, or its index falls outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_profile, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.ll_chat, 4);
        sViewsWithIds.put(R.id.iv_chat, 5);
        sViewsWithIds.put(R.id.ll_call, 6);
        sViewsWithIds.put(R.id.ll_phone, 7);
        sViewsWithIds.put(R.id.ll_msg, 8);
        sViewsWithIds.put(R.id.cv_address, 9);
        sViewsWithIds.put(R.id.iv_pick, 10);
        sViewsWithIds.put(R.id.tv_pick_text, 11);
        sViewsWithIds.put(R.id.tv_pick, 12);
        sViewsWithIds.put(R.id.view_hori, 13);
        sViewsWithIds.put(R.id.iv_drop, 14);
        sViewsWithIds.put(R.id.tv_drop_text, 15);
        sViewsWithIds.put(R.id.tv_drop, 16);
        sViewsWithIds.put(R.id.tv_pickup_address, 17);
        sViewsWithIds.put(R.id.et_pickup_address, 18);
        sViewsWithIds.put(R.id.tv_unit_apartment, 19);
        sViewsWithIds.put(R.id.et_unit_apartment, 20);
        sViewsWithIds.put(R.id.cb_staircase, 21);
        sViewsWithIds.put(R.id.tv_number_stairs, 22);
        sViewsWithIds.put(R.id.et_number_stairs, 23);
        sViewsWithIds.put(R.id.cb_elevators, 24);
        sViewsWithIds.put(R.id.tv_dropoff_location, 25);
        sViewsWithIds.put(R.id.et_dropoff_location, 26);
        sViewsWithIds.put(R.id.tv_unit_apartment2, 27);
        sViewsWithIds.put(R.id.et_unit_apartment2, 28);
        sViewsWithIds.put(R.id.cb_staircase2, 29);
        sViewsWithIds.put(R.id.tv_number_stairs2, 30);
        sViewsWithIds.put(R.id.et_number_stairs2, 31);
        sViewsWithIds.put(R.id.cb_elevators2, 32);
        sViewsWithIds.put(R.id.ll_total_item, 33);
        sViewsWithIds.put(R.id.total_quantity, 34);
        sViewsWithIds.put(R.id.rv_package, 35);
        sViewsWithIds.put(R.id.tv_driver_price, 36);
        sViewsWithIds.put(R.id.tv_aide_price, 37);
        sViewsWithIds.put(R.id.tv_total_price, 38);
        sViewsWithIds.put(R.id.btn_decline, 39);
        sViewsWithIds.put(R.id.btn_accept, 40);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FurnitureDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 41 is slot 0 for the root plus the 40 mapped ids, so the array has indexes 0
        // to 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FurnitureDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot order.
        // For example, the first is bindings[40] (btn_accept) and the second is bindings[39]
        // (btn_decline). A wrong index puts a view in the wrong field, or throws
        // ClassCastException when the cast type does not match.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[39]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.ellenia.packersmovers.utils.ImageViewCircular) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[13]
            );
        // The root is not in sViewsWithIds, so it can only be reached here, through slot 0.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // This clears the tag that the data binding layout processing puts on the root, so it is
        // not mistaken for a binding marker later.
        this.mboundView0.setTag(null);
        // This stores the binding on the root view, so a later bind on the same view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1L is the only flag listed in the mapping at the end. Setting it before
                // requestRebind makes hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending. The field starts at all ones, so this
            // is already true before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored. Every variableId returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so no
        // field change ever marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under the same lock as invalidateAll. A concurrent
        // invalidation is then either taken by this pass or left set for the next one. With no
        // expressions to evaluate, clearing the flag is the whole rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
