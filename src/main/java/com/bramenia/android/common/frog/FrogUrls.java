package com.bramenia.android.common.frog;

/**
 * Public constant path strings for click-event URLs used by the frog analytics reporting.
 */
public final class FrogUrls {

    /**
     * Every constant in this class is a path that starts with "/click/", then a page or feature
     * segment, then the action, and it may carry one more sub-action segment, as in
     * "/click/afterClass/statusFilter/notSeen". The values are sent as they are, so renaming a
     * constant is safe while editing its string changes the event path.
     */
    public static final String C_1V1_LIST_FILTER = "/click/1v1List/filter";

    public static final String C_1V1_LIST_TEACHER_CELL = "/click/1v1List/teacherCell";

    /**
     * The two paths here spell the word differently, "unfavourite" and "favorite", and neither can
     * be changed to match the other without changing its event path.
     */
    public static final String C_1V1_UNFAVOURITE = "/click/1v1/unfavourite";

    public static final String C_1V1_FAVORITE = "/click/1v1/favorite";

    public static final String C_1V1_DETAIL_CALL_TEACHER = "/click/1v1Detail/callTeacher";

    public static final String C_1V1_DETAIL_UP_CLASS = "/click/1v1Detail/upClass";

    public static final String C_1V1_DETAIL_COMMENT = "/click/1v1Detail/comment";

    public static final String C_COMMENT_BAD = "/click/comment/bad";

    /**
     * The 1v1 share paths use "shareToWeibo", "shareToQzone", "shareToQQ", "shareToWechatTimeline"
     * and "shareToWechatSession". The check result page uses "shareToWeixin" and
     * "shareToWeixinPyq" instead, so the two sets are separate strings.
     */
    public static final String C_1V1_SHARE_TO_WEIBO = "/click/1v1/shareToWeibo";

    public static final String C_1V1_DETAIL_SERVICE = "/click/1v1Detail/service";

    public static final String C_COMMENT_GOOD = "/click/comment/good";

    public static final String C_1V1_SHARE_TO_QZONE = "/click/1v1/shareToQzone";

    public static final String C_1V1_TEACHER_INTRO_SERVICE_CELL = "/click/1v1/teacherIntro/serviceCell";

    public static final String C_1V1_LIVE_AVOID_DISTURB = "/click/1v1Live/avoidDisturb";

    /**
     * Online and offline playback each report avoidDisturb and speedPlay under their own page
     * segment, as on the line below and the offline pair further down. This keeps the same action
     * distinct by playback mode.
     */
    public static final String C_1V1_ONLINE_PLAYBACK_AVOID_DISTURB = "/click/1v1OnlinePlayback/avoidDisturb";

    public static final String C_1V1_ONLINE_PLAYBACK_SPEED_PLAY = "/click/1v1OnlinePlayback/speedPlay";

    public static final String C_1V1_DETAIL_MODIFY_RETIRE = "/click/1v1Detail/modifyRetire";

    public static final String C_1V1_DETAIL_CONTENT = "/click/1v1Detail/content";

    public static final String C_COMMENT_CELL = "/click/comment/cell";

    public static final String C_CHANGE_MY_ACCOUNT_CHANGE = "/click/changeMyAccount/change";

    public static final String C_1V1_DETAIL_GET_CLASS_CODE = "/click/1v1Detail/getClassCode";

    public static final String C_1V1_SHARE_TO_WECHAT_TIMELINE = "/click/1v1/shareToWechatTimeline";

    public static final String C_1V1_LIST_SEARCH = "/click/1v1List/search";

    public static final String C_1V1_TEACHER_INTRO_INSTRUCTION = "/click/1v1/teacherIntro/instruction";

    public static final String C_ADDRESS_MANAGEMENT_TOOLTIP = "/click/addressManagement/tooltip";

    public static final String C_ADDRESS_MANAGEMENT_NEW_ADDRESS = "/click/addressManagement/newAddress";

    public static final String C_APP_UPDATE_POPUP_CANCEL = "/click/appUpdatePopup/cancel";

    public static final String C_APP_UPDATE_POPUP_UPDATE_NOW = "/click/appUpdatePopup/updateNow";

    public static final String C_COMMENT_ORDINARY = "/click/comment/ordinary";

