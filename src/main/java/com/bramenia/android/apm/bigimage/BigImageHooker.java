/*
 * Attaches a GlideRequestListener to a Glide SingleRequest by writing into its private
 * requestListeners field through reflection. It also keeps one shared PicassoRequestTransformer in
 * a public static field.
 */
package com.bramenia.android.apm.bigimage;

import com.bumptech.glide.request.SingleRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BigImageHooker {

    public static PicassoRequestTransformer picassoRequestTransformer = new PicassoRequestTransformer();

    // Injects a GlideRequestListener into the request's private listener list.
    public static void glideProxy(Object loadLock) {
        try {
            // Any object that isn't a SingleRequest is left untouched. Each call appends one more
            // listener, so calling this twice on the same request registers two.
            if (loadLock instanceof SingleRequest) {
                Field field = loadLock.getClass().getDeclaredField("requestListeners");
                if (List.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    List listeners = (List) field.get(loadLock);
                    // When the field is null, a new list is created here and stored back through
                    // the set call below.
                    if (listeners == null) {
                        listeners = new ArrayList<>();
                    }
                    listeners.add(new GlideRequestListener());
                    field.set(loadLock, listeners);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
