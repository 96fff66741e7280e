/*
 * Binds the layout to two RecyclerView adapters over static lists, then waits for the enter
 * button. A valid name sets currentUser and calls loadLists, whose one-time read fills friends and
 * players and whose lasting listener keeps requests in step with the user's Pending-requests node.
 * The adapters call the static request methods back with a row position, and those methods write
 * straight to the database, so onCreate and an entered name must come first. All shared state is
 * static, so it outlives one activity instance and is read by other classes and tests.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Launcher activity: the welcome screen, where the player enters a name, then the players list and
 * the incoming friend requests, both read from Users in the Realtime Database.
 */
public class welcomeActivity extends AppCompatActivity {

    /**
     * Read by other classes to find a sender or chat partner by name, as ModelsTest relies on;
     * loadLists rebuilds it and acceptFriendRequest appends to it.
     */
    public static ArrayList<Friend> friends = new ArrayList<>();
    /**
     * Null until a valid name is entered; getUsername, and every database path built from it,
     * throws NullPointerException before then.
     */
    public static User currentUser;
    /**
     * Nothing here sets it; CustomAdapter reads it together with the user's paid flag to decide
     * whether the first spinner entry is enabled.
     */
    public static boolean hasShownError;
    public static ConstraintLayout menuConstraintLayout;

    /**
     * The adapters hold these same list objects, so the screens change by clearing, refilling and
     * calling notifyDataSetChanged; the int positions passed to the static methods index them.
     */
    private static final ArrayList<ExampleItem> players = new ArrayList<>();
    private static final ArrayList<ExampleGrayItem> requests = new ArrayList<>();
    private static TextView menuName;
    private ExampleAdapter playersAdapter;
    private ExampleGrayAdapter requestsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        menuConstraintLayout = findViewById(R.id.menuLayout);
        menuName = findViewById(R.id.menuName);

        playersAdapter = new ExampleAdapter(players);
        playersAdapter.setContext(this);
        ((RecyclerView) findViewById(R.id.playersList)).setAdapter(playersAdapter);
        requestsAdapter = new ExampleGrayAdapter(requests);
        requestsAdapter.setContext(this);
        ((RecyclerView) findViewById(R.id.requestsList)).setAdapter(requestsAdapter);

