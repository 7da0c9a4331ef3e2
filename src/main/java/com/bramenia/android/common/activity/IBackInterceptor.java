package com.bramenia.android.common.activity;

/**
 * 返回键拦截接口.
 */
public interface IBackInterceptor {
    /**
     * 返回true表示拦截。
     */
    boolean interceptOnBackPressed();
}
