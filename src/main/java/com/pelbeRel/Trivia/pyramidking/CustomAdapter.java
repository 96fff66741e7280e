/*
 * Spinner adapter over a string array that draws the shown item and every drop-down row in a light
 * font from the app's assets; drop-down rows are also end-aligned, and some can be disabled for
 * unpaid users.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class CustomAdapter extends ArrayAdapter<String> {

    public CustomAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        // Find the text view within the item layout
        TextView tvItem = view.findViewById(android.R.id.text1);

        // The font is created from assets again on every call, once per row drawn.
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "OpenSansHebrew-Light.ttf");
        tvItem.setTypeface(type);

        return view;
    }

    // Use this method to display the list of spinner items
    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // The cast needs the layout resource's root view to be a TextView.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "OpenSansHebrew-Light.ttf");
        view.setTypeface(type);
        view.setGravity(Gravity.END);
        // Disables a drop-down row whose text contains "בחר", but only while
        // welcomeActivity.currentUser is not paid and hasShownError is set.
        if ( view.getText().toString().contains("בחר") && !welcomeActivity.currentUser.isPaidAccount() && welcomeActivity.hasShownError) {
            view.setEnabled(false);
        }
        return view;
    }



}