    public static final String C_1V1_CELL_EPISODE_CELL = "/click/1v1Cell/episodeCell";

    public static final String C_COURSEWARE_DETAIL_PLAY ="/click/coursewareDetail/play";

    public static final String C_COURSE_OUTLINE_ASSESS = "/click/courseOutline/assess";

    public static final String C_COURSEWARE_DETAIL_SLIDE ="/click/coursewareDetail/slide";

    public static final String C_1V1_DETAIL_1V1_TEACHER_PROFILE = "/click/1v1Detail/1v1TeacherProfile";

    public static final String C_APP_INSTALL_POPUP_GO_TO_SET = "/click/appInstallPopup/goToSet";

    public static final String C_APP_UNINSTALL_POPUP_CANCEL = "/click/appUninstallPopup/cancel";

    public static final String C_APP_UNINSTALL_POPUP_CONFIRM = "/click/appUninstallPopup/confirm";

    public static final String C_APP_UPDATE_POPUP_GO_TO_SET = "/click/appUpdatePopup/goToSet";

    public static final String C_APP_FORCE_UPDATE_DOWNLOAD_FAIL_POPUP_RETRY = "/click/appForceUpdateDownloadFailPopup/retry";

    /**
     * The "updatenetwork" segment has a lowercase "n", unlike the camel case of the other
     * segments, and the constant name keeps it joined as UPDATENETWORK. The string must stay
     * exactly as written, because any change in case or spelling yields a different event path.
     */
    public static final String C_APP_FORCE_UPDATENETWORK_CONNECTION_FAIL_POPUP_RETRY = "/click/appForceUpdatenetworkConnectionFailPopup/retry";

    public static final String C_APP_FORCE_UPDATE_DOWNLOADING_CANCEL = "/click/appForceUpdateDownloading/cancel";

    public static final String C_APP_MANAGEMENT_UNINSTALL = "/click/appManagement/uninstall";

    public static final String C_APP_MANAGEMENT_REFRESH = "/click/appManagement/refresh";

    public static final String C_APP_MANAGEMENT_RETRY = "/click/appManagement/retry";

    public static final String C_APP_MANAGEMENT_OPEN = "/click/appManagement/open";

    public static final String C_APP_MANAGEMENT_UPDATE = "/click/appManagement/update";

    public static final String C_APP_MANAGEMENT_INSTALL = "/click/appManagement/install";

    public static final String C_APP_MANAGEMENT_GO_TO_SET = "/click/appManagement/goToSet";

    public static final String C_1V1_SHARE_TO_WECHAT_SESSION = "/click/1v1/shareToWechatSession";

    public static final String C_AFTER_CLASS_EPISODE_CELL = "/click/afterClass/episodeCell";

    public static final String C_1V1_BUY = "/click/1v1/buy";

    public static final String C_CHAT_LIST_CLICK_TEACHER = "/click/chatList/clickTeacher";

    public static final String C_1V1_SHARE_TO_QQ = "/click/1v1/shareToQQ";

    /**
     * There are three separate paths for playback from the detail page: "playback",
     * "playbackOffline" and "playbackDownload". Each one is its own event string.
     */
    public static final String C_1V1_DETAIL_PLAYBACK = "/click/1v1Detail/playback";

    public static final String C_1V1_DETAIL_PLAYBACK_OFFLINE = "/click/1v1Detail/playbackOffline";

    public static final String C_COURSEWARE_UNFOLD_MIC_BOX = "/click/courseware/unfoldMicBox";

    public static final String C_1V1_LIST_RANGE = "/click/1v1List/range";

    public static final String C_COURSEWARE_FOLD_MIC_BOX = "/click/courseware/foldMicBox";

    public static final String C_1V1_SERIAL_DISPLAY = "/click/1v1/serialDisplay";

    public static final String C_1V1_DETAIL_CLASS_CODE = "/click/1v1Detail/classCode";

    public static final String C_1V1_DETAIL_CHAT = "/click/1v1Detail/chat";

    public static final String C_1V1_DETAIL_BANNER = "/click/1v1Detail/banner";

    public static final String C_1V1_OFFLINE_PLAYBACK_AVOID_DISTURB = "/click/1v1OfflinePlayback/avoidDisturb";

