/*
 * Binds the fragment_match_discover layout, whose root is a DrawerLayout holding two included
 * layouts and a NavigationView. bind looks up the content and drawer includes by id and turns each
 * into its own binding class. It then reuses the root as the drawer field and finally finds the
 * NavigationView. Any missing id stops it with a NullPointerException naming that id. The inflate
 * methods only produce the root and hand it to bind.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import xyz.zenrino.match.R;

public final class FragmentMatchDiscoverBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Nested binding of the included content layout; callers reach its views through this object.
     */
    @NonNull
    public final LayoutMatchDiscoverBinding matchDiscoverContentLayout;

    /**
     * Nested binding of the included drawer layout, built the same way as the content binding.
     */
    @NonNull
    public final LayoutMatchDiscoverDrawerBinding matchDiscoverDrawerLayout;

    /**
     * Refers to the same object as rootView, exposed under a second, public name.
     */
    @NonNull
    public final DrawerLayout matchDiscoverDrawerRoot;

    @NonNull
    public final NavigationView matchDiscoverNavigationView;

    private FragmentMatchDiscoverBinding(@NonNull DrawerLayout rootView,
                                         @NonNull LayoutMatchDiscoverBinding matchDiscoverContentLayout,
                                         @NonNull LayoutMatchDiscoverDrawerBinding matchDiscoverDrawerLayout,
                                         @NonNull DrawerLayout matchDiscoverDrawerRoot,
                                         @NonNull NavigationView matchDiscoverNavigationView) {
        this.rootView = rootView;
        this.matchDiscoverContentLayout = matchDiscoverContentLayout;
        this.matchDiscoverDrawerLayout = matchDiscoverDrawerLayout;
        this.matchDiscoverDrawerRoot = matchDiscoverDrawerRoot;
        this.matchDiscoverNavigationView = matchDiscoverNavigationView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchDiscoverBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // parent is used only for layout params, since the inflater is told not to attach; addView
        // below does that when asked.
        View root = inflater.inflate(R.layout.fragment_match_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchDiscoverBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.match_discover_content_layout;
            View matchDiscoverContentLayout = rootView.findViewById(id);
            if (matchDiscoverContentLayout == null) {
                break missingId;
            }
            // Built only after the null check. A missing content layout leaves through the break
            // with id still set to match_discover_content_layout.
            LayoutMatchDiscoverBinding binding_matchDiscoverContentLayout = LayoutMatchDiscoverBinding.bind(
                    matchDiscoverContentLayout);

            id = R.id.match_discover_drawer_layout;
            View matchDiscoverDrawerLayout = rootView.findViewById(id);
            if (matchDiscoverDrawerLayout == null) {
                break missingId;
            }
            LayoutMatchDiscoverDrawerBinding binding_matchDiscoverDrawerLayout = LayoutMatchDiscoverDrawerBinding.bind(
                    matchDiscoverDrawerLayout);

            // No lookup is made here because the root itself is the drawer, so id is left
            // unchanged. A root that is not a DrawerLayout fails with ClassCastException at this
            // cast, before the NavigationView is searched.
            DrawerLayout matchDiscoverDrawerRoot = (DrawerLayout) rootView;

            // The id mixes upper and lower case, and it must match the layout exactly.
            id = R.id.match_discover_NavigationView;
            NavigationView matchDiscoverNavigationView = rootView.findViewById(id);
            if (matchDiscoverNavigationView == null) {
                break missingId;
            }

            return new FragmentMatchDiscoverBinding((DrawerLayout) rootView, binding_matchDiscoverContentLayout,
                    binding_matchDiscoverDrawerLayout, matchDiscoverDrawerRoot, matchDiscoverNavigationView);
        }
        // Reached only by a break, after one of the three id lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
