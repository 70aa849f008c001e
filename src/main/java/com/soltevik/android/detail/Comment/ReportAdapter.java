/*
 * Backs a list of report reasons with one CheckBox row per string. getView restores each row's
 * tick from the checked array onto whatever recycled row it gets. The row's click listener writes
 * the new state back before notifying the optional listener. getCount treats a null list as empty.
 */
package com.soltevik.android.detail.Comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.soltevik.android.R;

import java.util.List;

/**
 * Report reasons, one check box each. Ticking or unticking a row reports its index and new state.
 */
public class ReportAdapter extends BaseAdapter {
    public List<String> mlist;
    public Context mContext;
    /**
     * Tick state by position, kept here because rows are recycled.
     */
    private boolean[] checked;

    public ReportAdapter(List<String> list, Context context) {
        mlist = list;
        mContext = context;
        // Sized once from the list given here; a null list gives an empty array.
        checked = new boolean[list == null ? 0 : list.size()];
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_report_item, parent, false);
        }
        final CheckBox box = convertView.findViewById(R.id.activity_report_item_cb);
        box.setText(mlist.get(position));
        box.setChecked(checked[position]);
        // A new listener on every bind captures this row's position and replaces the one left over
        // from the row's previous use.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only user clicks land here. The setChecked above, which restores the state, does
                // not trigger this, because this is a click listener and not a checked-change one.
                checked[position] = box.isChecked();
                if (listener != null) {
                    listener.onCheckBoxClick(position, box.isChecked());
                }
            }
        });
        return convertView;
    }

    public IOnCheckBoxClickListener listener;

    public void setOnCheckBoxClick(IOnCheckBoxClickListener l) {
        listener = l;
    }

    public interface IOnCheckBoxClickListener {
        void onCheckBoxClick(int index, boolean isChecked);
    }
}
