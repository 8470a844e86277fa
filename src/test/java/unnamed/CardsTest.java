/*
 * Drives the payment-card screens under Robolectric against a StandInServer started fresh for each
 * test. Each test seeds a user and cards on the server, opens CardActivity or AddCardActivity, and
 * checks both the rendered rows and what the server now holds. openCards signs in only on its
 * first call in a test and keeps its controller in cardsScreen. addCard uses that controller to
 * pause and stop the list while the form is open, and the test restarts it afterwards. List loads
 * and saves answer asynchronously, so assertions that depend on them poll through await. The form
 * tests build AddCardActivity alone and check grouping, type detection, focus moves and expiry
 * parsing as digits are typed one at a time.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestWait.await;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.ActionMode;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.mivitra.barg.R;
import com.mivitra.lib.ui.payment.CardEditText;
import com.mivitra.lib.ui.payment.CvvEditText;
import com.mivitra.lib.ui.payment.MonthYearEditText;
import com.ralvalix.pegasus.ui.card.AddCardActivity;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Payment cards: CardActivity and AddCardActivity started directly, as the side menu and
 * the card list start them, through BaseApplication and AppComponentImpl, against the server
 * stand-in (which also stands in for the payment gateway that keeps the cards).
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private StandInServer server;
    private Application app;
    private String userId;
    /**
     * JUnit builds a new instance per test, so this starts false in every test and makes openCards
     * register the socket once per test only.
     */
    private boolean registered;
    /**
     * The most recent cards-screen controller; addCard and the tests drive its pause, stop,
     * restart and resume.
     */
    private ActivityController<CardActivity> cardsScreen;

    @Before
    public void setUp() {
        // Port 0 takes a free port; the tests read the chosen address back through server.url().
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Stores the server address before any activity is built, so every screen and repository
        // made later connects to this server.
        new AppRepository(app, new AppSchedulerProvider()).setStringIfNotSet(server.url(), server.url());
        // The returned id is what addCard on the server and cardsJson are keyed by.
        userId = server.addUser("standin", "VN", "0901234567", "An", "Nguyen", "an@example.com");
    }

    @After
    public void tearDown() {
        // Stopping the server per test means each test starts with only the user and cards it
        // seeds itself.
        server.stop();
    }

    /** Opens the cards screen with the user registered on the app's socket, as the sign-in does. */
    private CardActivity openCards() throws Exception {
        // Only create() runs here, so the presenter and its repository exist while the screen is
        // not yet started or resumed; sign-in is done in this gap.
        ActivityController<CardActivity> controller = cardsScreen = Robolectric.buildActivity(CardActivity.class).create();
        // The presenter's private repository is read by reflection so the sign-in goes over the
        // same DataRepository, and socket, the screen uses.
        Field field = CardPresenter.class.getDeclaredField("repository");
        field.setAccessible(true);
        DataRepository repository = (DataRepository) field.get(controller.get().presenter);
        // A second call in the same test, after the first screen finished, reuses the sign-in
        // already made.
        if (registered) return controller.start().resume().visible().get();
        registered = true;
        TestSignIn.register(repository, TestSignIn.login("VN", "0901234567"));
        return controller.start().resume().visible().get();
    }

    /** The first tab's ListCardFragment once the server's list has come and filled it with n cards. */
    private static ListCardFragment cardList(CardActivity activity, int n) throws InterruptedException {
        Fragment cards = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A one-element array lets the polling lambda hand the fragment out, since a lambda cannot
        // assign a local.
        ListCardFragment[] list = new ListCardFragment[1];
        // Each poll rescans the child fragments, because the list fragment and its view can appear
        // after this call. It is done only when the ListView holds exactly n rows, so a list still
        // loading or showing an older count keeps it waiting.
        await(() -> {
            for (Fragment f : cards.getChildFragmentManager().getFragments())
                if (f instanceof ListCardFragment && f.getView() != null) list[0] = (ListCardFragment) f;
            return list[0] != null && ((ListView) list[0].getView().findViewById(R.id.lvCards)).getCount() == n;
        });
        return list[0];
    }

    private static CreditCard card(ListCardFragment list, int position) {
        // Reads the row's data item rather than its view, so the check does not depend on row
        // layout.
        return (CreditCard) ((ListView) list.getView().findViewById(R.id.lvCards)).getItemAtPosition(position);
    }

    @Test
    public void cardsAreListedSetAsDefaultAndDeleted() throws Exception {
        // Cards are seeded before the screen opens, so its first load from the server already
        // contains them.
        server.addCard(userId, "An Nguyen", "4111111111111111", "12/30");
        server.addCard(userId, "An Nguyen", "5555555555554444", "11/29");
        server.addCard(userId, "An Nguyen", "378282246310005", "10/28");
        CardActivity activity = openCards();
        ListCardFragment list = cardList(activity, 4);   // the three cards, then the fleet's cash
        // The mask keeps only the last four digits; row 0 is the first card seeded and comes back
        // as the default.
        assertEquals("XXXXXXXXXXXX1111", card(list, 0).getCardMask());
        assertTrue(card(list, 0).isDefault());
        // kept locally, where the trip's payment choice reads them
        assertEquals(4, new AppRepository(app, new AppSchedulerProvider()).getSavedPlaces(false).size());

        // tapping the second card makes it the default, on the server too
        ListView lv = list.getView().findViewById(R.id.lvCards);
        // Builds row 1's view from the adapter and clicks it directly. The assertions follow
        // without await, so the click's effect is read from the adapter items at once.
        lv.getAdapter().getView(1, null, lv).performClick();
        assertTrue(card(list, 1).isDefault());
        assertFalse(card(list, 0).isDefault());

        // the list's action mode deletes the checked (first) card
        lv.setItemChecked(0, true);
        // AbsListView keeps the action mode that checking an item opened in this private field;
        // the test needs it to call the fragment's callback as the menu would.
        Field modeField = AbsListView.class.getDeclaredField("mChoiceActionMode");
        modeField.setAccessible(true);
        ActionMode mode = (ActionMode) modeField.get(lv);
        // True means the fragment handled the delete item.
        assertTrue(list.onActionItemClicked(mode, new RoboMenuItem(R.id.actionDelete)));
        // The delete goes through the server, so the row count is polled: four rows become three.
        await(() -> lv.getCount() == 3);

        // deleting the default card, now in row 0, makes the first remaining card the default
        lv.setItemChecked(0, true);
        // The mode is read afresh after the second check instead of reusing the first one.
        assertTrue(list.onActionItemClicked((ActionMode) modeField.get(lv), new RoboMenuItem(R.id.actionDelete)));
        // Waits for both the list and the server, so the server-side default is in place before
        // the JSON is read below.
        await(() -> lv.getCount() == 2 && server.cardsJson(userId).contains("\"isDefault\":true"));
        assertEquals("XXXXXXXXXXXX0005", card(list, 0).getCardMask());
        assertTrue(card(list, 0).isDefault());
        assertTrue(new JSONArray(server.cardsJson(userId)).getJSONObject(0).getBoolean("isDefault"));

        // the server's list, asked for again, has kept the new default and lost the deleted cards
        activity.finish();
        ListCardFragment again = cardList(openCards(), 2);
        assertEquals("XXXXXXXXXXXX0005", card(again, 0).getCardMask());
        assertTrue(card(again, 0).isDefault());
    }

    /** The add-card form that the list's button opens over the (stopped) cards screen, filled in field by field. */
    private AddCardActivity addCard(CardActivity cards, ListCardFragment list, String holder, String number, String expiry, String cvv) {
        // The button starts AddCardActivity; Robolectric records that intent instead of launching
        // it, and getNextStartedActivity hands it to buildActivity.
        list.getView().findViewById(R.id.addCard).performClick();
        // Pausing and stopping the list mirrors it going behind the form; callers later use
        // restart().resume() to bring it back and reload it.
        cardsScreen.pause().stop();
        AddCardActivity form = Robolectric.buildActivity(AddCardActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        type(form.findViewById(R.id.edtCardHolder), holder);
        type(form.findViewById(R.id.edtCardNumber), number);
        type(form.findViewById(R.id.edtExpDate), expiry);
        type(form.findViewById(R.id.edtCVV), cvv);
        // The form is returned so the caller can check the toast, retype a field or wait for it to
        // finish.
        form.findViewById(R.id.btnSave).performClick();
        return form;
    }

    @Test
    public void cardsAddedThroughTheFormAreListedAndKeptOnTheServer() throws Exception {
        CardActivity cards = openCards();
        ListCardFragment list = cardList(cards, 1);   // the fleet's cash only
        // The holder is left empty, and the expiry is typed without a slash, which the field
        // inserts itself.
        AddCardActivity form = addCard(cards, list, "", "4111111111111111", "1230", "123");
        assertEquals("Please complete: Card holder", ShadowToast.getTextOfLatestToast());   // and nothing is sent
        // The same form is corrected and saved again, so a refused save must leave the other
        // fields as they were.
        type(form.findViewById(R.id.edtCardHolder), "An Nguyen");
        form.findViewById(R.id.btnSave).performClick();
        // The form finishes only once the save succeeded.
        await(form::isFinishing);
        cardsScreen.restart().resume();
        // One card plus the cash row gives two rows after the restart reloads the list.
        cardList(cards, 2);

        // a number the gateway refuses keeps the form open with the server's message
        form = addCard(cards, list, "An Nguyen", "5555555555554445", "1129", "321");
        await(() -> "This card number is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        ((CardEditText) form.findViewById(R.id.edtCardNumber)).setText("5555555555554444");
        form.findViewById(R.id.btnSave).performClick();
        await(form::isFinishing);
        cardsScreen.restart().resume();
        assertEquals("XXXXXXXXXXXX4444", card(cardList(cards, 3), 2).getCardMask());

        cards.finish();
        // A fresh open reloads both cards from the server, which shows they were kept there and
        // not only in the list.
        ListCardFragment again = cardList(openCards(), 3);
        assertEquals("XXXXXXXXXXXX1111", card(again, 0).getCardMask());
        assertEquals("XXXXXXXXXXXX4444", card(again, 1).getCardMask());
    }

    private static AddCardFragment openAddCard() {
        // setup() runs create, start, resume and visible, so the fragment's view exists when it is
        // fetched below.
        AddCardActivity activity = Robolectric.buildActivity(AddCardActivity.class,
                AddCardActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), new ZoneKey("pk_standin", false)))
                .setup().get();
        return (AddCardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /**
     * Appending one character at a time makes each text watcher see keyboard-like single edits,
     * which drive the auto-slash, grouping, truncation and focus moves tested here; setText would
     * send one bulk change.
     */
    private static void type(android.widget.EditText field, String text) {
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** Where the digit-group gaps are drawn: after these (1-based) digits. */
    private static int[] gaps(CardEditText number) {
        Editable text = number.getText();
        // The gaps are spans, not characters, so getCardNumber still returns bare digits. Each
        // span's end offset is a digit count: a 16-digit number with gaps after digits 4, 8 and 12
        // gives {4, 8, 12}.
        return Arrays.stream(text.getSpans(0, text.length(), CardSpaceSpan.class)).mapToInt(text::getSpanEnd).sorted().toArray();
    }

    @Test
    public void aValidCardIsTakenFieldByField() throws Exception {
        AddCardFragment form = openAddCard();
        View view = form.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.llCardInfo).getVisibility());
        CardEditText number = view.findViewById(R.id.edtCardNumber);
        MonthYearEditText expiry = view.findViewById(R.id.edtExpDate);
        CvvEditText cvv = view.findViewById(R.id.edtCVV);

        // Focus starts on the number so the move to the expiry field on a full number can be
        // observed.
        number.requestFocus();
        type(number, "4111111111111111");
        assertEquals(CardType.VISA, number.getCardType());
        assertEquals("4111111111111111", number.getCardNumber());
        assertArrayEquals(new int[] {4, 8, 12}, gaps(number));
        assertTrue(expiry.hasFocus());   // a full number moves on to the expiry date

        // A lone first digit of 4 is padded into a two-digit month, and the two-digit year comes
        // back from getExpDate as a four-digit year.
        type(expiry, "425");
        assertEquals("04/25", expiry.getText().toString());
        assertArrayEquals(new int[] {4, 2025}, expiry.getExpDate());
        assertTrue(cvv.hasFocus());

        // The fourth digit is dropped because the code length follows the detected card type.
        type(cvv, "1234");
        assertEquals("123", cvv.getText().toString());   // a Visa's code has 3 digits
        // The country field's adapter is filled while the form builds, with more than 200 entries.
        assertTrue(((android.widget.AutoCompleteTextView) view.findViewById(R.id.autoCountry)).getAdapter().getCount() > 200);
    }

    @Test
    public void theCardTypeSetsTheNumberGroupsAndTheCodeLength() throws Exception {
        View view = openAddCard().getView();
        CardEditText number = view.findViewById(R.id.edtCardNumber);
        CvvEditText cvv = view.findViewById(R.id.edtCVV);

        type(number, "378282246310005");
        assertEquals(CardType.AMEX, number.getCardType());
        // A 15-digit number of this type is grouped 4-6-5, so the gaps fall after digits 4 and 10.
        assertArrayEquals(new int[] {4, 10}, gaps(number));
        type(cvv, "12345");
        assertEquals("1234", cvv.getText().toString());

        // another type clears the code typed for the last one
        number.setText("");
        type(number, "5555");
        // Four digits are enough to detect the type, and the change of type empties the code
        // field.
        assertEquals(CardType.MASTERCARD, number.getCardType());
        assertEquals("", cvv.getText().toString());
        type(cvv, "9876");
        assertEquals("987", cvv.getText().toString());

        number.setText("");
        type(number, "30569309025904");
        assertEquals(CardType.DINERS_CLUB, number.getCardType());
        number.setText("");
        type(number, "35");
        assertEquals(CardType.JCB, number.getCardType());
        number.setText("");
        type(number, "6011");
        assertEquals(CardType.DISCOVER, number.getCardType());
        number.setText("");
        // A prefix matching no known type yields UNKNOWN rather than keeping the previous type.
        type(number, "9999");
        assertEquals(CardType.UNKNOWN, number.getCardType());
    }

    @Test
    public void aMalformedExpiryGivesNoDate() throws Exception {
        MonthYearEditText expiry = openAddCard().getView().findViewById(R.id.edtExpDate);
        type(expiry, "1");
        // With only one digit, neither getter has a month yet, so both return null.
        assertNull(expiry.getExpDate());
        assertNull(expiry.getExpDateYear());
        type(expiry, "2");
        assertEquals("12/", expiry.getText().toString());   // the slash comes by itself
        assertNull(expiry.getExpDate());
        type(expiry, "/30");
        assertEquals("12/30", expiry.getText().toString());   // a typed slash is not doubled
        assertEquals("12/2030", expiry.getExpDateYear());
        assertArrayEquals(new int[] {12, 2030}, expiry.getExpDate());
        // setText skips the per-character formatting but is still parsed; non-digits give no date.
        expiry.setText("ab/cd");
        assertNull(expiry.getExpDate());
        expiry.setText("13/30");   // no month 13
        assertNull(expiry.getExpDate());
        expiry.setText("12/3");   // a year half typed
        assertNull(expiry.getExpDate());
    }

    @Test
    public void theUnionPayCheckGoesToTheServerForTheFleetsThatTakeIt() throws Exception {
        // The fleet code is stored before the form opens, so the form has it when it builds.
        new AppRepository(app, new AppSchedulerProvider()).removeValue("avisbudget");   // the fleet code
        View view = openAddCard().getView();
        CardEditText number = view.findViewById(R.id.edtCardNumber);
        type(number, "6212345678901232");
        // The check is answered by the server on another thread, so the section's visibility is
        // polled.
        await(() -> view.findViewById(R.id.llForUnion).getVisibility() == View.VISIBLE);
        assertEquals(CardType.UNION_PAY, number.getCardType());
        // a digit typed over keeps the section of a number taken as UnionPay
        number.getText().replace(15, 16, "5");
        // Running the main looper's queued work makes any reaction to the edit happen before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.findViewById(R.id.llForUnion).getVisibility());

        // a number the server doesn't take as UnionPay keeps the section hidden
        number.setText("");
        type(number, "9212345678901232");
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing becomes visible in this case, so there is no change to await. The sleep gives
        // the server's answer time to arrive, and the second idle runs whatever that answer posted
        // before the GONE check.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.findViewById(R.id.llForUnion).getVisibility());
    }
}
