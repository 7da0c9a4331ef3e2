/*
 * Empty marker type; the Class objects of its implementations identify loading dialogs for
 * IRequestOwner.
 */
package com.zensazo.android.common.app.network;

public interface ILoadingDialog {
    
}
