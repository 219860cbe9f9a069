/*
 * Holds typed references to the six id-bearing views of its layout, and can only be obtained
 * through the static inflate and bind calls. Each call ends in ViewDataBinding.inflateInternal or
 * the base bind keyed by R.layout.your_deliveries_fragment. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). The final fields are set once, by a subclass
 * constructor that has already located the views.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.your_deliveries_fragment: the current-trips and history tabs, the
 * trips list and its empty-list text.
 */
public abstract class YourDeliveriesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCurrentTrips;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rvYourDeliveries;

  @NonNull
  public final TextView tvCurrentTrips;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNoRecord;

  /**
   * Parameters follow field-name order, and YourDeliveriesFragmentBindingImpl passes slots 1, 3,
   * 5, 2, 4, 6 in that order, so the two must change together.
   */
  protected YourDeliveriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCurrentTrips, LinearLayout llHistory, RecyclerView rvYourDeliveries,
      TextView tvCurrentTrips, TextView tvHistory, TextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCurrentTrips = llCurrentTrips;
    this.llHistory = llHistory;
    this.rvYourDeliveries = rvYourDeliveries;
    this.tvCurrentTrips = tvCurrentTrips;
    this.tvHistory = tvHistory;
    this.tvNoRecord = tvNoRecord;
  }

  /**
   * With a null root the view stays detached whatever attachToRoot says; with a parent,
   * attachToRoot set to true adds it there at once.
   */
  @NonNull
  public static YourDeliveriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YourDeliveriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YourDeliveriesFragmentBinding>inflateInternal(inflater, R.layout.your_deliveries_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root.
   */
  @NonNull
  public static YourDeliveriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YourDeliveriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<YourDeliveriesFragmentBinding>inflateInternal(inflater, R.layout.your_deliveries_fragment, null, false, component);
  }

  /**
   * The view must be the root of an already inflated your_deliveries_fragment layout; the default
   * component is used.
   */
  public static YourDeliveriesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YourDeliveriesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (YourDeliveriesFragmentBinding)bind(component, view, R.layout.your_deliveries_fragment);
  }
}
