/*
 * Seeds the database before building the activity, then types the name and clicks enter so that
 * loadLists reads the seed. It then advances the main looper five seconds so the callbacks, layout
 * and welcome countdown have all run before the window is walked. Output is each visible non-empty
 * text, indented two spaces per level, followed by the latest toast, such as the refusal of a
 * blank name.
 */
package com.pelbeRel.Trivia.pyramidking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, with the stubs/ database: puts the players of
 * -Dplayers (online), -Dfriends and -Drequests (comma-separated) into the database, launches
 * welcomeActivity, enters the name of -Dname and prints what the screen shows. The README's start
 * command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class Start {

    @Test
    public void start() {
        // A missing -Dname gives an empty name, which the enter button refuses with a toast.
        String me = System.getProperty("name", "").trim();
        DatabaseReference users = FirebaseDatabase.getInstance().getReference().child("Users");
        for (String player : names("players")) {
            users.child(player).child("online").setValue(true);
        }
        for (String friend : names("friends")) {
            // Friendship is written in both directions, as acceptFriendRequest does.
            users.child(me).child("Friends").child(friend).setValue(true);
            users.child(friend).child("Friends").child(me).setValue(true);
        }
        for (String requester : names("requests")) {
            // Requests go only under my own node, so they fill the requests list rather than any
            // player's sent state.
            users.child(me).child("Pending-requests").child(requester).setValue(true);
        }

        welcomeActivity activity = Robolectric.buildActivity(welcomeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.nameInput)).setText(me);
        activity.findViewById(R.id.enterBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        print(activity.getWindow().getDecorView(), "");
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static String[] names(String property) {
        String names = System.getProperty(property, "").trim();
        // Splits on commas with any surrounding spaces, so " a , b " gives a and b; an empty
        // property gives no names rather than one empty name.
        return names.isEmpty() ? new String[0] : names.split("\\s*,\\s*");
    }

    private static void print(View view, String indent) {
        // Hidden subtrees are skipped entirely, so the closed menu prints nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
