/*
 * Checks model classes under Robolectric, which supplies the context that User's toast needs. The
 * @Before method leaves welcomeActivity's static friends list holding one Friend named " dana "
 * with spaces, so every lookup by "dana" below shows that names are trimmed before matching.
 * Clearing the list first keeps out friends left by other test classes.
 */
package com.pelbeRel.Trivia.pyramidking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/**
 * The models that the chat, options and account screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    private Friend dana;

    @Before
    public void friends() {
        dana = new Friend();
        dana.setUserName(" dana ");
        welcomeActivity.friends.clear();
        welcomeActivity.friends.add(dana);
    }

    @Test
    public void chatMenuItemParsesItsDateAndFindsTheFriend() {
        ChatMenuItem item = new ChatMenuItem(null, "dana", "hi", "Mon Jan 05 14:30:00 GMT 2015", 2);
        // Midnight GMT on that day is 1420416000 s; adding 14.5 h (52200 s) gives 1420468200 s, so
        // the string is parsed in the Date.toString form together with its zone.
        assertEquals(1420468200000L, item.getMsgDate().getTime());
        assertSame(dana, item.getFriend());

        long before = System.currentTimeMillis();
        ChatMenuItem unknown = new ChatMenuItem(null, "omer", "hi", "yesterday", 0);
        // An unparsable date falls back to the time of construction, which is no earlier than
        // before.
        assertTrue(unknown.getMsgDate().getTime() >= before);
        // No friend is named omer, so getFriend gives null.
        assertNull(unknown.getFriend());
    }

    @Test
    public void pyramidTokMessageCopiesThroughItsManagerAndFindsTheSender() {
        Date time = new Date(0);
        PyramidTokMessage message = new PyramidTokMessage("dana", " dana", "שלום", time, "token", true);
        MessageManager manager = new MessageManager("dana");
        message.setMessageManager(manager);

        PyramidTokMessage copy = new PyramidTokMessage(message);
        assertEquals("שלום", copy.getContent());
        assertEquals("dana", copy.getSender());
        assertSame(time, copy.getMessageTime());
        assertEquals("token", copy.getMessageToken());
        assertSame(manager, copy.getMessageManager());
        // The copy reports false here, although the original was made with true as its last
        // argument.
        assertFalse(copy.isHasBuild());
        assertSame(dana, copy.getSenderInFriendList());

        copy.setSender("omer");
        // An unknown sender gives a Friend with no name, not null, unlike ChatMenuItem.getFriend.
        assertNull(copy.getSenderInFriendList().getUserName());
    }

    @Test(expected = NullPointerException.class)
    public void pyramidTokMessageWithoutManagerCannotBeCopied() {
        // Copying goes through the manager, so a message without one throws NullPointerException.
        new PyramidTokMessage(new PyramidTokMessage("dana", "dana", "שלום", new Date(), "token", true));
    }

    @Test
    public void customOptionMatchesTrimmedGroups() {
        // Options are split on commas and trimmed, so " b" matches "b", and an empty option list
        // matches only a blank query.
        assertTrue(new CustomOption("a, b", "x").hasOption(" b"));
        assertFalse(new CustomOption("a, b", "x").hasOption("c"));
        assertTrue(new CustomOption("", "x").hasOption(" "));
        assertFalse(new CustomOption("", "x").hasOption("a"));
    }

    @Test
    public void friendRequestStatusFollowsTheOwnKey() {
        friendRequest request = new friendRequest();
        assertEquals("לא מנוי", request.memberStatus());
        request.setOwnKey(true);
        assertEquals("מנוי", request.memberStatus());
    }

    @Test
    public void userShowsToastsAndCountsOnlyPositiveAmounts() {
        User user = new User(" dana ");
        user.setContext(RuntimeEnvironment.getApplication());
        user.showToast("ברוך הבא");
        assertEquals("ברוך הבא", ShadowToast.getTextOfLatestToast());
        // The name is stored trimmed.
        assertEquals("dana", user.getUserName());

        assertFalse(user.hasPending());
        assertFalse(user.hasFriends());
        // Only amounts above zero count; -1 is treated like none.
        user.setPendingFriendRequestsAmount(-1);
        user.setFriendsAmount(-1);
        assertFalse(user.hasPending());
        assertFalse(user.hasFriends());
        user.setPendingFriendRequestsAmount(1);
        user.setFriendsAmount(1);
        assertTrue(user.hasPending());
        assertTrue(user.hasFriends());

        user.addOneAd();
        assertEquals(1, user.getAdsCounter());
    }
}
