/*
 * Binds the middle_item_main_tab layout: a LinearLayout root with a badge text, an icon and a
 * label text. inflate creates the view tree and passes it to bind. bind checks the three children
 * in order and throws NullPointerException naming the first missing one, so a returned binding
 * holds no null view.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;

public final class MiddleItemMainTabBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Views are public final and set once in the private constructor.
     */
    public final TextView middleHomeTabBadge;
    public final ImageView middleHomeTabIv;
    public final TextView middleHomeTabTv;

    private MiddleItemMainTabBinding(LinearLayout rootView, TextView middleHomeTabBadge, ImageView middleHomeTabIv, TextView middleHomeTabTv) {
        this.rootView = rootView;
        this.middleHomeTabBadge = middleHomeTabBadge;
        this.middleHomeTabIv = middleHomeTabIv;
        this.middleHomeTabTv = middleHomeTabTv;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MiddleItemMainTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static MiddleItemMainTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but receives the view only when attachToParent is
        // true. A null parent with attachment requested throws NullPointerException.
        View root = inflater.inflate(R.layout.middle_item_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static MiddleItemMainTabBinding bind(View rootView) {
        // Lookup order is badge, icon, label, and id tracks the current lookup for the error
        // message.
        int id = R.id.middle_home_tab_badge;
        TextView middleHomeTabBadge = (TextView) rootView.findViewById(id);
        if (middleHomeTabBadge != null) {
            id = R.id.middle_home_tab_iv;
            ImageView middleHomeTabIv = (ImageView) rootView.findViewById(id);
            if (middleHomeTabIv != null) {
                id = R.id.middle_home_tab_tv;
                TextView middleHomeTabTv = (TextView) rootView.findViewById(id);
                if (middleHomeTabTv != null) {
                    return new MiddleItemMainTabBinding((LinearLayout) rootView, middleHomeTabBadge, middleHomeTabIv, middleHomeTabTv);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only the icon is missing, id holds R.id.middle_home_tab_iv and the message
        // ends with "id/middle_home_tab_iv".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
