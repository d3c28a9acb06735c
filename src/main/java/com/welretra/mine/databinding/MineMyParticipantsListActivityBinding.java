/*
 * Binds the mine_my_participants_list_activity layout, whose ConstraintLayout root exposes a
 * single ExtendedFloatingActionButton found under R.id.bt_Submit. inflate passes the new tree to
 * bind, which either wraps the button or throws, naming the missing id.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class MineMyParticipantsListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btSubmit;

  /**
   * Private, so an instance can only be obtained through bind, after the button lookup has
   * succeeded.
   */
  private MineMyParticipantsListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton btSubmit) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMyParticipantsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters unless attachToParent is true. In that case
   * the root is appended to the parent via addView.
   */
  @NonNull
  public static MineMyParticipantsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_my_participants_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMyParticipantsListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_Submit;
      ExtendedFloatingActionButton btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; binding any other view type throws
      // ClassCastException here.
      return new MineMyParticipantsListActivityBinding((ConstraintLayout) rootView, btSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
