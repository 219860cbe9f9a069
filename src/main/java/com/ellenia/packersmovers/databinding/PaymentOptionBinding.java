/*
 * Exposes typed, final handles for the payment_option layout: three LinearLayout rows, the radio
 * buttons for card payment, wallet and cash on delivery, and a pay button. Instances come from the
 * inflate and bind factories, which go through the databinding library to a concrete subclass.
 * That subclass passes each view to the protected constructor, which only stores it.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public abstract class PaymentOptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout llCardPayment;

  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final RadioButton rbCardPayment;

  @NonNull
  public final RadioButton rbCod;

  @NonNull
  public final RadioButton rbWallet;

  /**
   * Views are passed by position, and the subclass must match this order exactly. The three
   * LinearLayouts and the three RadioButtons each share a type, so swapping two of them compiles
   * but crosses the fields.
   */
  protected PaymentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, LinearLayout llCardPayment, LinearLayout llCod, LinearLayout llWallet,
      RadioButton rbCardPayment, RadioButton rbCod, RadioButton rbWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.llCardPayment = llCardPayment;
    this.llCod = llCod;
    this.llWallet = llWallet;
    this.rbCardPayment = rbCardPayment;
    this.rbCod = rbCod;
    this.rbWallet = rbWallet;
  }

  @NonNull
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<PaymentOptionBinding>inflateInternal(inflater, R.layout.payment_option, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<PaymentOptionBinding>inflateInternal(inflater, R.layout.payment_option, null, false, component);
  }

  @NonNull
  public static PaymentOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view should be the root of an
    // inflated payment_option layout.
    return (PaymentOptionBinding)bind(component, view, R.layout.payment_option);
  }
}
