/*
 * Holds the single text view of a comment-strip row, found once so DanMuAdapter can set its text
 * and background on each bind.
 */
package com.soltevik.android.artists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.R;

class DanMuViewholder extends RecyclerView.ViewHolder {
    TextView activity_new_artists_rc_tv;
    public DanMuViewholder(View itemView) {
        super(itemView);
        activity_new_artists_rc_tv = itemView.findViewById(R.id.activity_new_artists_rc_tv);
    }
}
