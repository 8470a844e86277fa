/*
 * Exercises the side menu's inbox, promo code, refer a friend, about and terms screens against a
 * server started fresh for each test. The test user is created in setUp, and its id is used to put
 * messages in the inbox. The open helper creates a screen and takes its presenter's private
 * repository by reflection. It signs in through that repository on the first open only, then lets
 * the screen start so its first load runs signed in. Rows of RecyclerViews are tapped or
 * long-pressed with synthetic touch events, and toasts are read from Robolectric's shadow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestWait.await;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivitra.barg.R;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.notification.NotificationActivity;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.refer.ReferActivity;
import com.ralvalix.pegasus.ui.term.TermActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The side menu's inbox, promo codes, refer a friend, about and terms screens, started directly
 * (as the menu starts them) through BaseApplication and AppComponentImpl, against the server
 * stand-in; the user signs in through the screen's own repository, as the sign-in screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    private StandInServer server;
    private Application app;
    /**
     * Id of the user added in setUp; inbox messages are added to this user.
     */
    private String userId;
    /**
     * Starts false in each test because JUnit builds a new instance per test method, so each test
     * signs in once, on its first open.
     */
    private boolean registered;

    @Before
    public void setUp() {
        // Started before its URL is stored and stopped in tearDown after every test.
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        AppRepository store = new AppRepository(app, new AppSchedulerProvider());
        store.setStringIfNotSet(server.url(), server.url());
        store.removeValue("standin");   // the fleet code, kept by the fleet code screen before sign-in
        userId = server.addUser("standin", "VN", "0901234567", "An", "Nguyen", "an@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Creates the activity, registers the user on the app's socket, then shows the screen. */
    private <A extends PresenterActivity<?>> A open(Class<A> type, Intent intent) throws Exception {
        // Only create() has run when the repository is read, so the sign-in happens before start
        // and resume, where the screen loads its data. getDeclaredField looks only at the
        // presenter's own class and throws NoSuchFieldException if that class has no field of this
        // name.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).create();
        Field field = controller.get().presenter.getClass().getDeclaredField("repository");
        field.setAccessible(true);
        BookRepository repository = (BookRepository) field.get(controller.get().presenter);
        // Later opens in the same test reuse the first sign-in, as when the inbox is opened a
        // second time.
        if (!registered) {
            registered = true;
            TestSignIn.register(repository, TestSignIn.login("VN", "0901234567"));
        }
        return controller.start().resume().visible().get();
    }

    private static <F> F fragment(PresenterActivity<?> activity) {
        // The cast is unchecked, so a wrong fragment type fails where the caller assigns the
        // result, not here.
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** The latest toast's text (the shadow keeps it; the custom view's own TextView stays empty). */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A finger on the row's middle, lifted at once (a tap) or after the long-press timeout. */
    private static void touch(RecyclerView list, int position, boolean hold) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the next frame lays the rows out
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The centre is computed from the row's position and size inside the RecyclerView, which
        // is the coordinate space dispatchTouchEvent on the list expects.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        // Both events share this down time. The up event's time is read after the optional idle,
        // so a held press spans the long-press timeout plus 100 ms.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the main looper past the long-press timeout lets the pending long click run
        // before ACTION_UP. The inbox treats that long click as selecting the row.
        if (hold) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void inboxListsSearchesOpensMarksReadAndDeletes() throws Exception {
        // the newest message comes first
        server.addInbox(userId, "Airport transfer 15% off", "<p>Fifteen percent off</p>");
        // The messages are added in the order airport, rain, welcome, so the list starts as
        // welcome, rain, airport.
        server.addInbox(userId, "Rain surcharge tonight", "<p>Fares are higher</p>");
        server.addInbox(userId, "Welcome", "<p>Hello</p>");
        NotificationActivity activity = open(NotificationActivity.class, null);
        NotificationFragment inbox = fragment(activity);
        RecyclerView list = inbox.getView().findViewById(R.id.rvNotifications);
        EditText search = inbox.getView().findViewById(R.id.edtSearch);
        await(() -> list.getAdapter().getItemCount() == 3);

        // the one row left by a search opens: marked read on the server, then shown in full
        search.setText("AIRPORT");
        // "AIRPORT" still matches "Airport transfer 15% off", so the search ignores case.
        await(() -> list.getAdapter().getItemCount() == 1);
        touch(list, 0, false);
        await(() -> inbox.getView().findViewById(R.id.conDetail).getVisibility() == View.VISIBLE);
        assertEquals("Airport transfer 15% off", ((TextView) inbox.getView().findViewById(R.id.tvTitleInDetail)).getText().toString());

        // Back returns to the list, then the row left by another search is selected and deleted
        activity.onBackPressed();
        // While the detail is shown, Back closes the detail instead of the activity.
        assertEquals(View.GONE, inbox.getView().findViewById(R.id.conDetail).getVisibility());
        assertFalse(activity.isFinishing());
        search.setText("rain");
        await(() -> list.getAdapter().getItemCount() == 1);
        touch(list, 0, true);
        // The delete action is sent straight to the fragment with a fake menu item, and the
        // confirmation dialog's yes button is then clicked.
        inbox.onOptionsItemSelected(new RoboMenuItem(R.id.actionDelete));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The row is gone at once, without waiting for the server.
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("");
        // Clearing the search shows the two messages left after the delete.
        await(() -> list.getAdapter().getItemCount() == 2);
        // the delete's answer comes back before the list is asked for again
        long until = System.currentTimeMillis() + 1000;
        // This is a plain one-second wait: the condition turns true only after the clock passes
        // the deadline.
        await(() -> System.currentTimeMillis() > until);

        // A new inbox loads from the server again, so the delete and the read mark must have been
        // stored there. Welcome is newest and airport is the older of the two left, so airport
        // sits at position 1.
        NotificationFragment again = fragment(open(NotificationActivity.class, null));
        RecyclerView relisted = again.getView().findViewById(R.id.rvNotifications);
        await(() -> relisted.getAdapter().getItemCount() == 2);
        NotificationAdapter.NotificationViewHolder row =
                (NotificationAdapter.NotificationViewHolder) relisted.findViewHolderForAdapterPosition(1);
        assertEquals("Airport transfer 15% off", ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString());
        // read on the server: opening it again sends no read request and shows it at once
        touch(relisted, 1, false);
        // No wait is made here, so the detail has to be visible as soon as the tap is dispatched.
        assertEquals(View.VISIBLE, again.getView().findViewById(R.id.conDetail).getVisibility());

        // turned, the inbox shows again the messages it had
        ActivityController<NotificationActivity> turned = Robolectric.buildActivity(NotificationActivity.class).setup();
        RecyclerView before = ((NotificationFragment) fragment(turned.get())).getView().findViewById(R.id.rvNotifications);
        await(() -> before.getAdapter().getItemCount() == 2);
        // recreate() destroys the activity and builds it again as a configuration change does. The
        // count is checked without waiting, so the two rows must be present as soon as the new
        // activity is returned.
        RecyclerView after = ((NotificationFragment) fragment(turned.recreate().get())).getView().findViewById(R.id.rvNotifications);
        assertEquals(2, after.getAdapter().getItemCount());
    }

    @Test
    public void promoCodeAcceptedAndRefusedWithTheServersReason() throws Exception {
        server.addPromo("standin", "SAVE10", "Amount", 10, 30, 100, 1, null);
        // The promo list starts empty because the user has added no code, even though the code
        // exists on the server.
        PromoFragment promo = fragment(open(PromoActivity.class, null));
        EditText code = promo.getView().findViewById(R.id.edtPromoCode);
        ListView promos = promo.getView().findViewById(R.id.lvPromos);
        // the user has added no code yet
        await(() -> promo.getView().findViewById(R.id.tvNoPromoCode).getVisibility() == View.VISIBLE);

        code.setText("NOPE");
        promo.getView().findViewById(R.id.tvAdd).performClick();
        // An unknown code is refused with the invalid-code message.
        await(() -> app.getString(R.string.error_promo_invalid).equals(toast()));

        // A lower-case code padded with spaces is still accepted, and the list then shows it as
        // SAVE10.
        code.setText(" save10 ");
        promo.getView().findViewById(R.id.tvAdd).performClick();
        await(() -> app.getString(R.string.add_promo_success).equals(toast()));
        await(() -> promos.getAdapter() != null && promos.getAdapter().getCount() == 1);
        assertEquals("SAVE10", ((Promotion) promos.getAdapter().getItem(0)).getPromotionCode());
        // The input field is emptied after a successful add.
        assertEquals("", code.getText().toString());

        code.setText("SAVE10");
        promo.getView().findViewById(R.id.tvAdd).performClick();
        // Adding the same code again is refused with the already-added message.
        await(() -> app.getString(R.string.error_promo_exist).equals(toast()));
    }

    @Test
    public void referSharesTheServersText() throws Exception {
        ReferActivity activity = open(ReferActivity.class, null);
        ReferFragment refer = fragment(activity);
        refer.getView().findViewById(R.id.btnShare).performClick();
        // The share sheet opens only after the screen has its text, so the test waits for an
        // activity to be recorded.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Try "));
        // The shared text must contain the server's URL followed by refer/standin.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "refer/standin"));
    }

    @Test
    public void aboutAndTermsOpen() throws Exception {
        // These screens do not depend on the signed-in user, so they are built with setup()
        // directly instead of through open.
        AboutFragment about = fragment(Robolectric.buildActivity(AboutActivity.class).setup().get());
        assertTrue(((TextView) about.getView().findViewById(R.id.tvAbout)).getText().toString()
                .startsWith(app.getString(R.string.app_name)));

        // A view intent with this URI makes the screen load the terms link. With no intent it
        // loads the privacy link, as the next check shows.
        TermFragment terms = fragment(Robolectric.buildActivity(TermActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("com.mivitra.barg.terms:open"))).setup().get());
        assertEquals(app.getString(R.string.link_term),
                shadowOf((WebView) terms.getView().findViewById(R.id.wvTerm)).getLastLoadedUrl());
        TermFragment privacy = fragment(Robolectric.buildActivity(TermActivity.class).setup().get());
        assertEquals(app.getString(R.string.link_privacy),
                shadowOf((WebView) privacy.getView().findViewById(R.id.wvTerm)).getLastLoadedUrl());
    }
}