        final myClearEditText nameInput = findViewById(R.id.nameInput);
        findViewById(R.id.enterBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a blank entry counts as empty; a refused name leaves
                // currentUser unchanged and loads nothing.
                String name = nameInput.getText().toString().trim();
                if (name.isEmpty() || nameInput.isInvalidInput()) {
                    Toast.makeText(welcomeActivity.this, "השם אינו תקין", Toast.LENGTH_LONG).show();
                    return;
                }
                // currentUser must be set before loadLists, since every path it reads is built
                // from getUsername.
                currentUser = new User(name);
                currentUser.setContext(welcomeActivity.this);
                loadLists();
            }
        });

        // WelcomeActivityTest shows the logo and title fades beginning between 2.5 and 3 seconds
        // after launch.
        new WelcomeActivityCountDown(this, 2000L, 1000L).start();
    }

    private void loadLists() {
        DatabaseReference users = usersReference();
        // Decoded once per load and shared by every player row as the placeholder picture.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.profileimageempty);

        // A single read of the whole Users node, so players is a snapshot and does not follow
        // later online or request changes.
        users.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // If the user has no node yet, this child is empty, so friends stays empty and
                // every hasChild below is false.
                DataSnapshot me = snapshot.child(getUsername());
                // Cleared before refilling so that pressing enter again does not add duplicates.
                friends.clear();
                for (DataSnapshot friendName : me.child("Friends").getChildren()) {
                    Friend friend = new Friend();
                    friend.setUserName(friendName.getKey());
                    friends.add(friend);
                }
                players.clear();
                for (DataSnapshot player : snapshot.getChildren()) {
                    String name = player.getKey();
                    // The user's own node is skipped, giving one row per other player.
                    if (name.equals(getUsername()))
                        continue;
                    boolean isFriend = me.child("Friends").hasChild(name);
                    // Example from WelcomeActivityTest: requester1 is under my Pending-requests,
                    // so the fourth argument is true and the new label shows; sentto123 holds me
                    // under its Pending-requests, so the seventh is true. Boolean.TRUE.equals
                    // treats a missing or non-boolean online value as offline.
                    players.add(new ExampleItem(bitmap, name, isFriend ? "חבר" : "",
                            me.child("Pending-requests").hasChild(name), isFriend,
                            Boolean.TRUE.equals(player.child("online").getValue()),
                            player.child("Pending-requests").hasChild(getUsername()), isFriend));
                }
                playersAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });

        // Unlike the read above, this listener stays attached: accepting or declining removes an
        // entry, which calls it again and rebuilds requests.
        users.child(getUsername()).child("Pending-requests").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                requests.clear();
                for (DataSnapshot request : snapshot.getChildren()) {
                    requests.add(new ExampleGrayItem(null, request.getKey(), "רוצה להיות חבר שלך"));
                }
                requestsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    private static DatabaseReference usersReference() {
        return FirebaseDatabase.getInstance().getReference().child("Users");
    }

    public static String getUsername() {
        return currentUser.getUserName();
    }

    public static void sendFriendRequest(int position, ImageView mPlus, Button mSendRequestBtn, ImageView mVert, TextView mTextView1, TextView mTextView2) {
        // Writes true under the other player's Pending-requests, then has the adapter redraw the
        // row's controls.
        updateFriendRequest(position, true, "sent");
        ExampleAdapter.onFriendRequestSent(mPlus, mSendRequestBtn, mVert, mTextView1, mTextView2);
    }

    public static void cancelFriendRequest(int position, ImageView mPlus, Button mSendRequestBtn, ImageView mVert, TextView mTextView1, TextView mTextView2) {
        // A null value removes the entry, so the other player no longer holds the request.
        updateFriendRequest(position, null, "canceled");
        ExampleAdapter.onFriendRequestCanceled(mPlus, mSendRequestBtn, mVert, mTextView1, mTextView2);
    }

    /**
     * Writes Users/<that player>/Pending-requests/<me> (null removes it) and keeps the row's state
     * for a rebind.
     */
    private static void updateFriendRequest(int position, Object value, String alreadyUpdated) {
        ExampleItem player = players.get(position);
        usersReference().child(player.getText1()).child("Pending-requests").child(getUsername()).setValue(value);
        // For example, after a send and notifyDataSetChanged, the stranger1 row in
        // WelcomeActivityTest still shows the sent text.
        player.setAlreadyUpdated(alreadyUpdated);
    }

    /**
     * Both players become friends, and the request is removed, which rebuilds the requests list.
     */
    public static void acceptFriendRequest(int position) {
        // Read before the removal below, because that removal rebuilds requests and shifts or
        // empties its positions.
        String name = requests.get(position).getText1().trim();
        DatabaseReference users = usersReference();
        users.child(getUsername()).child("Friends").child(name).setValue(true);
        users.child(name).child("Friends").child(getUsername()).setValue(true);
        Friend friend = new Friend();
        friend.setUserName(name);
        // Appended locally rather than re-read, so in the test requester1 lands after friendly1.
        friends.add(friend);
        // Done last: this fires the Pending-requests listener, which clears and refills requests.
        users.child(getUsername()).child("Pending-requests").child(name).setValue(null);
    }

    public static void getItemPos(int position) {
        // Puts the name of the player at position into the menu and shows it; hideMenuOption
        // reverses only the visibility.
        menuName.setText(players.get(position).getText1());
        menuConstraintLayout.setVisibility(View.VISIBLE);
    }

    public static void hideMenuOption() {
        menuConstraintLayout.setVisibility(View.GONE);
    }
}
