/*
 * Declares the binding type for the courier_detail_add layout: public final references to its
 * button, check boxes, edit texts and labels, set once by the protected constructor, plus static
 * factories that inflate the layout or wrap a view that was already inflated. The fields without a
 * suffix and those ending in 2 form two matching groups of controls (name, number, unit or
 * apartment, staircase, stairs count, elevators). The inflate and bind factories pass the layout
 * id to ViewDataBinding, which returns an instance whose concrete class fills these fields.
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

/**
 * Abstract: it holds the fields and factories, while a subclass supplies the views and the rebind
 * logic.
 */
public abstract class CourierDetailAddBinding extends ViewDataBinding {
  /**
   * Every view field is marked NonNull, so a subclass must pass a real view for each constructor
   * parameter.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbByMe;

  @NonNull
  public final CheckBox cbElevators;

  @NonNull
  public final CheckBox cbElevators2;

  @NonNull
  public final CheckBox cbSomeone;

  @NonNull
  public final CheckBox cbStaircase;

  @NonNull
  public final CheckBox cbStaircase2;

  @NonNull
  public final EditText etDropoffLocation;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etName2;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etNumber2;

  @NonNull
  public final EditText etNumberStairs;

  @NonNull
  public final EditText etNumberStairs2;

  @NonNull
  public final EditText etPickupAddress;

  @NonNull
  public final EditText etUnitApartment;

  @NonNull
  public final EditText etUnitApartment2;

  @NonNull
  public final TextView tvDropoffLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumberStairs;

  @NonNull
  public final TextView tvNumberStairs2;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvUnitApartment;

  @NonNull
  public final TextView tvUnitApartment2;

  /**
   * Parameters come in alphabetical field order, from btnNext to tvUnitApartment2, and a subclass
   * has to pass its views in that exact order. _localFieldCount is the number of observable fields
   * that ViewDataBinding tracks for this binding.
   */
  protected CourierDetailAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbByMe, CheckBox cbElevators, CheckBox cbElevators2,
      CheckBox cbSomeone, CheckBox cbStaircase, CheckBox cbStaircase2, EditText etDropoffLocation,
      EditText etName, EditText etName2, EditText etNumber, EditText etNumber2,
      EditText etNumberStairs, EditText etNumberStairs2, EditText etPickupAddress,
      EditText etUnitApartment, EditText etUnitApartment2, TextView tvDropoffLocation,
      TextView tvName, TextView tvName2, TextView tvNumber, TextView tvNumber2,
      TextView tvNumberStairs, TextView tvNumberStairs2, TextView tvPickupAddress,
      TextView tvUnitApartment, TextView tvUnitApartment2) {
    // The superclass has to be set up before the fields are assigned, as Java requires super to
    // come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbByMe = cbByMe;
    this.cbElevators = cbElevators;
    this.cbElevators2 = cbElevators2;
    this.cbSomeone = cbSomeone;
    this.cbStaircase = cbStaircase;
    this.cbStaircase2 = cbStaircase2;
    this.etDropoffLocation = etDropoffLocation;
    this.etName = etName;
    this.etName2 = etName2;
    this.etNumber = etNumber;
    this.etNumber2 = etNumber2;
    this.etNumberStairs = etNumberStairs;
    this.etNumberStairs2 = etNumberStairs2;
    this.etPickupAddress = etPickupAddress;
    this.etUnitApartment = etUnitApartment;
    this.etUnitApartment2 = etUnitApartment2;
    this.tvDropoffLocation = tvDropoffLocation;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNumber = tvNumber;
    this.tvNumber2 = tvNumber2;
    this.tvNumberStairs = tvNumberStairs;
    this.tvNumberStairs2 = tvNumberStairs2;
    this.tvPickupAddress = tvPickupAddress;
    this.tvUnitApartment = tvUnitApartment;
    this.tvUnitApartment2 = tvUnitApartment2;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component. By
   * LayoutInflater's rules, root only supplies layout params unless attachToRoot is true, in which
   * case the new view is added to it.
   */
  @NonNull
  public static CourierDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourierDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.courier_detail_add and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<CourierDetailAddBinding>inflateInternal(inflater, R.layout.courier_detail_add, root, attachToRoot, component);
  }

  @NonNull
  public static CourierDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, as the two-argument form below passes
    // a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourierDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means the top view of the layout gets no layout params from a parent.
    return ViewDataBinding.<CourierDetailAddBinding>inflateInternal(inflater, R.layout.courier_detail_add, null, false, component);
  }

  /**
   * Wraps a view already inflated from courier_detail_add, using the default component as the
   * inflate factories do.
   */
  public static CourierDetailAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourierDetailAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view, and the result is
    // cast to this type.
    return (CourierDetailAddBinding)bind(component, view, R.layout.courier_detail_add);
  }
}
