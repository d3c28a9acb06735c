/*
 * Binds the middle_item_category row layout: a LinearLayout root holding an image view and a
 * SuperTextView. inflate creates the row and hands it to bind, which finds the two children by ID
 * and throws if either is missing.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class MiddleItemCategoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView ivImage;
    public final SuperTextView tvText;

    private MiddleItemCategoryBinding(LinearLayout rootView, AppCompatImageView ivImage, SuperTextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MiddleItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static MiddleItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout params for that parent.
        // Attaching happens afterward only on request, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.middle_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static MiddleItemCategoryBinding bind(View rootView) {
        // id is updated before each lookup so the error message names the view that was not found.
        // If the image is missing, the text view is never looked up.
        int id = R.id.iv_Image;
        AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(id);
        if (ivImage != null) {
            id = R.id.tv_Text;
            SuperTextView tvText = (SuperTextView) rootView.findViewById(id);
            if (tvText != null) {
                return new MiddleItemCategoryBinding((LinearLayout) rootView, ivImage, tvText);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full resource name, so a missing text view gives a name ending in
        // "id/tv_Text".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
