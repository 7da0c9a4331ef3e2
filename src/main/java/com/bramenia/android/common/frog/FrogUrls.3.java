package com.bramenia.android.common.frog;

/**
 * Holds event path strings as public static final String constants. Because they are compile-time
 * constants, javac copies each value into every class that uses it. Changing a value therefore
 * only takes effect once those callers are recompiled. Each value is the path the event is
 * reported under. The Java name is only a handle, so renaming a constant leaves the reported event
 * unchanged.
 */
public final class FrogUrls {
    /**
     * Every value starts with "/event/" and the rest is a slash-separated path. Nothing in this
     * class stops two constants from sharing one value, so a new entry should use a path not
     * already listed here.
     */
    public static final String E_PRECLASS_VIDEO_DISPLAY = "/event/preclassVideo/display";
    public static final String E_POPUP_DOWNLOAD_TIME  = "/event/popup/downloadTime";
    public static final String E_POPUP_DISPLAY  = "/event/popup/display";

    public static final String E_READ_GUIDE_DURATION = "/event/readGuide/duration";

    public static final String E_TUTORIAL_BANNER = "/event/tutorial/banner";

    // 个人中心课程推荐
    public static final String E_PERSONAL_RECOMMEND_DISPLAY = "/event/personal/recommendDisplay";
    public static final String E_PERSONAL_RECOMMEND_DISPLAY_DOUBLE_ENTRANCE = "/event/personal/recommendDisplayDoubleEntrance";
    public static final String E_PERSONAL_RECOMMEND_GEM_DISPLAY = "/event/personal/recommendGemDisplay";

    public static final String E_UPDATE_DOWNLOADED_POPUP_DISPLAY = "/event/updateDownloadedPopup/display";

    // 下载统计
    public static final String E_PLAYBACK_DOWNLOAD_DIFFERENT = "/event/playbackDownload/different";
    public static final String E_PLAYBACK_DOWNLOAD_SAME= "/event/playbackDownload/same";


    // 辅导老师平板相关统计项
    public static final String E_TUTOR_PAD_CONNECT_HEAHEST = "/event/tutorPad/connectHeahest";
    public static final String E_TUTOR_PAD_RESTART = "/event/tutorPad/restart";
    public static final String E_TUTOR_PAD_POWER_ON = "/event/tutorPad/powerOn";
    public static final String E_TUTOR_PAD_POWER_OFF = "/event/tutorPad/powerOff";
    public static final String E_TUTOR_PAD_W_LAN_CONNECTION = "/event/tutorPad/WLANConnection";
    public static final String E_TUTOR_PAD_W_LAN_DISCONNECTION = "/event/tutorPad/WLANDisconnection";
    public static final String E_TUTOR_PAD_NOTIFICATION_RECEIVED = "/event/tutorPad/notificationReceived";
    public static final String E_TUTOR_PAD_LOCK_SCREEN = "/event/tutorPad/lockScreen";
    public static final String E_TUTOR_PAD_UNLOCK_SCREEN = "/event/tutorPad/unlockScreen";

    // 手机静态存储存储检查相关
    public static final String E_SAVE_LOCATIONG_DISPLAY = "/event/saveLocationg/display";
    public static final String E_SAVE_LOCATIONG_SUCCESS = "/event/saveLocationg/success";
    public static final String E_SAVE_LOCATIONG_FAILED = "/event/saveLocationg/failed";
    public static final String E_SAVE_LOCATION_LOST_DISPLAY = "/event/saveLocationLost/display";
    public static final String E_SETTING_SAVE_LOCATION = "/event/setting/saveLocation";
    /**
     * This event shares the "/event/setting/" prefix with the one above. It is a separate leaf,
     * not a child path of saveLocation.
     */
    public static final String E_SETTING_SAVE_LOCATION_RED = "/event/setting/saveLocationRed";

    // 电话状态读取权限检查
    public static final String E_READ_PHONE_STATE_STATUS = "/event/readPhoneState/status";

