/*
 * Exposes the two id-bearing views of the rv_list layout as final, non-null fields and offers
 * static factories that either inflate that layout or wrap a root already inflated from it. Each
 * factory without a component argument forwards with DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, and only the twins pass R.layout.rv_list to ViewDataBinding; RvListBindingImpl
 * is the concrete subclass that fills the fields.
 */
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
 * Typed holder for R.layout.rv_list: the list of orders, deliveries or offers and its empty-list text.
 */
public abstract class RvListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvNoRecord;

  /**
   * The views arrive already resolved: RvListBindingImpl passes slots 1 and 2 of its mapped
   * bindings here, in this parameter order.
   */
  protected RvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOrder, TextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrder = rvOrder;
    this.tvNoRecord = tvNoRecord;
  }

  @NonNull
  public static RvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id is what ties the result to rv_list; the generic argument only fixes
    // the static return type.
    return ViewDataBinding.<RvListBinding>inflateInternal(inflater, R.layout.rv_list, root, attachToRoot, component);
  }

  @NonNull
  public static RvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvListBinding>inflateInternal(inflater, R.layout.rv_list, null, false, component);
  }

  public static RvListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvListBinding)bind(component, view, R.layout.rv_list);
  }
}
