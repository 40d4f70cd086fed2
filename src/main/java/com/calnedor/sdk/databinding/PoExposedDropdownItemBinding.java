/*
 * Wraps the dropdown-item layout, whose root view is a single TextView, in a typed binding: both
 * inflate overloads inflate the layout and pass the view to bind, which casts it and builds the
 * binding.
 */
package com.calnedor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnedor.sdk.R;

public final class PoExposedDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView poDropdownItem;

  private PoExposedDropdownItemBinding(@NonNull final TextView rootView,
      @NonNull final TextView poDropdownItem) {
    this.rootView = rootView;
    this.poDropdownItem = poDropdownItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoExposedDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoExposedDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params but still returns the inflated
    // view itself, not parent.
    View root = inflater.inflate(R.layout.po_exposed_dropdown_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoExposedDropdownItemBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item itself, so one view fills both fields; a non-TextView root throws
    // ClassCastException.
    TextView poDropdownItem = (TextView) rootView;

    return new PoExposedDropdownItemBinding((TextView) rootView, poDropdownItem);
  }
}
