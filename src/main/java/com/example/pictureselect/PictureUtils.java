/*
 * Wraps PictureSelector so that both the picker and the full-screen preview draw their images
 * through one shared ImageEngine, which forwards to ImageLoader. creatOpenGallery starts a
 * selection model and wraps it in a Builder. The caller tunes it through chained setters, and the
 * picker opens only at forResult.
 */
package com.example.pictureselect;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.eltara.imageloader.ImageLoader;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * PictureSelector set up the app's way: its pictures drawn by the app's ImageLoader.
 */
public class PictureUtils {
    public enum Type { CAMER, GALLERY }

    /**
     * One engine is shared by every call, and each of its four load methods draws the image the
     * same way, into the plain ImageView.
     */
    private static final ImageEngine IMAGE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            ImageLoader.loadImageView(context, url, imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            ImageLoader.loadImageView(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            ImageLoader.loadImageView(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            ImageLoader.loadImageView(context, url, imageView);
        }
    };

    /** Opens the camera (CAMER) or the gallery (GALLERY) for the given mime type. */
    public static Builder creatOpenGallery(Activity activity, int mime, Type type) {
        PictureSelector selector = PictureSelector.create(activity);
        // Any value but CAMER, null included, opens the gallery; the engine is set before the
        // model is wrapped.
        return new Builder((type == Type.CAMER ? selector.openCamera(mime) : selector.openGallery(mime))
                .imageEngine(IMAGE_ENGINE));
    }

    /** Shows the images full screen, starting at index. */
    public static void preView(Activity activity, int style, int index, List<LocalMedia> medias) {
        PictureSelector.create(activity).themeStyle(style).imageEngine(IMAGE_ENGINE).openExternalPreview(index, medias);
    }

    /**
     * Each setter changes the wrapped model and returns this, so calls chain; nothing opens until
     * forResult.
     */
    public static class Builder {
        private final PictureSelectionModel model;

        Builder(PictureSelectionModel model) {
            this.model = model;
        }

        public Builder imageFormat(String format) {
            model.imageFormat(format);
            return this;
        }

        /**
         * For example, setSelectNum(9, 1, 4) allows one to nine pictures, shown four to a row.
         */
        public Builder setSelectNum(int max, int min, int spanCount) {
            model.maxSelectNum(max).minSelectNum(min).imageSpanCount(spanCount);
            return this;
        }

        /** 1 one picture, 2 several. */
        public Builder setSelectMode(int mode) {
            model.selectionMode(mode);
            return this;
        }

        /**
         * The two flags switch the preview of images and of videos separately.
         */
        public Builder previewImage(boolean image, boolean video) {
            model.isPreviewImage(image).isPreviewVideo(video);
            return this;
        }

        public void forResult(int requestCode) {
            // The chosen media come back to the activity under requestCode.
            model.forResult(requestCode);
        }
    }
}
