/*
 * Gives typed, final references to the views of the aide_and_driver layout, plus the static entry
 * points that produce them. Each public entry point takes DataBindingUtil's default component and
 * passes it to a deprecated overload. That overload hands R.layout.aide_and_driver to
 * ViewDataBinding, which inflates or wraps the layout and returns the concrete subclass. The
 * protected constructor is the only place the sixteen view fields are set, so a subclass must pass
 * the views in exactly the parameter order declared there.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.aide_and_driver: the crew choice (driver, or driver and aide) and the
 * five vehicle choices, each a radio button inside a tappable row.
 */
public abstract class AideAndDriverBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDriver;

  @NonNull
  public final LinearLayout llDriverAide;

  /**
   * The two crew radio buttons and five vehicle radio buttons are separate fields; each vehicle
   * button pairs with the rl field of the same vehicle name, and each crew button with the ll
   * field of the same crew name.
   */
  @NonNull
  public final RadioButton radioBoxTruck;

  @NonNull
  public final RadioButton radioCar;

  @NonNull
  public final RadioButton radioCargoVan;

  @NonNull
  public final RadioButton radioDriver;

  @NonNull
  public final RadioButton radioDriverAide;

  @NonNull
  public final RadioButton radioMiniVan;

  @NonNull
  public final RadioButton radioPickupTruck;

  @NonNull
  public final RelativeLayout rlBoxTruck;

  @NonNull
  public final RelativeLayout rlCar;

  @NonNull
  public final RelativeLayout rlCargoVan;

  @NonNull
  public final RelativeLayout rlMiniVan;

  @NonNull
  public final RelativeLayout rlPickupTruck;

  /**
   * Parameters run in alphabetical field order, not layout order, and each view is stored as
   * given; adding a view with an id changes this signature and the matching call in
   * AideAndDriverBindingImpl.
   */
  protected AideAndDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, ImageView ivBack, LinearLayout llDriver, LinearLayout llDriverAide,
      RadioButton radioBoxTruck, RadioButton radioCar, RadioButton radioCargoVan,
      RadioButton radioDriver, RadioButton radioDriverAide, RadioButton radioMiniVan,
      RadioButton radioPickupTruck, RelativeLayout rlBoxTruck, RelativeLayout rlCar,
      RelativeLayout rlCargoVan, RelativeLayout rlMiniVan, RelativeLayout rlPickupTruck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.llDriver = llDriver;
    this.llDriverAide = llDriverAide;
    this.radioBoxTruck = radioBoxTruck;
    this.radioCar = radioCar;
    this.radioCargoVan = radioCargoVan;
    this.radioDriver = radioDriver;
    this.radioDriverAide = radioDriverAide;
    this.radioMiniVan = radioMiniVan;
    this.radioPickupTruck = radioPickupTruck;
    this.rlBoxTruck = rlBoxTruck;
    this.rlCar = rlCar;
    this.rlCargoVan = rlCargoVan;
    this.rlMiniVan = rlMiniVan;
    this.rlPickupTruck = rlPickupTruck;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static AideAndDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component the app registered, or null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AideAndDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding ViewDataBinding builds; the type argument
    // only fixes the declared return type.
    return ViewDataBinding.<AideAndDriverBinding>inflateInternal(inflater, R.layout.aide_and_driver, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static AideAndDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AideAndDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater creates no LayoutParams from the root's layout_
    // attributes, so the view that later adds the root sets its size.
    return ViewDataBinding.<AideAndDriverBinding>inflateInternal(inflater, R.layout.aide_and_driver, null, false, component);
  }

  /**
   * The view must be the root of an already inflated aide_and_driver layout.
   */
  public static AideAndDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AideAndDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (AideAndDriverBinding)bind(component, view, R.layout.aide_and_driver);
  }
}
