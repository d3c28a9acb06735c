/*
 * Binds the activity_match_vip layout, a LinearLayout root holding an included toolbar and one
 * AppCompatTextView. inflate creates the views and defers to bind. bind finds the toolbar by id
 * and wraps it in ContentBaseToolbarBinding, then finds the text view. The instance is built only
 * if both lookups succeed.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchVipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the layout included under R.id.tb, not the raw view.
     */
    @NonNull
    public final ContentBaseToolbarBinding tb;

    @NonNull
    public final AppCompatTextView tvText;

    private ActivityMatchVipBinding(@NonNull LinearLayout rootView, @NonNull ContentBaseToolbarBinding tb,
                                    @NonNull AppCompatTextView tvText) {
        this.rootView = rootView;
        this.tb = tb;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchVipBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The inflater never attaches; attaching happens only through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_match_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchVipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.tb;
            View tb = rootView.findViewById(id);
            if (tb == null) {
                break missingId;
            }
            ContentBaseToolbarBinding binding_tb = ContentBaseToolbarBinding.bind(tb);

            // The id is tv_Text with a capital T; resource names are case-sensitive, so the layout
            // must use the same spelling.
            id = R.id.tv_Text;
            AppCompatTextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityMatchVipBinding((LinearLayout) rootView, binding_tb, tvText);
        }
        // Only the first missing id is reported; if tb is absent, tv_Text is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
