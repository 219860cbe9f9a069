package com.ellenia.packersmovers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Concrete binding for online_market_details. Its one variable, bookDTO, is only stored: no view
 * expression reads it, so the binding locates views once at creation and never writes to them.
 */
public class OnlineMarketDetailsBindingImpl extends OnlineMarketDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps 65 view ids to slots 1 through 65. Slot 0 is the NestedScrollView root, which has
        // no entry here.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.tv_seller_name, 19);
        sViewsWithIds.put(R.id.et_seller_name, 20);
        sViewsWithIds.put(R.id.tv_seller_phone, 21);
        sViewsWithIds.put(R.id.et_seller_phone, 22);
        sViewsWithIds.put(R.id.cb_by_me, 23);
        sViewsWithIds.put(R.id.cb_someone, 24);
        sViewsWithIds.put(R.id.ll_purchaser_name, 25);
        sViewsWithIds.put(R.id.tv_purchaser_name, 26);
        sViewsWithIds.put(R.id.et_purchaser_name, 27);
        sViewsWithIds.put(R.id.ll_purchaser_number, 28);
        sViewsWithIds.put(R.id.tv_purchaser_number, 29);
        sViewsWithIds.put(R.id.et_purchaser_number, 30);
        sViewsWithIds.put(R.id.tv_dropoff_location, 31);
        sViewsWithIds.put(R.id.et_dropoff_location, 32);
        sViewsWithIds.put(R.id.ll_unit_apartment, 33);
        sViewsWithIds.put(R.id.tv_unit_apartment, 34);
        sViewsWithIds.put(R.id.et_unit_apartment, 35);
        sViewsWithIds.put(R.id.cb_staircase, 36);
        sViewsWithIds.put(R.id.tv_number_stairs, 37);
        sViewsWithIds.put(R.id.et_number_stairs, 38);
        sViewsWithIds.put(R.id.cb_elevators, 39);
        sViewsWithIds.put(R.id.ll_total_item, 40);
        sViewsWithIds.put(R.id.total_quantity, 41);
        sViewsWithIds.put(R.id.rv_package, 42);
        sViewsWithIds.put(R.id.tv_driver_price, 43);
        sViewsWithIds.put(R.id.tv_aide_price, 44);
        sViewsWithIds.put(R.id.tv_total_price, 45);
        sViewsWithIds.put(R.id.btn_accept, 46);
        sViewsWithIds.put(R.id.btn_decline, 47);
        sViewsWithIds.put(R.id.rl_bot, 48);
        sViewsWithIds.put(R.id.tv_order_id, 49);
        sViewsWithIds.put(R.id.tv_order_no, 50);
        sViewsWithIds.put(R.id.tv_order_date, 51);
        sViewsWithIds.put(R.id.tv_order_time, 52);
        sViewsWithIds.put(R.id.tv_pay_type, 53);
        sViewsWithIds.put(R.id.view_duration, 54);
        sViewsWithIds.put(R.id.tv_address, 55);
        sViewsWithIds.put(R.id.tv_drop_point, 56);
        sViewsWithIds.put(R.id.ll_approx_add, 57);
        sViewsWithIds.put(R.id.tv_approx_add, 58);
        sViewsWithIds.put(R.id.tv_unit_apt_no, 59);
        sViewsWithIds.put(R.id.tv_your_price, 60);
        sViewsWithIds.put(R.id.tv_delivery_fee, 61);
        sViewsWithIds.put(R.id.ll_bottom, 62);
        sViewsWithIds.put(R.id.profile_pic, 63);
        sViewsWithIds.put(R.id.name, 64);
        sViewsWithIds.put(R.id.ll_no_data, 65);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public OnlineMarketDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 66 is the 65 mapped ids plus the root slot. An id added to the map needs this
        // count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private OnlineMarketDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must stay in the superclass's alphabetical parameter order, not slot order.
        // For example, btnAccept comes first from slot 46 and viewHori last from slot 13. A type
        // change in the layout makes the matching cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[47]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[35]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.ellenia.packersmovers.utils.ImageViewCircular) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[64]
            , (com.ellenia.packersmovers.utils.ImageViewCircular) bindings[63]
            , (android.widget.RelativeLayout) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[13]
            );
        // The root must be a NestedScrollView in the layout, or this cast fails at construction.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the layout tag from the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one pending pass. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setBookDTO(@Nullable com.ellenia.packersmovers.dto.BookDTO.Datum BookDTO) {
        this.mBookDTO = BookDTO;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind, since no expressions are bound to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): bookDTO
    flag mapping end*/
}
