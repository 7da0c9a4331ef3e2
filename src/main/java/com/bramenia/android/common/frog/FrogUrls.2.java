package com.bramenia.android.common.frog;

/**
 * Click-tracking URL constants.
 */
public final class FrogUrls {

    /**
     * Each value is a compile-time constant, so Java copies it into every calling class when that
     * class is compiled. After changing a value, recompile the callers too, or they will keep
     * sending the old path.
     */
    public static final String C_GENERAL_FACTORY_RESET = "/click/general/factoryReset";
    public static final String C_GENERAL_ABOUT = "/click/general/about";
    public static final String C_GENERAL_LEGAL_AND_REGULATORY = "/click/general/legalAndRegulatory";
    public static final String C_GENERAL_TIME_AND_DATE = "/click/general/timeAndDate";
    public static final String C_GENERAL_SOFTWARE_UPDATE = "/click/general/softwareUpdate";
    public static final String C_GENERAL_POWER_OFF = "/click/general/powerOff";
    /**
     * The Chinese trailing comments give the on-screen label of each element. They are the only
     * link from a path back to the UI it records.
     */
    public static final String C_DISPLAY_BRIGHTNESS_ADJUST_BRIGHTNESS = "/click/displayBrightness/adjustBrightness"; // 调整背光
    public static final String C_DISPLAY_BRIGHTNESS_AUTOMATIC_ADJUSTMENT = "/click/displayBrightness/automaticAdjustment"; // 自动调整
    public static final String C_DISPLAY_BRIGHTNESS_AUTOLOCK = "/click/displayBrightness/autolock"; // 自动锁屏
    public static final String C_DISPLAY_BRIGHTNESS_SELECT_WALLPAPER = "/click/displayBrightness/selectWallpaper"; // 选择壁纸
    /**
     * Plain "next" and "good", and the afterComment and afterPay variants, are separate keys. The
     * same button clicked in a different flow needs a different constant to be told apart.
     */
    public static final String C_GUIDE_COMMENT_NEXT = "/click/guideComment/next";
    public static final String C_GUIDE_COMMENT_GOOD = "/click/guideComment/good";
    public static final String C_GUIDE_COMMENT_AFTER_COMMENT_FEEDBACK = "/click/guideComment/afterComment/feedback";
    public static final String C_GUIDE_COMMENT_AFTER_COMMENT_GOOD = "/click/guideComment/afterComment/good";
    public static final String C_GUIDE_COMMENT_AFTER_COMMENT_NEXT = "/click/guideComment/afterComment/next";
    public static final String C_GUIDE_COMMENT_AFTER_PAY_FEEDBACK = "/click/guideComment/afterPay/feedback";
    public static final String C_GUIDE_COMMENT_AFTER_PAY_GOOD = "/click/guideComment/afterPay/good";
    public static final String C_GUIDE_COMMENT_AFTER_PAY_NEXT = "/click/guideComment/afterPay/next";
    /**
     * The paths under "/click/csCenter/" nest two levels below the page when an element sits
     * inside a section. For example, "questionDetail/evaluation" is the evaluation element within
     * question detail.
     */
    public static final String C_CS_CENTER_QUESTION_TAB = "/click/csCenter/questionTab";
    public static final String C_CS_CENTER_QUESTION_DETAIL_EVALUATION = "/click/csCenter/questionDetail/evaluation";
    public static final String C_CS_CENTER_SELF_SERVICE_FEEDBACK = "/click/csCenter/selfService/feedback"; // 意见反馈
    public static final String C_CS_CENTER_SELF_SERVICE_COUPON = "/click/csCenter/selfService/coupon"; // 优惠券
    public static final String C_CS_CENTER_SELF_SERVICE_ACCOUNT_MANAGEMENT = "/click/csCenter/selfService/accountManagement"; // 账户管理
    public static final String C_CS_CENTER_SELF_SERVICE_INFO_MODIFICATION = "/click/csCenter/selfService/infoModification"; // 个人信息修改
    public static final String C_GROUP_ASSISTANT = "/click/group/assistant"; // 答疑小助手
    public static final String C_DISCUSSION_RATE_SUBMIT = "/click/discussionRate/submit"; //提交讨论课评价
    public static final String C_EPISODE_REPORT_QUESTION_DETAIL = "/click/episodeReport/questionDetail";// 单集报告:题目详情
    public static final String C_EPISODE_DETAIL_COSPLAY = "/click/episodeDetail/cosplay";// 单集详情页: Cosplay
    public static final String C_EPISODE_DETAIL_ANIME = "/click/episodeDetail/anime";// 单集详情页: 动漫
    public static final String C_EXAM_QUIT_WINDOWS_QUIT = "/click/examQuitWindows/quit";// 考试答题中：退出考试
    public static final String C_EXAM_QUIT_WINDOWS_CONTINUE = "/click/examQuitWindows/continue";// 考试答题中：我再想想
    public static final String C_EXAM_PAGE_GUIDE_SKIP = "/click/examPage/guideSkip";// 考试答题中：跳过指引
    public static final String C_HOME_PAGE_ICON = "/click/homePage/icon";// 首页：首页icon按钮
    public static final String C_HOME_PAGE_BOTTOM_ACTIVITY = "/click/homePage/bottomActivity";// 首页：首页底部活动
    public static final String C_HOME_PAGE_ACTIVITY_CLICK = "/click/homePageActivity/click";// 首页限时活动：点击
    /**
     * The "1v1" branch and the "lesson" branch below share most of their leaf names, such as back,
     * confirm, coupon, myMobile, promotion and failBack. Only the middle segment separates the two
     * order pages, so keep it intact when you copy entries between them.
     */
    public static final String C_GIVE_MONEY_1V1_BACK = "/click/giveMoney/1v1/back"; // 订单页：1对1订单返回
    public static final String C_GIVE_MONEY_1V1_CONFIRM = "/click/giveMoney/1v1/confirm"; // 订单页：1对1订单立即报名
    public static final String C_GIVE_MONEY_1V1_CALL_TEACHER = "/click/giveMoney/1v1/callTeacher"; // 订单页：1对1订单电话开通
    public static final String C_GIVE_MONEY_1V1_CHAT = "/click/giveMoney/1v1/chat"; // 订单页：1对1订单咨询
    public static final String C_GIVE_MONEY_1V1_PROMOTION = "/click/giveMoney/1v1/promotion"; // 订单页：1对1订单促销切换
    public static final String C_GIVE_MONEY_1V1_FAIL_BACK = "/click/giveMoney/1v1/failBack"; // 支付失败页：1对1支付失败返回
    public static final String C_GIVE_MONEY_1V1_COUPON = "/click/giveMoney/1v1/coupon"; // 订单页：1对1课程优惠券
    public static final String C_GIVE_MONEY_1V1_MY_MOBILE = "/click/giveMoney/1v1/myMobile"; // 订单页：1对1我的手机
    /**
     * This path has no middle segment between giveMoney and the element, unlike its neighbours.
     */
    public static final String C_GIVE_MONEY_CHECK_ORDER_ITEM = "/click/giveMoney/checkOrderItem"; // 订单信息页：课程项目
    public static final String C_GIVE_MONEY_LESSON_BACK = "/click/giveMoney/lesson/back"; // 普通订单页：返回
    public static final String C_GIVE_MONEY_LESSON_CONFIRM = "/click/giveMoney/lesson/confirm"; // 普通订单页：确认下单
    public static final String C_GIVE_MONEY_LESSON_COUPON = "/click/giveMoney/lesson/coupon"; // 普通订单页 ：优惠券
    public static final String C_GIVE_MONEY_LESSON_MAIL_ADDRESS = "/click/giveMoney/lesson/mailAddress"; // 普通订单页：邮寄地址
    public static final String C_GIVE_MONEY_LESSON_MY_MOBILE = "/click/giveMoney/lesson/myMobile"; // 普通订单页：我的手机
    public static final String C_GIVE_MONEY_LESSON_DISCOUNT_INFO = "/click/giveMoney/lesson/discountInfo"; // 普通订单页：特权说明
    public static final String C_GIVE_MONEY_LESSON_PROMOTION = "/click/giveMoney/lesson/promotion"; // 普通订单页：促销切换按钮
    public static final String C_GIVE_MONEY_LESSON_FAIL_BACK = "/click/giveMoney/lesson/failBack"; // 普通订单页：支付失败返回
    public static final String C_GIVE_MONEY_LESSON_GROUP_CHAT_ALERT_GO = "/click/giveMoney/lesson/groupChatAlertGo"; // 普通订单页：群聊弹框
    /**
     * The quit and agree values differ only in the last segment. Callers must pick the constant
     * that matches the button actually pressed.
     */
    public static final String C_GUARDIAN_POP_UP_QUIT = "/click/guardianPopUp/quit";// 监护人弹窗：退出
    public static final String C_GUARDIAN_POP_UP_AGREE = "/click/guardianPopUp/agree";// 监护人弹窗：同意
    /**
     * The paths for this feature use several page segments: engReadingHomePage,
     * engReadingCalendarPage, engReadingSignInPage, engReadingPage and engReadingResultPage. An
     * element name such as try, horn or play repeats across pages and is told apart only by that
     * segment.
     */
    public static final String C_ENG_READING_HOME_PAGE_START = "/click/engReadingHomePage/start";// 英语晨读首页：开始
    public static final String C_ENG_READING_HOME_PAGE_CHANGE_VERSION = "/click/engReadingHomePage/changeVersion";// 英语晨读首页：更改版本
    public static final String C_ENG_READING_HOME_PAGE_CALENDAR = "/click/engReadingHomePage/calendar";// 英语晨读首页：晨读日历
    public static final String C_ENG_READING_HOME_PAGE_SIGN_IN = "/click/engReadingHomePage/signIn";// 英语晨读首页：签到
    public static final String C_ENG_READING_HOME_PAGE_TRY = "/click/engReadingHomePage/try"; // 英语晨读首页：试一试
    public static final String C_ENG_READING_HOME_PAGE_EXAM_DAY = "/click/engReadingHomePage/examDay"; // 英语晨读首页：考试时间
    /**
     * This path nests the treasure element under a boxWindows segment on the home page, so it is
     * three levels below "/click/".
     */
    public static final String C_ENG_READING_HOME_PAGE_BOX_WINDOWS_TREASURE = "/click/engReadingHomePage/boxWindows/treasure"; // 英语晨读首页宝箱彈框：宝箱
    public static final String C_ENG_READING_CALENDAR_PAGE_DATE = "/click/engReadingCalendarPage/date";// 英语晨读我的日历：日期
    public static final String C_ENG_READING_CALENDAR_PAGE_START = "/click/engReadingCalendarPage/start";// 英语晨读我的日历：开始
    public static final String C_ENG_READING_CALENDAR_PAGE_TRY = "/click/engReadingCalendarPage/try";// 英语晨读我的日历：试一试
    public static final String C_ENG_READING_SIGN_IN_PAGE_EXAM_DAY = "/click/engReadingSignInPage/examDay";// 英语晨读签到页：考试时间
    public static final String C_ENG_READING_SIGN_IN_PAGE_GET_TREASURE = "/click/engReadingSignInPage/getTreasure";// 英语晨读签到页：领取宝箱
    public static final String C_ENG_READING_SIGN_IN_PAGE_TREASURE = "/click/engReadingSignInPage/treasure";// 英语晨读签到页：宝箱
    public static final String C_ENG_READING_PAGE_RECORD = "/click/engReadingPage/record"; // 英语晨读朗读：朗读
    public static final String C_ENG_READING_PAGE_HORN = "/click/engReadingPage/horn"; // 英语晨读朗读：喇叭
    public static final String C_ENG_READING_PAGE_PLAY = "/click/engReadingPage/play"; // 英语晨读朗读：播放
    /**
     * The quit and continue entries for the reading dialog sit under
     * engReadingPage/engReadingWindows rather than a page segment of their own.
     */
    public static final String C_ENG_READING_PAGE_ENG_READING_WINDOWS_QUIT = "/click/engReadingPage/engReadingWindows/quit"; // 英语晨读朗读弹框：退出
    public static final String C_ENG_READING_PAGE_ENG_READING_WINDOWS_CONTINUE = "/click/engReadingPage/engReadingWindows/continue"; // 英语晨读朗读弹框：继续
    public static final String C_ENG_READING_RESULT_PAGE_HORN = "/click/engReadingResultPage/horn"; // 英语晨读结果页：喇叭
    public static final String C_ENG_READING_RESULT_PAGE_BACK = "/click/engReadingResultPage/back"; // 英语晨读结果页：返回
    public static final String C_ENG_READING_RESULT_PAGE_PLAY = "/click/engReadingResultPage/play"; // 英语晨读结果页：播放
    public static final String C_ENG_READING_RESULT_PAGE_SHARE = "/click/engReadingResultPage/share"; // 英语晨读结果页：分享
    /**
     * share and shareButton are separate keys on the same result page. Do not merge them, or the
     * two elements can no longer be counted apart.
     */
    public static final String C_ENG_READING_RESULT_PAGE_SHARE_BUTTON = "/click/engReadingResultPage/shareButton"; // 英语晨读结果页：分享按钮
    public static final String C_ENG_READING_RESULT_PAGE_TRY = "/click/engReadingResultPage/try"; // 英语晨读结果页：试一试
    public static final String C_ENG_READING_RESULT_PAGE_CANCEL = "/click/engReadingResultPage/cancel";// 英语晨读结果页：取消
    /**
     * The keypoint page and ready page constants are interleaved here. Their order in the file has
     * no effect; only the string values matter.
     */
    public static final String C_EXAM_KEYPOINT_PAGE_CHANGE_KEYPOINT = "/click/examKeypointPage/changeKeypoint";// 试卷知识点页：换知识点
    public static final String C_EXAM_KEYPOINT_PAGE_BADGE = "/click/examKeypointPage/badge";// 试卷知识点页：知识点徽章
    public static final String C_EXAM_READY_PAGE_NO_OPEN = "/click/examReadyPage/noOpen";// 试卷倒计时页：暂不开启
    public static final String C_EXAM_KEYPOINT_PAGE_SHARE = "/click/examKeypointPage/share";// 试卷知识点页：分享
    public static final String C_EXAM_READY_PAGE_BEGIN = "/click/examReadyPage/begin";// 试卷倒计时页：立即开始
    public static final String C_ENTRANCE_EXAM_START_ANSWER = "/click/entranceExam/startAnswer";// 入学考试：开始答题
    /**
     * The IAP entries use two page segments: iapPayRecharge for the payment page and
     * iapRechargePending for the pending page.
     */
    public static final String C_IAP_PAY_RECHARGE_CONFIRM = "/click/iapPayRecharge/confirm"; // IAP支付充值页：确认支付
    public static final String C_IAP_PAY_RECHARGE_SERVICE = "/click/iapPayRecharge/service";// IAP支付充值页：服务条款
    public static final String C_IAP_RECHARGE_PENDING_CONSULT = "/click/iapRechargePending/consult";// IAP充值挂单页：咨询
    public static final String C_IAP_RECHARGE_PENDING_CANCEL = "/click/iapRechargePending/cancel";// IAP充值挂单页：取消

