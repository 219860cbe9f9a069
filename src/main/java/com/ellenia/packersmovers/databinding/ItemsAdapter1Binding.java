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
 * Typed holder for R.layout.items_adapter1, one added item with its sub-category. ItemsAdapter1 and
 * PackageAdapter1 inflate the layout directly and find these views by id.
 */
public abstract class ItemsAdapter1Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvSubcategoryName;

  protected ItemsAdapter1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemCount, TextView tvItemName, TextView tvSubcategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemCount = tvItemCount;
    this.tvItemName = tvItemName;
    this.tvSubcategoryName = tvSubcategoryName;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static ItemsAdapter1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsAdapter1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsAdapter1Binding>inflateInternal(inflater, R.layout.items_adapter1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static ItemsAdapter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsAdapter1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemsAdapter1Binding>inflateInternal(inflater, R.layout.items_adapter1, null, false, component);
  }

  /**
   * The view must be the root of an already inflated items_adapter1 layout.
   */
  public static ItemsAdapter1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsAdapter1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsAdapter1Binding)bind(component, view, R.layout.items_adapter1);
  }
}
