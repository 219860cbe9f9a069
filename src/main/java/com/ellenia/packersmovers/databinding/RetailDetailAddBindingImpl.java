/*
 * Concrete retail_detail_add binding: one tree walk collects the root NestedScrollView and
 * nineteen id-tagged views, the parent receives them in its own parameter order, and the root is
 * kept in a private field. The constructor then moves the root's tag to this binding and requests
 * a rebind; with no variables or observed fields, executeBindings just clears the dirty flag.
 */
package com.ellenia.packersmovers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public class RetailDetailAddBindingImpl extends RetailDetailAddBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow layout order from 1 to 19, slot 0 being the root; the constructor reads these
    // exact numbers back.
    sViewsWithIds.put(R.id.tv_pickup_address, 1);
    sViewsWithIds.put(R.id.et_pickup_address, 2);
    sViewsWithIds.put(R.id.tv_store_name, 3);
    sViewsWithIds.put(R.id.et_store_name, 4);
    sViewsWithIds.put(R.id.cb_by_me, 5);
    sViewsWithIds.put(R.id.cb_someone, 6);
    sViewsWithIds.put(R.id.tv_purchaser_name, 7);
    sViewsWithIds.put(R.id.et_purchaser_name, 8);
    sViewsWithIds.put(R.id.tv_purchaser_number, 9);
    sViewsWithIds.put(R.id.et_purchaser_number, 10);
    sViewsWithIds.put(R.id.tv_dropoff_location, 11);
    sViewsWithIds.put(R.id.et_dropoff_location, 12);
    sViewsWithIds.put(R.id.tv_unit_apartment, 13);
    sViewsWithIds.put(R.id.et_unit_apartment, 14);
    sViewsWithIds.put(R.id.cb_staircase, 15);
    sViewsWithIds.put(R.id.tv_number_stairs, 16);
    sViewsWithIds.put(R.id.et_number_stairs, 17);
    sViewsWithIds.put(R.id.cb_elevators, 18);
    sViewsWithIds.put(R.id.btn_next, 19);
  }
  /**
   * Root view of the layout, kept here because the parent has no field for it.
   */
  @NonNull
  private final NestedScrollView mboundView0;
  private long mDirtyFlags = -1L;

  public RetailDetailAddBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty slots: the root at index 0 plus the nineteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private RetailDetailAddBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order is the parent's alphabetical one while slot numbers follow the table, so for
    // example btnNext takes bindings[19], cbByMe bindings[5] and etPickupAddress bindings[2].
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[19]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.CheckBox) bindings[18]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.CheckBox) bindings[15]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[17]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the layout tag the root carried for the tree walk; setRootTag then stores this
    // binding on the root so bind can find it again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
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

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so running only resets the flag and hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
}
