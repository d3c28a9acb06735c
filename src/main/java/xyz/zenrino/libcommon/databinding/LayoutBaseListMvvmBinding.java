/*
 * Declares the data-binding view of layout_base_list_mvvm: a RecyclerView and a SwipeRefreshLayout
 * driven by a BaseListViewModel held in mVm. The concrete subclass implements setVm and the
 * observation of the view model's fields. The static inflate and bind overloads all go through
 * ViewDataBinding with the default binding component unless one is passed in. The result is cast
 * to this type.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import xyz.zenrino.libcommon.R;
import xyz.zenrino.libcommon.base.mvvm.vm.BaseListViewModel;

public abstract class LayoutBaseListMvvmBinding extends ViewDataBinding {
  @Bindable
  protected BaseListViewModel mVm;

  @NonNull
  public final RecyclerView baseListRv;

  @NonNull
  public final SwipeRefreshLayout baseListSrl;

  protected LayoutBaseListMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView baseListRv, SwipeRefreshLayout baseListSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseListRv = baseListRv;
    this.baseListSrl = baseListSrl;
  }

  /**
   * Implementations store vm, mark it dirty and schedule a rebind; the views only change on the
   * next executeBindings pass.
   */
  public abstract void setVm(@Nullable BaseListViewModel vm);

  @Nullable
  public BaseListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutBaseListMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the application registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseListMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutBaseListMvvmBinding>inflateInternal(inflater, R.layout.layout_base_list_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseListMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseListMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseListMvvmBinding>inflateInternal(inflater, R.layout.layout_base_list_mvvm, null, false, component);
  }

  @NonNull
  public static LayoutBaseListMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseListMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind resolves the binding for this layout ID, so the view must have been
    // inflated from layout_base_list_mvvm or the cast fails.
    return (LayoutBaseListMvvmBinding)bind(component, view, R.layout.layout_base_list_mvvm);
  }
}
