package com.lorleza.superutils;

import com.lorleza.superutils.manager.SuperUtilsManager;

/**
 * Stand-in for com.lorleza.superutils.ViewSeting (the superutils library, served by no registry):
 * screen measures read from the Application that SuperUtilsManager keeps.
 */
public class ViewSeting {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        return SuperUtilsManager.getApplication().getResources().getDisplayMetrics().widthPixels;
    }
}