    // 写汉字相关
    public static final String E_WRITE_CHINESE_HOME_PAGE_DISPLAY = "/event/writeChineseHomePage/display";
    public static final String E_WRITE_CHINESE_READY_PAGE_DISPLAY = "/event/writeChineseReadyPage/display";
    public static final String E_WRITE_CHINESE_PAGE_DISPLAY = "/event/writeChinesePage/display";
    public static final String E_WRITE_CHINESE_PAGE_CHANGE_GRADE = "/event/writeChinesePage/changeGrade";
    public static final String E_WRITE_CHINESE_RESULT_PAGE_DISPLAY = "/event/writeChineseResultPage/display";
    public static final String E_WRITE_CHINESE_RESULT_PAGE_POSTER = "/event/writeChineseResultPage/poster";

    // 拼音练习
    public static final String E_PINYIN_PRACTICE_PAGE_DISPLAY = "/event/pinyinPracticePage/display";

    // 识字挑战
    public static final String E_RECOGNITION_CHALLENGE_WRITE_PAGE_PRESS_COMPLETE = "/event/recognitionChallengeWritePage/pressComplete";
    public static final String E_RECOGNITION_CHALLENGE_READ_PAGE_RECORD_COMPLETE = "/event/recognitionChallengeReadPage/recordComplete";

    //拼音认识和认读
    public static final String E_PINYIN_RECOGNITION_HOME_PAGE_PINYIN = "/event/pinyinRecognitionHomePage/pinyin";
    public static final String E_PINYIN_RECOGNITION_HOME_PAGE_GUIDE_PAGE = "/event/pinyinRecognitionHomePage/guidePage";
    public static final String E_PINYIN_RECOGNITION_RESULT_ANIMATION_RESULT = "/event/pinyinRecognitionResultAnimation/result";

    // 测试题知识点讲解弹窗
    public static final String E_QUIZ_ANIMATION_POP_UP = "/event/quizAnimation/PopUp";

    // 声音投票
    public static final String E_VOICE_VOTE_ANSWER = "/event/voiceVote/answer";

    public static final String  E_STUDENT_PHOTO_LIVE_EXERCISE_LOAD_STATUS = "/event/studentPhotoLiveExercise/loadStatus";

    public static final String E_SHOW_RANK_END = "/event/showRank/end";
    public static final String E_TRIAL_LESSON_DURATION = "/event/trialLesson/duration";
    public static final String E_VIDEO_LOAD_FAIL_DISPLAY = "/event/videoLoadFail/display";

    public static final String E_SMALL_WINDOW_LIVE_DISPLAY = "/event/smallWindowLive/display";
    public static final String E_XIAO_LARGE_LIVE_DISPLAY = "/event/xiaoLargeLive/display";

    public static final String E_REPLAY_CARD_ENTRANCE_DISPLAY = "/event/replayCardEntrance/display";
    public static final String E_REPLAY_CARD_DISPLAY = "/event/replayCard/display";

    public static final String E_VIEW_CARD_COURSEWARE = "/event/viewCard/courseware";
    public static final String E_VIEW_CARD_REPORT = "/event/viewCard/report";

    /**
     * This is a single segment directly under "/event/". It has no subpath, unlike most entries
     * here.
     */
    public static final String E_SIGNUP_COMPLETE = "/event/signupComplete";

    public static final String E_ORDER_ADDRESS_NONE_ADDRESS = "/event/orderAddress/noneAddress";
    public static final String E_ORDER_ADDRESS_NONE_CAUTION = "/event/orderAddress/noneCaution";
    public static final String E_ORDER_ADDRESS_TOO_MUCH = "/event/orderAddress/tooMuch";
    /**
     * The address events nest one level deeper than the display events. For example,
     * "/event/orderAddress/newAddress/success" has three segments after "/event".
     */
    public static final String E_ORDER_ADDRESS_NEW_ADDRESS_SUCCESS = "/event/orderAddress/newAddress/success";
    public static final String E_ORDER_ADDRESS_EDIT_ADDRESS_SUCCESS = "/event/orderAddress/editAddress/success";
    public static final String E_ORDER_ADDRESS_DELETE_ADDRESS_SUCCESS = "/event/orderAddress/deleteAddress/success";
    public static final String E_ORDER_ADDRESS_DISPLAY = "/event/orderAddress/display";
    public static final String E_ORDER_DETAIL_DISPLAY = "/event/orderDetail/display";

