/*
 * Builds widgets directly on a launched welcomeActivity, which supplies their context, theme and
 * assets. The last test writes welcomeActivity's static currentUser and hasShownError, and resets
 * the flag in a finally block so that later test classes start with it false.
 */
package com.pelbeRel.Trivia.pyramidking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The widgets that the screens are made of.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private Activity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(welcomeActivity.class).setup().get();
    }

    @Test
    public void clearEditTextRejectsBannedWordsAndSpam() {
        myClearEditText text = new myClearEditText(activity);
        // The word refused in WelcomeActivityTest appears inside this longer one, so banned words
        // match as substrings.
        text.setText("שחקןטיפשון");
        assertTrue(text.isInvalidInput());
        // Eleven identical characters are refused, ten are accepted, and ten followed by a
        // different letter are accepted too.
        text.setText("aaaaaaaaaaa");
        assertTrue(text.isInvalidInput());
        text.setText("aaaaaaaaaa");
        assertFalse(text.isInvalidInput());
        text.setText("aaaaaaaaaab");
        assertFalse(text.isInvalidInput());
        text.setText("דנה");
        assertFalse(text.isInvalidInput());
    }

    @Test
    public void customTextViewIsMadeFromXmlAttributes() {
        customTextView view = new customTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "שאלה").build());
        // The text comes from the android:text attribute in the set passed to the constructor.
        assertEquals("שאלה", view.getText().toString());
    }

    @Test
    public void participatesItemHoldsACircularImageView() {
        CircularImageView image = new CircularImageView(activity);
        participatesItem item = new participatesItem(image, "dana");
        assertSame(image, item.getProfileImv());
        // A new item is not a member by default.
        assertFalse(item.isMember());
    }

    @Test
    public void spinnerEntriesUseTheAssetFont() {
        Spinner spinner = new Spinner(activity);
        CustomAdapter adapter = new CustomAdapter(activity, android.R.layout.simple_spinner_item, new String[]{"היסטוריה"});
        spinner.setAdapter(adapter);
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "OpenSansHebrew-Light.ttf");

        // Both the closed view and the drop-down view must use the OpenSansHebrew-Light asset
        // font.
        assertEquals(font, ((TextView) adapter.getView(0, null, spinner)).getTypeface());
        assertEquals(font, ((TextView) adapter.getDropDownView(0, null, spinner)).getTypeface());
    }

    @Test
    public void chooseEntryIsDisabledOnlyForAnUnpaidUserAfterAnError() {
        CustomAdapter adapter = new CustomAdapter(activity, android.R.layout.simple_spinner_item, new String[]{"בחר נושא", "היסטוריה"});
        welcomeActivity.currentUser = new User("dana");
        welcomeActivity.hasShownError = true;
        try {
            // Position 0, the choose entry, is disabled only while an error has been shown and the
            // user is unpaid; position 1 stays enabled.
            assertFalse(adapter.getDropDownView(0, null, null).isEnabled());
            assertTrue(adapter.getDropDownView(1, null, null).isEnabled());
            welcomeActivity.currentUser.setPaidAccount(true);
            // A paid account re-enables it despite the error.
            assertTrue(adapter.getDropDownView(0, null, null).isEnabled());
            welcomeActivity.currentUser.setPaidAccount(false);
            welcomeActivity.hasShownError = false;
            // Without the error flag, an unpaid user also gets it enabled.
            assertTrue(adapter.getDropDownView(0, null, null).isEnabled());
        } finally {
            welcomeActivity.hasShownError = false;
        }
    }
}
