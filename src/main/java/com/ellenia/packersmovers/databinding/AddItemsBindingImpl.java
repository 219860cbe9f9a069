/*
 * Finds the add_items views by id and passes them to AddItemsBinding. The public constructor has
 * mapBindings fill a 20-slot array from one walk of the view tree: slot 0 is the NestedScrollView
 * root, and slots 1 to 19 come from sViewsWithIds. The private constructor casts each slot and
 * reorders the views into the base constructor's parameter order. The layout has no variables, so
 * rebinding only toggles mDirtyFlags under the instance lock: invalidateAll sets bit 0 and
 * requests a rebind, and executeBindings resets it to 0.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public class AddItemsBindingImpl extends AddItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes cast in the private constructor. For example,
        // tv_small is slot 6 and is passed as the tvSmall argument.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.ll_item, 5);
        sViewsWithIds.put(R.id.tv_small, 6);
        sViewsWithIds.put(R.id.tv_medium, 7);
        sViewsWithIds.put(R.id.tv_large, 8);
        sViewsWithIds.put(R.id.tv_xlarge, 9);
        sViewsWithIds.put(R.id.ll_quantity, 10);
        sViewsWithIds.put(R.id.minusImageView, 11);
        sViewsWithIds.put(R.id.qtyEditText, 12);
        sViewsWithIds.put(R.id.plusImageView, 13);
        sViewsWithIds.put(R.id.cb_elevators, 14);
        sViewsWithIds.put(R.id.iv_parcel, 15);
        sViewsWithIds.put(R.id.rv_images, 16);
        sViewsWithIds.put(R.id.tv_instruction, 17);
        sViewsWithIds.put(R.id.et_instruction, 18);
        sViewsWithIds.put(R.id.btn_add, 19);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public AddItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot in sViewsWithIds (19) plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AddItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments differs from slot order. The four size TextViews are read from
        // slots 8, 7, 6 and 9 so that they reach tvLarge, tvMedium, tvSmall and tvXlarge in turn.
        // Changing one list without the other assigns the wrong view to a field.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[19]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tag on the root before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves bit 0 set, so hasPendingBindings returns true until the rebind it requests has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a rebind pass; the flag is set before this call so that the pass sees pending
        // work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initial value, although
            // the constructor replaces that with 0x1 right away.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no bound expressions, so executeBindings only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
