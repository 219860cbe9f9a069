/*
 * Gives typed access to the nineteen views of the retail_detail_add layout: seven TextViews that
 * each share a name suffix with one of seven EditTexts, four CheckBoxes and a Button. Callers
 * obtain an instance through inflate, which builds a new tree, or through bind, which wraps an
 * existing one. Both forward with the default binding component to ViewDataBinding and
 * R.layout.retail_detail_add, and the concrete subclass fills the fields once through the
 * protected constructor. The fields are final, so they stay tied to that one tree.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

@SuppressWarnings("unused")
public abstract class RetailDetailAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * Each check box keeps its own checked state; nothing in this class links cbByMe with cbSomeone
   * or cbStaircase with cbElevators.
   */
  @NonNull
  public final CheckBox cbByMe;

  @NonNull
  public final CheckBox cbElevators;

  @NonNull
  public final CheckBox cbSomeone;

  @NonNull
  public final CheckBox cbStaircase;

  @NonNull
  public final EditText etDropoffLocation;

  @NonNull
  public final EditText etNumberStairs;

  @NonNull
  public final EditText etPickupAddress;

  @NonNull
  public final EditText etPurchaserName;

  @NonNull
  public final EditText etPurchaserNumber;

  @NonNull
  public final EditText etStoreName;

  @NonNull
  public final EditText etUnitApartment;

  @NonNull
  public final TextView tvDropoffLocation;

  @NonNull
  public final TextView tvNumberStairs;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPurchaserName;

  @NonNull
  public final TextView tvPurchaserNumber;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvUnitApartment;

  /**
   * Parameters follow alphabetical field order, not layout order. Because many neighbours share a
   * type, a subclass that passes two EditTexts or TextViews in the wrong position still compiles
   * and silently swaps them.
   */
  protected RetailDetailAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbByMe, CheckBox cbElevators, CheckBox cbSomeone,
      CheckBox cbStaircase, EditText etDropoffLocation, EditText etNumberStairs,
      EditText etPickupAddress, EditText etPurchaserName, EditText etPurchaserNumber,
      EditText etStoreName, EditText etUnitApartment, TextView tvDropoffLocation,
      TextView tvNumberStairs, TextView tvPickupAddress, TextView tvPurchaserName,
      TextView tvPurchaserNumber, TextView tvStoreName, TextView tvUnitApartment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbByMe = cbByMe;
    this.cbElevators = cbElevators;
    this.cbSomeone = cbSomeone;
    this.cbStaircase = cbStaircase;
    this.etDropoffLocation = etDropoffLocation;
    this.etNumberStairs = etNumberStairs;
    this.etPickupAddress = etPickupAddress;
    this.etPurchaserName = etPurchaserName;
    this.etPurchaserNumber = etPurchaserNumber;
    this.etStoreName = etStoreName;
    this.etUnitApartment = etUnitApartment;
    this.tvDropoffLocation = tvDropoffLocation;
    this.tvNumberStairs = tvNumberStairs;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPurchaserName = tvPurchaserName;
    this.tvPurchaserNumber = tvPurchaserNumber;
    this.tvStoreName = tvStoreName;
    this.tvUnitApartment = tvUnitApartment;
  }

  @NonNull
  public static RetailDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetailDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RetailDetailAddBinding>inflateInternal(inflater, R.layout.retail_detail_add, root, attachToRoot, component);
  }

  @NonNull
  public static RetailDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetailDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false build a detached tree that the caller adds to a parent through
    // getRoot().
    return ViewDataBinding.<RetailDetailAddBinding>inflateInternal(inflater, R.layout.retail_detail_add, null, false, component);
  }

  public static RetailDetailAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetailDetailAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a retail_detail_add tree, because the lookup is keyed by this
    // layout id before the cast.
    return (RetailDetailAddBinding)bind(component, view, R.layout.retail_detail_add);
  }
}