    public static final String C_CHAT_TAKE_PHOTO = "/click/chat/takePhoto";

    public static final String C_CONSULT_WHETHER_CONTINUE_LINE_UP_YES = "/click/consult/whetherContinueLineUp/yes";

    public static final String C_AFTER_CLASS_SUBJECT_FILTER = "/click/afterClass/subjectFilter";

    public static final String C_AFTER_CLASS_CATEGORY_FILTER = "/click/afterClass/categoryFilter";

    public static final String C_CHAT_LIST_PRIVATE_CHAT = "/click/chatList/privateChat";

    public static final String C_AFTER_CLASS_DOWNLOAD_DOWNLOAD = "/click/afterClassDownload/download";

    public static final String C_AFTER_CLASS_STATUS_FILTER = "/click/afterClass/statusFilter";

    /**
     * This path extends the status filter path with one more segment. The two strings are
     * different events, not a parent event and its child.
     */
    public static final String C_AFTER_CLASS_STATUS_FILTER_NOT_SEEN = "/click/afterClass/statusFilter/notSeen";

    public static final String C_COMMENT_SUBMIT = "/click/comment/submit";

    public static final String C_ACTIVE_PAIRING_BLUETOOTH_PAIR = "/click/activePairingBluetooth/pair";

    public static final String C_AFTER_CLASS_DOWNLOAD_CELL_SELECT = "/click/afterClassDownload/cell/select";

    public static final String C_1V1_DETAIL_PLAYBACK_DOWNLOAD = "/click/1v1Detail/playbackDownload";

    public static final String C_CONSULT_WHETHER_CONTINUE_LINE_UP_NO = "/click/consult/whetherContinueLineUp/no";

    public static final String C_CHANGE_MY_ACCOUNT_STAY = "/click/changeMyAccount/stay";

    public static final String C_AFTER_CLASS_DOWNLOAD_CANCEL = "/click/afterClassDownload/cancel";

    public static final String C_COURSE_OUTLINE_ENTER_ASSESS = "/click/courseOutline/enterAssess";

    public static final String C_1V1_OFFLINE_PLAYBACK_SPEED_PLAY = "/click/1v1OfflinePlayback/speedPlay";

    public static final String C_AFTER_CLASS_DOWNLOAD_CELL_DESELECT = "/click/afterClassDownload/cell/deselect";

    public static final String C_ALBUM_LIST_RETURN = "/click/albumList/return";

    public static final String C_CONTROL_CENTER_ADJUST_VOLUME =  "/click/controlCenter/adjustVolume";

    public static final String C_COURSE_DATA_CELL = "/click/courseData/cell";

    public static final String C_CART_RECOMMEND_LIST_LESSON_DETAIL = "/click/cartRecommendList/lessonDetail";

    public static final String C_COURSE_DATA_CELL_DOWNLOAD = "/click/courseData/cellDownload";

    public static final String C_ASSESSMENT_RESULT_ANALYSIS = "/click/assessmentResult/analysis";

    public static final String C_CS_CENTER_ONLINE_SERVICE = "/click/csCenter/onlineService";

    public static final String C_CHAT_LIST_GROUP_CHAT = "/click/chatList/groupChat";

    public static final String C_ASSESSMENT_START_ASSESS = "/click/assessment/startAssess";

    /**
     * "/click/afterClass/download" sits under the afterClass page, and the "afterClassDownload"
     * paths sit under a separate page segment, even though the names look alike.
     */
    public static final String C_AFTER_CLASS_DOWNLOAD = "/click/afterClass/download";

    public static final String C_CHECK_RESULT_PAGE_CANCEL_SHARE = "/click/checkResultPage/cancelShare";

    public static final String C_COURSE_OUTLINE_VIEW_REPORT = "/click/courseOutline/viewReport";

    public static final String C_CONTROL_CENTER_ADJUST_BRIGHTNESS = "/click/controlCenter/adjustBrightness";

    public static final String C_CHAT_AREA_VOICE_INPUT = "/click/chatArea/voiceInput";

    public static final String C_CHAT_AREA_QUICK_INPUT = "/click/chatArea/quickInput";