    public static final String E_SERVICE_LOGIN_DISPLAY = "/event/service/loginDisplay";

    // 教师主页
    public static final String E_TEACHER_PROFILE_TEACHER_DISPLAY = "/event/teacherProfile/teacherDisplay";
    public static final String E_TEACHER_PROFILE_TEACHER_COMMENT_DISPLAY = "/event/teacherProfile/teacherCommentDisplay";
    public static final String E_TEACHER_PROFILE_MOMENT_LIST_DISPLAY = "/event/teacherProfile/momentListDisplay";
    public static final String E_TEACHER_PROFILE_ALL_LESSON_LIST_DISPLAY = "/event/teacherProfile/allLessonListDisplay";
    public static final String E_TEACHER_PROFILE_DURATION = "/event/teacherProfile/duration";
    public static final String E_TEACHER_PROFILE_OVERVIEW_DISPLAY = "/event/teacherProfile/overviewDisplay";
    /**
     * This value uses the "teacherProfileProduction" segment rather than the "teacherProfile/"
     * prefix the rest of this group shares. A prefix match on "/event/teacherProfile/" does not
     * include it.
     */
    public static final String E_TEACHER_PROFILE_PRODUCTION_DISPLAY = "/event/teacherProfileProduction/display";
    public static final String E_TEACHER_PROFILE_NEW_DISPLAY = "/event/teacherProfile/newDisplay";

    //分享登录注册
    public static final String E_SHARE_LOGIN_FAIL = "/event/shareLoginFail";
    public static final String E_SHARE_LOGIN_SUCCESS = "/event/shareLoginSuccess";

    //学生视频
    public static final String E_STUDENT_VIDEO_DISPLAY = "/event/studentVideo/display";
    public static final String E_STUDENT_VIDEO_COMMUNICATION_DISPLAY = "/event/studentVideoCommunication/display";

    //系列精品课
    public static final String E_SERIAL_COURSE_INTRODISPLAY = "/event/serial/courseIntrodisplay";
    public static final String E_SERIAL_COURSE_OUTLINE_DISPLAY = "/event/serial/courseOutlineDisplay";
    public static final String E_SERIAL_TEACHER_INTRO_DISPLAY = "/event/serial/teacherIntroDisplay";
    public static final String E_SERIAL_TEACHER_COMMENT_DISPLAY = "/event/serial/teacherCommentDisplay";
    /**
     * "OverviewDisplay" begins with an uppercase letter, unlike the other entries in this group.
     */
    public static final String E_SERIAL_OVERVIEW_DISPLAY = "/event/serial/OverviewDisplay";
    //搜索课程
    public static final String E_SEARCH_SUCCESS = "/event/search/success";
    public static final String E_SEARCH_FAIL = "/event/search/fail";


    //支付流程相关, 以shareactivity/ 为共享活动相关
    public static final String E_PAY_RESULT_LESSON_SUCCESS = "/event/payResult/lesson/success";
    public static final String E_PAY_RESULT_LESSON_FAIL = "/event/payResult/lesson/fail";
    public static final String E_PAY_RESULT_LESSON_SHARE_ACTIVITY = "/event/payResult/lesson/shareActivity";
    public static final String E_PAY_RESULT_LESSON_SHARE_ACTIVITY_SUCCESS = "/event/payResult/lesson/shareActivity/success";
    /**
     * "lessonwithQQ" is its own segment under payResult. It is not a child of "lesson/".
     */
    public static final String E_PAY_RESULT_LESSONWITH_QQ_SUCCESS = "/event/payResult/lessonwithQQ/success";

