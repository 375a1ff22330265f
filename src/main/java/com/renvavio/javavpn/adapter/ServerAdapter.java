/*
 * Fills a RecyclerView with one row per server, showing its name and icon, outlining the row whose
 * id matches the server last saved in ServerSaved and hiding rows whose expiry date has passed.
 * Tapping a row saves that server through the same ServerSaved instance, redraws the list and
 * finishes the hosting activity with result code 303 and an empty Intent.
 */
package com.renvavio.javavpn.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvavio.javavpn.R;
import com.renvavio.javavpn.local.ServerSaved;
import com.renvavio.javavpn.model.ServerModel;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<ServerModel> serverList;

    /**
     * Read on every bind for the highlight and written on every tap, so the outline follows the
     * latest saved choice.
     */
    private ServerSaved mServerLast;

    public ServerAdapter(Activity activity, ArrayList<ServerModel> serverList) {
        this.activity = activity;
        this.serverList = serverList;
        mServerLast = new ServerSaved(activity.getApplicationContext());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the row root's layout params are dropped, so the next lines set
        // full-width params explicitly.
        View v = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_server, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        View itemView = holder.itemView;
        LinearLayout item_base = itemView.findViewById(R.id.item_base);
        CircleImageView flags = itemView.findViewById(R.id.flags);
        TextView title = itemView.findViewById(R.id.title);

        title.setText(serverList.get(position).getName());
        Glide.with(activity.getApplicationContext())
                .load(serverList.get(position).getIcon())
                .placeholder(R.drawable.app_icon_debug_mode)
                .into(flags);

        // Both branches set a background because recycled views would otherwise keep a previous
        // row's outline.
        if (serverList.get(position).getId().equals(mServerLast.getConfiguration().getId())) {
            item_base.setBackgroundResource(R.drawable.corner_outline_6dp);
        } else {
            item_base.setBackgroundResource(R.drawable.corner_alpha_gray_6dp);
        }

        try {
            Calendar nowCalendar = Calendar.getInstance();
            Calendar expiryCalendar = Calendar.getInstance();
            // Expects day-month-year with dashes and parses to the start of that day, so with the
            // <= test a server disappears from the first moment of its expiry day. An unparseable
            // value leaves visibility as the recycled view last had it.
            expiryCalendar.setTime(new SimpleDateFormat("dd-MM-yyyy").parse(serverList.get(position).getExpired()));
            if (expiryCalendar.getTimeInMillis() <= nowCalendar.getTimeInMillis()) {
                item_base.setVisibility(View.GONE);
            } else {
                item_base.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
        }

        item_base.setOnClickListener(v -> {
            mServerLast.save(serverList.get(position));
            notifyDataSetChanged();
            Intent pushData = new Intent();
            activity.setResult(303, pushData);
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return serverList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}
