/*
 * Shows one image, from a URL or a local file, as a preview page. newInstance stores the path in
 * the arguments Bundle, so a recreated fragment still finds it. onCreateView loads the image
 * through Glide, capped at 480x800, fitted to the centre and without animation.
 */
package com.ixdelix.commonlibrary.widget.picpicker.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.bumptech.glide.Glide;

import java.io.File;

public class ImagePreviewFragment extends Fragment {

    public static ImagePreviewFragment newInstance(String path) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_fragment_image_preview, container, false);
        ImageView previewImage = view.findViewById(R.id.preview_image);

        RequestOptions options=new RequestOptions().override(480,800).fitCenter().dontAnimate();
        // A path containing "http" anywhere is loaded as a URL string; every other path is loaded
        // as a File.
        if(getArguments().getString("path").contains("http")){
            GlideOptionsKt.applyOptions(Glide.with(container.getContext()).load(getArguments().getString("path")),options).into(previewImage);
        }else {
            GlideOptionsKt.applyOptions(Glide.with(container.getContext()).load(new File(getArguments().getString("path"))),options).into(previewImage);
        }


        return view;
    }
}