    public static final String E_SPLASH_SCREEN_RESPONDED = "/event/splashScreenResponded";
    public static final String E_PUSH_ARRIVED = "/event/pushArrived";
    public static final String E_PUSH_ACCEPTED = "/event/pushAccepted";
    /**
     * This push event has a subpath under "/event/push/". The two above are flat names,
     * "pushArrived" and "pushAccepted".
     */
    public static final String E_PUSH_GROUP_CHAT = "/event/push/groupChat";
    public static final String E_REGISTER_TUTOR_NEW_USER = "/event/register/tutorNewUser";
    public static final String E_SPLASH_DISPLAY = "/event/splash/display";


    /**
     * The playback paths vary along two axes: small or large, and online or offline. Only the
     * online variants have a frequentMark event, and only the large variants have chatDuration.
     */
    public static final String E_ZHONG_SMALL_ONLINE_PLAYBACK_DISPLAY = "/event/zhongSmallOnlinePlayback/display";
    public static final String E_ZHONG_SMALL_ONLINE_PLAYBACK_DURATION = "/event/zhongSmallOnlinePlayback/duration";
    public static final String E_ZHONG_SMALL_ONLINE_PLAYBACK_FREQUENT_MARK = "/event/zhongSmallOnlinePlayback/frequentMark";
    public static final String E_ZHONG_SMALL_OFFLINE_PLAYBACK_DISPLAY = "/event/zhongSmallOfflinePlayback/display";
    public static final String E_ZHONG_SMALL_OFFLINE_PLAYBACK_DURATION = "/event/zhongSmallOfflinePlayback/duration";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_DISPLAY = "/event/zhongLargeOnlinePlayback/display";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_DURATION = "/event/zhongLargeOnlinePlayback/duration";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_FREQUENT_MARK = "/event/zhongLargeOnlinePlayback/frequentMark";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_CHAT_DURATION = "/event/zhongLargeOnlinePlayback/chatDuration";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_DISPLAY = "/event/zhongLargeOfflinePlayback/display";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_DURATION = "/event/zhongLargeOfflinePlayback/duration";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_CHAT_DURATION = "/event/zhongLargeOfflinePlayback/chatDuration";

    //直播间
    public static final String E_ZHONG_LARGE_LIVE_DISPLAY = "/event/zhongLargeLive/display";
    public static final String E_ZHONG_LARGE_LIVE_DURATION = "/event/zhongLargeLive/duration";
    public static final String E_ZHONG_LARGE_LIVE_SCORE_RANK_VIEW = "/event/zhongLargeLive/scoreRankView";
    public static final String E_ZHONG_LARGE_LIVE_COIN_RANK_VIEW = "/event/zhongLargeLive/coinRankView";
    public static final String E_ZHONG_LARGE_LIVE_FREQUENT_MARK = "/event/zhongLargeLive/frequentMark";
    public static final String E_ZHONG_LARGE_LIVE_CHAT_DURATION = "/event/zhongLargeLive/chatDuration";
    public static final String E_ZHONG_LARGE_LIVE_WEBCAM_DURATION = "/event/zhongLargeLive/webcamDuration";
    public static final String E_ZHONG_LARGE_LIVE_FOLLOW_TEACHER = "/event/zhongLargeLive/followTeacher";
    public static final String E_ZHONG_LARGE_LIVE_EXIT_AVOID_DISTURB = "/event/zhongLargeLive/exitAvoidDisturb";
    public static final String E_ZHONG_LARGE_LIVE_EXIT_NIGHT_MODE = "/event/zhongLargeLive/exitNightMode";
    public static final String E_ZHONG_LARGE_LIVE_EXIT_DAY_MODE = "/event/zhongLargeLive/exitDayMode";
    /**
     * Although these are listed under the live room heading, their values use the playback
     * prefixes. Events are grouped by the path string, not by where they appear in this file.
     */
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_FOLLOW_TEACHER = "/event/zhongLargeOnlinePlayback/followTeacher";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_EXIT_AVOID_DISTURB = "/event/zhongLargeOnlinePlayback/exitAvoidDisturb";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_EXIT_NIGHT_MODE = "/event/zhongLargeOnlinePlayback/exitNightMode";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_EXIT_DAY_MODE = "/event/zhongLargeOnlinePlayback/exitDayMode";
    /**
     * Only the playback contexts have an exitSpeed event. The live contexts above do not define
     * one.
     */
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_EXIT_SPEED = "/event/zhongLargeOnlinePlayback/exitSpeed";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_FOLLOW_TEACHER = "/event/zhongLargeOfflinePlayback/followTeacher";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_EXIT_AVOID_DISTURB = "/event/zhongLargeOfflinePlayback/exitAvoidDisturb";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_EXIT_NIGHT_MODE = "/event/zhongLargeOfflinePlayback/exitNightMode";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_EXIT_DAY_MODE = "/event/zhongLargeOfflinePlayback/exitDayMode";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_EXIT_SPEED = "/event/zhongLargeOfflinePlayback/exitSpeed";

