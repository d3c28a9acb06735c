/*
 * Binds item_match_score_content: a FrameLayout root holding a plain View and two TextViews.
 * inflate creates the root and calls bind. bind finds the three ids in order and throws a
 * NullPointerException with the resource name of the first one it cannot find.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.match.R;

public final class ItemMatchScoreContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Kept as a plain View, so any view type under match_score_item_div is accepted; only the two
     * TextViews carry a type requirement.
     */
    @NonNull
    public final View matchScoreItemDiv;

    @NonNull
    public final TextView matchScoreItemKey;

    @NonNull
    public final TextView matchScoreItemValue;

    private ItemMatchScoreContentBinding(@NonNull FrameLayout rootView, @NonNull View matchScoreItemDiv,
                                         @NonNull TextView matchScoreItemKey, @NonNull TextView matchScoreItemValue) {
        this.rootView = rootView;
        this.matchScoreItemDiv = matchScoreItemDiv;
        this.matchScoreItemKey = matchScoreItemKey;
        this.matchScoreItemValue = matchScoreItemValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchScoreContentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchScoreContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The inflater never attaches; attaching happens below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_match_score_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchScoreContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // id is set before each lookup so the code after the block can report which one
            // failed; with the divider missing, neither TextView is looked up.
            id = R.id.match_score_item_div;
            View matchScoreItemDiv = rootView.findViewById(id);
            if (matchScoreItemDiv == null) {
                break missingId;
            }

            id = R.id.match_score_item_key;
            TextView matchScoreItemKey = rootView.findViewById(id);
            if (matchScoreItemKey == null) {
                break missingId;
            }

            id = R.id.match_score_item_value;
            TextView matchScoreItemValue = rootView.findViewById(id);
            if (matchScoreItemValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemMatchScoreContentBinding((FrameLayout) rootView, matchScoreItemDiv, matchScoreItemKey,
                    matchScoreItemValue);
        }
        // Reached only through a break; getResourceName gives the full package:type/name of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
