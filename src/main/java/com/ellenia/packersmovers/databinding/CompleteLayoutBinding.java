/*
 * Exposes the fourteen id'd views of complete_layout as public final fields: the customer picture
 * and name, three card-framed photos, a parcel image, a photo list, a clear text, a LinearLayout
 * and the start button. The inflate overloads and bind all reach ViewDataBinding with
 * R.layout.complete_layout, which creates the concrete subclass. The short forms only supply
 * DataBindingUtil's default component.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;

/**
 * Typed holder for R.layout.complete_layout: the customer, the three parcel photos, the
 * delivery photos picked by the driver, the signature area and the complete button.
 */
public abstract class CompleteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final CardView cvOne;

  @NonNull
  public final CardView cvThree;

  @NonNull
  public final CardView cvTwo;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivParcel;

  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText3;

  /**
   * The arguments arrive in this parameter order, and the subclass matches it slot by slot.
   * Swapping two arguments of the same type, such as cvOne and cvThree, would still compile but
   * would bind the wrong views.
   */
  protected CompleteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart, CardView cvOne, CardView cvThree, CardView cvTwo, ImageView ivOne,
      ImageView ivParcel, ImageViewCircular ivProfile, ImageView ivThree, ImageView ivTwo,
      LinearLayout linearLayout, RecyclerView rvImages, TextView tvClear, TextView tvName,
      TextView tvText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.cvOne = cvOne;
    this.cvThree = cvThree;
    this.cvTwo = cvTwo;
    this.ivOne = ivOne;
    this.ivParcel = ivParcel;
    this.ivProfile = ivProfile;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.linearLayout = linearLayout;
    this.rvImages = rvImages;
    this.tvClear = tvClear;
    this.tvName = tvName;
    this.tvText3 = tvText3;
  }

  /**
   * Same as the four-argument form with the default component, which is null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static CompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.complete_layout into root and builds the binding for it.
    // When root is null, nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<CompleteLayoutBinding>inflateInternal(inflater, R.layout.complete_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<CompleteLayoutBinding>inflateInternal(inflater, R.layout.complete_layout, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated complete_layout tree. The layout id, not the
   * view, picks the binding class.
   */
  public static CompleteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.complete_layout mapping to a subclass of this type.
    return (CompleteLayoutBinding)bind(component, view, R.layout.complete_layout);
  }
}