    /**
     * The small class live context has no display event here. It does add onMic and sendMessage,
     * which the large context lacks.
     */
    public static final String E_ZHONG_SMALL_LIVE_DURATION = "/event/zhongSmallLive/duration";
    public static final String E_ZHONG_SMALL_LIVE_ON_MIC = "/event/zhongSmallLive/onMic";
    public static final String E_ZHONG_SMALL_LIVE_SEND_MESSAGE = "/event/zhongSmallLive/sendMessage";
    public static final String E_ZHONG_SMALL_LIVE_FREQUENT_MARK = "/event/zhongSmallLive/frequentMark";
    public static final String E_ZHONG_SMALL_LIVE_EXIT_AVOID_DISTURB = "/event/zhongSmallLive/exitAvoidDisturb";
    public static final String E_ZHONG_SMALL_LIVE_EXIT_DAY_MODE = "/event/zhongSmallLive/exitDayMode";
    public static final String E_ZHONG_SMALL_LIVE_EXIT_NIGHT_MODE = "/event/zhongSmallLive/exitNightMode";
    public static final String E_ZHONG_SMALL_ONLINE_PLAYBACK_EXIT_AVOID_DISTURB = "/event/zhongSmallOnlinePlayback/exitAvoidDisturb";
    public static final String E_ZHONG_SMALL_ONLINE_PLAYBACK_EXIT_DAY_MODE = "/event/zhongSmallOnlinePlayback/exitDayMode";
    public static final String E_ZHONG_SMALL_ONLINE_PLAYBACK_EXIT_NIGHT_MODE = "/event/zhongSmallOnlinePlayback/exitNightMode";
    public static final String E_ZHONG_SMALL_ONLINE_PLAYBACK_EXIT_SPEED = "/event/zhongSmallOnlinePlayback/exitSpeed";
    public static final String E_ZHONG_SMALL_OFFLINE_PLAYBACK_EXIT_AVOID_DISTURB = "/event/zhongSmallOfflinePlayback/exitAvoidDisturb";
    public static final String E_ZHONG_SMALL_OFFLINE_PLAYBACK_EXIT_DAY_MODE = "/event/zhongSmallOfflinePlayback/exitDayMode";
    public static final String E_ZHONG_SMALL_OFFLINE_PLAYBACK_EXIT_NIGHT_MODE = "/event/zhongSmallOfflinePlayback/exitNightMode";
    public static final String E_ZHONG_SMALL_OFFLINE_PLAYBACK_EXIT_SPEED = "/event/zhongSmallOfflinePlayback/exitSpeed";

    //课堂作业
    public static final String E_STUDENT_LIVE_EXERCISE_SUBMIT_EXERCISE = "/event/studentLiveExercise/submitExercise";

    //一键登录
    public static final String E_ONE_CLICK_LOGIN_FAIL = "/event/oneClickLogin/fail";

    //转账成功页
    public static final String E_TRANSFER_SUCCESS_PAGE_VIEW = "/event/transferSuccess/pageView";

