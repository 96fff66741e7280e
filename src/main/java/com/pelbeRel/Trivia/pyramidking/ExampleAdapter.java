/*
 * Binds ExampleItem rows into a RecyclerView list of people, each row showing a picture, two text
 * lines, online, favourite and new-friend marks, and a button that sends or cancels a friend
 * request. Touches on the request button and the more-options icon go straight to static methods
 * on welcomeActivity with the row's current adapter position, while a tap on the whole row goes to
 * the OnItemClickListener. The items hold row state: after a request the item's second text
 * changes, so a later bind hides the button. setContext must be called before binding, since
 * drawables, fonts and the size step all read mContext.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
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

import java.util.ArrayList;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder> {
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly, so changes to it show
     * only after the adapter is notified.
     */
    private ArrayList<ExampleItem> mExampleList;
    /**
     * Handed to each holder when it is created, so it must be set before the list creates its rows
     * for taps to be reported.
     */
    public OnItemClickListener mListener;
    private Context mContext;
    public ImageView mainImv;
    private boolean took = false;


    public ExampleAdapter() {

    }

    public ExampleAdapter(ArrayList<ExampleItem> exampleList) {
        mExampleList = exampleList;
    }

    /**
     * Puts a row into its sent state: the send button, plus icon and more-options icon become
     * invisible and the second line gets the fixed sent text. onBindViewHolder builds the same
     * look when the item's alreadyUpdated is set.
     */
    public static void onFriendRequestSent(ImageView mPlus, Button mSendRequestBtn, ImageView mVert, TextView mTextView1, TextView mTextView2) {


        mSendRequestBtn.setVisibility(View.INVISIBLE);
        mPlus.setVisibility(View.INVISIBLE);
        mVert.setVisibility(View.INVISIBLE);

        mTextView2.setText("הבקשה נשלחה.");

    }

    /**
     * Same as onFriendRequestSent, but writes the fixed canceled text.
     */
    public static void onFriendRequestCanceled(ImageView mPlus, Button mSendRequestBtn, ImageView mVert, TextView mTextView1, TextView mTextView2) {


        mSendRequestBtn.setVisibility(View.INVISIBLE);
        mPlus.setVisibility(View.INVISIBLE);
        mVert.setVisibility(View.INVISIBLE);

        mTextView2.setText("הבקשה בוטלה.");

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.example_item, parent, false);
        return new ExampleViewHolder(v, mListener);
    }

    public void setContext(Context context) {

        this.mContext = context;
    }

    /**
     * Steps run in order and later ones win: the alreadyUpdated block near the end hides the send
     * button, plus and more-options icons even when earlier steps showed them.
     */
    @Override
    public void onBindViewHolder(@NonNull final ExampleViewHolder holder, int position) {

        final ExampleItem currentItem = mExampleList.get(position);
        // A new listener replaces the one left from the row this holder showed before; it captures
        // currentItem, so it acts on the item bound last.
        holder.mSendRequestBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // The pressed look depends on alreadySent: a plain pressed shape for a new
                // request, a white pressed shape and white cancel icon for one already sent.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (!currentItem.isAlreadySent()) {
                        holder.mSendRequestBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.frl_button_shape_touched));
                    } else {
                        holder.mSendRequestBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.frl_button_white_shape_touched));
                        holder.mPlus.setImageResource(R.drawable.friendcancelwhite);
                    }
                }

                // ACTION_CANCEL only restores the look. A lift sends or cancels the request, unless
                // the row has no adapter position while the list changes.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    holder.mSendRequestBtn.setBackground(ContextCompat.getDrawable(mContext, currentItem.isAlreadySent() ? R.drawable.frl_button_white_shape : R.drawable.frl_button_shape));
                    holder.mPlus.setImageResource(currentItem.isAlreadySent() ? R.drawable.friendcancel : R.drawable.friendplus);
                }
                if (event.getAction() == MotionEvent.ACTION_UP && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

                    // alreadySent is final, so this row always takes the same branch. Disabling
                    // the button below stops later touches from reaching this listener until the
                    // holder is bound again.
                    if (!currentItem.isAlreadySent()) {


                        // Passes the position and this row's views to welcomeActivity. setText2
                        // then makes the item's second text non-empty, so isShowSendBtn turns
                        // false and the next bind of this item hides the plus icon and send
                        // button.
                        welcomeActivity.sendFriendRequest(holder.getAdapterPosition(), holder.mPlus, holder.mSendRequestBtn, holder.mVert, holder.mTextView1, holder.mTextView2);

                        currentItem.setText2("נשלחה");
                        holder.mPlus.setEnabled(false);
                        holder.mSendRequestBtn.setEnabled(false);


                    } else {


                        welcomeActivity.cancelFriendRequest(holder.getAdapterPosition(), holder.mPlus, holder.mSendRequestBtn, holder.mVert, holder.mTextView1, holder.mTextView2);
                        currentItem.setText2("בוטלה");
                        holder.mPlus.setEnabled(false);
                        holder.mSendRequestBtn.setEnabled(false);

                    }

                }

                // Returning true consumes every event, so the button's own click handling never
                // runs and only this listener reacts.
                return true;

            }
        });

        // Always the gray line drawable fixed in the ExampleItem constructor.
        holder.mLine.setImageResource(currentItem.getLine());
        int visibility;

        if (currentItem.isOnline())
            visibility = View.VISIBLE;
        else visibility = View.INVISIBLE;

        if (currentItem.ismShowMoreVertical())
            holder.mVert.setVisibility(View.VISIBLE);
        else
            holder.mVert.setVisibility(View.INVISIBLE);
        // Re-enabled on each bind because a recycled holder may have been disabled by a touch on
        // an earlier row.
        holder.mPlus.setEnabled(true);
        holder.mSendRequestBtn.setEnabled(true);
        // The resting look matches the pressed look from the touch listener: white shape with
        // cancel icon for a sent request, plain shape with plus icon otherwise.
        if(currentItem.isAlreadySent()){
            holder.mSendRequestBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.frl_button_white_shape));

            holder.mPlus.setImageResource(R.drawable.friendcancel);
        } else {
            holder.mSendRequestBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.frl_button_shape));
            holder.mPlus.setImageResource(R.drawable.friendplus);
        }
        holder.mOnlineIcon.setVisibility(visibility);
        holder.mImageView.setImageBitmap(currentItem.getBitmap());


        // The label shows only for flagged items whose trimmed first text has at least 8
        // characters. Sizes are in sp plus adjustSize: on a large screen 15.2 + 4 = 19.2 for the
        // name and 14 + 4 = 18 for the second line.
        if (currentItem.getShowNewFriendBtn() && currentItem.getText1().trim().length() >= 8) {

            holder.mTextView1.setTextSize((float) (15.2 + adjustSize()));
            holder.mTextView2.setTextSize(14 + adjustSize());


            holder.newFriendBtn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSansHebrewCondensed-ExtraBold.ttf"));

            holder.newFriendBtn.setVisibility(View.VISIBLE);

        } else
            holder.newFriendBtn.setVisibility(View.INVISIBLE);

        if (currentItem.getIsFavorite())
            holder.mStar.setVisibility(View.VISIBLE);
        else
            holder.mStar.setVisibility(View.INVISIBLE);

        // True when the second text is empty. This runs after the new-friend branch, so such rows
        // get a name size of 17 plus the step, e.g. 13 on a small screen.
        if (currentItem.isShowSendBtn()) {
            holder.mTEXT25.post(new Runnable() {
                @Override
                public void run() {

                    System.out.println(holder.mTEXT25.getX());
                }
            });
            holder.mTextView1.setTextSize(17 + adjustSize());
            holder.mPlus.setVisibility(View.VISIBLE);
            holder.mSendRequestBtn.setVisibility(View.VISIBLE);
        } else {
            holder.mPlus.setVisibility(View.INVISIBLE);
            holder.mSendRequestBtn.setVisibility(View.INVISIBLE);
            holder.mFitText.post(new Runnable() {
                @Override
                public void run() {
                    if (!took) {
                        took = true;
                    }


                }
            });
        }

        holder.mTextView1.setText(currentItem.getText1());
        // A trimmed name equal to "פלוני" is replaced by a longer label in #1980e5; other names
        // get the row's usual #212121 back.
        if(currentItem.getText1().trim().equals("פלוני"))
        {
            holder.mTextView1.setText("פלוני המנהל");
            holder.mTextView1.setTextColor(Color.parseColor("#1980e5"));

        } else
            holder.mTextView1.setTextColor(Color.parseColor("#212121"));
        holder.mTextView2.setText(currentItem.getText2());


        // A null or empty value leaves the row as bound above; otherwise the request controls are
        // hidden and the second line shows the sent text, or the canceled text when the value
        // contains "can".
        if (currentItem.getAlreadyUpdated()!=null && !currentItem.getAlreadyUpdated().isEmpty()) {


            if (!currentItem.getAlreadyUpdated().contains("can")) {
                holder.mSendRequestBtn.setVisibility(View.INVISIBLE);
                holder.mPlus.setVisibility(View.INVISIBLE);
                holder.mVert.setVisibility(View.INVISIBLE);

                holder.mTextView2.setText("הבקשה נשלחה.");

            } else {


                holder.mSendRequestBtn.setVisibility(View.INVISIBLE);
                holder.mPlus.setVisibility(View.INVISIBLE);
                holder.mVert.setVisibility(View.INVISIBLE);

                holder.mTextView2.setText("הבקשה בוטלה.");


            }

        }
        // The pressed image shows on down and the normal image on up or cancel. On release, an
        // open menu is closed; otherwise welcomeActivity gets this row's current adapter position,
        // if it has one.
        holder.mVert.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                int position = holder.getAdapterPosition();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    holder.mVert.setImageResource(R.drawable.ic_more_vert_pressed_24dp);

                }

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                    holder.mVert.setImageResource(R.drawable.ic_more_vert_black_24dp);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL)
                        return true;

                    if (welcomeActivity.menuConstraintLayout.getVisibility() == View.VISIBLE)
                        welcomeActivity.hideMenuOption();

                    else if (position != RecyclerView.NO_POSITION) {
                        welcomeActivity.getItemPos(holder.getAdapterPosition());
                    }

                }
                return true;
            }
        });

        // Fonts are loaded from assets again on every bind.
        holder.mTextView1.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSansHebrewCondensed-ExtraBold.ttf"));
        holder.mTextView2.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSansHebrewCondensed-ExtraBold.ttf"));

    }

    /**
     * Maps the screen size class to a text size step in sp: small -4, normal 0, large 4, xlarge
     * 11. An undefined size class matches no test and also gives 0.
     */
    private int adjustSize() {
        int size = 0;

        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
            size = 4;
        else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
            size = 0;
        else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)
            size = -4;
        else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            size = 11;

        return size;
    }

    @Override
    public int getItemCount() {
        return mExampleList.size();
    }

    /**
     * An inner class, so the row click handler can reach the adapter's mListener field; child
     * views are looked up once at creation.
     */
    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImageView;
        final TextView mTextView1;
        private final ImageView mLine;
        final TextView mTextView2;
        final Button newFriendBtn;
        private final ImageView mVert;
        final ImageView mStar;
        private final Button mOnlineIcon;
        private final Button mSendRequestBtn;
        private final ImageView mPlus;
        private final TextView mTEXT25;
        private final TextView mFitText;
        private int screenWidth, screenHeight;
        public Context mContext;

        ExampleViewHolder(@NonNull View itemView, final OnItemClickListener listener) {
            super(itemView);

            mLine = itemView.findViewById(R.id.grayLine);
            mImageView = itemView.findViewById(R.id.imageView);
            mTextView1 = itemView.findViewById(R.id.textView);
            mTextView2 = itemView.findViewById(R.id.textView2);
            newFriendBtn = itemView.findViewById(R.id.newLabelBtn);
            mVert = itemView.findViewById(R.id.more_vert_purple);
            mStar = itemView.findViewById(R.id.star_purple);
            mOnlineIcon = itemView.findViewById(R.id.greenOnlineCircle);
            mSendRequestBtn = itemView.findViewById(R.id.sendRequestBtn);
            mPlus = itemView.findViewById(R.id.friendPLUS);
            mTEXT25 = itemView.findViewById(R.id.textView250);
            mFitText = itemView.findViewById(R.id.fitText);


            // Reports the holder's current adapter position, skipping RecyclerView.NO_POSITION
            // while the row is being removed; nothing is reported when no listener was passed at
            // creation.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {

                            mListener.onItemClick(position);
                        }
                    }
                }
            });


        }
    }

}
