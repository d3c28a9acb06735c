package androidx.databinding;

import android.view.View;

import xyz.zenrino.libcommon.BR;
import xyz.zenrino.libcommon.R;
import xyz.zenrino.libcommon.databinding.LayoutBaseListMvvmBindingImpl;

/**
 * The data-binding mapper DataBindingUtil looks up by name: it makes the binding of each
 * data-binding layout from the layout's root view. The one such layout is layout_base_list_mvvm,
 * whose root carries the tag "layout/layout_base_list_mvvm_0" (its bound views "binding_1" and
 * "binding_2").
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * This must equal the tag on the layout root exactly.
     */
    private static final String TAG_LAYOUT_BASE_LIST_MVVM = "layout/layout_base_list_mvvm_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.layout_base_list_mvvm) {
            Object tag = view.getTag();
            // Calling equals on the constant also covers a view with no tag, which then throws.
            if (!TAG_LAYOUT_BASE_LIST_MVVM.equals(tag)) {
                throw new IllegalArgumentException("The tag for layout_base_list_mvvm is invalid. Received: " + tag);
            }
            return new LayoutBaseListMvvmBindingImpl(component, view);
        }
        // Any other layout id gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no data-binding layout has a merge root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse lookup; an unknown tag gives 0.
        return TAG_LAYOUT_BASE_LIST_MVVM.equals(tag) ? R.layout.layout_base_list_mvvm : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only these two BR ids have names; any other id gives null.
        if (localId == BR._all) return "_all";
        if (localId == BR.vm) return "vm";
        return null;
    }
}
