/*
 * Binds the mine_historical_orders_list_activity layout, a LinearLayout root holding a
 * MagicIndicator and a ViewPager, into final fields. inflate creates the tree and delegates to
 * bind. bind finds the indicator first and then the pager, and returns an instance only when both
 * exist. Connecting the two views is left to callers; this class only holds the references.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welretra.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the views in the layout file
 * {@code mine_historical_orders_list_activity.xml}.
 * <p>
 * To get an instance of this class, call
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 */
public final class MineHistoricalOrdersListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as MagicIndicator, so the view with this id must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private MineHistoricalOrdersListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHistoricalOrdersListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHistoricalOrdersListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not the parent; attaching is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_historical_orders_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHistoricalOrdersListActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // With only two lookups, a missing indicator is reported even when the pager is absent too,
    // because the indicator is checked first.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after both lookups, so a root of another type fails
      // with ClassCastException rather than a missing-view error.
      return new MineHistoricalOrdersListActivityBinding((LinearLayout) rootView, magicIndicator,
          viewPager);
    }
    // Example: a tree with magicIndicator but no viewPager reaches this point with id set to
    // viewPager's id, and getResourceName expands that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
