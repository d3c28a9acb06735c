package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;

/**
 * View binding for the item layout whose root is itself the single TextView, so the root and the
 * text field are the same view.
 */
public final class MineTestSelItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView mineTestSelItemTv;

    private MineTestSelItemBinding(@NonNull TextView rootView,
                                   @NonNull TextView mineTestSelItemTv) {
        this.rootView = rootView;
        this.mineTestSelItemTv = mineTestSelItemTv;
    }

    /**
     * Gets root.
     *
     * @return the root
     */
    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflate mine test sel item binding.
     *
     * @param inflater the inflater
     * @return the mine test sel item binding
     */
    @NonNull
    public static MineTestSelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate mine test sel item binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the mine test sel item binding
     */
    @NonNull
    public static MineTestSelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout params come from the parent; attaching happens
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mine_test_sel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind mine test sel item binding.
     *
     * @param rootView the root view
     * @return the mine test sel item binding
     */
    @NonNull
    public static MineTestSelItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the text view, so one cast serves both constructor arguments.
        TextView mineTestSelItemTv = (TextView) rootView;

        return new MineTestSelItemBinding((TextView) rootView, mineTestSelItemTv);
    }
}
