/*
 * Lets RequestManager stop a tracked request; RequestManager ignores the boolean result.
 */
package com.zensazo.android.common.app.network;

public interface ICancelable {
    
    public boolean cancel();
    
}
