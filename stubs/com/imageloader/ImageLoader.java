/*
 * Stand-in for the image-loading library behind the activities' imageLoader: a(uri, view) shows
 * the image at uri in the view, handing on to the platform (ImageView.setImageURI).
 */
package com.imageloader;

import android.net.Uri;
import android.widget.ImageView;

public class ImageLoader {

	public void a(String uri, ImageView view) {
		view.setImageURI(Uri.parse(uri));
	}
}
