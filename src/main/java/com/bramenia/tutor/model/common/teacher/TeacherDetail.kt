/*
 * Extends TeacherBasic with profile, experience, education and comment statistics, plus a private
 * status that callers can only check through isFired.
 */
package com.bramenia.tutor.model.common.teacher

import com.bramenia.tutor.model.comment.CommentStat
import com.bramenia.tutor.module.model.misc.IntroductionVideo

class TeacherDetail(
        val teacherCertification: TeacherCertification? = null,
        val experiences: List<Experience> = emptyList(),
        val education: Education? = null,
        val introductionVideo: IntroductionVideo? = null,
        val lessonCommentStat: CommentStat? = null,
        val bannerImageId: String = "",
        var fansCount: Int = 0, // 粉丝数
        val profession: String = "",  // 职称
        val teachingAchievementDesc: String = "", // 教学成绩
        val teachingSpecialtyDesc: String = "",
        private val status: TeacherStatus = TeacherStatus.UNKNOWN // 老师状态
) : TeacherBasic() {

    /**
     * Returns true only for FIRED; the UNKNOWN default and every other status return false.
     */
    fun isFired(): Boolean {
        return status == TeacherStatus.FIRED
    }
}
