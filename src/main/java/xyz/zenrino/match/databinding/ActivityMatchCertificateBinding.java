/*
 * Wraps the certificate screen's inflated layout so callers reach its parts through typed fields
 * instead of repeated lookups. The inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id, wraps both included sub-layouts in their own binding objects,
 * and returns one instance whose fields never change. A missing child stops construction with an
 * exception that names its resource id.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.libcommon.databinding.LayoutBaseListMvpBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBaseListMvpBinding matchCertificateListLayout;

  @NonNull
  public final ContentBaseToolbarBinding matchCertificateTbLayout;

  private ActivityMatchCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBaseListMvpBinding matchCertificateListLayout,
      @NonNull ContentBaseToolbarBinding matchCertificateTbLayout) {
    this.rootView = rootView;
    this.matchCertificateListLayout = matchCertificateListLayout;
    this.matchCertificateTbLayout = matchCertificateTbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the root still gets the parent's layout params without being
    // added. It is added explicitly only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_match_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchCertificateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id still holds the
    // last id tried, so the error names the first view that was absent.
    missingId: {
      id = R.id.match_certificate_list_layout;
      View matchCertificateListLayout = rootView.findViewById(id);
      if (matchCertificateListLayout == null) {
        break missingId;
      }
      LayoutBaseListMvpBinding binding_matchCertificateListLayout = LayoutBaseListMvpBinding.bind(matchCertificateListLayout);

      id = R.id.match_certificate_tb_layout;
      View matchCertificateTbLayout = rootView.findViewById(id);
      if (matchCertificateTbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_matchCertificateTbLayout = ContentBaseToolbarBinding.bind(matchCertificateTbLayout);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityMatchCertificateBinding((LinearLayout) rootView,
          binding_matchCertificateListLayout, binding_matchCertificateTbLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
