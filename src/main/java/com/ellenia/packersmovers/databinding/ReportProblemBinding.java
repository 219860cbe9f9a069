/*
 * Gives typed access to the eleven views of the report_problem layout: an AppBarLayout, a Toolbar,
 * two ImageViews, a Button, an EditText, a RelativeLayout, a Spinner and three TextViews.
 * Instances come from the static inflate and bind overloads, which forward through the default
 * binding component to ViewDataBinding with R.layout.report_problem. The library then creates the
 * concrete subclass, whose constructor passes the located views into the protected constructor
 * here.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unused")
public abstract class ReportProblemBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final RelativeLayout rlDimension;

  @NonNull
  public final Spinner spDimension;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMessage;

  protected ReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView btnBack, Button btnSubmit, EditText etComment,
      ImageView ivPackage, RelativeLayout rlDimension, Spinner spDimension, Toolbar toolbar,
      TextView toolbarTitle, TextView tvComment, TextView tvMessage) {
    // super runs before the fields are assigned, so the base class already holds the root and
    // local field count; every argument arrives already cast to its field type.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.ivPackage = ivPackage;
    this.rlDimension = rlDimension;
    this.spDimension = spDimension;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvComment = tvComment;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportProblemBinding>inflateInternal(inflater, R.layout.report_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree is built detached and the caller must add getRoot() to a
    // parent.
    return ViewDataBinding.<ReportProblemBinding>inflateInternal(inflater, R.layout.report_problem, null, false, component);
  }

  public static ReportProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for the root of a report_problem tree, since the lookup is keyed by this
    // layout id before the cast.
    return (ReportProblemBinding)bind(component, view, R.layout.report_problem);
  }
}
