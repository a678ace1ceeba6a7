/*
 * Contract for a destination of an image load. It reports its size through a SizeReadyCallback,
 * holds its Glide Request, and is told when a load starts, fails, is cleared or produces a
 * resource.
 */
package app.target;

import android.graphics.drawable.Drawable;

import app.lifecycle.LifecycleListener;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ImageTarget extends LifecycleListener {
	void getSize(SizeReadyCallback callback);

	Request getRequest();

	void removeSizeCallback(SizeReadyCallback callback);

	void onLoadFailed(Drawable drawable);

	void onLoadStarted(Drawable drawable);

	void onLoadCleared(Drawable drawable);

	void setRequest(Request request);

	void onResourceReady(Object object);
}
