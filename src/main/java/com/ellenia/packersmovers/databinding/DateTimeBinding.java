package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.date_time: the delivery date calendar and the earliest and latest
 * times.
 */
public abstract class DateTimeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CalendarView calender;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToTime;

  protected DateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CalendarView calender, ImageView ivBack, TextView tvTime, TextView tvToTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.calender = calender;
    this.ivBack = ivBack;
    this.tvTime = tvTime;
    this.tvToTime = tvToTime;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static DateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateTimeBinding>inflateInternal(inflater, R.layout.date_time, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static DateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DateTimeBinding>inflateInternal(inflater, R.layout.date_time, null, false, component);
  }

  /**
   * The view must be the root of an already inflated date_time layout.
   */
  public static DateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DateTimeBinding)bind(component, view, R.layout.date_time);
  }
}
