/*
 * Binds a list of news items to a RecyclerView, one item_news_home cell per entry.
 * onCreateViewHolder inflates a cell, and its holder looks up the title and image views once.
 * onBindViewHolder then fills those views from the item at the given position. The adapter holds
 * the caller's list itself, so getItemCount follows that list's size.
 */
package com.EvveZa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.EvveZa.R;
import com.EvveZa.model.DaynamicNewsModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The home grid's cells: each item's image and title.
 */
public class NewsListAdapterHome extends RecyclerView.Adapter<NewsListAdapterHome.MyViewHolder> {
    private Context mContext;
    private List<DaynamicNewsModel.Datum> mList;

    public NewsListAdapterHome(Context mContext, List<DaynamicNewsModel.Datum> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the cell the parent's layout
        // parameters and leaves attaching it to the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_news_home, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DaynamicNewsModel.Datum mData = mList.get(position);
        holder.mTitle.setText(mData.getTitle());
        // Picasso refuses an empty path, so an item without an image shows the placeholder alone.
        if (!TextUtils.isEmpty(mData.getImageUrl())) {
            Picasso.with(mContext).load(mData.getImageUrl()).placeholder(R.drawable.mm_plc).into(holder.mImage);
        } else {
            // A recycled holder can still show an earlier item's picture, so the empty case sets
            // the placeholder itself.
            holder.mImage.setImageResource(R.drawable.mm_plc);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        ImageView mImage;

        /**
         * The views are looked up once per holder, not on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.news_title);
            mImage = view.findViewById(R.id.news_image);
        }
    }
}
