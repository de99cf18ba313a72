// Stand-in for the speed dial library, which is served only for AndroidX: one action of the dial.
package com.leinardi.android.speeddial;

import android.graphics.drawable.Drawable;

public class SpeedDialActionItem {
    final int mId;
    final Drawable mDrawable;
    int mFabBackgroundColor;
    String mLabel;
    int mLabelColor;

    private SpeedDialActionItem(int id, Drawable drawable) {
        mId = id;
        mDrawable = drawable;
    }

    public int getId() {
        return mId;
    }

    public static class Builder {
        private final SpeedDialActionItem mItem;

        public Builder(int id, Drawable drawable) {
            mItem = new SpeedDialActionItem(id, drawable);
        }

        public Builder setFabBackgroundColor(int color) {
            mItem.mFabBackgroundColor = color;
            return this;
        }

        public Builder setLabel(String label) {
            mItem.mLabel = label;
            return this;
        }

        public Builder setLabelColor(int color) {
            mItem.mLabelColor = color;
            return this;
        }

        /**
         * This stub hands back the same item on every call, where the library builds a new one
         * each time.
         */
        public SpeedDialActionItem create() {
            return mItem;
        }
    }
}
