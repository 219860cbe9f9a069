/*
 * Exposes the views of the moving_detail_add layout as typed, final fields and offers static
 * factories that inflate the layout or bind to an existing root. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to those that take one. The final step is
 * either ViewDataBinding.inflateInternal or the base bind, each keyed on
 * R.layout.moving_detail_add. A subclass locates the views and passes them all to the protected
 * constructor, so every field is assigned once, before the binding reaches a caller. Fields ending
 * in 2 mirror the unsuffixed ones and come from ids that also end in 2.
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
 * Abstract, so callers depend only on these fields and factories, and the subclass handles view
 * lookup.
 */
public abstract class MovingDetailAddBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id btn_next, the highest slot in its mapping.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbElevators;

  @NonNull
  public final CheckBox cbElevators2;

  @NonNull
  public final CheckBox cbStaircase;

  @NonNull
  public final CheckBox cbStaircase2;

  /**
   * The binding holds the EditText reference only; reading or checking its text is left to the
   * caller.
   */
  @NonNull
  public final EditText etDropoffLocation;

  /**
   * Paired with etNumberStairs2. Each of the two matches a distinct view id, so changing one never
   * affects the other.
   */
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
   * Parameters are in alphabetical order of field name. The subclass must pass its mapped views in
   * this order, because several neighbouring parameters share a type, and swapping them would
   * still compile but wire the wrong views.
   */
  protected MovingDetailAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static MovingDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set for the application.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater,ViewGroup,boolean)} if you do not need
   * to pass DataBindingComponent instance explicitly.
   */
  @Deprecated
  @NonNull
  public static MovingDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for the inflated root; when attachToRoot is true, the
    // views are also added to root.
    return ViewDataBinding.<MovingDetailAddBinding>inflateInternal(inflater, R.layout.moving_detail_add, root, attachToRoot, component);
  }

  @NonNull
  public static MovingDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as the three-argument overload, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if you do not need
   * to pass DataBindingComponent instance explicitly.
   */
  @Deprecated
  @NonNull
  public static MovingDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller places the root view later.
    return ViewDataBinding.<MovingDetailAddBinding>inflateInternal(inflater, R.layout.moving_detail_add, null, false, component);
  }

  @NonNull
  public static MovingDetailAddBinding bind(@NonNull View view) {
    // The view must be the root of an inflated moving_detail_add layout, because the lookup uses
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if you do not need
   * to pass DataBindingComponent instance explicitly.
   */
  @Deprecated
  @NonNull
  public static MovingDetailAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the plain ViewDataBinding that the base bind returns.
    return (MovingDetailAddBinding)bind(component, view, R.layout.moving_detail_add);
  }
}