    public static final String C_COURSE_OUTLINE_SHOW_DETAIL_EPISODE = "/click/courseOutline/showDetailEpisode";

    public static final String C_ADD_WECHAT_COPY_WECHAT = "/click/addWechat/copyWechat";

    public static final String C_ADD_CLASS_QQ_OPEN_QQ = "/click/addClassQQ/openQQ";

    public static final String C_ADD_CLASS_QQ_CANCEL = "/click/addClassQQ/cancel";

    /**
     * The chat list search paths use a third segment for the search scope or for cancel, while
     * "/click/chatList/search" itself has only two segments.
     */
    public static final String C_CHAT_LIST_SEARCH_STUDENT = "/click/chatList/search/student";

    public static final String C_CHAT_LIST_SEARCH_GROUP = "/click/chatList/search/group";

    public static final String C_CHANGE_MY_ACCOUNT_POPUP_EMAIL_CHANGE = "/click/changeMyAccount/popupEmailChange";

    public static final String C_ALBUM_ALBUM = "/click/album/album";

    public static final String C_ANALYSIS_VIDEO_PAGE_PREVIEW = "/click/analysisVideoPage/preview";

    public static final String C_ANIME_RESTART = "/click/anime/restart";

    public static final String C_CHAT_LIST_SEARCH = "/click/chatList/search";

    public static final String C_ANIME_CONTINUE = "/click/anime/continue";

    public static final String C_ANIME_REPORT_LOOK_AGAIN = "/click/animeReport/lookAgain";

    public static final String C_ANIME_REPORT_OK = "/click/animeReport/ok";

    public static final String C_ANIME_REPORT_RETURN = "/click/animeReport/return";

    public static final String C_AGAIN_ANIME_PAUSE = "/click/againAnime/pause";

    public static final String C_AGAIN_ANIME_PROGRESS_BAR = "/click/againAnime/progressBar";

    public static final String C_AGAIN_ANIME_RETURN = "/click/againAnime/return";

    public static final String C_AUTOLOCK_ITEMS = "/click/autolock/items";

    public static final String C_ANALYSIS_VIDEO_PAUSE = "/click/analysisVideo/pause";

    public static final String C_ANALYSIS_VIDEO_PLAY = "/click/analysisVideo/play";

    public static final String C_COMMENT_LABEL = "/click/comment/label";

    public static final String C_CHOOSE_GIFT_NO_GIFT = "/click/chooseGift/noGift";

    public static final String C_AUTOMATIC_LOCATION_APP_LOCATION_APPLY = "/click/automaticLocation/appLocationApply";

    public static final String C_ANALYSIS_VIDEO_PROGRESS_BAR = "/click/analysisVideo/progressBar";

    public static final String C_ANALYSIS_VIDEO_RETURN = "/click/analysisVideo/return";

    public static final String C_ANALYSIS_VIDEO_START = "/click/analysisVideo/start";

    public static final String C_CHAT_LIST_SEARCH_CANCEL = "/click/chatList/search/cancel";

    public static final String C_CHAT_SELECT_PHOTO = "/click/chat/selectPhoto";

    public static final String C_CHAT_PHOTO_BUTTON = "/click/chat/photoButton";

    public static final String C_CHAT_TEACHER_PROFILE = "/click/chat/teacherProfile";

    public static final String C_ANSWER_CLASS_WEBCAM_ON = "/click/answerClass/webcamOn";

    public static final String C_ANSWER_CLASS_WEBCAM_OFF = "/click/answerClass/webcamOff";

    public static final String C_ANSWER_CLASS_ENTER_CLASS = "/click/answerClass/enterClass";

    public static final String C_CAMERA_PERMISSION_ITEMS = "/click/cameraPermission/items";

    public static final String C_COMPLETE_ORDER_WINDOW_CLICK = "/click/completeOrder/windowClick";

    public static final String C_CHOOSE_GIFT_GIFT = "/click/chooseGift/gift";

    public static final String C_AUTOMATIC_LOCATION_CLICK = "/click/automaticLocation/click";

    public static final String C_AUTOMATIC_LOCATION_LOCATION_PERMISSION_OPEN = "/click/automaticLocation/locationPermissionOpen";

