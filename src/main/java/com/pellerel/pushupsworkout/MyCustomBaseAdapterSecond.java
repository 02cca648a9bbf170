/*
 * Binds a list of SurveyBean records to a list view, one history_data row per record showing the
 * total push-ups, the duration and the date-time text. Rows are recycled through a ViewHolder kept
 * in each row's tag, so findViewById runs only when a new row is inflated. The list is held in a
 * static field, so every instance of the adapter reads whichever list the latest constructor call
 * passed in.
 */
package com.pellerel.pushupsworkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MyCustomBaseAdapterSecond extends BaseAdapter {
    private static ArrayList<SurveyBean> searchArrayList;
    Context context;
    InterstitialAd mInterstitialAd;
    private LayoutInflater mInflater;
    public MyCustomBaseAdapterSecond(Context context, ArrayList<SurveyBean> results) {
        searchArrayList = results;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    public int getCount() {
        return searchArrayList.size();
    }
    public Object getItem(int position) {
        return searchArrayList.get(position);
    }
    /**
     * The position doubles as the row id, so ids are not stable if the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the layout's root layout parameters are not applied from
            // a parent here; the list view assigns its own.
            convertView = mInflater.inflate(R.layout.history_data, null);
            holder = new ViewHolder();
            holder.pushup = (TextViewCustom) convertView.findViewById(R.id.pushup);
            holder.duration = (TextViewCustom) convertView.findViewById(R.id.duration);
            holder.dttime = (TextViewCustom) convertView.findViewById(R.id.dttime);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so only the texts below need resetting.
            holder = (ViewHolder) convertView.getTag();
        }
        // A record with total 20 shows "20 Push-Ups".
        holder.pushup.setText(searchArrayList.get(position).getTotal()+" Push-Ups");
        holder.dttime.setText(searchArrayList.get(position).getDttime());
        holder.duration.setText(searchArrayList.get(position).getDuration());
        return convertView;
    }
    static class ViewHolder {
        TextViewCustom pushup;
        TextViewCustom duration;
        TextViewCustom dttime;
    }

}