    /**
     * This group mirrors the orderAddress events under a different prefix. There is no noneCaution
     * counterpart and no display event.
     */
    public static final String E_PAYMENT_ADDRESS_NONE_ADDRESS = "/event/paymentAddress/noneAddress";
    public static final String E_PAYMENT_ADDRESS_TOO_MUCH = "/event/paymentAddress/tooMuch";
    public static final String E_PAYMENT_ADDRESS_NEW_ADDRESS_SUCCESS = "/event/paymentAddress/newAddress/success";
    public static final String E_PAYMENT_ADDRESS_EDIT_ADDRESS_SUCCESS = "/event/paymentAddress/editAddress/success";
    public static final String E_PAYMENT_ADDRESS_DELETE_ADDRESS_SUCCESS = "/event/paymentAddress/deleteAddress/success";


    public static final String E_PAYMENT_PENDING_DISCOUNT_POP_UP = "/event/paymentPending/discountPopUp";
    public static final String E_PAYMENT_PENDING_DISPLAY = "/event/paymentPending/display";


    public static final String E_PAY_RESULT_H5_MODULE = "/event/payResult/h5Module";

    public static final String E_TEENAGERS_POP_UP_DISPLAY = "/event/teenagersPopUp/display";

    public static final String E_SPEAKING_PRACTICE_FINISH_SPEAK = "/event/speakingPractice/finishSpeak";

    public static final String E_PRIVATE_AGREEMENT_CONSULT_PAGE_VIEW = "/event/privateAgreementConsult/pageView";

    public static final String E_SHOPPING_CART_CART_RECOMMEND_LIST = "/event/shoppingCart/cartRecommendList";
    public static final String E_PRIMARY_GROUP_LIVE_DISPLAY = "/event/primaryGroupLive/display";
    /**
     * The segment is spelled "samllLive". It is a different string from the "smallWindowLive" path
     * above.
     */
    public static final String E_SAMLL_LIVE_DISPLAY = "/event/samllLive/display";

    public static final String E_VOICE_INPUT_RETRY = "/event/voiceInput/retry";
    /**
     * "notclear" is all lowercase, unlike the camelCase segment "autoClose" next to it.
     */
    public static final String E_VOICE_INPUT_NOTCLEAR = "/event/voiceInput/notclear";
    public static final String E_VOICE_INPUT_AUTO_CLOSE = "/event/voiceInput/autoClose";

    public static final String E_PHONICS_CHALLENGE_HOME_PAGE_RESULT = "/event/phonicsChallengeHomePage/result";
    public static final String E_PHONICS_CHALLENGE_HOME_PAGE_DRAG = "/event/phonicsChallengeHomePage/drag";
    public static final String E_PHONICS_CHALLENGE_RESULT_PAGE_DISPLAY = "/event/phonicsChallengeResultPage/display";
    public static final String E_PHONICS_CHALLENGE_RESULT_PAGE_RESULT = "/event/phonicsChallengeResultPage/result";
    public static final String E_PHONICS_CHALLENGE_RESULT_PAGE_POSTER = "/event/phonicsChallengeResultPage/poster";

    //隐私协议弹窗
    public static final String E_PRIVATE_AGREEMENT_DISPLAY = "/event/privateAgreement/display";

    //家长监护
    public static final String E_PARENTAL_SUPERVISION = "/event/parentalSupervision";
    public static final String E_PARENTAL_SUPERVISION_PAGE_VIEW = "/event/parentalSupervision/pageView";
    public static final String E_PARENTAL_SUPERVISION_SUCCESS = "/event/parentalSupervisionSuccess";
    public static final String E_PARENTAL_SUPERVISION_FAIL = "/event/parentalSupervisionFail";
    /**
     * The explain events use the "parentalSupervisionExplain" segment, which is distinct from the
     * "parentalSupervision/" prefix above.
     */
    public static final String E_PARENTAL_SUPERVISION_EXPLAIN_PAGE_VIEW = "/event/parentalSupervisionExplain/pageView";
    public static final String E_PARENTAL_SUPERVISION_EXPLAIN_END = "/event/parentalSupervisionExplain/end";

}
