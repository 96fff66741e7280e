/*
 * Each test rebuilds the same cast under Users: a friend, a player who has asked ME, an offline
 * stranger and a player ME has already asked. It then launches the activity and drives it with a
 * typed name, synthesised touch events and short looper idles. Results are read from row views,
 * found by their name text, and from the database through exists. Because welcomeActivity keeps
 * its lists and user in static fields, the tests rebuild them by entering the name or reset them
 * directly.
 */
package com.pelbeRel.Trivia.pyramidking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The welcome screen as a player uses it: players put into the database first, then a
 * name typed in and entered, then taps on the rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class WelcomeActivityTest {

    private static final String ME = "player";
    private welcomeActivity activity;

    @Before
    public void launch() {
        DatabaseReference users = users();
        // Clears everything earlier tests wrote; the stub drops the node along with its children.
        users.setValue(null);
        users.child(ME).child("Friends").child("friendly1").setValue(true);
        users.child("friendly1").child("Friends").child(ME).setValue(true);
        users.child(ME).child("Pending-requests").child("requester1").setValue(true);
        users.child("requester1").child("online").setValue(true);
        // Offline and with no request either way, so its row shows the send control.
        users.child("stranger1").child("online").setValue(false);
        // ME already has a request at sentto123, so its send control acts as cancel.
        users.child("sentto123").child("Pending-requests").child(ME).setValue(true);
        // setup runs onCreate, which sets the static menu views that the taps below rely on.
        activity = Robolectric.buildActivity(welcomeActivity.class).setup().get();
    }

    @Test
    public void enteringShowsPlayersAndRequests() {
        enter(ME);

        // Four rows, since ME's own node is skipped; the 800dp height in @Config lets RecyclerView
        // lay out all of them, as it only creates views for rows that fit.
        assertEquals(4, list(R.id.playersList).getChildCount());
        View friend = row(R.id.playersList, "friendly1");
        assertEquals("חבר", text(friend, R.id.textView2));
        assertEquals(View.VISIBLE, friend.findViewById(R.id.star_purple).getVisibility());
        assertEquals(View.VISIBLE, friend.findViewById(R.id.more_vert_purple).getVisibility());
        assertEquals(View.INVISIBLE, friend.findViewById(R.id.sendRequestBtn).getVisibility());
        View requester = row(R.id.playersList, "requester1");
        assertEquals(View.VISIBLE, requester.findViewById(R.id.newLabelBtn).getVisibility());
        assertEquals(View.VISIBLE, requester.findViewById(R.id.greenOnlineCircle).getVisibility());
        View stranger = row(R.id.playersList, "stranger1");
        assertEquals(View.INVISIBLE, stranger.findViewById(R.id.greenOnlineCircle).getVisibility());
        assertEquals(View.VISIBLE, stranger.findViewById(R.id.sendRequestBtn).getVisibility());
        assertEquals("friendly1", welcomeActivity.friends.get(0).getUserName());
        // friends comes only from ME's Friends node, so the other players add nothing.
        assertEquals(1, welcomeActivity.friends.size());

        assertEquals(1, list(R.id.requestsList).getChildCount());
        assertEquals("requester1", text(list(R.id.requestsList).getChildAt(0), R.id.textView));
    }

    @Test
    public void badNameIsRefused() {
        // Reset because currentUser is static and an earlier test may have set it.
        welcomeActivity.currentUser = null;
        enter("  ");
        assertEquals("השם אינו תקין", ShadowToast.getTextOfLatestToast());
        // A word the name field refuses as banned, giving a second toast.
        enter("טיפש");
        assertEquals(2, ShadowToast.shownToastCount());
        // Neither attempt created a user.
        assertNull(welcomeActivity.currentUser);
    }

    @Test
    public void sendFriendRequest() {
        enter(ME);
        // tap sends a down then an up event, which the control treats as a press.
        tap(row(R.id.playersList, "stranger1").findViewById(R.id.sendRequestBtn));

        assertTrue(exists("stranger1", "Pending-requests", ME));
        // The label changes at once, before any rebind.
        assertEquals("הבקשה נשלחה.", text(row(R.id.playersList, "stranger1"), R.id.textView2));
        // Rebinding makes the adapter redraw from the ExampleItem, so the label must come from the
        // state that updateFriendRequest stored.
        list(R.id.playersList).getAdapter().notifyDataSetChanged();
        idle();
        assertEquals("הבקשה נשלחה.", text(row(R.id.playersList, "stranger1"), R.id.textView2));
    }

    @Test
    public void cancelFriendRequest() {
        enter(ME);
        tap(row(R.id.playersList, "sentto123").findViewById(R.id.sendRequestBtn));

        assertFalse(exists("sentto123", "Pending-requests", ME));
        list(R.id.playersList).getAdapter().notifyDataSetChanged();
        idle();
        View row = row(R.id.playersList, "sentto123");
        assertEquals("הבקשה בוטלה.", text(row, R.id.textView2));
        // After a cancel, the send control stays hidden even after a rebind.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.sendRequestBtn).getVisibility());
    }

    @Test
    public void cancelledTouchesSendAcceptAndDeclineNothing() {
        enter(ME);
        View send = row(R.id.playersList, "stranger1").findViewById(R.id.sendRequestBtn);
        // Down then cancel without an up is not a press: nothing is written and the control keeps
        // its normal background.
        cancelledTouch(send);
        assertFalse(exists("stranger1", "Pending-requests", ME));
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(R.drawable.frl_button_shape, shadowOf(send.getBackground()).getCreatedFromResId());

        cancelledTouch(list(R.id.requestsList).getChildAt(0).findViewById(R.id.acceptFriendRequestBtn));
        cancelledTouch(list(R.id.requestsList).getChildAt(0).findViewById(R.id.declineFriendRequestBtn));
        idle();
        // The cancelled accept and decline leave the request in place and add no friendship.
        assertTrue(exists(ME, "Pending-requests", "requester1"));
        assertFalse(exists(ME, "Friends", "requester1"));
    }

    @Test
    public void aReusedRowShowsItsOwnWorkingSendControl() {
        enter(ME);
        RecyclerView players = list(R.id.playersList);
        // Adapter positions of two other players, used below to rebind the stranger1 holder as if
        // it were recycled.
        int sentTo = players.getChildAdapterPosition(row(R.id.playersList, "sentto123"));
        int requester = players.getChildAdapterPosition(row(R.id.playersList, "requester1"));
        View row = row(R.id.playersList, "stranger1");
        tap(row.findViewById(R.id.sendRequestBtn));

        ExampleAdapter adapter = (ExampleAdapter) players.getAdapter();
        ExampleAdapter.ExampleViewHolder holder = (ExampleAdapter.ExampleViewHolder) players.getChildViewHolder(row);
        // Binding the holder that showed the sent state to sentto123 and then to requester1
        // imitates recycling; requester1, with no request either way, must get back an enabled
        // send control and the normal plus and button drawables.
        adapter.onBindViewHolder(holder, sentTo);
        adapter.onBindViewHolder(holder, requester);
        View send = row.findViewById(R.id.sendRequestBtn);
        assertTrue(send.isEnabled());
        assertEquals(R.drawable.frl_button_shape, shadowOf(send.getBackground()).getCreatedFromResId());
        ImageView plus = row.findViewById(R.id.friendPLUS);
        assertEquals(R.drawable.friendplus, shadowOf(plus.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void moreControlOpensAndClosesTheMenu() {
        enter(ME);
        View more = row(R.id.playersList, "friendly1").findViewById(R.id.more_vert_purple);

        tap(more);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menuLayout).getVisibility());
        assertEquals("friendly1", ((TextView) activity.findViewById(R.id.menuName)).getText().toString());
        // A second tap on the same control closes the menu again.
        tap(more);
        assertEquals(View.GONE, activity.findViewById(R.id.menuLayout).getVisibility());
    }

    @Test
    public void acceptFriendRequest() {
        enter(ME);
        tap(list(R.id.requestsList).getChildAt(0).findViewById(R.id.acceptFriendRequestBtn));
        // The stub writes synchronously; the idle lets the RecyclerView lay out its now empty
        // list.
        idle();

        assertEquals(0, list(R.id.requestsList).getChildCount());
        assertFalse(exists(ME, "Pending-requests", "requester1"));
        assertTrue(exists(ME, "Friends", "requester1"));
        assertTrue(exists("requester1", "Friends", ME));
        // Index 1, because friendly1 from the load is at index 0.
        assertEquals("requester1", welcomeActivity.friends.get(1).getUserName());
    }

    @Test
    public void declineFriendRequest() {
        enter(ME);
        tap(list(R.id.requestsList).getChildAt(0).findViewById(R.id.declineFriendRequestBtn));
        idle();

        assertEquals(0, list(R.id.requestsList).getChildCount());
        assertFalse(exists(ME, "Pending-requests", "requester1"));
        // Declining removes the request without adding a friend.
        assertFalse(exists(ME, "Friends", "requester1"));
    }

    @Test
    public void welcomeFadesPlayOnTheLogoAndTitleAfterTheCountdowns() {
        View logo = activity.findViewById(R.id.welcomeLogo);
        View title = activity.findViewById(R.id.welcomeTitle);
        // No fade has started 2.5 seconds after launch, but both have by 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(shadowOf(logo).getAnimations().isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Animation logoFade = shadowOf(logo).getAnimations().get(0);
        Animation titleFade = shadowOf(title).getAnimations().get(0);
        assertTrue(logoFade instanceof AlphaAnimation);
        assertTrue(titleFade instanceof AlphaAnimation);
        // Each view gets its own AlphaAnimation; the title's lasts 1500 ms.
        assertNotSame(logoFade, titleFade);
        assertEquals(1500L, titleFade.getDuration());
    }

    private void enter(String name) {
        ((EditText) activity.findViewById(R.id.nameInput)).setText(name);
        activity.findViewById(R.id.enterBtn).performClick();
        idle();
    }

    private static void idle() {
        // 50 ms of main-looper time is enough for the queued layout passes after a change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void cancelledTouch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // ACTION_CANCEL ends the gesture without a click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private View row(int listId, String name) {
        RecyclerView list = list(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.textView).equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Fails with the missing name rather than returning null.
        throw new AssertionError("no row for " + name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static DatabaseReference users() {
        return FirebaseDatabase.getInstance().getReference().child("Users");
    }

    private static boolean exists(String... path) {
        DatabaseReference reference = users();
        for (String name : path) {
            reference = reference.child(name);
        }
        // A one-element array lets the anonymous listener hand back its result.
        final boolean[] found = new boolean[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // An absent node reads as null, and the stub removes emptied parents, so a removed
                // request reads false.
                found[0] = snapshot.getValue() != null;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Valid only because the stub calls onDataChange before addListenerForSingleValueEvent
        // returns.
        return found[0];
    }
}
