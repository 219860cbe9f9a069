package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.category_adapter, one furniture category row. CategoryAdapter inflates
 * the layout directly and finds these views by id.
 */
public abstract class CategoryAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSubcategory;

  @NonNull
  public final TextView tvCategory;

  protected CategoryAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSubcategory, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSubcategory = rvSubcategory;
    this.tvCategory = tvCategory;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static CategoryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryAdapterBinding>inflateInternal(inflater, R.layout.category_adapter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static CategoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CategoryAdapterBinding>inflateInternal(inflater, R.layout.category_adapter, null, false, component);
  }

  /**
   * The view must be the root of an already inflated category_adapter layout.
   */
  public static CategoryAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryAdapterBinding)bind(component, view, R.layout.category_adapter);
  }
}
