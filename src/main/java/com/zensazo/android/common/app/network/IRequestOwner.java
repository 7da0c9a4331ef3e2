/*
 * Contract for an owner of a RequestManager that shows or dismisses loading dialogs by class and
 * reports whether it has been destroyed.
 */
package com.zensazo.android.common.app.network;

public interface IRequestOwner {
    public RequestManager getRequestManager();
    public void showLoadingDialog(Class<? extends ILoadingDialog> loadingDialogClass);
    public void dismissLoadingDialog(Class<? extends ILoadingDialog> loadingDialogClass);
    public boolean isOwnerDestroyed();

}
