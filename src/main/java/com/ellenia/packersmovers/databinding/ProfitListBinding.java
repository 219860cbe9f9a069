/*
 * Holds typed references to the four id'd views of one profit_list row, so callers use these
 * fields instead of looking views up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.profit_list, and bind wraps a root that is already
 * inflated. ProfitListBindingImpl fills the fields from its mapped slots.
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

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;

/**
 * Typed holder for R.layout.profit_list, one row of the profit tab of the financial reports.
 */
public abstract class ProfitListBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Parameters are in alphabetical field order. ProfitListBindingImpl casts slots 1, 3, 2 and 4 to
   * match, so a change to this order must be made there too.
   */
  protected ProfitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewCircular ivProfile, TextView tvDateTime, TextView tvPrice, TextView tvViewDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.tvDateTime = tvDateTime;
    this.tvPrice = tvPrice;
    this.tvViewDetail = tvViewDetail;
  }

  /**
   * Uses DataBindingUtil's default component; pass false for attachToRoot when an adapter's parent
   * adds the row.
   */
  @NonNull
  public static ProfitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfitListBinding>inflateInternal(inflater, R.layout.profit_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must attach the returned root.
   */
  @NonNull
  public static ProfitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfitListBinding>inflateInternal(inflater, R.layout.profit_list, null, false, component);
  }

  /**
   * The view must be the root of an already inflated profit_list layout.
   */
  public static ProfitListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfitListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the matching concrete binding for this root.
    return (ProfitListBinding)bind(component, view, R.layout.profit_list);
  }
}