    public static final String C_AUTOMATIC_LOCATION_PHONE_LOCATION_STATUS = "/click/automaticLocation/phoneLocationStatus";

    public static final String C_AUTOMATIC_LOCATION_PHONE_LOCATION_UNOPENED = "/click/automaticLocation/phoneLocationUnopened";

    public static final String C_AUTOMATIC_LOCATION_AUTOMATIC_LOCATION_STATUS = "/click/automaticLocation/automaticLocationStatus";

    public static final String C_CHANGE_KEYPOINT_WINDOWS_SURE = "/click/changeKeypointWindows/sure";

    public static final String C_ADDRESS_MANAGEMENT_DELETE_ADDRESS = "/click/addressManagement/deleteAddress";

    public static final String C_ACTIVE_PAIRING_BLUETOOTH_CANCEL = "/click/activePairingBluetooth/cancel";

    public static final String C_AREA_RESET_CITY_CLOSE = "/click/areaReset/cityClose";

    public static final String C_CALENDAR_TODAY = "/click/calendar/today";

    public static final String C_AREA_RESET_PROVINCE_CLOSE = "/click/areaReset/provinceClose";

    /**
     * "areaReset" and "areaSet" have parallel province and city actions. Only areaReset has the
     * close actions, and only areaSet has provinceSkip, so the two lists are not mirror images.
     */
    public static final String C_AREA_RESET_CITY = "/click/areaReset/city";

    public static final String C_AREA_RESET_PROVINCE = "/click/areaReset/province";

    public static final String C_AREA_RESET_PROVINCE_POSITIONING = "/click/areaReset/provincePositioning";

    public static final String C_AREA_SET_CITY = "/click/areaSet/city";

    public static final String C_AREA_SET_PROVINCE = "/click/areaSet/province";

    public static final String C_AREA_SET_PROVINCE_POSITIONING = "/click/areaSet/provincePositioning";

    public static final String C_AREA_SET_PROVINCE_SKIP = "/click/areaSet/provinceSkip";

    public static final String C_ACCOUNT_AND_SAFETY_RESET_MOBILE = "/click/accountAndSafety/resetMobile";

    public static final String C_ADDRESS_MANAGEMENT_EDIT_ADDRESS = "/click/addressManagement/editAddress";

    public static final String C_ACCOUNT_AND_SAFETY_RESET_PASSWORD = "/click/accountAndSafety/resetPassword";

    public static final String C_ACCOUNT_AND_SAFETY_CANCEL_ACCOUNT = "/click/accountAndSafety/cancelAccount";

    /**
     * Here "bluetooth/deviceDetail" is one path, and the actions taken inside the detail screen
     * use "bluetoothDeviceDetail" as their own page segment. The two forms differ in how the
     * segments are split.
     */
    public static final String C_BLUETOOTH_DEVICE = "/click/bluetooth/device";
    public static final String C_BLUETOOTH_DEVICE_DETAIL = "/click/bluetooth/deviceDetail";
    public static final String C_BLUETOOTH_DEVICE_DETAIL_CANCEL = "/click/bluetoothDeviceDetail/cancel";
    public static final String C_BLUETOOTH_DEVICE_DETAIL_DISCONNECT = "/click/bluetoothDeviceDetail/disconnect";
    public static final String C_BLUETOOTH_DEVICE_DETAIL_IGNORE = "/click/bluetoothDeviceDetail/ignore";
    public static final String C_BLUETOOTH_SWITCH = "/click/bluetooth/switch";
    public static final String C_CALENDAR_DAY_VIEW = "/click/calendar/dayView";
    public static final String C_CALENDAR_MONTH_SLIDE = "/click/calendar/monthSlide";
    public static final String C_CALENDAR_MONTH_SWITCH = "/click/calendar/monthSwitch";
    public static final String C_CHAT_AREA_TEXT_INPUT = "/click/chatArea/textInput";
    public static final String C_CHAT_COPY = "/click/chat/copy";
    public static final String C_CHAT_OPEN_WEBVIEW = "/click/chat/openWebview";
    public static final String C_CHAT_PASTE = "/click/chat/paste";
    public static final String C_CHAT_SEND_BUTTON = "/click/chat/sendButton";
    public static final String C_CHECK_RESULT_PAGE_RETAKE_PHOTO_BUTTON = "/click/checkResultPage/retakePhotoButton";
    public static final String C_CHECK_RESULT_PAGE_SAVE_PIC = "/click/checkResultPage/savePic";

