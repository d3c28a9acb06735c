/*
 * Gives typed references to four views of the activity_match_upload_player layout, whose root must
 * be a LinearLayout. Both inflate methods produce the root and pass it to bind. bind checks the
 * ProgressBar, the FrameLayout, the included toolbar and the TextureVideoView in that order. It
 * builds the instance only when all four are found, and otherwise throws with the resource name of
 * the first missing id.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.base.widget.TextureVideoView;
import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchUploadPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar matchUploadPb;

    @NonNull
    public final FrameLayout matchUploadTbFl;

    /**
     * Binding of the included toolbar layout; its own views are reached through this object rather
     * than through findViewById on the root.
     */
    @NonNull
    public final ContentBaseToolbarBinding matchUploadTbLayout;

    @NonNull
    public final TextureVideoView matchUploadTexture;

    private ActivityMatchUploadPlayerBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar matchUploadPb,
                                             @NonNull FrameLayout matchUploadTbFl,
                                             @NonNull ContentBaseToolbarBinding matchUploadTbLayout,
                                             @NonNull TextureVideoView matchUploadTexture) {
        this.rootView = rootView;
        this.matchUploadPb = matchUploadPb;
        this.matchUploadTbFl = matchUploadTbFl;
        this.matchUploadTbLayout = matchUploadTbLayout;
        this.matchUploadTexture = matchUploadTexture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchUploadPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes yield no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchUploadPlayerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToParent is never passed to the inflater; parent only shapes the layout params,
        // and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_match_upload_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchUploadPlayerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.match_upload_pb;
            ProgressBar matchUploadPb = rootView.findViewById(id);
            if (matchUploadPb == null) {
                break missingId;
            }

            id = R.id.match_upload_tb_fl;
            FrameLayout matchUploadTbFl = rootView.findViewById(id);
            if (matchUploadTbFl == null) {
                break missingId;
            }

            id = R.id.match_upload_tb_layout;
            // Kept as a plain View because only the ContentBaseToolbarBinding built from it on the
            // next step is stored.
            View matchUploadTbLayout = rootView.findViewById(id);
            if (matchUploadTbLayout == null) {
                break missingId;
            }
            ContentBaseToolbarBinding binding_matchUploadTbLayout = ContentBaseToolbarBinding.bind(matchUploadTbLayout);

            id = R.id.match_upload_texture;
            TextureVideoView matchUploadTexture = rootView.findViewById(id);
            if (matchUploadTexture == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ActivityMatchUploadPlayerBinding((LinearLayout) rootView, matchUploadPb, matchUploadTbFl,
                    binding_matchUploadTbLayout, matchUploadTexture);
        }
        // If match_upload_texture is the only view missing, id still holds its value when the
        // block is left, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
