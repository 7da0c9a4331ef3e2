/*
 * Decodes images from content or file Uris into Bitmaps that are downsampled to a requested size
 * and turned upright, and also offers scaling and recycling helpers. decodeBitmap first takes the
 * rotation from the MediaStore orientation column, falling back to the EXIF tags of the Uri's
 * path. It then reads only the bounds, picks an inSampleSize, decodes a second time and rotates
 * the result. compressImage and recycleIfNeed work alone and share no state with that path.
 */
package com.zensazo.android.common.app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.zensazo.android.common.app.YtkRuntime;

import java.io.IOException;
import java.io.InputStream;

public class YtkImageUtils {

    private static final String TAG = "YtkImageUtils";

    /**
     * Longest-side target that decodeBitmap uses when the width and height arguments don't decide
     * the sample size.
     */
    public static final int MAX_IMAGE_SIZE = 1024;

    /**
     * Skips null and already-recycled bitmaps, so calling it twice on the same bitmap is harmless.
     */
    public static void recycleIfNeed(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 按图片的等比例缩放
     */
    public static Bitmap compressImage(Bitmap bitmap, int maxHeight, int maxWidth) {
        Matrix matrix = new Matrix();
        // Scaling starts only when a side exceeds the larger bound, and the smaller ratio keeps
        // the aspect ratio: with maxHeight 800 and maxWidth 600, a 1200x900 bitmap gives scales
        // 0.89 and 0.5, so the result is 600x450.
        int max = maxHeight > maxWidth ? maxHeight : maxWidth;

        if (bitmap.getHeight() > max || bitmap.getWidth() > max) {
            float scaleHeight = ((float) maxHeight) / bitmap.getHeight();
            float scaleWidth = ((float) maxWidth) / bitmap.getWidth();
            float scale = scaleHeight < scaleWidth ? scaleHeight : scaleWidth;
            // 按比例进行缩放
            matrix.postScale(scale, scale);

            try {
                return Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (Exception e) {
                L.e(TAG, e);
                return bitmap;
            }

        }
        return bitmap;
    }

    /**
     * @param restrict 当width、height同时大于0或同时不大于0时生效：true按width、height中限制更严的一边计算采样率，false按MAX_IMAGE_SIZE计算采样率
     */
    public static synchronized Bitmap decodeBitmap(Uri path, int width,
                                                   int height, boolean restrict, boolean isJpeg) throws IOException {
        // A -1 means the MediaStore query failed, so the EXIF tags of the Uri's file path are read
        // instead.
        int rotate = getImageDegree(path);
        if (rotate == -1) {
            rotate = getExifDegree(path.getPath());
        }
        L.d(TAG, "uri is " + path + "; rotate is  " + rotate);
        BitmapFactory.Options options = new BitmapFactory.Options();
        ContentResolver contentResolver = YtkRuntime.getAppContext().getContentResolver();
        InputStream inputStream = contentResolver.openInputStream(path);
        // This pass only fills outWidth and outHeight; it consumes the stream, which is why a
        // fresh one is opened for the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        float sampleSize;

        float bitmapWidth;
        float bitmapHeight;
        // For 90 and 270 the stored sides are swapped, so the sample size fits the upright image.
        if (rotate == 90 || rotate == 270) {
            bitmapWidth = options.outHeight;
            bitmapHeight = options.outWidth;
        } else {
            bitmapWidth = options.outWidth;
            bitmapHeight = options.outHeight;
        }

        // A single positive bound samples by that side alone; the two bounds are used together
        // only when restrict is set and both are positive, otherwise both sides are held to
        // MAX_IMAGE_SIZE, so a 4000x3000 image gives max(4, 3) = 4.
        if (width <= 0 && height > 0) {
            sampleSize =
                    (int) Math.ceil(bitmapHeight / (float) height);
        } else if (height <= 0 && width > 0) {
            sampleSize =
                    (int) Math.ceil(bitmapWidth / (float) width);
        } else {
            if (restrict && width > 0 && height > 0){
                sampleSize = Math.max((int) Math.ceil(bitmapWidth / (float) width), (int) Math.ceil(bitmapHeight / (float) height));
            } else {
                sampleSize = Math.max((int) Math.ceil(bitmapWidth / (float) MAX_IMAGE_SIZE), (int) Math.ceil(bitmapHeight / (float) MAX_IMAGE_SIZE));
            }
        }

        // The clamp makes a zero or negative ratio, as from zero bounds, decode at full size.
        sampleSize = sampleSize < 1 ? 1 : sampleSize;


        options.inJustDecodeBounds = false;
        options.inSampleSize = (int) sampleSize;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // RGB_565 drops alpha and needs half the bytes per pixel of ARGB_8888.
        if (isJpeg) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        } else {
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        inputStream = contentResolver.openInputStream(path);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        if (null == bitmap) {
            return bitmap;
        }

        L.d(TAG,
                "decode bitmap " + width + "*" + height + ": " + bitmap.getWidth() + "*"
                        + bitmap.getHeight());

        return rotate(bitmap, rotate);
    }

    /**
     * Index 0 is ORIENTATION and index 1 is DATA, following the projection order; any throwable
     * during the query or read gives -1, which triggers the EXIF fallback.
     */
    private static int getImageDegree(Uri path) {
        final String[] projection = new String[]{
                MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.ImageColumns.DATA
        };
        try(Cursor cursor = YtkRuntime.getAppContext().getContentResolver().query(path, projection, null, null, null)) {
            if(null != cursor) {

                cursor.moveToFirst();
                final String imageFilePath = cursor.getString(1);
                final int degree = cursor.getInt(0);
                L.d(TAG, " uri is " + path +
                        ". path is " + imageFilePath +
                        ". orientation is " + degree);
                return degree;
            }
        } catch (Throwable e) {
            L.e(TAG, e);
        }
        return -1;
    }

    /**
     * Only the three rotation tags map to degrees; other orientations, flips included, and an
     * unreadable file give 0.
     */
    private static int getExifDegree(String path) {
        int rotate = 0;
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            L.e(TAG, e);
            return rotate;
        }

        int orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
        }
        return rotate;
    }

    /**
     * With a 90 or 270 angle, the filtered copy has its width and height swapped.
     */
    private static Bitmap rotate(Bitmap originBitmap, float angle) {
        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(originBitmap, 0, 0, width,
                height, matrix, true);
    }
}
