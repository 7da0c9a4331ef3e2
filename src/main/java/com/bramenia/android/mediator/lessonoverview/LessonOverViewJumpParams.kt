package com.bramenia.android.mediator.lessonoverview

import android.net.Uri
import android.os.Bundle

/**
 * 跳转到课程介绍页的参数
 */
data class LessonOverViewJumpParams(val uri: Uri, val extra: Bundle)
