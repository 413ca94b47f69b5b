package com.valleno.basekit.viewkit.view.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's video player: Jzvd's standard player, set up with setUp(url, title).
 */
public class VideoView extends JzvdStd {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
