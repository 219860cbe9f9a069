/*
 * Declares typed, final references to the views of the add_category_items layout, plus the static
 * factories that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.add_category_items. Each bind overload casts the result of the library lookup for that
 * same layout. Overloads that take no component pass DataBindingUtil.getDefaultComponent(), so the
 * two-argument and four-argument forms behave alike when no component is supplied. The fields are
 * assigned once in the protected constructor from views a subclass has already located, so callers
 * can read them as soon as inflate or bind returns.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellenia.packersmovers.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AddCategoryItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CheckBox cbElevators;

  @NonNull
  public final EditText etInstruction;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivParcel;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final ImageView minusImageView;

  @NonNull
  public final ImageView plusImageView;

  @NonNull
  public final EditText qtyEditText;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvInstruction;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * AddCategoryItemsBindingImpl passes 0. Views are stored by parameter position, so a subclass
   * must pass each view in exactly this order or the wrong widget lands in a field of the same
   * type, for example minusImageView and plusImageView.
   */
  protected AddCategoryItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnAdd, CheckBox cbElevators, EditText etInstruction,
      EditText etSearch, ImageView ivBack, ImageView ivClose, ImageView ivParcel,
      LinearLayout llItem, LinearLayout llQuantity, ImageView minusImageView,
      ImageView plusImageView, EditText qtyEditText, RecyclerView rvImages, RecyclerView rvOrder,
      TextView tvInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.cbElevators = cbElevators;
    this.etInstruction = etInstruction;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivParcel = ivParcel;
    this.llItem = llItem;
    this.llQuantity = llQuantity;
    this.minusImageView = minusImageView;
    this.plusImageView = plusImageView;
    this.qtyEditText = qtyEditText;
    this.rvImages = rvImages;
    this.rvOrder = rvOrder;
    this.tvInstruction = tvInstruction;
  }

  @NonNull
  public static AddCategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: when root is non-null and attachToRoot is true, the inflated
    // view is added to root. When root is null, nothing is attached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddCategoryItemsBinding>inflateInternal(inflater, R.layout.add_category_items, root, attachToRoot, component);
  }

  @NonNull
  public static AddCategoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a container are not
    // applied and the caller must add getRoot() to a view group itself.
    return ViewDataBinding.<AddCategoryItemsBinding>inflateInternal(inflater, R.layout.add_category_items, null, false, component);
  }

  public static AddCategoryItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCategoryItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an add_category_items layout.
    return (AddCategoryItemsBinding)bind(component, view, R.layout.add_category_items);
  }
}
