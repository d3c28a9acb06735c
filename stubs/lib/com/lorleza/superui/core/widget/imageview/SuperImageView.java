package com.lorleza.superui.core.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for com.lorleza.superui.core.widget.imageview.SuperImageView (the superui library,
 * served by no registry). The code only lays it out from XML and sets click listeners, so it is a
 * plain ImageView; it reads no XML attributes of its own.
 */
public class SuperImageView extends AppCompatImageView {

    public SuperImageView(Context context) {
        super(context);
    }

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
