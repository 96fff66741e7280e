package com.pelbeRel.Trivia.pyramidking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
        text.setText("שחקןטיפשון");
        assertTrue(text.isInvalidInput());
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
        assertEquals("שאלה", view.getText().toString());
    }

    @Test
    public void participatesItemHoldsACircularImageView() {
        CircularImageView image = new CircularImageView(activity);
        participatesItem item = new participatesItem(image, "dana");
        assertSame(image, item.getProfileImv());
        assertFalse(item.isMember());
    }
}
