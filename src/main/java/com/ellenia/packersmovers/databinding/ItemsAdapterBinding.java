package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.items_adapter, one added item (name and quantity). ItemsAdapter and
 * PackageAdapter inflate the layout directly and find these views by id.
 */
public abstract class ItemsAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemName;

  protected ItemsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemCount, TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemCount = tvItemCount;
    this.tvItemName = tvItemName;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static ItemsAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsAdapterBinding>inflateInternal(inflater, R.layout.items_adapter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static ItemsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemsAdapterBinding>inflateInternal(inflater, R.layout.items_adapter, null, false, component);
  }

  /**
   * The view must be the root of an already inflated items_adapter layout.
   */
  public static ItemsAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsAdapterBinding)bind(component, view, R.layout.items_adapter);
  }
}
