/*
 * Concrete binding for courier_service. It resolves the layout's 22 id'd views and root
 * RelativeLayout once, then keeps only a dirty flag, because the layout has no variables or
 * expressions. The public constructor builds the slot array with mapBindings. The private
 * constructor hands the views to CourierServiceBinding, tags the root and calls invalidateAll, and
 * each later pass only clears the flag.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Concrete binding for courier_service. It has no variables or expressions, so its only state is the dirty
 * flag.
 */
public class CourierServiceBindingImpl extends CourierServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no slots go to nested bindings.
        sIncludes = null;
        // Slot 0 is the root RelativeLayout; the 22 views with ids take slots 1 to 22 in layout
        // order, so mapBindings gets 23.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each card id comes first, then its minus, qty and plus ids. Package takes slots 1 to 4,
        // envelope 5 to 8, letter 9 to 12, document 13 to 16 and shopping 17 to 20.
        sViewsWithIds.put(R.id.cv_package, 1);
        sViewsWithIds.put(R.id.minus_package, 2);
        sViewsWithIds.put(R.id.qty_package, 3);
        sViewsWithIds.put(R.id.plus_package, 4);
        sViewsWithIds.put(R.id.cv_envelope, 5);
        sViewsWithIds.put(R.id.minus_envelope, 6);
        sViewsWithIds.put(R.id.qty_envelope, 7);
        sViewsWithIds.put(R.id.plus_envelope, 8);
        sViewsWithIds.put(R.id.cv_letter, 9);
        sViewsWithIds.put(R.id.minus_letter, 10);
        sViewsWithIds.put(R.id.qty_letter, 11);
        sViewsWithIds.put(R.id.plus_letter, 12);
        sViewsWithIds.put(R.id.cv_document, 13);
        sViewsWithIds.put(R.id.minus_document, 14);
        sViewsWithIds.put(R.id.qty_document, 15);
        sViewsWithIds.put(R.id.plus_document, 16);
        sViewsWithIds.put(R.id.cv_shopping, 17);
        sViewsWithIds.put(R.id.minus_shopping, 18);
        sViewsWithIds.put(R.id.qty_shopping, 19);
        sViewsWithIds.put(R.id.plus_shopping, 20);
        // btn_next and ad_view take the last two slots, 21 and 22.
        sViewsWithIds.put(R.id.btn_next, 21);
        sViewsWithIds.put(R.id.ad_view, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CourierServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor because the superclass needs every view
        // as a final argument in one call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * For example, the first argument is slot 22, R.id.ad_view, cast to AdView, and qtyPackage
     * comes from slot 3. A slot holding a view of another class would fail its cast when the
     * binding is built.
     */
    private CourierServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order (alphabetical), not the slot order.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[22]
            , (android.widget.Button) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the root RelativeLayout. It is kept privately, since the superclass exposes
        // only id'd views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag stores this binding on the root.
        // invalidateAll runs last, after every field is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag. Setting it replaces the all-ones start value, and requestRebind
     * schedules the pass that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flag. This read shares its lock with the writes in
     * invalidateAll and executeBindings.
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
     * Nothing is stored, since no variables are declared. It answers true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flag under the lock. With no expressions there is no view work, so the pass only
     * ends the pending state.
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
