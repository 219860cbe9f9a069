/*
 * Holds final references to the views of the add_items layout and provides static inflate and bind
 * factories for it. Each inflate overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.add_items. The bind overloads cast the library lookup for the same layout. Overloads
 * that take no component substitute DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms. The protected constructor stores views that a subclass has already found, so
 * the fields can be read as soon as a factory method returns.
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

public abstract class AddItemsBinding extends ViewDataBinding {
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
  public final ImageView ivParcel;

  @NonNull
  public final ImageView ivSearch;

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
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvXlarge;

  /**
   * Views are assigned by parameter position. The four TextViews tvLarge, tvMedium, tvSmall and
   * tvXlarge share a type, so a subclass that passes them in the wrong order compiles fine but
   * swaps their fields. _localFieldCount is the observable-field count handed to ViewDataBinding.
   */
  protected AddItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnAdd, CheckBox cbElevators, EditText etInstruction,
      EditText etSearch, ImageView ivBack, ImageView ivParcel, ImageView ivSearch,
      LinearLayout llItem, LinearLayout llQuantity, ImageView minusImageView,
      ImageView plusImageView, EditText qtyEditText, RecyclerView rvImages,
      TextView tvInstruction, TextView tvLarge, TextView tvMedium, TextView tvSmall,
      TextView tvXlarge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.cbElevators = cbElevators;
    this.etInstruction = etInstruction;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivParcel = ivParcel;
    this.ivSearch = ivSearch;
    this.llItem = llItem;
    this.llQuantity = llQuantity;
    this.minusImageView = minusImageView;
    this.plusImageView = plusImageView;
    this.qtyEditText = qtyEditText;
    this.rvImages = rvImages;
    this.tvInstruction = tvInstruction;
    this.tvLarge = tvLarge;
    this.tvMedium = tvMedium;
    this.tvSmall = tvSmall;
    this.tvXlarge = tvXlarge;
  }

  @NonNull
  public static AddItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With a null
    // root, nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The last step shared by both inflate paths; inflation always uses R.layout.add_items,
    // whatever component is passed.
    return ViewDataBinding.<AddItemsBinding>inflateInternal(inflater, R.layout.add_items, root, attachToRoot, component);
  }

  @NonNull
  public static AddItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place getRoot() in a container.
    return ViewDataBinding.<AddItemsBinding>inflateInternal(inflater, R.layout.add_items, null, false, component);
  }

  public static AddItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an add_items layout.
    return (AddItemsBinding)bind(component, view, R.layout.add_items);
  }
}
