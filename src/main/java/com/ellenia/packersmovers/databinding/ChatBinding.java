/*
 * Gives typed access to the eight id'd views of the chat layout: the back arrow, the round contact
 * picture and name, the message RecyclerView, the tvNoRecord text, and the attach, text and send
 * controls of the input row. Every inflate and bind method ends in ViewDataBinding, which builds
 * the concrete subclass for R.layout.chat and returns it as this type. The one- and three-argument
 * forms only add DataBindingUtil's default component.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;

/**
 * Typed holder for R.layout.chat: the contact header, the message list and the input row.
 */
public abstract class ChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etChat;

  @NonNull
  public final ImageView ivAttatch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageViewCircular ivUser;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoRecord;

  /**
   * Each view argument is stored once in a final field. _localFieldCount sizes ViewDataBinding's
   * table of observed fields, and the implementation for this layout passes 0.
   */
  protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etChat,
      ImageView ivAttatch, ImageView ivBack, ImageView ivSend, ImageViewCircular ivUser,
      RecyclerView rvChat, TextView tvName, TextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etChat = etChat;
    this.ivAttatch = ivAttatch;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.ivUser = ivUser;
    this.rvChat = rvChat;
    this.tvName = tvName;
    this.tvNoRecord = tvNoRecord;
  }

  /**
   * Uses the default component. A null root leaves the result detached whatever attachToRoot says.
   */
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is handed on as the DataBindingComponent. The returned object is the concrete
    // binding that R.layout.chat maps to.
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.chat, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The caller attaches the returned root.
   */
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // LayoutParams, so the container the caller picks decides the size.
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.chat, null, false, component);
  }

  /**
   * The view must be the root of an already inflated chat layout.
   */
  public static ChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the given layout id through DataBindingUtil.
    // The cast holds because R.layout.chat yields a subclass of this type.
    return (ChatBinding)bind(component, view, R.layout.chat);
  }
}
