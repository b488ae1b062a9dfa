/* Stand-in for Banner's image loader (com.youth.banner:banner is not served): puts a picture in a page's view. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
