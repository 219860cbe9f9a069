/*
 * Holds typed references to the fifteen id'd views of courier_add_items. Among them are a
 * RadioGroup with three size radio buttons, a quantity EditText between minus and plus images, a
 * photo list, an elevator check box and an instruction field. Inflate and bind hand
 * R.layout.courier_add_items to ViewDataBinding, which builds the concrete subclass and returns it
 * as this type. The overloads without a component pass DataBindingUtil's default.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellenia.packersmovers.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed holder for R.layout.courier_add_items: size, quantity, photos and instructions for one
 * courier item.
 */
public abstract class CourierAddItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CheckBox cbElevators;

  @NonNull
  public final EditText etInstruction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivParcel;

  @NonNull
  public final ImageView minusImageView;

  @NonNull
  public final ImageView plusImageView;

  /**
   * This is an EditText, so its content is free text. Code that reads a quantity from it has to
   * parse and check it.
   */
  @NonNull
  public final EditText qtyEditText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioLarge;

  @NonNull
  public final RadioButton radioMedium;

  @NonNull
  public final RadioButton radioSmall;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvUnitApartment;

  /**
   * The parameter order is the contract with the subclass, which passes each view from its slot in
   * exactly this order. Several views share a type, such as the three RadioButtons, so a wrong
   * order would still compile but bind the wrong views.
   */
  protected CourierAddItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnAdd, CheckBox cbElevators, EditText etInstruction,
      ImageView ivBack, ImageView ivParcel, ImageView minusImageView, ImageView plusImageView,
      EditText qtyEditText, RadioGroup radioGroup, RadioButton radioLarge, RadioButton radioMedium,
      RadioButton radioSmall, RecyclerView rvImages, TextView tvUnitApartment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.cbElevators = cbElevators;
    this.etInstruction = etInstruction;
    this.ivBack = ivBack;
    this.ivParcel = ivParcel;
    this.minusImageView = minusImageView;
    this.plusImageView = plusImageView;
    this.qtyEditText = qtyEditText;
    this.radioGroup = radioGroup;
    this.radioLarge = radioLarge;
    this.radioMedium = radioMedium;
    this.radioSmall = radioSmall;
    this.rvImages = rvImages;
    this.tvUnitApartment = tvUnitApartment;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static CourierAddItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument form above calls it, so it cannot be removed without
   * changing that call.
   */
  @NonNull
  @Deprecated
  public static CourierAddItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands the component on as the DataBindingComponent and returns the subclass that
    // R.layout.courier_add_items maps to.
    return ViewDataBinding.<CourierAddItemsBinding>inflateInternal(inflater, R.layout.courier_add_items, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static CourierAddItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourierAddItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes of the layout's root element produce no LayoutParams
    // here. They take effect only once the caller attaches the root.
    return ViewDataBinding.<CourierAddItemsBinding>inflateInternal(inflater, R.layout.courier_add_items, null, false, component);
  }

  /**
   * The view must be the root of an already inflated courier_add_items layout.
   */
  public static CourierAddItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourierAddItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from the layout id through DataBindingUtil.
    // The cast relies on that class extending this one.
    return (CourierAddItemsBinding)bind(component, view, R.layout.courier_add_items);
  }
}
