/*
 * Exposes the four views of the received_list layout as final fields. It also supplies static
 * factories that either inflate that layout or wrap a tree already inflated from it. The short
 * inflate and bind overloads fill in the default binding component and forward to the longer ones.
 * Those pass the layout id to ViewDataBinding, which builds the concrete binding whose constructor
 * fills these fields through the protected constructor below.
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

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;

@SuppressWarnings("unused")
public abstract class ReceivedListBinding extends ViewDataBinding {
  /**
   * Typed as the app's ImageViewCircular rather than a platform ImageView, so the view in the
   * layout must be of that class for the binding to be built.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPrice;

  protected ReceivedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewCircular ivProfile, LinearLayout llLocal, TextView tvDateTime, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.llLocal = llLocal;
    this.tvDateTime = tvDateTime;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ReceivedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceivedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceivedListBinding>inflateInternal(inflater, R.layout.received_list, root, attachToRoot, component);
  }

  @NonNull
  public static ReceivedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceivedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReceivedListBinding>inflateInternal(inflater, R.layout.received_list, null, false, component);
  }

  public static ReceivedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceivedListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReceivedListBinding)bind(component, view, R.layout.received_list);
  }
}