    public static final String C_CHECK_RESULT_PAGE_SHARE_BUTTON = "/click/checkResultPage/shareButton";
    /**
     * "shareToWeixinPyq" is kept as written. Its meaning is not given by this code.
     */
    public static final String C_CHECK_RESULT_PAGE_SHARE_TO_WEIXIN = "/click/checkResultPage/shareToWeixin";
    public static final String C_CHECK_RESULT_PAGE_SHARE_TO_WEIXIN_PYQ = "/click/checkResultPage/shareToWeixinPyq";

    public static final String C_CLASS_INTERACT_CAMERA_FLIP = "/click/classInteract/cameraFlip";
    public static final String C_CLASS_INTERACT_CAMERA_ON = "/click/classInteract/cameraOn";

    public static final String C_CLASS_INTERACT_CLOSE = "/click/classInteract/close";

    public static final String C_CLASS_INTERACT_REPHOTO = "/click/classInteract/rephoto";

    public static final String C_CLASS_INTERACT_TAKE_PHOTO = "/click/classInteract/takePhoto";

    public static final String C_CLASS_INTERACT_UPLOAD = "/click/classInteract/upload";

    public static final String C_CLASS_NOTIFICATION_CALL_CLOSE = "/click/classNotificationCall/close";
    public static final String C_CLASS_NOTIFICATION_CALL_OPEN = "/click/classNotificationCall/open";
    /**
     * "ClassRoom" is the only page segment here that starts with a capital letter, and
     * "revolvecamerabutton" is all lowercase. Both must stay as written, because a path built from
     * the usual camel case would be a different string.
     */
    public static final String C_CLASS_ROOM_REVOLVECAMERABUTTON = "/click/ClassRoom/revolvecamerabutton";
    public static final String C_CLASS_SELECT_DATE = "/click/classSelect/date";
    public static final String C_CLASS_SELECT_DESELECT_PERIOD = "/click/classSelect/deselectPeriod";
    public static final String C_CLASS_SELECT_PAY = "/click/classSelect/pay";

    public static final String C_CLASS_SELECT_SELECT_PERIOD = "/click/classSelect/selectPeriod";
    public static final String C_CLASS_SELECT_VIEW_SERIAL_DETAIL = "/click/classSelect/viewSerialDetail";

    /**
     * The control center paths here, together with adjustVolume and adjustBrightness above, all
     * share the "/click/controlCenter/" prefix.
     */
    public static final String C_CONTROL_CENTER_AUTOMATIC_BRIGHTNESS = "/click/controlCenter/automaticBrightness";
    public static final String C_CONTROL_CENTER_BLUETOOTH = "/click/controlCenter/bluetooth";

    public static final String C_CONTROL_CENTER_SCREENSHOT = "/click/controlCenter/screenshot";
    public static final String C_CONTROL_CENTER_SETTINGS = "/click/controlCenter/settings";
    public static final String C_CONTROL_CENTER_START_RECORD = "/click/controlCenter/startRecord";
    public static final String C_CONTROL_CENTER_STOP_RECORD = "/click/controlCenter/stopRecord";
    /**
     * "WLAN" is the only all-capitals action segment in this class. Like every other path, it is
     * compared as an exact string.
     */
    public static final String C_CONTROL_CENTER_WLAN = "/click/controlCenter/WLAN";
    public static final String C_COUPON_CHOICE_HELP = "/click/couponChoice/help";
    public static final String C_COUPON_CHOICE_SELECT = "/click/couponChoice/select";

    public static final String C_COUPON_CHOICE_UNSELECT = "/click/couponChoice/unselect";

    public static final String C_CS_CENTER_QUESTION = "/click/csCenter/question";
    /**
     * The segment is spelled "concatService", and the constant name follows that spelling. It has
     * to match the string the events already carry, so it must not be changed to another word.
     */
    public static final String C_CS_CENTER_QUESTION_DETAIL_CONCAT_SERVICE = "/click/csCenter/questionDetail/concatService";

}
