/*
 * EditText that screens its own content: isInvalidInput flags the text when it contains any word
 * from a fixed list. Only if no word matches does it check for a run of one repeated character at
 * the start.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

public class myClearEditText extends AppCompatEditText {

    public myClearEditText(Context context) {
        super(context);
    }

    public myClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public myClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public boolean isInvalidInput() {
        // The list is rebuilt on every call. Matching uses String.contains, so it is a
        // case-sensitive substring test, and a listed word inside a longer word still counts.
        List<String> bannedWords = new ArrayList<>();
        bannedWords.add("זונה");
        bannedWords.add("מזדיין");
        bannedWords.add("מזדיינ");
        bannedWords.add("מטומטם");
        bannedWords.add("טיפש");
        bannedWords.add("סתום");
        bannedWords.add("דפוק");
        bannedWords.add("חרא");
        bannedWords.add("שמן");
        bannedWords.add("היטלר");
        bannedWords.add("מוות");
        bannedWords.add("רוצח");
        bannedWords.add("זין");
        bannedWords.add("מסריח");
        bannedWords.add("פאק");
        bannedWords.add("שטן");
        bannedWords.add("זיין");
        bannedWords.add("מגעיל");
        bannedWords.add("אידיוט");
        bannedWords.add("אדיוט");
        bannedWords.add("טמבל");
        bannedWords.add("זיין");

        boolean isInvalid = false;

        for (String badWord : bannedWords) {
            if (getText().toString().contains(badWord)) {
                isInvalid = true;
                break;
            }
        }
        if (!isInvalid) {
            isInvalid = spamText();
        }
        return isInvalid;
    }

    // For texts longer than 10 chars: true when the first 10 chars all equal the 11th.
    private boolean spamText() {
        // Returns as soon as i reaches 10, so only the first 11 characters matter. "aaaaaaaaaaab"
        // has charAt(10) 'a' and gives true, "aaaaaaaaaab" has 'b' there and gives false, and text
        // of 10 or fewer characters gives false.
        for (int i = 0; i < getText().toString().length(); i++) {
            if (i >= 10) {
                return allEquals(getText().toString().charAt(i));
            }
        }
        return false;
    }

    /**
     * Reads indices 0 to 9, which spamText guarantees exist.
     */
    private boolean allEquals(char c) {
        for (int i = 0; i < 10; i++) {
            if (getText().toString().charAt(i) != c) {
                return false;
            }
        }
        return true;
    }


}
