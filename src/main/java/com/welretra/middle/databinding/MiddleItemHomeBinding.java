/*
 * Binds the middle_item_home card layout: a ConstraintLayout root with an image, a LinearLayout, a
 * label and a text. bind finds the children by ID in a fixed order and throws, naming the first
 * one missing. The llRoot field is the root view itself, not a child found by lookup.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class MiddleItemHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivImage;
    public final LinearLayout ll1;
    /**
     * The same object as rootView, exposed publicly under this name.
     */
    public final ConstraintLayout llRoot;
    public final SuperTextView tvLab;
    public final TextView tvText;

    private MiddleItemHomeBinding(ConstraintLayout rootView, ImageView ivImage, LinearLayout ll1, ConstraintLayout llRoot, SuperTextView tvLab, TextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ll1 = ll1;
        this.llRoot = llRoot;
        this.tvLab = tvLab;
        this.tvText = tvText;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MiddleItemHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static MiddleItemHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.middle_item_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static MiddleItemHomeBinding bind(View rootView) {
        int id = R.id.iv_Image;
        ImageView ivImage = (ImageView) rootView.findViewById(id);
        if (ivImage != null) {
            id = R.id.ll1;
            LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
            if (ll1 != null) {
                // llRoot needs no lookup or null check because it is the root itself. id therefore
                // stays at ll1 until the next lookup sets it.
                ConstraintLayout llRoot = (ConstraintLayout) rootView;
                id = R.id.tv_Lab;
                SuperTextView tvLab = (SuperTextView) rootView.findViewById(id);
                if (tvLab != null) {
                    id = R.id.tv_Text;
                    TextView tvText = (TextView) rootView.findViewById(id);
                    if (tvText != null) {
                        // rootView and llRoot receive the same instance. A root that is not a
                        // ConstraintLayout throws ClassCastException at the cast above.
                        return new MiddleItemHomeBinding((ConstraintLayout) rootView, ivImage, ll1, llRoot, tvLab, tvText);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        // Reached when any of the four lookups returns null. The message names the ID held in id
        // at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
