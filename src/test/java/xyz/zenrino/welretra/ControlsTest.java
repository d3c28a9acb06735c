/*
 * Inflates each listed layout under the app theme and, for each listed control id in it, asserts
 * that the control or some view beneath it shows non-empty text or a drawable. The CONTROLS table
 * drives the single test, and shows does the depth-first search of one control's subtree.
 */
package xyz.zenrino.welretra;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Controls that the code only wires with a click listener (nothing sets their text or image) show a word or an
 * image in their layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    /**
     * The first entry of each row is a layout resource name and the rest are view ids, all
     * resolved by name at run time; an id may appear in several rows (ll_Search, ib_xxName), since
     * each lookup runs only inside that row's layout.
     */
    private static final String[][] CONTROLS = {
            {"activity_live_meeting_jury", "live_meet_score_btn", "live_meet_next_btn", "live_meet_invite_btn",
                    "live_meet_out_btn", "live_meet_full_score_btn", "live_meet_full_next_btn",
                    "live_meet_full_invite_btn", "live_meet_full_out_btn", "live_meet_player_full_btn",
                    "live_meet_player_reduce_btn"},
            {"activity_live_meeting_player", "live_meet_player_full_btn", "live_meet_player_reduce_btn"},
            {"activity_live_player", "live_player_score_btn", "live_player_next_btn"},
            {"mine_my_xingguang_activity", "mine_sub_btn", "mine_order_btn", "mine_user_btn", "mine_record_btn",
                    "mine_success_btn", "mine_xingguang_qr_iv"},
            {"mine_setting_activity", "mine_phone_btn", "mine_pwd_btn"},
            {"mine_shopping_cart_item", "mine_shopping_minus_btn", "mine_shopping_plus_btn", "mine_shopping_item_del_btn"},
            {"item_person_list_sign", "list_item_up", "list_item_down"},
            {"layout_match_sign_up_card", "match_sign_up_item_content_select_btn"},
            {"base_search_bt_layout", "ll_Search"},
            {"middle_home_fragment", "ll_Search"},
            {"middle_title_recyclerview_layout", "ll_Mpre"},
            {"login_edittext_list_layout", "ib_xxPhone", "ib_xxVerificationCode", "ib_xxName", "ib_xxPassword",
                    "ib_xxAgainPassword"},
            {"ygbh_edit_address_activity", "ib_xxName", "ib_xxPhone", "ib_xxAddress"},
    };

    @Test
    public void everyWiredControlShowsAWordOrAnImage() {
        // Wrapping the Application in AppTheme gives inflation the theme attributes the layouts
        // refer to.
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Resources res = c.getResources();
        for (String[] layout : CONTROLS) {
            View root = LayoutInflater.from(c).inflate(res.getIdentifier(layout[0], "layout", c.getPackageName()), null);
            for (int i = 1; i < layout.length; i++) {
                // The message joins layout and id, so a failure names the exact control, e.g.
                // "base_search_bt_layout: ll_Search".
                assertTrue(layout[0] + ": " + layout[i],
                        shows(root.findViewById(res.getIdentifier(layout[i], "id", c.getPackageName()))));
            }
        }
    }

    /**
     * A null view (the id is not in the layout) fails both instanceof checks and has no children,
     * so it yields false and the assertion fails.
     */
    private static boolean shows(View v) {
        // && binds tighter than ||, so either a TextView with text or an ImageView with a drawable
        // counts; otherwise the children are searched, so a container whose ImageView child has a
        // drawable passes.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
