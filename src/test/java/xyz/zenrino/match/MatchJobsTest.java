/*
 * Drives the competition screens end to end under Robolectric, one scenario per test. Each test
 * opens a competition's detail screen with Matches.openMatch for a given role and follows its
 * buttons into blessings, judges, results, album, proof and sign-up screens. A screen started by a
 * click is picked up with Matches.open; where a result must flow back, the screen is built by hand
 * and its result is fed to the caller's shadow. Data loads asynchronously, so every step waits
 * with AppHarness.waitFor on a visible condition before asserting.
 */
package xyz.zenrino.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.alipay.sdk.app.PayTask;

import xyz.zenrino.livemeeting.ui.activity.BlessingPlayerActivity;
import xyz.zenrino.match.ui.activity.AlbumListActivity;
import xyz.zenrino.match.ui.activity.CertificateActivity;
import xyz.zenrino.match.ui.activity.JudgeDetailActivity;
import xyz.zenrino.match.ui.activity.JudgesListActivity;
import xyz.zenrino.match.ui.activity.MatchMainActivity;
import xyz.zenrino.match.ui.activity.ScoreActivity;
import xyz.zenrino.match.ui.activity.SelectContestantsActivity;
import xyz.zenrino.match.ui.activity.SignUpActivity;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The competition jobs as the app opens them: a login, the competitions tab, a competition's detail
 * (/match/main/aty) and its buttons, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    /**
     * Runs once before any test in the class, and the matching stopServer runs once after the
     * last, so all tests share one server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHarness.stopServer();
    }

    /**
     * Runs before each test and is paired with reset after it, so every test is bracketed by the
     * same harness calls whatever order the tests run in.
     */
    @Before
    public void begin() throws Exception {
        AppHarness.begin();
    }

    @After
    public void reset() throws Exception {
        AppHarness.reset();
    }

    /** The row of the detail's information that shows the text. */
    static View infoRow(MatchMainActivity m, String text) {
        // Scans only the direct children of the info container and returns the first whose
        // collected text includes the given text. Matching is by substring, so passing a judge's
        // name selects the row that mentions that judge. If no child matches, the AssertionError
        // lists all of the container's text to show what was on screen.
        ViewGroup ll = m.findViewById(R.id.match_main_info_content_ll);
        for (int i = 0; i < ll.getChildCount(); i++) {
            if (Matches.texts(ll.getChildAt(i)).contains(text)) {
                return ll.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Matches.texts(ll));
    }

    @Test
    public void finishedCompetition_blessingPlays_judgesListed_judgeDetail_results() {
        // The detail screen is opened as a player, and the check on getMMatchName confirms that
        // the loaded competition is the one requested by name.
        MatchMainActivity m = Matches.openMatch(Matches.PLAYER, "朗诵艺术节");
        assertEquals("朗诵艺术节", m.getMMatchName());

        // the competition has a judge's blessing, which the detail opens by itself
        BlessingPlayerActivity blessing = Matches.open(BlessingPlayerActivity.class);
        // The judge's name is filled in after the blessing loads, so the test polls the text view
        // instead of reading it once.
        AppHarness.waitFor("the blessing's judge", () -> "陈评委".equals(
                ((TextView) blessing.findViewById(xyz.zenrino.livemeeting.R.id.live_player_judge_tv)).getText().toString()));
        // the only blessing: "next" ends the screen
        blessing.findViewById(xyz.zenrino.livemeeting.R.id.live_player_next_btn).performClick();
        // With a single blessing, "next" finishes the screen, and the toast ("no more blessings")
        // is read only after that.
        AppHarness.waitFor("the blessings end", blessing::isFinishing);
        assertEquals("没有更多祝福了", AppHarness.toastText());

        // the judges row opens the judges list, a judge opens the detail
        infoRow(m, "陈评委").performClick();
        // Clicking the row opens the next screen through the app's navigation, and Matches.open
        // returns that started activity so its views can be inspected.
        JudgesListActivity judges = Matches.open(JudgesListActivity.class);
        RecyclerView rv = Matches.list(judges.findViewById(R.id.match_judge_list_fl));
        // Both judge names must be in the bound rows before one is clicked; otherwise Matches.row
        // could miss a row that is not yet bound.
        AppHarness.waitFor("the judges", () -> Matches.rows(rv).contains("陈评委") && Matches.rows(rv).contains("刘评委"));
        Matches.row(rv, "刘评委").performClick();
        JudgeDetailActivity detail = Matches.open(JudgeDetailActivity.class);
        AppHarness.waitFor("the judge's detail", () -> "刘评委".equals(
                ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString()));
        // The detail's content area must mention the judge's field, here dance.
        assertTrue(Matches.texts(detail.findViewById(R.id.content_ll)).contains("舞蹈"));

        // over, my player's results: each round's average, the final after the earlier round
        TextView results = m.findViewById(R.id.match_main_btn_score);
        // For a finished competition, the score button reads "query results".
        assertEquals("查询成绩", results.getText().toString());
        results.performClick();
        ScoreActivity board = Matches.open(ScoreActivity.class);
        AppHarness.waitFor("my results", () -> Matches.texts(board.findViewById(R.id.match_score_table)).contains("92.50"));
        String scores = Matches.texts(board.findViewById(R.id.match_score_table));
        // Three conditions are checked: the player's name is on the board, the earlier round's
        // 89.50 comes before the final's 92.50 in the table text, and another player's name is
        // absent, so only the logged-in player's entries are listed.
        assertTrue(scores, scores.contains("张晓明") && scores.indexOf("89.50") < scores.indexOf("92.50") && !scores.contains("李华"));
    }

    @Test
    public void album_andProof() {
        // Same competition as the first test, this time following the floating button and then the
        // proof button.
        MatchMainActivity m = Matches.openMatch(Matches.PLAYER, "朗诵艺术节");

        // the competition's photos
        m.findViewById(R.id.match_main_fab).performClick();
        AlbumListActivity album = Matches.open(AlbumListActivity.class);
        // The photo grid is found as the RecyclerView in the window's view tree, and the
        // competition starts with two photos.
        AppHarness.waitFor("the photos", () -> Matches.list(album.getWindow().getDecorView()).getAdapter().getItemCount() == 2);
        // isUploadEnable is false for the player role; the sponsor test checks the opposite.
        assertFalse("a player uploads no photos", album.isUploadEnable());

        // the proof of my sign-up
        m.findViewById(R.id.match_main_btn_proof).performClick();
        CertificateActivity proof = Matches.open(CertificateActivity.class);
        AppHarness.waitFor("my sign-up", () -> Matches.rows(Matches.list(proof.getWindow().getDecorView())).contains("张晓明"));
    }

    @Test
    public void aSponsorUploadsAPhotoToTheAlbum() throws Exception {
        // As sponsor, upload is enabled, and the grid's count rising from 2 to 3 shows that the
        // new photo was stored and reloaded.
        MatchMainActivity m = Matches.openMatch(Matches.SPONSOR, "朗诵艺术节");
        m.findViewById(R.id.match_main_fab).performClick();
        AlbumListActivity album = Matches.open(AlbumListActivity.class);
        RecyclerView grid = Matches.list(album.getWindow().getDecorView());
        AppHarness.waitFor("the photos", () -> grid.getAdapter().getItemCount() == 2);
        assertTrue("a sponsor uploads photos", album.isUploadEnable());

        // The upload menu item starts a picker for a result; settle(0) lets that start run so the
        // shadow can report the intent.
        shadowOf(album).clickMenuItem(R.id.menu_common_upload);
        AppHarness.settle(0);
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        // A small file is written to the activity's cache directory so the result can carry a real
        // file Uri.
        File png = new File(album.getCacheDir(), "stage.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // receiveResult delivers RESULT_OK with the file Uri to the album, as the picker would.
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppHarness.waitFor("the uploaded photo", () -> grid.getAdapter().getItemCount() == 3);
    }

    /** Fills the sign-up card at the position of the list with a name, an ID number and the custom field. */
    static void fillCard(RecyclerView rv, int position, String name, String id, String custom) {
        // The list is laid out first because findViewHolderForAdapterPosition returns holders only
        // for bound positions; the assert names the card if it is not bound. All three fields are
        // overwritten on each call, so an empty string clears a field, which the checks test
        // relies on.
        Matches.layout(rv);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("card " + position, vh);
        ((EditText) vh.itemView.findViewById(R.id.match_sign_up_item_content_name_et)).setText(name);
        ((EditText) vh.itemView.findViewById(R.id.match_sign_up_item_content_id_et)).setText(id);
        ((EditText) vh.itemView.findViewById(R.id.match_sign_up_item_custom_et)).setText(custom);
    }

    static SignUpActivity openSignUp(MatchMainActivity m) {
        // The form counts as ready once the adapter holds two items and the custom field's label
        // ("entry piece") is shown; in these tests the first card is at position 1.
        m.findViewById(R.id.match_main_btn_sign_up).performClick();
        SignUpActivity s = Matches.open(SignUpActivity.class);
        RecyclerView rv = s.findViewById(R.id.base_list_rv);
        AppHarness.waitFor("the sign-up form", () -> rv.getAdapter().getItemCount() == 2
                && Matches.rows(rv).contains("参赛曲目"));
        return s;
    }

    @Test
    public void freeSignUp_addsThePlayer_andTheProofShowsIt() {
        MatchMainActivity m = Matches.openMatch(Matches.PLAYER, "中国民族舞蹈大赛");
        SignUpActivity s = openSignUp(m);
        // This competition costs nothing, so the shown fee is 0.00.
        assertEquals("0.00", ((TextView) s.findViewById(R.id.match_sign_up_pay_tv)).getText().toString());
        fillCard(s.findViewById(R.id.base_list_rv), 1, "张小明", "110101201001010023", "茉莉花");
        // With no fee, pay finishes the form directly, with no payment choice in between.
        s.findViewById(R.id.match_sign_up_pay_btn).performClick();
        AppHarness.waitFor("the sign-up done", s::isFinishing);

        // the server holds the new player
        m.findViewById(R.id.match_main_btn_proof).performClick();
        // The proof list is loaded again after the sign-up, so finding the new name there shows
        // that the sign-up was stored.
        CertificateActivity proof = Matches.open(CertificateActivity.class);
        AppHarness.waitFor("the new sign-up", () -> Matches.rows(Matches.list(proof.getWindow().getDecorView())).contains("张小明"));
    }

    @Test
    public void aSavedParticipantIsPicked_andSignedUpWithTheirIdAndSex() {
        MatchMainActivity m = Matches.openMatch(Matches.PLAYER, "中国民族舞蹈大赛");
        SignUpActivity s = openSignUp(m);
        RecyclerView rv = s.findViewById(R.id.base_list_rv);
        Matches.layout(rv);
        // The card's select button starts the participant picker. Robolectric does not launch it,
        // so the started intent is taken and the picker activity is built with that intent.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.match_sign_up_item_content_select_btn).performClick();
        Intent pick = Matches.started(SelectContestantsActivity.class);
        SelectContestantsActivity sel = Robolectric.buildActivity(SelectContestantsActivity.class, pick).setup().get();
        RecyclerView people = Matches.list(sel.getWindow().getDecorView());
        AppHarness.waitFor("my participants", () -> Matches.row(people, "张小红") != null);
        // Selecting a row and pressing finish sets the picker's result. Its code and intent are
        // then handed to the sign-up screen's shadow, as if the picker had returned.
        Matches.row(people, "张小红").performClick();
        sel.findViewById(R.id.match_select_finish).performClick();
        shadowOf(s).receiveResult(pick, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        AppHarness.settle(0);
        // The list is laid out again because receiving the result rebinds the card. Only the
        // custom field is typed, since the name and ID come from the picked participant.
        Matches.layout(rv);
        ((EditText) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.match_sign_up_item_custom_et)).setText("茉莉花");
        s.findViewById(R.id.match_sign_up_pay_btn).performClick();
        AppHarness.waitFor("the sign-up done", s::isFinishing);

        m.findViewById(R.id.match_main_btn_proof).performClick();
        CertificateActivity proof = Matches.open(CertificateActivity.class);
        View[] row = new View[1];
        // A one-element array carries the matched row out of the lambda, which can assign to an
        // array slot but not to a local variable.
        AppHarness.waitFor("the picked sign-up", () -> (row[0] = Matches.row(Matches.list(proof.getWindow().getDecorView()), "张小红")) != null);
        String shown = Matches.texts(row[0]);
        // The stored sign-up must carry the saved participant's ID number and sex (female), though
        // neither was typed.
        assertTrue(shown, shown.contains("110101200808080028") && shown.contains("女"));
    }

    /** Presses pay: the checks pass, the bottom list offers 支付宝 / 微信, the first is picked. */
    static void payWithAlipay(SignUpActivity s) {
        // The last dialog is remembered first, so the wait passes only on a new dialog that holds
        // the bottom sheet list; Matches.pick(0) then chooses its first entry.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        s.findViewById(R.id.match_sign_up_pay_btn).performClick();
        AppHarness.waitFor("the pay choice", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_list) != null);
        Matches.pick(0);
    }

    @Test
    public void paidSignUp_cancelledUnlessPaid_thenThePaymentSignsThePlayersUp() {
        MatchMainActivity m = Matches.openMatch(Matches.PLAYER, "2021少儿声乐大赛");
        SignUpActivity s = openSignUp(m);
        RecyclerView rv = s.findViewById(R.id.base_list_rv);
        // Card 1 is filled first; the add button on it inserts card 2, and settle(300) gives the
        // insertion time to bind before card 2 is filled.
        fillCard(rv, 1, "张小明", "110101201001010023", "茉莉花");
        // a second card doubles the fee
        Matches.layout(rv);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_match_sign_up_add_btn).performClick();
        AppHarness.settle(300);
        fillCard(rv, 2, "张小红", "110101201202020033", "小星星");
        // Two cards give 100.00, which is 50.00 each.
        assertEquals("100.00", ((TextView) s.findViewById(R.id.match_sign_up_pay_tv)).getText().toString());

        // The first attempt is cancelled by the payment call: the toast reads "user cancelled" and
        // the form must not finish.
        payWithAlipay(s);
        AppHarness.waitForToast("用户取消");
        assertFalse("not paid: the form stays", s.isFinishing());

        // completeNextPay makes the following payment succeed, after which the form finishes.
        PayTask.completeNextPay();
        payWithAlipay(s);
        AppHarness.waitFor("the sign-up paid", s::isFinishing);
        // the payment provider's notice carries the sign-up
        assertTrue(AppHarness.server().notifyPaid(AppHarness.server().lastPayInfoId()));
        m.findViewById(R.id.match_main_btn_proof).performClick();
        CertificateActivity proof = Matches.open(CertificateActivity.class);
        AppHarness.waitFor("the paid sign-ups", () -> Matches.rows(Matches.list(proof.getWindow().getDecorView())).contains("张小红"));
    }

    @Test
    public void signUpChecks_requiredFields_idNumber_customField_duplicateIds() {
        // Each press of pay reports one failed check, in this order: name, ID number, custom
        // field, ID validity, then duplicate IDs across cards.
        SignUpActivity s = openSignUp(Matches.openMatch(Matches.PLAYER, "中国民族舞蹈大赛"));
        RecyclerView rv = s.findViewById(R.id.base_list_rv);
        View pay = s.findViewById(R.id.match_sign_up_pay_btn);
        pay.performClick();
        assertEquals("姓名不能为空", AppHarness.toastText());
        fillCard(rv, 1, "张小明", "", "");
        pay.performClick();
        assertEquals("证件号不能为空", AppHarness.toastText());
        fillCard(rv, 1, "张小明", "110101201001010023", "");
        pay.performClick();
        assertEquals("参赛曲目不能为空", AppHarness.toastText());
        // a wrong check digit
        fillCard(rv, 1, "张小明", "110101201001010024", "茉莉花");
        pay.performClick();
        assertEquals("身份证不合法", AppHarness.toastText());
        fillCard(rv, 1, "张小明", "110101201001010023", "茉莉花");

        Matches.layout(rv);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_match_sign_up_add_btn).performClick();
        AppHarness.settle(300);
        // The second card reuses the first card's ID number, so the duplicate check fires even
        // though each card is valid alone.
        fillCard(rv, 2, "张小红", "110101201001010023", "小星星");
        pay.performClick();
        assertEquals("证件号不能重复", AppHarness.toastText());
        // After a short settle, the form must still be open, because the failed duplicate check
        // does not finish it.
        AppHarness.settle(100);
        assertFalse(s.isFinishing());
    }
}
