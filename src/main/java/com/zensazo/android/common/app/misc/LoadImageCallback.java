/*
 * Request callback whose result is a Bitmap, inheriting empty default hooks.
 */
package com.zensazo.android.common.app.misc;

import android.graphics.Bitmap;

import com.zensazo.android.common.app.network.IRequestCallback;

public abstract class LoadImageCallback extends IRequestCallback.RequestCallback<Bitmap> {
}
