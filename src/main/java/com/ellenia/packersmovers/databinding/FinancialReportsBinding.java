/*
 * Exposes the nine views of the financial_reports layout as typed public fields, and offers static
 * inflate and bind entry points that produce a binding for that layout. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component.
 * That twin calls ViewDataBinding.inflateInternal or the base bind with
 * R.layout.financial_reports. The constructor only stores the views a subclass hands it.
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

public abstract class FinancialReportsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so callers read views from here
   * instead of searching the tree.
   */
  public final LinearLayout llBalance;

  public final LinearLayout llCurrentTrips;

  public final LinearLayout llHistory;

  public final LinearLayout llTabs;

  public final RecyclerView rvYourDeliveries;

  public final TextView tvCurrentTrips;

  public final TextView tvFinancialBalance;

  public final TextView tvHistory;

  public final TextView tvNoRecord;

  /**
   * Parameters after _localFieldCount follow alphabetical field order. Four are LinearLayout and
   * four are TextView, so swapping two of the same type compiles yet wires the wrong view.
   */
  protected FinancialReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBalance, LinearLayout llCurrentTrips, LinearLayout llHistory,
      LinearLayout llTabs, RecyclerView rvYourDeliveries, TextView tvCurrentTrips,
      TextView tvFinancialBalance, TextView tvHistory, TextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBalance = llBalance;
    this.llCurrentTrips = llCurrentTrips;
    this.llHistory = llHistory;
    this.llTabs = llTabs;
    this.rvYourDeliveries = rvYourDeliveries;
    this.tvCurrentTrips = tvCurrentTrips;
    this.tvFinancialBalance = tvFinancialBalance;
    this.tvHistory = tvHistory;
    this.tvNoRecord = tvNoRecord;
  }

  @NonNull
  public static FinancialReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinancialReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FinancialReportsBinding>inflateInternal(inflater, R.layout.financial_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FinancialReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinancialReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FinancialReportsBinding>inflateInternal(inflater, R.layout.financial_reports, null, false, component);
  }

  @NonNull
  public static FinancialReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinancialReportsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated financial_reports root. The cast relies on the base lookup being
    // keyed by this layout id.
    return (FinancialReportsBinding)bind(component, view, R.layout.financial_reports);
  }
}
