/*
 * Binds the item_match_certificate layout: a CardView root with ten TextViews, two FrameLayouts
 * and one ImageView, all of them required. Either inflate method creates the card and passes it to
 * bind. bind resolves the thirteen ids one after another in a fixed order and calls the private
 * constructor only after the last one, match_certificate_qr, is found. Nothing in this class sets
 * the views' text or images; it only holds the references.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.match.R;

public final class ItemMatchCertificateBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView itemMatchSignUpSubtitleTv;

    @NonNull
    public final TextView itemMatchSignUpTitleTv;

    @NonNull
    public final TextView matchCerificateItemContentName;

    /**
     * Must be a FrameLayout in the layout; the typed assignment in bind throws ClassCastException
     * for any other view type.
     */
    @NonNull
    public final FrameLayout matchCertificateItemAreaLl;

    @NonNull
    public final TextView matchCertificateItemAreaTv;

    @NonNull
    public final TextView matchCertificateItemContentAddress;

    @NonNull
    public final TextView matchCertificateItemContentId;

    @NonNull
    public final TextView matchCertificateItemContentIdType;

    @NonNull
    public final TextView matchCertificateItemContentSex;

    @NonNull
    public final TextView matchCertificateItemContentTime;

    /**
     * Also typed as FrameLayout, with the same type requirement on the layout as the area field.
     */
    @NonNull
    public final FrameLayout matchCertificateItemGroupLl;

    @NonNull
    public final TextView matchCertificateItemGroupTv;

    /**
     * The only ImageView in the card; the other leaf views are all TextViews.
     */
    @NonNull
    public final ImageView matchCertificateQr;

    /**
     * Private, so instances come only from bind after all thirteen lookups have passed.
     */
    private ItemMatchCertificateBinding(@NonNull CardView rootView, @NonNull TextView itemMatchSignUpSubtitleTv,
                                        @NonNull TextView itemMatchSignUpTitleTv,
                                        @NonNull TextView matchCerificateItemContentName,
                                        @NonNull FrameLayout matchCertificateItemAreaLl,
                                        @NonNull TextView matchCertificateItemAreaTv,
                                        @NonNull TextView matchCertificateItemContentAddress,
                                        @NonNull TextView matchCertificateItemContentId,
                                        @NonNull TextView matchCertificateItemContentIdType,
                                        @NonNull TextView matchCertificateItemContentSex,
                                        @NonNull TextView matchCertificateItemContentTime,
                                        @NonNull FrameLayout matchCertificateItemGroupLl,
                                        @NonNull TextView matchCertificateItemGroupTv,
                                        @NonNull ImageView matchCertificateQr) {
        this.rootView = rootView;
        this.itemMatchSignUpSubtitleTv = itemMatchSignUpSubtitleTv;
        this.itemMatchSignUpTitleTv = itemMatchSignUpTitleTv;
        this.matchCerificateItemContentName = matchCerificateItemContentName;
        this.matchCertificateItemAreaLl = matchCertificateItemAreaLl;
        this.matchCertificateItemAreaTv = matchCertificateItemAreaTv;
        this.matchCertificateItemContentAddress = matchCertificateItemContentAddress;
        this.matchCertificateItemContentId = matchCertificateItemContentId;
        this.matchCertificateItemContentIdType = matchCertificateItemContentIdType;
        this.matchCertificateItemContentSex = matchCertificateItemContentSex;
        this.matchCertificateItemContentTime = matchCertificateItemContentTime;
        this.matchCertificateItemGroupLl = matchCertificateItemGroupLl;
        this.matchCertificateItemGroupTv = matchCertificateItemGroupTv;
        this.matchCertificateQr = matchCertificateQr;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the card's layout_width and layout_height from the layout file are not
        // turned into layout params; pass the container when one exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchCertificateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The inflater never attaches, so parent only supplies layout params. Calling this with
        // attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_match_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path serves a card that was inflated here and one that was inflated
        // elsewhere.
        return bind(root);
    }

    /**
     * Each lookup searches the subtree under rootView, so the ids must all lie inside this card.
     */
    @NonNull
    public static ItemMatchCertificateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // If, say, match_certificate_item_content_sex were absent, the eight checks before it
            // pass and id holds that view's id at the break. The message then names it, and the
            // four views after it are never looked up.
            id = R.id.item_match_sign_up_subtitle_tv;
            TextView itemMatchSignUpSubtitleTv = rootView.findViewById(id);
            if (itemMatchSignUpSubtitleTv == null) {
                break missingId;
            }

            id = R.id.item_match_sign_up_title_tv;
            TextView itemMatchSignUpTitleTv = rootView.findViewById(id);
            if (itemMatchSignUpTitleTv == null) {
                break missingId;
            }

            // This id and the field name are used exactly as spelled, so the layout must declare
            // the same name.
            id = R.id.match_cerificate_item_content_name;
            TextView matchCerificateItemContentName = rootView.findViewById(id);
            if (matchCerificateItemContentName == null) {
                break missingId;
            }

            id = R.id.match_certificate_item_area_ll;
            FrameLayout matchCertificateItemAreaLl = rootView.findViewById(id);
            if (matchCertificateItemAreaLl == null) {
                break missingId;
            }

            id = R.id.match_certificate_item_area_tv;
            TextView matchCertificateItemAreaTv = rootView.findViewById(id);
            if (matchCertificateItemAreaTv == null) {
                break missingId;
            }

            id = R.id.match_certificate_item_content_address;
            TextView matchCertificateItemContentAddress = rootView.findViewById(id);
            if (matchCertificateItemContentAddress == null) {
                break missingId;
            }

            id = R.id.match_certificate_item_content_id;
            TextView matchCertificateItemContentId = rootView.findViewById(id);
            if (matchCertificateItemContentId == null) {
                break missingId;
            }

            id = R.id.match_certificate_item_content_id_type;
            TextView matchCertificateItemContentIdType = rootView.findViewById(id);
            if (matchCertificateItemContentIdType == null) {
                break missingId;
            }

            id = R.id.match_certificate_item_content_sex;
            TextView matchCertificateItemContentSex = rootView.findViewById(id);
            if (matchCertificateItemContentSex == null) {
                break missingId;
            }

            id = R.id.match_certificate_item_content_time;
            TextView matchCertificateItemContentTime = rootView.findViewById(id);
            if (matchCertificateItemContentTime == null) {
                break missingId;
            }

            id = R.id.match_certificate_item_group_ll;
            FrameLayout matchCertificateItemGroupLl = rootView.findViewById(id);
            if (matchCertificateItemGroupLl == null) {
                break missingId;
            }

            id = R.id.match_certificate_item_group_tv;
            TextView matchCertificateItemGroupTv = rootView.findViewById(id);
            if (matchCertificateItemGroupTv == null) {
                break missingId;
            }

            // The last lookup; once it passes, every local is non-null.
            id = R.id.match_certificate_qr;
            ImageView matchCertificateQr = rootView.findViewById(id);
            if (matchCertificateQr == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of item_match_certificate is not a CardView.
            return new ItemMatchCertificateBinding((CardView) rootView, itemMatchSignUpSubtitleTv,
                    itemMatchSignUpTitleTv, matchCerificateItemContentName, matchCertificateItemAreaLl,
                    matchCertificateItemAreaTv, matchCertificateItemContentAddress, matchCertificateItemContentId,
                    matchCertificateItemContentIdType, matchCertificateItemContentSex, matchCertificateItemContentTime,
                    matchCertificateItemGroupLl, matchCertificateItemGroupTv, matchCertificateQr);
        }
        // Only the first missing id in check order is named, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
