/*
 * Shows one image in a zoomable PhotoView, loaded by Glide from the URL given to newInstance. The
 * URL is kept in the fragment arguments so it is still there when the system re-creates the
 * fragment. onCreateView reads it back and builds the view in code, without a layout.
 */
package com.soltevik.android.wall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 预览：one artwork picture of the pager, which can be zoomed.
 */
public class ImageDetailFragment extends Fragment {

    private static final String EXTRA_URL = "url";

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PhotoView image = new PhotoView(inflater.getContext());
        // With no arguments the load is given null instead of a URL.
        Glide.with(this).load(getArguments() == null ? null : getArguments().getString(EXTRA_URL)).into(image);
        return image;
    }
}
