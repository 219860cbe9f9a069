/*
 * Gives typed access to the payout layout's views: a button, an amount field, a payment-history
 * list and three text views. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.payout. The overloads without a component pass
 * DataBindingUtil's default one. The fields are final and set once by the constructor from views
 * its subclass looks up, so callers can read them but never replace them.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.payout: earnings, payout amount and payout history.
 */
public abstract class PayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvUserName;

  /**
   * Subclasses must pass the six views in exactly this parameter order. _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  protected PayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayout, EditText etAmount, RecyclerView rvPaymentHistory, TextView tvAmount,
      TextView tvNoRecord, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayout = btnPayout;
    this.etAmount = etAmount;
    this.rvPaymentHistory = rvPaymentHistory;
    this.tvAmount = tvAmount;
    this.tvNoRecord = tvNoRecord;
    this.tvUserName = tvUserName;
  }

  /**
   * Uses the default component. A null root leaves the result detached whatever attachToRoot says.
   */
  @NonNull
  public static PayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.payout through the library, which builds the concrete subclass registered
    // for that layout and returns it as PayoutBinding.
    return ViewDataBinding.<PayoutBinding>inflateInternal(inflater, R.layout.payout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The caller attaches the returned root.
   */
  @NonNull
  public static PayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<PayoutBinding>inflateInternal(inflater, R.layout.payout, null, false, component);
  }

  /**
   * The view must be the root of an already inflated payout layout.
   */
  public static PayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from R.layout.payout, and the cast relies on that
    // layout id matching.
    return (PayoutBinding)bind(component, view, R.layout.payout);
  }
}
