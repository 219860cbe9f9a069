/*
 * Gives typed access to the five ID-bearing views of the faq layout: two buttons and three text
 * views. The inflate overloads inflate R.layout.faq, optionally into a parent, and the bind
 * overloads wrap a tree that is already inflated. The short forms fill in DataBindingUtil's
 * default component before calling ViewDataBinding. The library then builds the concrete binding,
 * whose call to the protected constructor sets each final field once.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public abstract class FaqBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final TextView gfgf;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Arguments arrive in alphabetical field order and are stored unchanged; swapping the two Button
   * arguments would swap btnAccept and btnDecline without any type error.
   */
  protected FaqBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAccept,
      Button btnDecline, TextView gfgf, TextView tvText, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.gfgf = gfgf;
    this.tvText = tvText;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated faq root is added to root; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FaqBinding>inflateInternal(inflater, R.layout.faq, root, attachToRoot, component);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent-free inflation: the caller must place getRoot() into a hierarchy itself.
    return ViewDataBinding.<FaqBinding>inflateInternal(inflater, R.layout.faq, null, false, component);
  }

  public static FaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaqBinding bind(@NonNull View view, @Nullable Object component) {
    return (FaqBinding)bind(component, view, R.layout.faq);
  }
}
