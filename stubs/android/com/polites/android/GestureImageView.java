// Stand-in for GestureImageView (com.polites.android), which no registry serves: the zoom
// dialog's layout declares it and the app uses it only as an ImageView.
package com.polites.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureImageView extends ImageView {

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
