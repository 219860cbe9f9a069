package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.subcategory_adapter, one sub-category row. SubcategoryAdapter inflates
 * the layout directly and finds these views by id.
 */
public abstract class SubcategoryAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioSubCategory;

  @NonNull
  public final TextView tvCategory;

  protected SubcategoryAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioSubCategory, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioSubCategory = radioSubCategory;
    this.tvCategory = tvCategory;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static SubcategoryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubcategoryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubcategoryAdapterBinding>inflateInternal(inflater, R.layout.subcategory_adapter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static SubcategoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubcategoryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SubcategoryAdapterBinding>inflateInternal(inflater, R.layout.subcategory_adapter, null, false, component);
  }

  /**
   * The view must be the root of an already inflated subcategory_adapter layout.
   */
  public static SubcategoryAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubcategoryAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubcategoryAdapterBinding)bind(component, view, R.layout.subcategory_adapter);
  }
}
