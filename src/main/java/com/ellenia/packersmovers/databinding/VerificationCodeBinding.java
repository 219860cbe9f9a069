/*
 * Holds thirteen views of the verification_code layout as final, non-null fields and offers static
 * factories that inflate the layout or bind to a root already inflated from it. The plain
 * factories forward with DataBindingUtil.getDefaultComponent() to their deprecated counterparts,
 * and only those counterparts pass R.layout.verification_code to ViewDataBinding. The protected
 * constructor is the single place the fields are set, so a subclass must resolve every view before
 * calling it.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.verification_code. VerificationCode sets that layout as its content
 * view and looks its views up by id; the appcompat view types are the ones it casts to.
 */
public abstract class VerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnResendCode;

  /**
   * etDigit1 to etDigit6 are six separate AppCompatEditText fields rather than an array, so code
   * that walks them in order has to name each one.
   */
  @NonNull
  public final AppCompatEditText etDigit1;

  @NonNull
  public final AppCompatEditText etDigit2;

  @NonNull
  public final AppCompatEditText etDigit3;

  @NonNull
  public final AppCompatEditText etDigit4;

  @NonNull
  public final AppCompatEditText etDigit5;

  @NonNull
  public final AppCompatEditText etDigit6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * pbVerify is typed as a plain ProgressBar, while the buttons, edit texts and countdown text use
   * appcompat subclasses. A layout change that swaps a widget's class must keep these field types
   * in step.
   */
  @NonNull
  public final ProgressBar pbVerify;

  @NonNull
  public final RelativeLayout rlResend;

  @NonNull
  public final AppCompatTextView tvCountDownTimer;

  /**
   * Parameters follow the alphabetical order of the fields and are assigned purely by position.
   * With six AppCompatEditText in a row, a caller that reorders them still compiles but would put,
   * for instance, the third digit box into etDigit1.
   */
  protected VerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, AppCompatButton btnResendCode, AppCompatEditText etDigit1,
      AppCompatEditText etDigit2, AppCompatEditText etDigit3, AppCompatEditText etDigit4,
      AppCompatEditText etDigit5, AppCompatEditText etDigit6, ImageView ivBack,
      LinearLayout llContinue, ProgressBar pbVerify, RelativeLayout rlResend,
      AppCompatTextView tvCountDownTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and assigned only here, so a binding's views never change after
    // construction.
    this.btnContinue = btnContinue;
    this.btnResendCode = btnResendCode;
    this.etDigit1 = etDigit1;
    this.etDigit2 = etDigit2;
    this.etDigit3 = etDigit3;
    this.etDigit4 = etDigit4;
    this.etDigit5 = etDigit5;
    this.etDigit6 = etDigit6;
    this.ivBack = ivBack;
    this.llContinue = llContinue;
    this.pbVerify = pbVerify;
    this.rlResend = rlResend;
    this.tvCountDownTimer = tvCountDownTimer;
  }

  /**
   * Uses the default component. A null root leaves the result detached whatever attachToRoot says.
   */
  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerificationCodeBinding>inflateInternal(inflater, R.layout.verification_code, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The caller attaches the returned root.
   */
  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VerificationCodeBinding>inflateInternal(inflater, R.layout.verification_code, null, false, component);
  }

  /**
   * The view must be the root of an already inflated verification_code layout.
   */
  public static VerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id making ViewDataBinding produce a VerificationCodeBinding
    // for the view.
    return (VerificationCodeBinding)bind(component, view, R.layout.verification_code);
  }
}
