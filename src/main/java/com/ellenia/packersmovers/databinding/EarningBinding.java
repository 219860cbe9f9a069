/*
 * Exposes the single TextView, tvEarning, of the earning layout through a data binding object. The
 * inflate overloads inflate R.layout.earning, and the bind overloads wrap a tree that is already
 * inflated. The short forms fill in DataBindingUtil's default component. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which builds the concrete binding; that
 * binding then runs the protected constructor that sets the field.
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

public abstract class EarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEarning;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; tvEarning is stored once and never
   * replaced.
   */
  protected EarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEarning = tvEarning;
  }

  @NonNull
  public static EarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EarningBinding>inflateInternal(inflater, R.layout.earning, root, attachToRoot, component);
  }

  @NonNull
  public static EarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the inflated view is never attached; the caller adds getRoot() to
    // a hierarchy where needed.
    return ViewDataBinding.<EarningBinding>inflateInternal(inflater, R.layout.earning, null, false, component);
  }

  public static EarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarningBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated earning layout for the returned binding to describe it.
    return (EarningBinding)bind(component, view, R.layout.earning);
  }
}
