/*
 * Wraps the inflated middle_course_fragment layout, whose root is a ConstraintLayout, and exposes
 * only that root. Both inflate overloads end in bind.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;

public final class MiddleCourseFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private MiddleCourseFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MiddleCourseFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MiddleCourseFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params.
        // addView attaches only when asked, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.middle_course_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MiddleCourseFragmentBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root that is not a ConstraintLayout throws ClassCastException.
            return new MiddleCourseFragmentBinding((ConstraintLayout) view);
        }
    }
}