    /**
     * Constants from here on follow the same "/click/page/element" form. A blank line in the file
     * does not change how they are used.
     */
    public static final String C_DESKTOP_LONG_SWIPE_SWITCHING = "/click/desktop/longSwipeSwitching"; // 长滑切换
    public static final String C_DESKTOP_CONTENT = "/click/desktop/content"; // 桌面的内容点击
    public static final String C_EDIT_PERSONAL_INFO_MY_PORTRAIT = "/click/editPersonalInfo/myPortrait"; //编辑个人信息：我的头像
    public static final String C_EDIT_PERSONAL_INFO_MY_NAME = "/click/editPersonalInfo/myName"; //编辑个人信息：我的姓名
    public static final String C_EDIT_PERSONAL_INFO_MY_GRADE = "/click/editPersonalInfo/myGrade"; //编辑个人信息：我的年级
    public static final String C_EDIT_PERSONAL_INFO_GRADE_RESET = "/click/editPersonalInfo/gradeReset"; //编辑个人信息：年级重置
    public static final String C_EDIT_PERSONAL_INFO_MY_AREA = "/click/editPersonalInfo/myArea"; //编辑个人信息：我的地区
    public static final String C_EDIT_PERSONAL_INFO_CITY_RESET = "/click/editPersonalInfo/cityReset"; //编辑个人信息：城市重置
    public static final String C_EDIT_PERSONAL_INFO_PROVINCE_RESET = "/click/editPersonalInfo/provinceReset"; //编辑个人信息：省份重置
    public static final String C_EDIT_PERSONAL_INFO_PROVINCE_POSITIONING = "/click/editPersonalInfo/provincePositioning"; //编辑个人信息：省份定位
    public static final String C_EDIT_PERSONAL_INFO_MY_SCHOOL = "/click/editPersonalInfo/mySchool"; //编辑个人信息：我的学校
    public static final String C_EDIT_PERSONAL_INFO_ADDRESS_MANAGEMENT = "/click/editPersonalInfo/addressManagement"; //编辑个人信息：地址管理
    /**
     * Each entry on the expand page maps one feature name to one path, so adding a feature here
     * means adding one more constant of the same shape.
     */
    public static final String C_EXPAND_PAGE_ENG_READING = "/click/expandPage/engReading"; //拓展页：英语晨读
    public static final String C_EXPAND_PAGE_PINYIN = "/click/expandPage/pinyin"; //拓展页：拼音
    public static final String C_EXPAND_PAGE_EXAM = "/click/expandPage/exam"; //拓展页：考试
    public static final String C_EXPAND_PAGE_CHECK = "/click/expandPage/check"; //拓展页：检查
    public static final String C_EPISODE_UNLOCK_POPUP_UNLOCK_TRIAL_LESSON = "/click/episodeUnlockPopup/unlockTrialLesson";// 解锁弹框: 解锁试听课
    public static final String C_EXAM_RESULT_SHARE_WINDOWS_CANCEL = "/click/examResultShareWindows/cancel";//试卷结果页分享弹框: 取消分享
    public static final String C_EXAM_RESULT_SHARE_WINDOWS_SHARE = "/click/examResultShareWindows/share";//试卷结果页分享弹框: 分享
    public static final String C_EXAM_RESULT_SHARE_WINDOWS_SHARE_SUCCEED = "/click/examResultShareWindows/shareSucceed";//试卷结果页分享弹框: 分享成功
    public static final String C_EXAM_RESULT_PAGE_TRY = "/click/examResultPage/try";//试卷结果页: 试一试
    public static final String C_EXAM_RESULT_PAGE_BACK = "/click/examResultPage/back";//试卷结果页: 返回
    public static final String C_EXCHANGE_RESULT_VIEW_MY_COUPON = "/click/exchangeResult/viewMyCoupon";//兑换结果: 查看我的优惠券
    public static final String C_EXCHANGE_COUPON_EXCHANGE = "/click/exchangeCoupon/exchange";//兑换优惠券: 兑换
    public static final String C_HOME_PAGE_PROMOTION_HEAD_MAP = "/click/homePagePromotion/headMap";//首页促销活动：头图
    public static final String C_HOME_PAGE_PROMOTION_LESSON_CARD = "/click/homePagePromotion/lessonCard";//首页促销活动：课程卡片
    public static final String C_HOME_PAGE_PROMOTION_COLLAPSE = "/click/homePagePromotion/collapse";//首页促销活动：收起
    public static final String C_HOME_PAGE_PROMOTION_SEE_MORE = "/click/homePagePromotion/seeMore";//首页促销活动：查看更多
    public static final String C_GALLERY_ALBUM = "/click/gallery/album";//图库：专辑
    public static final String C_GALLERY_TIMELINE = "/click/gallery/timeline";//图库：时间轴
    public static final String C_GALLERY_VIDEO = "/click/gallery/video";//图库：视频
    public static final String C_GALLERY_PHOTO = "/click/gallery/photo";//图库：照片
    public static final String C_GALLERY_EDIT = "/click/gallery/edit";//图库：编辑
    public static final String C_GROUP_LEVEL_CHOOSE_SUBJECT = "/click/groupLevel/chooseSubject";// 群组等级页: 选择科目
    public static final String C_GROUP_LEVEL_MORE_SUBJECT = "/click/groupLevel/moreSubject";// 群组等级页: 更多科目
    public static final String C_GROUP_LEVEL_PACKUP = "/click/groupLevel/packup";// 群组等级页: 收起
    /**
     * The last segment "PYQ" is kept as written. Any caller that compares it must use the same
     * spelling and case, because string matching on these keys is exact.
     */
    public static final String C_EXAM_KEYPOINT_SHARE_PAGE_PYQ = "/click/examKeypointSharePage/PYQ";// 试卷知识点分享页面: 朋友圈
    public static final String C_EXAM_KEYPOINT_SHARE_PAGE_CANCEL = "/click/examKeypointSharePage/cancel";// 试卷知识点分享页面: 取消分享
    public static final String C_EXAM_KEYPOINT_SHARE_PAGE_SHARE_SUCCEED = "/click/examKeypointSharePage/shareSucceed";// 试卷知识点分享页面: 分享成功
    public static final String C_EXAM_KEYPOINT_SHARE_PAGE_SAVE_PIC = "/click/examKeypointSharePage/savePic";// 试卷知识点分享页面: 保存图片
    public static final String C_EXAM_KEYPOINT_SHARE_PAGE_WEI_XIN = "/click/examKeypointSharePage/weiXin";// 试卷知识点分享页面: 微信好友
    public static final String C_HOMEWORK_CELL = "/click/homework/cell";// 作业: 单元格
    public static final String C_GROUP_FILTER = "/click/group/filter";// 群组筛选栏
    public static final String C_GROUP_FILTER_ITEM = "/click/group/filterItem";// 群组筛选项
    public static final String C_GROUP_LESSON_CELL = "/click/group/lessonCell";// 群组课程单元格
    /**
     * The constant names begin with C_ENTRANCE_EXAM_REPORT, but the paths below use the page
     * segment "entranceExamReport", not "entranceExam". Read the value itself rather than
     * inferring it from the name.
     */
    public static final String C_ENTRANCE_EXAM_EXAM = "/click/entranceExam/exam";// 入学考试：考试
    public static final String C_ENTRANCE_EXAM_ENTER_QQ_GROUP = "/click/entranceExam/enterQQGroup";// 入学考试：进入QQ群
    public static final String C_ENTRANCE_EXAM_REGISTER = "/click/entranceExam/register";// 入学考试：报名
    public static final String C_ENTRANCE_EXAM_ENTER_EXAM = "/click/entranceExam/enterExam";// 入学考试：进入考试
    public static final String C_ENTRANCE_EXAM_ENTER_EXAM_LATE = "/click/entranceExam/enterExamLate";// 入学考试：迟到入场
    /**
     * The report page keys, from scoreLine to solution, all share the "/click/entranceExamReport/"
     * prefix.
     */
    public static final String C_ENTRANCE_EXAM_REPORT_SCORE_LINE = "/click/entranceExamReport/scoreLine";// 入学报告页：分数线
    public static final String C_ENTRANCE_EXAM_REPORT_GROUP_CELL = "/click/entranceExamReport/groupCell";// 入学报告页：群组单元格
    public static final String C_ENTRANCE_EXAM_REPORT_GROUP_LESSON = "/click/entranceExamReport/groupLesson";// 入学报告页：群组课程
    public static final String C_ENTRANCE_EXAM_REPORT_LESSON_CELL = "/click/entranceExamReport/lessonCell";// 入学报告页：课程单元格
    public static final String C_ENTRANCE_EXAM_REPORT_SOLUTION = "/click/entranceExamReport/solution";// 入学报告页：查看解析
    public static final String C_DETAINMENT_POP_UP_QUIT = "/click/detainmentPopUp/quit";// 挽留对话框：离开
    public static final String C_DETAINMENT_POP_UP_THINK = "/click/detainmentPopUp/think";// 挽留对话框：再想想
    /**
     * "/click/feedbackRecord/record" and "/click/feedback/feedbackRecord" are different keys. The
     * first is on the record page and the second is the entry to it from the feedback page.
     */
    public static final String C_FEEDBACK_RECORD_RECORD = "/click/feedbackRecord/record";// 反馈记录：记录
    public static final String C_FEEDBACK_FEEDBACK_RECORD = "/click/feedback/feedbackRecord";// 反馈：反馈记录
    public static final String C_FEEDBACK_SUBMIT = "/click/feedback/submit";// 反馈：提交
    public static final String C_GALLERY_DELETE_POPUP_CONFIRM = "/click/galleryDeletePopup/confirm";// 图库删除弹框：确认
    public static final String C_GALLERY_DELETE_POPUP_CANCEL = "/click/galleryDeletePopup/cancel";// 图库删除弹框：取消
    public static final String C_GALLERY_EDIT_DELETE = "/click/galleryEdit/delete";// 图库编辑状态：删除
    public static final String C_FACTORY_RESET_POPUP_CONFIRM = "/click/factoryResetPopup/confirm";// 恢复出厂设置弹框：确认
    public static final String C_FACTORY_RESET_POPUP_CANCEL = "/click/factoryResetPopup/cancel";// 恢复出厂设置弹框：取消
    public static final String C_FINISH_EDIT_POPUP_SAVE_AS_NEW = "/click/finishEditPopup/saveAsNew";// 完成编辑弹框：另存为新照片
    public static final String C_FINISH_EDIT_POPUP_MODIFY_ON_ORIGINAL = "/click/finishEditPopup/modifyOnOriginal";// 完成编辑弹框：覆盖原图
    public static final String C_EVALUATE_CANCEL = "/click/evaluate/cancel";// 评价：取消
    public static final String C_EMBED_UPDATE_POPUP_UPDATE_NOW = "/click/embedUpdatePopup/updateNow";// 内置软件更新弹框：立即更新
    public static final String C_EMBED_UPDATE_POPUP_CANCEL = "/click/embedUpdatePopup/cancel";// 内置软件更新弹框：取消
    public static final String C_EMBED_FORCE_UPDATE_UPDATE_NOW = "/click/embedForceUpdate/updateNow";// 内置软件强制更新：立即更新
    public static final String C_FOLLOW_WECHAT_OFFICIAL_ACCOUNT_COPY_ACCOUNT = "/click/followWechatOfficialAccount/copyAccount";// 关注微信公众号：复制帐号
    /**
     * This path has only one segment after "/click/", with no element part.
     */
    public static final String C_FORGET_PASSWORD = "/click/forgetPassword";// 忘记密码
    /**
     * The last segment "IKnow" has mixed case that callers must reproduce exactly.
     */
    public static final String C_FULL_STORAGE_POPUP_I_KNOW = "/click/fullStoragePopup/IKnow";// 存储空间已满弹框：我知道了
    public static final String C_FIRST_ANIME_CANCEL_EXIT = "/click/firstAnime/cancelExit";// 开机 Anime：取消退出
    public static final String C_FIRST_ANIME_EXIT = "/click/firstAnime/exit";// 开机 Anime：退出
    public static final String C_FIRST_ANIME_PAUSE = "/click/firstAnime/pause";// 开机 Anime：暂停
    public static final String C_FIRST_ANIME_RETURN = "/click/firstAnime/return";// 开机 Anime：返回
    public static final String C_FUNC_AREA_CHANGE_TAB = "/click/funcArea/changeTab";// 功能区切换标签
    /**
     * This page segment is written "gradeset", while the next constant uses "gradeSet". Because
     * key matching is case-sensitive, the two values go to different keys.
     */
    public static final String C_GRADESET_GRADE = "/click/gradeset/grade";// 年级设置：年级
    public static final String C_GRADE_SET_SKIP = "/click/gradeSet/skip";// 年级设置：跳过
    public static final String C_GRADE_RESET_CITY = "/click/gradeReset/city";// 年级重置：城市
    public static final String C_GRADE_RESET_CLOSE = "/click/gradeReset/close";// 年级重置：关闭
    public static final String C_GRADE_RESET_GRADE = "/click/gradeReset/grade";// 年级重置：年级
    /**
     * The group detail paths use up to three levels, for example
     * "groupDetail/groupMember/sendMessage". "groupMember" on its own is also a separate key, for
     * opening the member list.
     */
    public static final String C_GROUP_DETAIL_CLOSE_ONLY_READ_ADMIN_MESSAGE = "/click/groupDetail/closeOnlyReadAdminMessage";// 群详情：关闭只看管理员消息
    public static final String C_GROUP_DETAIL_ONLY_READ_ADMIN_MESSAGE = "/click/groupDetail/onlyReadAdminMessage";// 群详情：只看管理员消息
    public static final String C_GROUP_DETAIL_LESSON_HOME_PAGE = "/click/groupDetail/lessonHomePage";// 群详情：课程主页
    public static final String C_GROUP_DETAIL_GROUP_MEMBER_SEND_MESSAGE = "/click/groupDetail/groupMember/sendMessage";// 群详情成员：发消息
    public static final String C_GROUP_DETAIL_GROUP_MEMBER_CANCEL = "/click/groupDetail/groupMember/cancel";// 群详情成员：取消
    public static final String C_GROUP_DETAIL_GROUP_MEMBER = "/click/groupDetail/groupMember";// 群详情：群成员
    public static final String C_GROUP_DETAIL_GROUP_ANNOUNCEMENT = "/click/groupDetail/groupAnnouncement";// 群详情：群公告
    /**
     * The group chat member actions live under "groupChat/member", separate from the group detail
     * member actions above, even though both include sendMessage and cancel.
     */
    public static final String C_GROUP_CHAT_MEMBER_SEND_MESSAGE = "/click/groupChat/member/sendMessage";// 群聊成员：发消息
    public static final String C_GROUP_CHAT_MEMBER_CANCEL = "/click/groupChat/member/cancel";// 群聊成员：取消
    public static final String C_GROUP_CHAT_MEMBER_GAG = "/click/groupChat/member/gag";// 群聊成员：禁言
    public static final String C_GROUP_CHAT_GROUP_DETAIL = "/click/groupChat/groupDetail";// 群聊界面：群详情
    /**
     * All four groupClass entries put the action directly after the page segment with no further
     * nesting.
     */
    public static final String C_GROUP_CLASS_RANKING_LIST_CLOSE = "/click/groupClass/rankingListClose";// 排行榜：关闭
    public static final String C_GROUP_CLASS_START_INTERACTION = "/click/groupClass/startInteraction";// 群直播课界面：开始互动
    public static final String C_GROUP_CLASS_END_INTERACTION = "/click/groupClass/endInteraction";// 群直播课界面：停止互动
    public static final String C_GROUP_CLASS_INTERACTION = "/click/groupClass/interaction";// 群直播课界面：互动
}
