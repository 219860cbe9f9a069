/*
 * Holds typed references to the seventeen views of the furniture_detail_add layout, and provides
 * static inflate and bind helpers that create the binding for that layout. The helpers without a
 * component argument forward to deprecated overloads with DataBindingUtil's default component.
 * Those overloads call inflateInternal or the base bind with R.layout.furniture_detail_add. The
 * fields form two parallel sets of checkbox, edit text and label views, the second set carrying a
 * 2 suffix, plus one button.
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

public abstract class FurnitureDetailAddBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once by the constructor, and the subclass decides which
   * mapped view lands in which field.
   */
  public final Button btnNext;

  public final CheckBox cbElevators;

  public final CheckBox cbElevators2;

  public final CheckBox cbStaircase;

  public final CheckBox cbStaircase2;

  public final EditText etDropoffLocation;

  public final EditText etNumberStairs;

  public final EditText etNumberStairs2;

  public final EditText etPickupAddress;

  public final EditText etUnitApartment;

  public final EditText etUnitApartment2;

  public final TextView tvDropoffLocation;

  public final TextView tvNumberStairs;

  public final TextView tvNumberStairs2;

  public final TextView tvPickupAddress;

  public final TextView tvUnitApartment;

  public final TextView tvUnitApartment2;

  /**
   * Parameters follow alphabetical field order, not layout order. Four CheckBox, six EditText and
   * six TextView arguments share types, so a swap compiles yet binds the wrong view.
   */
  protected FurnitureDetailAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbElevators, CheckBox cbElevators2, CheckBox cbStaircase,
      CheckBox cbStaircase2, EditText etDropoffLocation, EditText etNumberStairs,
      EditText etNumberStairs2, EditText etPickupAddress, EditText etUnitApartment,
      EditText etUnitApartment2, TextView tvDropoffLocation, TextView tvNumberStairs,
      TextView tvNumberStairs2, TextView tvPickupAddress, TextView tvUnitApartment,
      TextView tvUnitApartment2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbElevators = cbElevators;
    this.cbElevators2 = cbElevators2;
    this.cbStaircase = cbStaircase;
    this.cbStaircase2 = cbStaircase2;
    this.etDropoffLocation = etDropoffLocation;
    this.etNumberStairs = etNumberStairs;
    this.etNumberStairs2 = etNumberStairs2;
    this.etPickupAddress = etPickupAddress;
    this.etUnitApartment = etUnitApartment;
    this.etUnitApartment2 = etUnitApartment2;
    this.tvDropoffLocation = tvDropoffLocation;
    this.tvNumberStairs = tvNumberStairs;
    this.tvNumberStairs2 = tvNumberStairs2;
    this.tvPickupAddress = tvPickupAddress;
    this.tvUnitApartment = tvUnitApartment;
    this.tvUnitApartment2 = tvUnitApartment2;
  }

  @NonNull
  public static FurnitureDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the deprecated overload below
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FurnitureDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FurnitureDetailAddBinding>inflateInternal(inflater, R.layout.furniture_detail_add, root, attachToRoot, component);
  }

  @NonNull
  public static FurnitureDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FurnitureDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until it is added to one.
    return ViewDataBinding.<FurnitureDetailAddBinding>inflateInternal(inflater, R.layout.furniture_detail_add, null, false, component);
  }

  @NonNull
  public static FurnitureDetailAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FurnitureDetailAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated furniture_detail_add root. The cast relies on the base lookup
    // being keyed by this layout id.
    return (FurnitureDetailAddBinding)bind(component, view, R.layout.furniture_detail_add);
  }
}
