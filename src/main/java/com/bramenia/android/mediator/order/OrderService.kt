/*
 * Declares what an order module supplies: route lists, the order list fragment as an instance, a
 * name and a class, a Bundle for the native transfer list, a suspending fetch of transfer URL
 * info, and a check on a transfer source.
 */
package com.bramenia.android.mediator.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bramenia.android.mediator.router.TutorUri
import com.bramenia.tutor.model.common.order.LessonAdjustment
import com.bramenia.tutor.model.common.order.TransferUrlInfo

interface OrderService {

    val uris: List<TutorUri>

    val tutorUris: List<TutorUri>

    fun createOrderListFragment(): Fragment

    val orderListFragmentName: String

    val orderListFragmentClass: Class<out Fragment>

    /**
     * 创建原生转让列表界面的Bundle
     */
    fun createTransferListBundle(): Bundle

    /**
     * 获取转让地址
     */
    suspend fun getTransferUrlInfo(adjustment: LessonAdjustment, transferSource: Int, orderId: Int) : TransferUrlInfo

    /**
     * 判断是否来源于转让列表
     */
    fun fromTransferList(transferSource: Int): Boolean
}
