/*
 * Optional hook that supplies user IDs; both methods return null by default, meaning there is
 * nothing to add.
 */
package com.bramenia.android.frog

interface IAdditionalProvider {
    /**
     * 当前所有者的user_id
     *
     * @return null代表没有需要的数据
     */
    fun getOriginUserId(): Long? {
        return null
    }

    /**
     * 当前所有者的primaryUserId
     *
     * @return null代表没有需要的数据
     */
    fun getPrimaryUserId(): Long? {
        return null
    }
}
