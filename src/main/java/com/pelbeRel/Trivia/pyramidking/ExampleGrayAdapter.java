/*
 * Binds pending friend requests into a RecyclerView with a gray background, each row showing a
 * picture, two text lines and accept and decline buttons. Accept hands the row's current adapter
 * position to welcomeActivity.acceptFriendRequest, while decline deletes the request entry for the
 * row's first text from the Realtime Database directly. setContext must be called before binding,
 * since the placeholder image, fonts and button backgrounds all need mContext.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class ExampleGrayAdapter extends RecyclerView.Adapter<ExampleGrayAdapter.ExampleViewHolder2> {
    /**
     * Final reference to the caller's list; rows are read from it by position.
     */
    private final ArrayList<ExampleGrayItem> mExampleList;
    private Context mContext;

    public ExampleGrayAdapter(ArrayList<ExampleGrayItem> exampleList) {
        mExampleList = exampleList;
    }


    public void setContext(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ExampleViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.example_gray_item, parent, false);
        v.setBackgroundColor(Color.parseColor("#f2f2f2"));
        return new ExampleViewHolder2(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ExampleViewHolder2 holder, int position) {

        final ExampleGrayItem currentItem = mExampleList.get(position);

        // A throwaway ImageView holds the empty-profile drawable as the fallback picture for items
        // without their own image view.
        ImageView imageView = new ImageView(mContext);

        imageView.setImageResource(R.drawable.profileimageempty);
        BitmapDrawable bitmapDrawable;

        // Either drawable must be a BitmapDrawable, because its bitmap is set on the row's image;
        // another drawable type makes the cast throw ClassCastException.
        if (currentItem.getProfileImv() == null)
            bitmapDrawable = (BitmapDrawable) imageView.getDrawable();

        else
            bitmapDrawable = (BitmapDrawable) currentItem.getProfileImv().getDrawable();

        holder.mImageView.setImageBitmap(bitmapDrawable.getBitmap());
        holder.mTextView1.setText(currentItem.getText1());
        holder.mTextView2.setText(currentItem.getText2());
        // Fonts load from assets on each bind: a bold one for the texts, a light one for the
        // buttons.
        holder.mTextView1.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSansHebrewCondensed-ExtraBold.ttf"));
        holder.mTextView2.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSansHebrewCondensed-ExtraBold.ttf"));
        holder.mConfirmBtn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSansHebrew-Light.ttf"));
        holder.mDeclineBtn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSansHebrew-Light.ttf"));

        // Listeners are replaced on every bind, so a recycled holder acts on the item bound last.
        // Down shows the focused shape, up or cancel restores the normal one, and returning true
        // keeps all events here.
        holder.mConfirmBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    holder.mConfirmBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.confirm_btn_focus));

                }

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                    holder.mConfirmBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.confirm_btn_style));

                    // Only a lift accepts. This uses the holder's current adapter position, which
                    // follows shifts after the row was bound, and skips RecyclerView.NO_POSITION
                    // (-1) while the row is being removed.
                    if (event.getAction() == MotionEvent.ACTION_UP && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        welcomeActivity.acceptFriendRequest(holder.getAdapterPosition());

                }
                return true;
            }
        });

        // Same press look as confirm, with the decline shapes. The lift is not checked against
        // NO_POSITION here because it uses the captured currentItem rather than a position.
        holder.mDeclineBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    holder.mDeclineBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.decline_request_focus));

                }

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                    holder.mDeclineBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.decline_btn_style));

                    // On a lift, setValue(null) deletes Users/<current user>/Pending-requests/<trimmed
                    // text1> in the Realtime Database. mExampleList itself is not changed here.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        DatabaseReference databaseReferenceRequest = FirebaseDatabase.getInstance().getReference();
                        databaseReferenceRequest.child("Users").child(welcomeActivity.getUsername()).child("Pending-requests").child(currentItem.getText1().trim()).setValue(null);
                    }

                }

                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mExampleList.size();
    }


    /**
     * Static holder that only looks up the row's child views once; all behaviour is attached in
     * onBindViewHolder.
     */
    public static class ExampleViewHolder2 extends RecyclerView.ViewHolder {
        final ImageView mImageView;
        final TextView mTextView1;
        final TextView mTextView2;
        private final Button mConfirmBtn;
        private final Button mDeclineBtn;

        ExampleViewHolder2(@NonNull View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.imageView);
            mTextView1 = itemView.findViewById(R.id.textView);
            mTextView2 = itemView.findViewById(R.id.textView2);
            mConfirmBtn = itemView.findViewById(R.id.acceptFriendRequestBtn);
            mDeclineBtn = itemView.findViewById(R.id.declineFriendRequestBtn);


        }
    }
}
