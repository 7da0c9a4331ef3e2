/*
 * Request lifecycle hooks: start, success with a result, failure with a throwable of type T, and
 * finish. RequestCallback fixes T to Throwable and gives empty bodies, so subclasses override only
 * the hooks they need.
 */
package com.zensazo.android.common.app.network;

public interface IRequestCallback<Result, T extends Throwable> {

    public static abstract class RequestCallback<Result> implements IRequestCallback<Result, Throwable> {

        @Override
        public void onSuccess(Result result) {
        }

        @Override
        public void onFailed(Throwable throwable) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

    }

    public void onSuccess(Result result);

    public void onFailed(T throwable);

    public void onStart();

    public void onFinish();
}
