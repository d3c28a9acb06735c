/*
 * Gives typed, final references to the views of the activity_match_upload layout, whose root must
 * be a ConstraintLayout. Both inflate methods create the root and end in bind, and bind can also
 * take a root inflated some other way. bind looks up twelve child views by id in a fixed order and
 * wraps the included toolbar view in a ContentBaseToolbarBinding. Only after all twelve are found
 * does it call the private constructor, so no instance exists with a field missing. getRoot then
 * hands the root back to the caller.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import xyz.zenrino.libcommon.base.widget.TextureVideoView;
import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchUploadBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar matchPb;

    @NonNull
    public final LinearLayout matchPbLl;

    @NonNull
    public final MaterialButton matchUploadBtn;

    @NonNull
    public final MaterialButton matchUploadCancel;

    @NonNull
    public final LinearLayout matchUploadLl;

    @NonNull
    public final ImageView matchUploadPlayBtn;

    @NonNull
    public final FrameLayout matchUploadTbFl;

    /**
     * Holds the binding of the included toolbar layout, not the included view itself, so its inner
     * views are reached through this object.
     */
    @NonNull
    public final ContentBaseToolbarBinding matchUploadTbLayout;

    @NonNull
    public final TextureVideoView matchUploadTexture;

    @NonNull
    public final FrameLayout matchUploadVideoFl;

    @NonNull
    public final ImageView matchUploadVideoMaskIv;

    @NonNull
    public final ImageView matchUploadVideoMiss;

    /**
     * Private, so bind is the only path that builds an instance, and it does so only once every
     * lookup has succeeded.
     */
    private ActivityMatchUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar matchPb,
                                       @NonNull LinearLayout matchPbLl, @NonNull MaterialButton matchUploadBtn,
                                       @NonNull MaterialButton matchUploadCancel, @NonNull LinearLayout matchUploadLl,
                                       @NonNull ImageView matchUploadPlayBtn, @NonNull FrameLayout matchUploadTbFl,
                                       @NonNull ContentBaseToolbarBinding matchUploadTbLayout,
                                       @NonNull TextureVideoView matchUploadTexture,
                                       @NonNull FrameLayout matchUploadVideoFl,
                                       @NonNull ImageView matchUploadVideoMaskIv,
                                       @NonNull ImageView matchUploadVideoMiss) {
        this.rootView = rootView;
        this.matchPb = matchPb;
        this.matchPbLl = matchPbLl;
        this.matchUploadBtn = matchUploadBtn;
        this.matchUploadCancel = matchUploadCancel;
        this.matchUploadLl = matchUploadLl;
        this.matchUploadPlayBtn = matchUploadPlayBtn;
        this.matchUploadTbFl = matchUploadTbFl;
        this.matchUploadTbLayout = matchUploadTbLayout;
        this.matchUploadTexture = matchUploadTexture;
        this.matchUploadVideoFl = matchUploadVideoFl;
        this.matchUploadVideoMaskIv = matchUploadVideoMaskIv;
        this.matchUploadVideoMiss = matchUploadVideoMiss;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater does not turn the root's layout_* attributes into layout
        // params; use the three-argument form when a container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchUploadBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The inflater is always told not to attach, so parent only supplies layout params here
        // and attaching is done by hand below. Passing attachToParent true with a null parent
        // fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_match_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached.
        return bind(root);
    }

    /**
     * Each findViewById result goes into a typed local, so a view that exists under the right id
     * but has another type throws ClassCastException instead of being reported as missing.
     */
    @NonNull
    public static ActivityMatchUploadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Setting id before each lookup is what lets the code after the block name the failing
            // view. If both match_pb and match_pb_ll are absent, only match_pb is reported,
            // because the block is left at the first null.
            id = R.id.match_pb;
            ProgressBar matchPb = rootView.findViewById(id);
            if (matchPb == null) {
                break missingId;
            }

            id = R.id.match_pb_ll;
            LinearLayout matchPbLl = rootView.findViewById(id);
            if (matchPbLl == null) {
                break missingId;
            }

            id = R.id.match_upload_btn;
            MaterialButton matchUploadBtn = rootView.findViewById(id);
            if (matchUploadBtn == null) {
                break missingId;
            }

            id = R.id.match_upload_cancel;
            MaterialButton matchUploadCancel = rootView.findViewById(id);
            if (matchUploadCancel == null) {
                break missingId;
            }

            id = R.id.match_upload_ll;
            LinearLayout matchUploadLl = rootView.findViewById(id);
            if (matchUploadLl == null) {
                break missingId;
            }

            id = R.id.match_upload_play_btn;
            ImageView matchUploadPlayBtn = rootView.findViewById(id);
            if (matchUploadPlayBtn == null) {
                break missingId;
            }

            id = R.id.match_upload_tb_fl;
            FrameLayout matchUploadTbFl = rootView.findViewById(id);
            if (matchUploadTbFl == null) {
                break missingId;
            }

            id = R.id.match_upload_tb_layout;
            // Looked up as a plain View because only the binding built from it is kept.
            View matchUploadTbLayout = rootView.findViewById(id);
            if (matchUploadTbLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so ContentBaseToolbarBinding.bind never receives a
            // null view from here.
            ContentBaseToolbarBinding binding_matchUploadTbLayout = ContentBaseToolbarBinding.bind(matchUploadTbLayout);

            id = R.id.match_upload_texture;
            TextureVideoView matchUploadTexture = rootView.findViewById(id);
            if (matchUploadTexture == null) {
                break missingId;
            }

            id = R.id.match_upload_video_fl;
            FrameLayout matchUploadVideoFl = rootView.findViewById(id);
            if (matchUploadVideoFl == null) {
                break missingId;
            }

            id = R.id.match_upload_video_mask_iv;
            ImageView matchUploadVideoMaskIv = rootView.findViewById(id);
            if (matchUploadVideoMaskIv == null) {
                break missingId;
            }

            id = R.id.match_upload_video_miss;
            ImageView matchUploadVideoMiss = rootView.findViewById(id);
            if (matchUploadVideoMiss == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even when all twelve children were found.
            return new ActivityMatchUploadBinding((ConstraintLayout) rootView, matchPb, matchPbLl, matchUploadBtn,
                    matchUploadCancel, matchUploadLl, matchUploadPlayBtn, matchUploadTbFl, binding_matchUploadTbLayout,
                    matchUploadTexture, matchUploadVideoFl, matchUploadVideoMaskIv, matchUploadVideoMiss);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/name form, so the message names the view as it is written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
