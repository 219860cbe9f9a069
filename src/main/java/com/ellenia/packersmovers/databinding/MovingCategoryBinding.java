/*
 * Exposes the views of the moving_category layout as typed, final fields and offers static
 * factories that create the binding or attach it to an existing view. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.moving_category, and bind wraps a view that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. A concrete subclass finds
 * the views and hands them to the protected constructor, so every field is set once, before any
 * caller receives the binding.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.google.android.gms.ads.AdView;

/**
 * Abstract, so the subclass decides how the views are located, while callers work only with this
 * type and its fields.
 */
public abstract class MovingCategoryBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id ad_view.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbDishwasher;

  @NonNull
  public final CheckBox cbDryer;

  @NonNull
  public final CheckBox cbNo;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbOven;

  @NonNull
  public final CheckBox cbRefrigerator;

  @NonNull
  public final CheckBox cbWasher;

  @NonNull
  public final CheckBox cbYes;

  /**
   * Filled from the view with id ll_categories; the binding only keeps the reference and adds no
   * children to it.
   */
  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final TextView tvDishwasher;

  @NonNull
  public final TextView tvDryer;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOven;

  @NonNull
  public final TextView tvRefrigerator;

  @NonNull
  public final TextView tvWasher;

  /**
   * The view parameters are in alphabetical order of field name. The subclass must cast its mapped
   * views in exactly this order, because two neighbouring parameters of the same type could be
   * swapped without a compile error.
   */
  protected MovingCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnNext, CheckBox cbDishwasher, CheckBox cbDryer, CheckBox cbNo,
      CheckBox cbOther, CheckBox cbOven, CheckBox cbRefrigerator, CheckBox cbWasher, CheckBox cbYes,
      LinearLayout llCategories, TextView tvDishwasher, TextView tvDryer, TextView tvOther,
      TextView tvOven, TextView tvRefrigerator, TextView tvWasher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnNext = btnNext;
    this.cbDishwasher = cbDishwasher;
    this.cbDryer = cbDryer;
    this.cbNo = cbNo;
    this.cbOther = cbOther;
    this.cbOven = cbOven;
    this.cbRefrigerator = cbRefrigerator;
    this.cbWasher = cbWasher;
    this.cbYes = cbYes;
    this.llCategories = llCategories;
    this.tvDishwasher = tvDishwasher;
    this.tvDryer = tvDryer;
    this.tvOther = tvOther;
    this.tvOven = tvOven;
    this.tvRefrigerator = tvRefrigerator;
    this.tvWasher = tvWasher;
  }

  @NonNull
  public static MovingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the application has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater,ViewGroup,boolean)} if you do not need
   * to pass DataBindingComponent instance explicitly.
   */
  @Deprecated
  @NonNull
  public static MovingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for its root view; when
    // attachToRoot is true, the inflated views are also added to root.
    return ViewDataBinding.<MovingCategoryBinding>inflateInternal(inflater, R.layout.moving_category, root, attachToRoot, component);
  }

  @NonNull
  public static MovingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, in the same way as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if you do not need
   * to pass DataBindingComponent instance explicitly.
   */
  @Deprecated
  @NonNull
  public static MovingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the root's XML layout params are not resolved until the
    // caller adds the view somewhere.
    return ViewDataBinding.<MovingCategoryBinding>inflateInternal(inflater, R.layout.moving_category, null, false, component);
  }

  @NonNull
  public static MovingCategoryBinding bind(@NonNull View view) {
    // The view must be the root of an inflated moving_category layout, because the lookup is keyed
    // on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if you do not need
   * to pass DataBindingComponent instance explicitly.
   */
  @Deprecated
  @NonNull
  public static MovingCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (MovingCategoryBinding)bind(component, view, R.layout.moving_category);
  }
}
