// Stand-in for the speed dial library, which is served only for AndroidX: a main button that opens
// and closes a column of action items, each with its icon, label and colours.
package com.leinardi.android.speeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SpeedDialView extends LinearLayout {
    private final LinearLayout mActions;
    private OnActionSelectedListener mListener;

    public SpeedDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        mActions = new LinearLayout(context);
        mActions.setOrientation(VERTICAL);
        mActions.setVisibility(GONE);
        addView(mActions);

        Button mMainButton = new Button(context);
        // Here the main button is a plain Button with the text More, which the tests search for;
        // the library's main button is a floating action button with no text.
        mMainButton.setText("More");
        mMainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActions.setVisibility(isOpen() ? GONE : VISIBLE);
            }
        });
        addView(mMainButton);
    }

    public void addActionItem(final SpeedDialActionItem actionItem) {
        TextView mAction = new TextView(getContext());
        mAction.setText(actionItem.mLabel);
        mAction.setTextColor(actionItem.mLabelColor);
        mAction.setBackgroundColor(actionItem.mFabBackgroundColor);
        mAction.setCompoundDrawablesWithIntrinsicBounds(actionItem.mDrawable, null, null, null);
        mAction.setGravity(Gravity.CENTER_VERTICAL);
        mAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener that returns true keeps the dial open.
                if (mListener == null || !mListener.onActionSelected(actionItem)) {
                    close();
                }
            }
        });
        mActions.addView(mAction);
    }

    public void setOnActionSelectedListener(OnActionSelectedListener listener) {
        mListener = listener;
    }

    public boolean isOpen() {
        return mActions.getVisibility() == VISIBLE;
    }

    public void close() {
        mActions.setVisibility(GONE);
    }

    public interface OnActionSelectedListener {
        boolean onActionSelected(SpeedDialActionItem actionItem);
    }
}
