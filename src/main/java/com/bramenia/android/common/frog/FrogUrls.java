/*
 * Holds the fixed path strings used to name tracked user actions. Every C_ constant is a /click/
 * path, and every E_ constant is an /event/ path for things such as displays, durations, successes
 * and failures. The class has no state and no methods, and each member is a public static final
 * String set from a literal. Each path reads /kind/page/element, sometimes with extra segments for
 * sub-areas, and constant names mostly follow those segments in upper snake case. Declaration
 * order and the grouping comments have no effect at run time.
 */
package com.bramenia.android.common.frog;

/**
 * Public constant path strings for click-event URLs used by the frog analytics reporting.
 */
public final class FrogUrls {

    /**
     * The C_ prefix is what makes names such as this one legal Java identifiers, since an
     * identifier may not begin with the digit of the 1v1 segment. Split on "/", this value gives
     * four parts: an empty string before the leading slash, then click, 1v1List and filter. So
     * code that reads the page segment of any path here uses index 2, not 1.
     */
    public static final String C_1V1_LIST_FILTER = "/click/1v1List/filter";

    /**
     * Each constant is reached by name, so declaration order changes nothing at run time. That is
     * why this entry can sit apart from the later 1v1List values for search and range. A new path
     * may go anywhere in the class, though keeping one page's values together makes them easier to
     * find.
     */
    public static final String C_1V1_LIST_TEACHER_CELL = "/click/1v1List/teacherCell";

    /**
     * This value and the next are not a prefix pair. Dropping "un" from this one gives
     * "/click/1v1/favourite", which differs by a letter from the next value "/click/1v1/favorite".
     * A favourite toggle must therefore pick each constant by name rather than build one path from
     * the other.
     */
    public static final String C_1V1_UNFAVOURITE = "/click/1v1/unfavourite";

    public static final String C_1V1_FAVORITE = "/click/1v1/favorite";

    /**
     * The page segment 1v1Detail is shared by many constants spread through the class, among them
     * getClassCode, classCode, chat, banner and the playback values. Matching every click on that
     * page means testing for "/click/1v1Detail/" including the trailing slash, so the match ends
     * at a whole segment.
     */
    public static final String C_1V1_DETAIL_CALL_TEACHER = "/click/1v1Detail/callTeacher";

    /**
     * Because this field is static, final and set from a literal, it is a compile-time constant,
     * and javac copies its text into every class that reads it. Editing a value here takes effect
     * in a caller only once that caller is recompiled as well. Renaming the field breaks the
     * caller's compilation at once.
     */
    public static final String C_1V1_DETAIL_UP_CLASS = "/click/1v1Detail/upClass";

    /**
     * As compile-time constants, these strings may serve as case labels in a switch over a path,
     * or as annotation values. That use needs every value to stay distinct, because two case
     * labels with the same text fail to compile.
     */
    public static final String C_1V1_DETAIL_COMMENT = "/click/1v1Detail/comment";

    /**
     * This bad value shares the comment page segment with the good and ordinary values declared
     * later, and with cell, label and submit. Only the last segment tells them apart, so code that
     * maps a rating to a path must keep the three rating constants in step.
     */
    public static final String C_COMMENT_BAD = "/click/comment/bad";

    /**
     * The share targets for the 1v1 page are scattered through the class: Weibo here, then Qzone,
     * WechatTimeline, WechatSession and QQ further down. Their elements all begin with shareTo, so
     * a startsWith test on "/click/1v1/shareTo" matches every one of them, while equals picks out
     * a single target.
     */
    public static final String C_1V1_SHARE_TO_WEIBO = "/click/1v1/shareToWeibo";

    public static final String C_1V1_DETAIL_SERVICE = "/click/1v1Detail/service";

    public static final String C_COMMENT_GOOD = "/click/comment/good";

    public static final String C_1V1_SHARE_TO_QZONE = "/click/1v1/shareToQzone";

    /**
     * This path is one level deeper than most. Split on "/", it gives five parts: an empty string,
     * click, 1v1, teacherIntro and serviceCell, while "/click/1v1/buy" gives four. Code that takes
     * index 3 as the element would read teacherIntro here. Taking the last index yields
     * serviceCell, so depth must not be assumed to be fixed.
     */
    public static final String C_1V1_TEACHER_INTRO_SERVICE_CELL = "/click/1v1/teacherIntro/serviceCell";

    /**
     * The element avoidDisturb appears under the 1v1Live, 1v1OnlinePlayback and 1v1OfflinePlayback
     * pages. Counting that control across all three means comparing the final segment, whereas an
     * exact match on this value counts only the live page.
     */
    public static final String C_1V1_LIVE_AVOID_DISTURB = "/click/1v1Live/avoidDisturb";

    public static final String C_1V1_ONLINE_PLAYBACK_AVOID_DISTURB = "/click/1v1OnlinePlayback/avoidDisturb";

    /**
     * Online and offline playback each have their own speedPlay path, and the offline one is
     * declared much later. The two differ only in the page segment, so a player that serves both
     * modes has to choose the constant by mode.
     */
    public static final String C_1V1_ONLINE_PLAYBACK_SPEED_PLAY = "/click/1v1OnlinePlayback/speedPlay";

    public static final String C_1V1_DETAIL_MODIFY_RETIRE = "/click/1v1Detail/modifyRetire";

    public static final String C_1V1_DETAIL_CONTENT = "/click/1v1Detail/content";

    public static final String C_COMMENT_CELL = "/click/comment/cell";

    /**
     * The changeMyAccount page has three click values: change, stay further down, and
     * popupEmailChange. The last is a separate element string, not a deeper segment under change,
     * so an exact match on "/click/changeMyAccount/change" never counts it.
     */
    public static final String C_CHANGE_MY_ACCOUNT_CHANGE = "/click/changeMyAccount/change";

    /**
     * Neither this value nor the later classCode value is a leading substring of the other,
     * because this element begins with get. A startsWith test on either one therefore matches only
     * its own path.
     */
    public static final String C_1V1_DETAIL_GET_CLASS_CODE = "/click/1v1Detail/getClassCode";

    public static final String C_1V1_SHARE_TO_WECHAT_TIMELINE = "/click/1v1/shareToWechatTimeline";

    public static final String C_1V1_LIST_SEARCH = "/click/1v1List/search";

    public static final String C_1V1_TEACHER_INTRO_INSTRUCTION = "/click/1v1/teacherIntro/instruction";

    /**
     * The addressManagement clicks (tooltip, newAddress, editAddress and deleteAddress) are
     * declared apart from one another. The outcome values are separate /event/ paths under the
     * orderAddress and paymentAddress pages, whose names end in success.
     */
    public static final String C_ADDRESS_MANAGEMENT_TOOLTIP = "/click/addressManagement/tooltip";

    public static final String C_ADDRESS_MANAGEMENT_NEW_ADDRESS = "/click/addressManagement/newAddress";

    /**
     * Three buttons share the appUpdatePopup page: cancel, updateNow and goToSet. The update and
     * uninstall popup pages share only the leading characters "/click/appU", so code that groups
     * popups must compare whole segments rather than leading characters.
     */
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

    /**
     * This retry value and the next one differ only in their long page segment. The element retry
     * also appears under appManagement, so for any retry path only the page segment tells which
     * screen it came from.
     */
    public static final String C_APP_FORCE_UPDATE_DOWNLOAD_FAIL_POPUP_RETRY = "/click/appForceUpdateDownloadFailPopup/retry";

    /**
     * String.equals compares paths case-sensitively, so the lowercase n after Update in this page
     * segment matters. The constant name keeps UPDATENETWORK as one word to mirror the segment,
     * and recasing the value would produce a different path.
     */
    public static final String C_APP_FORCE_UPDATENETWORK_CONNECTION_FAIL_POPUP_RETRY = "/click/appForceUpdatenetworkConnectionFailPopup/retry";

    public static final String C_APP_FORCE_UPDATE_DOWNLOADING_CANCEL = "/click/appForceUpdateDownloading/cancel";

    /**
     * The appManagement page has seven element values in a row: uninstall, refresh, retry, open,
     * update, install and goToSet. The update value here is a different string from the
     * appUpdatePopup values above, because the page segments differ.
     */
    public static final String C_APP_MANAGEMENT_UNINSTALL = "/click/appManagement/uninstall";

    public static final String C_APP_MANAGEMENT_REFRESH = "/click/appManagement/refresh";

    public static final String C_APP_MANAGEMENT_RETRY = "/click/appManagement/retry";

    public static final String C_APP_MANAGEMENT_OPEN = "/click/appManagement/open";

    public static final String C_APP_MANAGEMENT_UPDATE = "/click/appManagement/update";

    /**
     * The element install is a suffix of uninstall. A test of endsWith("install") therefore
     * matches both this value and the uninstall value above, while endsWith("/install") matches
     * only this one.
     */
    public static final String C_APP_MANAGEMENT_INSTALL = "/click/appManagement/install";

    public static final String C_APP_MANAGEMENT_GO_TO_SET = "/click/appManagement/goToSet";

    public static final String C_1V1_SHARE_TO_WECHAT_SESSION = "/click/1v1/shareToWechatSession";

    /**
     * The element episodeCell is also used under the 1v1Cell page earlier in the class. Only the
     * page segment, afterClass here, separates the two.
     */
    public static final String C_AFTER_CLASS_EPISODE_CELL = "/click/afterClass/episodeCell";

    public static final String C_1V1_BUY = "/click/1v1/buy";

    /**
     * The chatList page covers clickTeacher, privateChat, groupChat and a search family. The
     * search values add a further level (student, group and cancel) beneath
     * /click/chatList/search, which is also a complete path of its own.
     */
    public static final String C_CHAT_LIST_CLICK_TEACHER = "/click/chatList/clickTeacher";

    public static final String C_1V1_SHARE_TO_QQ = "/click/1v1/shareToQQ";

    /**
     * This value is a leading substring of "/click/1v1Detail/playbackOffline" and of
     * "/click/1v1Detail/playbackDownload". A startsWith test on it therefore matches three
     * different controls, and only equals tells them apart.
     */
    public static final String C_1V1_DETAIL_PLAYBACK = "/click/1v1Detail/playback";

    public static final String C_1V1_DETAIL_PLAYBACK_OFFLINE = "/click/1v1Detail/playbackOffline";

    /**
     * "unfoldMicBox" ends with "foldMicBox", so a test of endsWith("foldMicBox") matches both this
     * value and the fold value two entries below. Prefixing the slash, as in "/foldMicBox",
     * separates them.
     */
    public static final String C_COURSEWARE_UNFOLD_MIC_BOX = "/click/courseware/unfoldMicBox";

    public static final String C_1V1_LIST_RANGE = "/click/1v1List/range";

    public static final String C_COURSEWARE_FOLD_MIC_BOX = "/click/courseware/foldMicBox";

    public static final String C_1V1_SERIAL_DISPLAY = "/click/1v1/serialDisplay";

    public static final String C_1V1_DETAIL_CLASS_CODE = "/click/1v1Detail/classCode";

    public static final String C_1V1_DETAIL_CHAT = "/click/1v1Detail/chat";

    public static final String C_1V1_DETAIL_BANNER = "/click/1v1Detail/banner";

    public static final String C_1V1_OFFLINE_PLAYBACK_AVOID_DISTURB = "/click/1v1OfflinePlayback/avoidDisturb";

    public static final String C_CHAT_TAKE_PHOTO = "/click/chat/takePhoto";

    /**
     * The yes and no answers sit under a two-level page, consult/whetherContinueLineUp, so
     * splitting gives five parts. Index 2 reads consult for both, so code that groups by that
     * index alone cannot tell the two answers apart.
     */
    public static final String C_CONSULT_WHETHER_CONTINUE_LINE_UP_YES = "/click/consult/whetherContinueLineUp/yes";

    /**
     * The afterClass page has three filter elements: subjectFilter, categoryFilter and
     * statusFilter. Only statusFilter goes one level deeper, with notSeen.
     */
    public static final String C_AFTER_CLASS_SUBJECT_FILTER = "/click/afterClass/subjectFilter";

    public static final String C_AFTER_CLASS_CATEGORY_FILTER = "/click/afterClass/categoryFilter";

    public static final String C_CHAT_LIST_PRIVATE_CHAT = "/click/chatList/privateChat";

    /**
     * The page segment here is afterClassDownload, written as one word. C_AFTER_CLASS_DOWNLOAD
     * further down is "/click/afterClass/download", with download as the element. The two strings
     * share only "/click/afterClass" and then split at a slash versus a capital D, so neither is a
     * prefix of the other.
     */
    public static final String C_AFTER_CLASS_DOWNLOAD_DOWNLOAD = "/click/afterClassDownload/download";

    public static final String C_AFTER_CLASS_STATUS_FILTER = "/click/afterClass/statusFilter";

    /**
     * This value adds a segment to the plain statusFilter path, so that path is a leading
     * substring of it. Counting filter clicks with startsWith on the plain value would also count
     * every notSeen choice.
     */
    public static final String C_AFTER_CLASS_STATUS_FILTER_NOT_SEEN = "/click/afterClass/statusFilter/notSeen";

    public static final String C_COMMENT_SUBMIT = "/click/comment/submit";

    public static final String C_ACTIVE_PAIRING_BLUETOOTH_PAIR = "/click/activePairingBluetooth/pair";

    /**
     * Select and deselect both sit one level under cell. Because "deselect" ends with "select", a
     * suffix test on "select" matches both values, while one on "/select" matches only this value.
     */
    public static final String C_AFTER_CLASS_DOWNLOAD_CELL_SELECT = "/click/afterClassDownload/cell/select";

    public static final String C_1V1_DETAIL_PLAYBACK_DOWNLOAD = "/click/1v1Detail/playbackDownload";

    public static final String C_CONSULT_WHETHER_CONTINUE_LINE_UP_NO = "/click/consult/whetherContinueLineUp/no";

    public static final String C_CHANGE_MY_ACCOUNT_STAY = "/click/changeMyAccount/stay";

    public static final String C_AFTER_CLASS_DOWNLOAD_CANCEL = "/click/afterClassDownload/cancel";

    /**
     * The courseOutline page has assess and enterAssess as separate elements. "enterAssess" ends
     * in "Assess" with a capital A, so a case-sensitive test of endsWith("assess") matches only
     * the earlier assess value.
     */
    public static final String C_COURSE_OUTLINE_ENTER_ASSESS = "/click/courseOutline/enterAssess";

    public static final String C_1V1_OFFLINE_PLAYBACK_SPEED_PLAY = "/click/1v1OfflinePlayback/speedPlay";

    public static final String C_AFTER_CLASS_DOWNLOAD_CELL_DESELECT = "/click/afterClassDownload/cell/deselect";

    /**
     * This return value sits on the albumList page, while the album value and the gallery album
     * value below sit on different pages. No shared segment joins the three.
     */
    public static final String C_ALBUM_LIST_RETURN = "/click/albumList/return";

    /**
     * The controlCenter values are split across three places: this one, adjustBrightness below,
     * and a run of seven further on. Only their shared "/click/controlCenter/" start ties them
     * together.
     */
    public static final String C_CONTROL_CENTER_ADJUST_VOLUME =  "/click/controlCenter/adjustVolume";

    /**
     * "/click/courseData/cell" is a leading substring of the cellDownload value a few entries
     * below. Matching this cell click therefore needs equals rather than startsWith.
     */
    public static final String C_COURSE_DATA_CELL = "/click/courseData/cell";

    public static final String C_CART_RECOMMEND_LIST_LESSON_DETAIL = "/click/cartRecommendList/lessonDetail";

    public static final String C_COURSE_DATA_CELL_DOWNLOAD = "/click/courseData/cellDownload";

    /**
     * "/click/assessment" is a leading substring of this page, assessmentResult. A page test on
     * the assessment values must include the following slash, as in "/click/assessment/", so that
     * results are not counted with it.
     */
    public static final String C_ASSESSMENT_RESULT_ANALYSIS = "/click/assessmentResult/analysis";

    public static final String C_CS_CENTER_ONLINE_SERVICE = "/click/csCenter/onlineService";

    public static final String C_CHAT_LIST_GROUP_CHAT = "/click/chatList/groupChat";

    public static final String C_ASSESSMENT_START_ASSESS = "/click/assessment/startAssess";

    public static final String C_AFTER_CLASS_DOWNLOAD = "/click/afterClass/download";

    /**
     * This cancelShare value and the later checkResultPage values (retakePhotoButton, savePic,
     * shareButton and the two share targets) all share one page segment, even though they are
     * declared far apart.
     */
    public static final String C_CHECK_RESULT_PAGE_CANCEL_SHARE = "/click/checkResultPage/cancelShare";

    public static final String C_COURSE_OUTLINE_VIEW_REPORT = "/click/courseOutline/viewReport";

    public static final String C_CONTROL_CENTER_ADJUST_BRIGHTNESS = "/click/controlCenter/adjustBrightness";

    /**
     * The voiceInput, quickInput and the later textInput values share the chatArea page, while the
     * copy, paste, photo and send values use the separate chat page.
     */
    public static final String C_CHAT_AREA_VOICE_INPUT = "/click/chatArea/voiceInput";

    public static final String C_CHAT_AREA_QUICK_INPUT = "/click/chatArea/quickInput";

    public static final String C_COURSE_OUTLINE_SHOW_DETAIL_EPISODE = "/click/courseOutline/showDetailEpisode";

    public static final String C_ADD_WECHAT_COPY_WECHAT = "/click/addWechat/copyWechat";

    /**
     * The addClassQQ page carries openQQ and cancel. The separate addWechat page carries
     * copyWechat; the two pages share no segment.
     */
    public static final String C_ADD_CLASS_QQ_OPEN_QQ = "/click/addClassQQ/openQQ";

    public static final String C_ADD_CLASS_QQ_CANCEL = "/click/addClassQQ/cancel";

    public static final String C_CHAT_LIST_SEARCH_STUDENT = "/click/chatList/search/student";

    public static final String C_CHAT_LIST_SEARCH_GROUP = "/click/chatList/search/group";

    public static final String C_CHANGE_MY_ACCOUNT_POPUP_EMAIL_CHANGE = "/click/changeMyAccount/popupEmailChange";

    /**
     * Page and element are the same word here. Splitting gives an empty string, click, album and
     * album, so the page and element indexes return equal strings.
     */
    public static final String C_ALBUM_ALBUM = "/click/album/album";

    public static final String C_ANALYSIS_VIDEO_PAGE_PREVIEW = "/click/analysisVideoPage/preview";

    /**
     * "/click/anime" is a leading substring of every "/click/animeReport/" value below. Page tests
     * for anime must therefore use "/click/anime/" with the trailing slash. The againAnime and
     * firstAnime values sit on pages of their own.
     */
    public static final String C_ANIME_RESTART = "/click/anime/restart";

    public static final String C_CHAT_LIST_SEARCH = "/click/chatList/search";

    public static final String C_ANIME_CONTINUE = "/click/anime/continue";

    public static final String C_ANIME_REPORT_LOOK_AGAIN = "/click/animeReport/lookAgain";

    public static final String C_ANIME_REPORT_OK = "/click/animeReport/ok";

    public static final String C_ANIME_REPORT_RETURN = "/click/animeReport/return";

    public static final String C_AGAIN_ANIME_PAUSE = "/click/againAnime/pause";

    public static final String C_AGAIN_ANIME_PROGRESS_BAR = "/click/againAnime/progressBar";

    public static final String C_AGAIN_ANIME_RETURN = "/click/againAnime/return";

    /**
     * The word autolock is the page segment here but the element segment of the later
     * displayBrightness value. A search for it must look at both positions. The items element also
     * appears under cameraPermission.
     */
    public static final String C_AUTOLOCK_ITEMS = "/click/autolock/items";

    /**
     * "/click/analysisVideo" is a leading substring of the earlier
     * "/click/analysisVideoPage/preview". A page-level startsWith test without the trailing slash
     * would count that preview click together with the pause, play, progressBar, return and start
     * values.
     */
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

    /**
     * The element here is the word click, the same text as the kind segment. Code must read the
     * kind from index 1 of the split, not by searching the string for "click", which occurs twice
     * here.
     */
    public static final String C_AUTOMATIC_LOCATION_CLICK = "/click/automaticLocation/click";

    public static final String C_AUTOMATIC_LOCATION_LOCATION_PERMISSION_OPEN = "/click/automaticLocation/locationPermissionOpen";

    public static final String C_AUTOMATIC_LOCATION_PHONE_LOCATION_STATUS = "/click/automaticLocation/phoneLocationStatus";

    public static final String C_AUTOMATIC_LOCATION_PHONE_LOCATION_UNOPENED = "/click/automaticLocation/phoneLocationUnopened";

    /**
     * The page name automaticLocation recurs inside this element. String.replace on
     * "automaticLocation" would therefore change both occurrences in this value, and any rewrite
     * of the page segment should work on split parts.
     */
    public static final String C_AUTOMATIC_LOCATION_AUTOMATIC_LOCATION_STATUS = "/click/automaticLocation/automaticLocationStatus";

    /**
     * This changeKeypointWindows page is separate from the examKeypointPage value with the
     * changeKeypoint element further down. The two strings share no segment apart from click.
     */
    public static final String C_CHANGE_KEYPOINT_WINDOWS_SURE = "/click/changeKeypointWindows/sure";

    public static final String C_ADDRESS_MANAGEMENT_DELETE_ADDRESS = "/click/addressManagement/deleteAddress";

    public static final String C_ACTIVE_PAIRING_BLUETOOTH_CANCEL = "/click/activePairingBluetooth/cancel";

    /**
     * The areaReset values have city and province elements, each with a close variant, plus
     * provincePositioning. The areaSet values add provinceSkip instead of the close variants.
     * provincePositioning also appears under editPersonalInfo, so the page segment is what
     * separates the three.
     */
    public static final String C_AREA_RESET_CITY_CLOSE = "/click/areaReset/cityClose";

    public static final String C_CALENDAR_TODAY = "/click/calendar/today";

    public static final String C_AREA_RESET_PROVINCE_CLOSE = "/click/areaReset/provinceClose";

    public static final String C_AREA_RESET_CITY = "/click/areaReset/city";

    public static final String C_AREA_RESET_PROVINCE = "/click/areaReset/province";

    public static final String C_AREA_RESET_PROVINCE_POSITIONING = "/click/areaReset/provincePositioning";

    public static final String C_AREA_SET_CITY = "/click/areaSet/city";

    public static final String C_AREA_SET_PROVINCE = "/click/areaSet/province";

    public static final String C_AREA_SET_PROVINCE_POSITIONING = "/click/areaSet/provincePositioning";

    public static final String C_AREA_SET_PROVINCE_SKIP = "/click/areaSet/provinceSkip";

    /**
     * The three accountAndSafety values share one page, and their elements differ from the start,
     * so a startsWith test on any one of them matches only that value.
     */
    public static final String C_ACCOUNT_AND_SAFETY_RESET_MOBILE = "/click/accountAndSafety/resetMobile";

    public static final String C_ADDRESS_MANAGEMENT_EDIT_ADDRESS = "/click/addressManagement/editAddress";

    public static final String C_ACCOUNT_AND_SAFETY_RESET_PASSWORD = "/click/accountAndSafety/resetPassword";

    public static final String C_ACCOUNT_AND_SAFETY_CANCEL_ACCOUNT = "/click/accountAndSafety/cancelAccount";

    /**
     * "/click/bluetooth/device" is a leading substring of the deviceDetail value on the next line.
     * Matching this value needs equals.
     */
    public static final String C_BLUETOOTH_DEVICE = "/click/bluetooth/device";
    public static final String C_BLUETOOTH_DEVICE_DETAIL = "/click/bluetooth/deviceDetail";
    /**
     * The names C_BLUETOOTH_DEVICE_DETAIL and C_BLUETOOTH_DEVICE_DETAIL_CANCEL share a prefix, but
     * their values sit on the pages bluetooth and bluetoothDeviceDetail. A constant's name does
     * not reliably show its path, so read the value.
     */
    public static final String C_BLUETOOTH_DEVICE_DETAIL_CANCEL = "/click/bluetoothDeviceDetail/cancel";
    public static final String C_BLUETOOTH_DEVICE_DETAIL_DISCONNECT = "/click/bluetoothDeviceDetail/disconnect";
    public static final String C_BLUETOOTH_DEVICE_DETAIL_IGNORE = "/click/bluetoothDeviceDetail/ignore";
    public static final String C_BLUETOOTH_SWITCH = "/click/bluetooth/switch";
    /**
     * The dayView, monthSlide and monthSwitch values join the calendar today value declared
     * earlier. The two month elements share the text "month" but are otherwise separate strings.
     */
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
     * "/click/checkResultPage/shareToWeixin" is a leading substring of the Pyq value on the next
     * line. Counting plain Weixin shares therefore needs equals.
     */
    public static final String C_CHECK_RESULT_PAGE_SHARE_TO_WEIXIN = "/click/checkResultPage/shareToWeixin";
    public static final String C_CHECK_RESULT_PAGE_SHARE_TO_WEIXIN_PYQ = "/click/checkResultPage/shareToWeixinPyq";

    /**
     * The six classInteract values (cameraFlip, cameraOn, close, rephoto, takePhoto and upload)
     * share one page and are separated only by blank lines, not by any shared element text.
     */
    public static final String C_CLASS_INTERACT_CAMERA_FLIP = "/click/classInteract/cameraFlip";
    public static final String C_CLASS_INTERACT_CAMERA_ON = "/click/classInteract/cameraOn";

    public static final String C_CLASS_INTERACT_CLOSE = "/click/classInteract/close";

    public static final String C_CLASS_INTERACT_REPHOTO = "/click/classInteract/rephoto";

    public static final String C_CLASS_INTERACT_TAKE_PHOTO = "/click/classInteract/takePhoto";

    public static final String C_CLASS_INTERACT_UPLOAD = "/click/classInteract/upload";

    public static final String C_CLASS_NOTIFICATION_CALL_CLOSE = "/click/classNotificationCall/close";
    public static final String C_CLASS_NOTIFICATION_CALL_OPEN = "/click/classNotificationCall/open";
    /**
     * This page segment starts with a capital C, and its element is all lowercase. Both are
     * case-sensitive under String.equals, so "/click/classRoom/..." would be a different path.
     */
    public static final String C_CLASS_ROOM_REVOLVECAMERABUTTON = "/click/ClassRoom/revolvecamerabutton";
    public static final String C_CLASS_SELECT_DATE = "/click/classSelect/date";
    public static final String C_CLASS_SELECT_DESELECT_PERIOD = "/click/classSelect/deselectPeriod";
    public static final String C_CLASS_SELECT_PAY = "/click/classSelect/pay";

    /**
     * "deselectPeriod" ends with "selectPeriod", so a suffix test on "selectPeriod" matches both
     * this value and the deselect value above. A test on "/selectPeriod" matches only this one.
     */
    public static final String C_CLASS_SELECT_SELECT_PERIOD = "/click/classSelect/selectPeriod";
    public static final String C_CLASS_SELECT_VIEW_SERIAL_DETAIL = "/click/classSelect/viewSerialDetail";

    public static final String C_CONTROL_CENTER_AUTOMATIC_BRIGHTNESS = "/click/controlCenter/automaticBrightness";
    public static final String C_CONTROL_CENTER_BLUETOOTH = "/click/controlCenter/bluetooth";

    public static final String C_CONTROL_CENTER_SCREENSHOT = "/click/controlCenter/screenshot";
    public static final String C_CONTROL_CENTER_SETTINGS = "/click/controlCenter/settings";
    public static final String C_CONTROL_CENTER_START_RECORD = "/click/controlCenter/startRecord";
    public static final String C_CONTROL_CENTER_STOP_RECORD = "/click/controlCenter/stopRecord";
    /**
     * The element WLAN is in capitals, unlike the other controlCenter elements. Code that
     * lowercases paths before comparing will not find this value.
     */
    public static final String C_CONTROL_CENTER_WLAN = "/click/controlCenter/WLAN";
    public static final String C_COUPON_CHOICE_HELP = "/click/couponChoice/help";
    public static final String C_COUPON_CHOICE_SELECT = "/click/couponChoice/select";

    public static final String C_COUPON_CHOICE_UNSELECT = "/click/couponChoice/unselect";

    public static final String C_CS_CENTER_QUESTION = "/click/csCenter/question";
    /**
     * "/click/csCenter/question" is a leading substring of this questionDetail value, of the
     * questionTab value and of the evaluation value further down. Only equals counts the plain
     * question click alone.
     */
    public static final String C_CS_CENTER_QUESTION_DETAIL_CONCAT_SERVICE = "/click/csCenter/questionDetail/concatService";

    /*
     * Click-tracking URL constants.
     */
    public static final String C_GENERAL_FACTORY_RESET = "/click/general/factoryReset";
    /**
     * The general page values here sit near the factoryResetPopup values further down, which carry
     * confirm and cancel on a page of their own. The general factoryReset value on the line above
     * is a separate string.
     */
    public static final String C_GENERAL_ABOUT = "/click/general/about";
    public static final String C_GENERAL_LEGAL_AND_REGULATORY = "/click/general/legalAndRegulatory";
    public static final String C_GENERAL_TIME_AND_DATE = "/click/general/timeAndDate";
    public static final String C_GENERAL_SOFTWARE_UPDATE = "/click/general/softwareUpdate";
    public static final String C_GENERAL_POWER_OFF = "/click/general/powerOff";
    /**
     * All four displayBrightness values share one page. Their element autolock is the same word
     * that serves as a page segment in C_AUTOLOCK_ITEMS.
     */
    public static final String C_DISPLAY_BRIGHTNESS_ADJUST_BRIGHTNESS = "/click/displayBrightness/adjustBrightness"; // 调整背光
    public static final String C_DISPLAY_BRIGHTNESS_AUTOMATIC_ADJUSTMENT = "/click/displayBrightness/automaticAdjustment"; // 自动调整
    public static final String C_DISPLAY_BRIGHTNESS_AUTOLOCK = "/click/displayBrightness/autolock"; // 自动锁屏
    public static final String C_DISPLAY_BRIGHTNESS_SELECT_WALLPAPER = "/click/displayBrightness/selectWallpaper"; // 选择壁纸
    /**
     * The guideComment values come in three variants: directly under guideComment, and under
     * afterComment or afterPay. Each variant has next and good, and the afterComment and afterPay
     * variants add feedback. Grouping by the last segment merges the variants, while grouping by
     * index 2 merges everything under guideComment.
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
     * The questionTab value continues the csCenter question family. The evaluation value on the
     * next line goes one level deeper, under questionDetail, beside concatService.
     */
    public static final String C_CS_CENTER_QUESTION_TAB = "/click/csCenter/questionTab";
    public static final String C_CS_CENTER_QUESTION_DETAIL_EVALUATION = "/click/csCenter/questionDetail/evaluation";
    public static final String C_CS_CENTER_SELF_SERVICE_FEEDBACK = "/click/csCenter/selfService/feedback"; // 意见反馈
    public static final String C_CS_CENTER_SELF_SERVICE_COUPON = "/click/csCenter/selfService/coupon"; // 优惠券
    public static final String C_CS_CENTER_SELF_SERVICE_ACCOUNT_MANAGEMENT = "/click/csCenter/selfService/accountManagement"; // 账户管理
    public static final String C_CS_CENTER_SELF_SERVICE_INFO_MODIFICATION = "/click/csCenter/selfService/infoModification"; // 个人信息修改
    /**
     * The group page holds assistant here and filter, filterItem and lessonCell further down.
     * "/click/group/filter" is a leading substring of the filterItem value, while the groupLevel,
     * groupDetail, groupChat and groupClass values sit on distinct pages.
     */
    public static final String C_GROUP_ASSISTANT = "/click/group/assistant"; // 答疑小助手
    public static final String C_DISCUSSION_RATE_SUBMIT = "/click/discussionRate/submit"; //提交讨论课评价
    /**
     * The episodeReport, episodeDetail and later episodeUnlockPopup values share only the leading
     * text "/click/episode". A test without a full page segment would join all three pages.
     */
    public static final String C_EPISODE_REPORT_QUESTION_DETAIL = "/click/episodeReport/questionDetail";// 单集报告:题目详情
    public static final String C_EPISODE_DETAIL_COSPLAY = "/click/episodeDetail/cosplay";// 单集详情页: Cosplay
    public static final String C_EPISODE_DETAIL_ANIME = "/click/episodeDetail/anime";// 单集详情页: 动漫
    /**
     * The quit and continue values sit on examQuitWindows, and guideSkip sits on examPage. Because
     * page names such as examKeypointPage, examReadyPage, examResultPage and
     * examResultShareWindows all begin with "exam", only a full segment comparison keeps the exam
     * pages apart.
     */
    public static final String C_EXAM_QUIT_WINDOWS_QUIT = "/click/examQuitWindows/quit";// 考试答题中：退出考试
    public static final String C_EXAM_QUIT_WINDOWS_CONTINUE = "/click/examQuitWindows/continue";// 考试答题中：我再想想
    public static final String C_EXAM_PAGE_GUIDE_SKIP = "/click/examPage/guideSkip";// 考试答题中：跳过指引
    /**
     * "/click/homePage" is a leading substring of the homePageActivity page and of the later
     * homePagePromotion page. Page tests for these icon and bottomActivity values must include the
     * trailing slash.
     */
    public static final String C_HOME_PAGE_ICON = "/click/homePage/icon";// 首页：首页icon按钮
    public static final String C_HOME_PAGE_BOTTOM_ACTIVITY = "/click/homePage/bottomActivity";// 首页：首页底部活动
    public static final String C_HOME_PAGE_ACTIVITY_CLICK = "/click/homePageActivity/click";// 首页限时活动：点击
    /**
     * The 1v1 order values under "/click/giveMoney/1v1/" and the lesson values under
     * "/click/giveMoney/lesson/" share back, confirm, coupon, promotion, failBack and myMobile.
     * Each has a constant of its own, so a control added to one order type needs its own entry for
     * the other.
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
     * This value has only one segment after giveMoney, while the 1v1 and lesson values have two.
     * Splitting gives four parts here against five for its neighbours.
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
     * The two guardianPopUp buttons share the page segment, and it is written with a capital U.
     * Code that lowercases paths would change this value, as it would the detainmentPopUp values.
     */
    public static final String C_GUARDIAN_POP_UP_QUIT = "/click/guardianPopUp/quit";// 监护人弹窗：退出
    public static final String C_GUARDIAN_POP_UP_AGREE = "/click/guardianPopUp/agree";// 监护人弹窗：同意
    /**
     * The engReading values span several pages: HomePage, CalendarPage, SignInPage, Page and
     * ResultPage. "/click/engReadingPage" is not a leading substring of
     * "/click/engReadingHomePage", because the letters after engReading differ. Only the shared
     * leading text "/click/engReading" groups all the pages.
     */
    public static final String C_ENG_READING_HOME_PAGE_START = "/click/engReadingHomePage/start";// 英语晨读首页：开始
    public static final String C_ENG_READING_HOME_PAGE_CHANGE_VERSION = "/click/engReadingHomePage/changeVersion";// 英语晨读首页：更改版本
    public static final String C_ENG_READING_HOME_PAGE_CALENDAR = "/click/engReadingHomePage/calendar";// 英语晨读首页：晨读日历
    public static final String C_ENG_READING_HOME_PAGE_SIGN_IN = "/click/engReadingHomePage/signIn";// 英语晨读首页：签到
    public static final String C_ENG_READING_HOME_PAGE_TRY = "/click/engReadingHomePage/try"; // 英语晨读首页：试一试
    public static final String C_ENG_READING_HOME_PAGE_EXAM_DAY = "/click/engReadingHomePage/examDay"; // 英语晨读首页：考试时间
    /**
     * This treasure value sits a level deeper, under boxWindows, so it splits into five parts. The
     * signIn page has a separate treasure value directly under its page segment.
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
     * The quit and continue values sit under engReadingWindows, nested inside engReadingPage. The
     * page segment at index 2 is therefore engReadingPage for both, the same as for record, horn
     * and play.
     */
    public static final String C_ENG_READING_PAGE_ENG_READING_WINDOWS_QUIT = "/click/engReadingPage/engReadingWindows/quit"; // 英语晨读朗读弹框：退出
    public static final String C_ENG_READING_PAGE_ENG_READING_WINDOWS_CONTINUE = "/click/engReadingPage/engReadingWindows/continue"; // 英语晨读朗读弹框：继续
    public static final String C_ENG_READING_RESULT_PAGE_HORN = "/click/engReadingResultPage/horn"; // 英语晨读结果页：喇叭
    public static final String C_ENG_READING_RESULT_PAGE_BACK = "/click/engReadingResultPage/back"; // 英语晨读结果页：返回
    public static final String C_ENG_READING_RESULT_PAGE_PLAY = "/click/engReadingResultPage/play"; // 英语晨读结果页：播放
    /**
     * "/click/engReadingResultPage/share" is a leading substring of the shareButton value on the
     * next line. Only equals separates the two.
     */
    public static final String C_ENG_READING_RESULT_PAGE_SHARE = "/click/engReadingResultPage/share"; // 英语晨读结果页：分享
    public static final String C_ENG_READING_RESULT_PAGE_SHARE_BUTTON = "/click/engReadingResultPage/shareButton"; // 英语晨读结果页：分享按钮
    public static final String C_ENG_READING_RESULT_PAGE_TRY = "/click/engReadingResultPage/try"; // 英语晨读结果页：试一试
    public static final String C_ENG_READING_RESULT_PAGE_CANCEL = "/click/engReadingResultPage/cancel";// 英语晨读结果页：取消
    /**
     * The changeKeypoint, badge and share values sit on examKeypointPage. The noOpen and begin
     * values sit on examReadyPage, and the sharing flow has its own page, examKeypointSharePage.
     */
    public static final String C_EXAM_KEYPOINT_PAGE_CHANGE_KEYPOINT = "/click/examKeypointPage/changeKeypoint";// 试卷知识点页：换知识点
    public static final String C_EXAM_KEYPOINT_PAGE_BADGE = "/click/examKeypointPage/badge";// 试卷知识点页：知识点徽章
    public static final String C_EXAM_READY_PAGE_NO_OPEN = "/click/examReadyPage/noOpen";// 试卷倒计时页：暂不开启
    public static final String C_EXAM_KEYPOINT_PAGE_SHARE = "/click/examKeypointPage/share";// 试卷知识点页：分享
    public static final String C_EXAM_READY_PAGE_BEGIN = "/click/examReadyPage/begin";// 试卷倒计时页：立即开始
    /**
     * "/click/entranceExam" is a leading substring of every "/click/entranceExamReport/" value.
     * Page tests for the entranceExam values such as startAnswer must therefore include the
     * trailing slash.
     */
    public static final String C_ENTRANCE_EXAM_START_ANSWER = "/click/entranceExam/startAnswer";// 入学考试：开始答题
    /**
     * The confirm and service values sit on iapPayRecharge, while consult and cancel sit on
     * iapRechargePending. The two pages share only the text "/click/iap".
     */
    public static final String C_IAP_PAY_RECHARGE_CONFIRM = "/click/iapPayRecharge/confirm"; // IAP支付充值页：确认支付
    public static final String C_IAP_PAY_RECHARGE_SERVICE = "/click/iapPayRecharge/service";// IAP支付充值页：服务条款
    public static final String C_IAP_RECHARGE_PENDING_CONSULT = "/click/iapRechargePending/consult";// IAP充值挂单页：咨询
    public static final String C_IAP_RECHARGE_PENDING_CANCEL = "/click/iapRechargePending/cancel";// IAP充值挂单页：取消

    public static final String C_DESKTOP_LONG_SWIPE_SWITCHING = "/click/desktop/longSwipeSwitching"; // 长滑切换
    public static final String C_DESKTOP_CONTENT = "/click/desktop/content"; // 桌面的内容点击
    /**
     * The editPersonalInfo page lists gradeReset, cityReset and provinceReset as elements.
     * gradeReset is also a page segment in the "/click/gradeReset/" values, so the same word takes
     * different positions in different paths.
     */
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
    public static final String C_EXPAND_PAGE_ENG_READING = "/click/expandPage/engReading"; //拓展页：英语晨读
    public static final String C_EXPAND_PAGE_PINYIN = "/click/expandPage/pinyin"; //拓展页：拼音
    public static final String C_EXPAND_PAGE_EXAM = "/click/expandPage/exam"; //拓展页：考试
    public static final String C_EXPAND_PAGE_CHECK = "/click/expandPage/check"; //拓展页：检查
    public static final String C_EPISODE_UNLOCK_POPUP_UNLOCK_TRIAL_LESSON = "/click/episodeUnlockPopup/unlockTrialLesson";// 解锁弹框: 解锁试听课
    /**
     * "/click/examResultShareWindows/share" is a leading substring of shareSucceed, and cancel is
     * a separate element. Counting share taps needs equals on the share value.
     */
    public static final String C_EXAM_RESULT_SHARE_WINDOWS_CANCEL = "/click/examResultShareWindows/cancel";//试卷结果页分享弹框: 取消分享
    public static final String C_EXAM_RESULT_SHARE_WINDOWS_SHARE = "/click/examResultShareWindows/share";//试卷结果页分享弹框: 分享
    public static final String C_EXAM_RESULT_SHARE_WINDOWS_SHARE_SUCCEED = "/click/examResultShareWindows/shareSucceed";//试卷结果页分享弹框: 分享成功
    public static final String C_EXAM_RESULT_PAGE_TRY = "/click/examResultPage/try";//试卷结果页: 试一试
    public static final String C_EXAM_RESULT_PAGE_BACK = "/click/examResultPage/back";//试卷结果页: 返回
    public static final String C_EXCHANGE_RESULT_VIEW_MY_COUPON = "/click/exchangeResult/viewMyCoupon";//兑换结果: 查看我的优惠券
    public static final String C_EXCHANGE_COUPON_EXCHANGE = "/click/exchangeCoupon/exchange";//兑换优惠券: 兑换
    /**
     * The four homePagePromotion elements share their page with no other constant. This page also
     * extends the leading "/click/homePage" text noted above.
     */
    public static final String C_HOME_PAGE_PROMOTION_HEAD_MAP = "/click/homePagePromotion/headMap";//首页促销活动：头图
    public static final String C_HOME_PAGE_PROMOTION_LESSON_CARD = "/click/homePagePromotion/lessonCard";//首页促销活动：课程卡片
    public static final String C_HOME_PAGE_PROMOTION_COLLAPSE = "/click/homePagePromotion/collapse";//首页促销活动：收起
    public static final String C_HOME_PAGE_PROMOTION_SEE_MORE = "/click/homePagePromotion/seeMore";//首页促销活动：查看更多
    /**
     * The gallery page holds album, timeline, video, photo and edit. Its delete flow uses two
     * other pages, galleryDeletePopup and galleryEdit, which a startsWith test on
     * "/click/gallery/" does not reach.
     */
    public static final String C_GALLERY_ALBUM = "/click/gallery/album";//图库：专辑
    public static final String C_GALLERY_TIMELINE = "/click/gallery/timeline";//图库：时间轴
    public static final String C_GALLERY_VIDEO = "/click/gallery/video";//图库：视频
    public static final String C_GALLERY_PHOTO = "/click/gallery/photo";//图库：照片
    public static final String C_GALLERY_EDIT = "/click/gallery/edit";//图库：编辑
    public static final String C_GROUP_LEVEL_CHOOSE_SUBJECT = "/click/groupLevel/chooseSubject";// 群组等级页: 选择科目
    public static final String C_GROUP_LEVEL_MORE_SUBJECT = "/click/groupLevel/moreSubject";// 群组等级页: 更多科目
    public static final String C_GROUP_LEVEL_PACKUP = "/click/groupLevel/packup";// 群组等级页: 收起
    /**
     * The element PYQ is in capitals, and the weiXin element below has a capital X, unlike the
     * shareToWeixin element of checkResultPage. Paths compare case-sensitively, so these casings
     * must be kept as written.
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
     * "/click/entranceExam/enterExam" is a leading substring of the enterExamLate value a few
     * lines below. The exam element is a separate value again.
     */
    public static final String C_ENTRANCE_EXAM_EXAM = "/click/entranceExam/exam";// 入学考试：考试
    public static final String C_ENTRANCE_EXAM_ENTER_QQ_GROUP = "/click/entranceExam/enterQQGroup";// 入学考试：进入QQ群
    public static final String C_ENTRANCE_EXAM_REGISTER = "/click/entranceExam/register";// 入学考试：报名
    public static final String C_ENTRANCE_EXAM_ENTER_EXAM = "/click/entranceExam/enterExam";// 入学考试：进入考试
    public static final String C_ENTRANCE_EXAM_ENTER_EXAM_LATE = "/click/entranceExam/enterExamLate";// 入学考试：迟到入场
    public static final String C_ENTRANCE_EXAM_REPORT_SCORE_LINE = "/click/entranceExamReport/scoreLine";// 入学报告页：分数线
    public static final String C_ENTRANCE_EXAM_REPORT_GROUP_CELL = "/click/entranceExamReport/groupCell";// 入学报告页：群组单元格
    public static final String C_ENTRANCE_EXAM_REPORT_GROUP_LESSON = "/click/entranceExamReport/groupLesson";// 入学报告页：群组课程
    public static final String C_ENTRANCE_EXAM_REPORT_LESSON_CELL = "/click/entranceExamReport/lessonCell";// 入学报告页：课程单元格
    public static final String C_ENTRANCE_EXAM_REPORT_SOLUTION = "/click/entranceExamReport/solution";// 入学报告页：查看解析
    public static final String C_DETAINMENT_POP_UP_QUIT = "/click/detainmentPopUp/quit";// 挽留对话框：离开
    public static final String C_DETAINMENT_POP_UP_THINK = "/click/detainmentPopUp/think";// 挽留对话框：再想想
    /**
     * The word feedbackRecord is the page segment here but the element segment of the next value,
     * under the feedback page. Grouping by index 2 puts these two values on different pages.
     */
    public static final String C_FEEDBACK_RECORD_RECORD = "/click/feedbackRecord/record";// 反馈记录：记录
    public static final String C_FEEDBACK_FEEDBACK_RECORD = "/click/feedback/feedbackRecord";// 反馈：反馈记录
    public static final String C_FEEDBACK_SUBMIT = "/click/feedback/submit";// 反馈：提交
    public static final String C_GALLERY_DELETE_POPUP_CONFIRM = "/click/galleryDeletePopup/confirm";// 图库删除弹框：确认
    public static final String C_GALLERY_DELETE_POPUP_CANCEL = "/click/galleryDeletePopup/cancel";// 图库删除弹框：取消
    public static final String C_GALLERY_EDIT_DELETE = "/click/galleryEdit/delete";// 图库编辑状态：删除
    /**
     * The confirm and cancel values on factoryResetPopup are separate strings from the general
     * factoryReset value above. A search on the text "factoryReset" would match all three.
     */
    public static final String C_FACTORY_RESET_POPUP_CONFIRM = "/click/factoryResetPopup/confirm";// 恢复出厂设置弹框：确认
    public static final String C_FACTORY_RESET_POPUP_CANCEL = "/click/factoryResetPopup/cancel";// 恢复出厂设置弹框：取消
    public static final String C_FINISH_EDIT_POPUP_SAVE_AS_NEW = "/click/finishEditPopup/saveAsNew";// 完成编辑弹框：另存为新照片
    public static final String C_FINISH_EDIT_POPUP_MODIFY_ON_ORIGINAL = "/click/finishEditPopup/modifyOnOriginal";// 完成编辑弹框：覆盖原图
    public static final String C_EVALUATE_CANCEL = "/click/evaluate/cancel";// 评价：取消
    /**
     * The embedUpdatePopup and embedForceUpdate pages both have an updateNow element. Only the
     * page segment separates the optional update from the forced one.
     */
    public static final String C_EMBED_UPDATE_POPUP_UPDATE_NOW = "/click/embedUpdatePopup/updateNow";// 内置软件更新弹框：立即更新
    public static final String C_EMBED_UPDATE_POPUP_CANCEL = "/click/embedUpdatePopup/cancel";// 内置软件更新弹框：取消
    public static final String C_EMBED_FORCE_UPDATE_UPDATE_NOW = "/click/embedForceUpdate/updateNow";// 内置软件强制更新：立即更新
    public static final String C_FOLLOW_WECHAT_OFFICIAL_ACCOUNT_COPY_ACCOUNT = "/click/followWechatOfficialAccount/copyAccount";// 关注微信公众号：复制帐号
    /**
     * This value has no element segment, so splitting gives three parts: an empty string, click
     * and forgetPassword. Code that reads index 3 as the element would throw
     * ArrayIndexOutOfBoundsException here.
     */
    public static final String C_FORGET_PASSWORD = "/click/forgetPassword";// 忘记密码
    /**
     * The element IKnow begins with two capitals and is case-sensitive like every other segment.
     */
    public static final String C_FULL_STORAGE_POPUP_I_KNOW = "/click/fullStoragePopup/IKnow";// 存储空间已满弹框：我知道了
    /**
     * The four firstAnime values sit on their own page. They are not matched by "/click/anime/" or
     * by the againAnime page, despite the shared word.
     */
    public static final String C_FIRST_ANIME_CANCEL_EXIT = "/click/firstAnime/cancelExit";// 开机 Anime：取消退出
    public static final String C_FIRST_ANIME_EXIT = "/click/firstAnime/exit";// 开机 Anime：退出
    public static final String C_FIRST_ANIME_PAUSE = "/click/firstAnime/pause";// 开机 Anime：暂停
    public static final String C_FIRST_ANIME_RETURN = "/click/firstAnime/return";// 开机 Anime：返回
    public static final String C_FUNC_AREA_CHANGE_TAB = "/click/funcArea/changeTab";// 功能区切换标签
    /**
     * This page segment is gradeset in lowercase, while the next line uses gradeSet. These are
     * different strings, so grouping by exact page segment puts the two values under separate
     * pages.
     */
    public static final String C_GRADESET_GRADE = "/click/gradeset/grade";// 年级设置：年级
    public static final String C_GRADE_SET_SKIP = "/click/gradeSet/skip";// 年级设置：跳过
    /**
     * The city, close and grade values sit on the gradeReset page, where gradeReset is the page
     * segment. The editPersonalInfo gradeReset value uses the same word as an element.
     */
    public static final String C_GRADE_RESET_CITY = "/click/gradeReset/city";// 年级重置：城市
    public static final String C_GRADE_RESET_CLOSE = "/click/gradeReset/close";// 年级重置：关闭
    public static final String C_GRADE_RESET_GRADE = "/click/gradeReset/grade";// 年级重置：年级
    /**
     * "closeOnlyReadAdminMessage" ends with "OnlyReadAdminMessage", but the next value's element
     * starts with a lowercase o. A case-sensitive suffix test on "onlyReadAdminMessage" therefore
     * matches only the next value.
     */
    public static final String C_GROUP_DETAIL_CLOSE_ONLY_READ_ADMIN_MESSAGE = "/click/groupDetail/closeOnlyReadAdminMessage";// 群详情：关闭只看管理员消息
    public static final String C_GROUP_DETAIL_ONLY_READ_ADMIN_MESSAGE = "/click/groupDetail/onlyReadAdminMessage";// 群详情：只看管理员消息
    public static final String C_GROUP_DETAIL_LESSON_HOME_PAGE = "/click/groupDetail/lessonHomePage";// 群详情：课程主页
    /**
     * This sendMessage value and the cancel value nest under groupMember, and the plain
     * groupMember value two lines down is a leading substring of both. The groupChat member values
     * further down use the page groupChat and the sub-level member.
     */
    public static final String C_GROUP_DETAIL_GROUP_MEMBER_SEND_MESSAGE = "/click/groupDetail/groupMember/sendMessage";// 群详情成员：发消息
    public static final String C_GROUP_DETAIL_GROUP_MEMBER_CANCEL = "/click/groupDetail/groupMember/cancel";// 群详情成员：取消
    public static final String C_GROUP_DETAIL_GROUP_MEMBER = "/click/groupDetail/groupMember";// 群详情：群成员
    public static final String C_GROUP_DETAIL_GROUP_ANNOUNCEMENT = "/click/groupDetail/groupAnnouncement";// 群详情：群公告
    public static final String C_GROUP_CHAT_MEMBER_SEND_MESSAGE = "/click/groupChat/member/sendMessage";// 群聊成员：发消息
    public static final String C_GROUP_CHAT_MEMBER_CANCEL = "/click/groupChat/member/cancel";// 群聊成员：取消
    public static final String C_GROUP_CHAT_MEMBER_GAG = "/click/groupChat/member/gag";// 群聊成员：禁言
    public static final String C_GROUP_CHAT_GROUP_DETAIL = "/click/groupChat/groupDetail";// 群聊界面：群详情
    /**
     * The four groupClass values share one page. "startInteraction" and "endInteraction" end in
     * "Interaction" with a capital I, so a case-sensitive suffix test on "interaction" matches
     * only the plain interaction value.
     */
    public static final String C_GROUP_CLASS_RANKING_LIST_CLOSE = "/click/groupClass/rankingListClose";// 排行榜：关闭
    public static final String C_GROUP_CLASS_START_INTERACTION = "/click/groupClass/startInteraction";// 群直播课界面：开始互动
    public static final String C_GROUP_CLASS_END_INTERACTION = "/click/groupClass/endInteraction";// 群直播课界面：停止互动
    public static final String C_GROUP_CLASS_INTERACTION = "/click/groupClass/interaction";// 群直播课界面：互动

    /**
     * From here the values use the kind segment event instead of click, and names switch to the E_
     * prefix. Index 1 of the split path, click or event, is enough to tell the two families apart.
     */
    public static final String E_PRECLASS_VIDEO_DISPLAY = "/event/preclassVideo/display";
    /**
     * The downloadTime and display values share the popup page. The updateDownloadedPopup value
     * further down sits on a page of its own.
     */
    public static final String E_POPUP_DOWNLOAD_TIME  = "/event/popup/downloadTime";
    public static final String E_POPUP_DISPLAY  = "/event/popup/display";

    /**
     * No value contains a placeholder or parameter, so a duration path such as this one only names
     * the measurement. Any measured amount cannot be carried inside the string.
     */
    public static final String E_READ_GUIDE_DURATION = "/event/readGuide/duration";

    public static final String E_TUTORIAL_BANNER = "/event/tutorial/banner";

    // 个人中心课程推荐
    public static final String E_PERSONAL_RECOMMEND_DISPLAY = "/event/personal/recommendDisplay";
    /**
     * "/event/personal/recommendDisplay" is a leading substring of the DoubleEntrance value on
     * this line. Only equals separates the two display events, while recommendGemDisplay differs
     * from them after "recommend".
     */
    public static final String E_PERSONAL_RECOMMEND_DISPLAY_DOUBLE_ENTRANCE = "/event/personal/recommendDisplayDoubleEntrance";
    public static final String E_PERSONAL_RECOMMEND_GEM_DISPLAY = "/event/personal/recommendGemDisplay";

    /**
     * This event page, updateDownloadedPopup, is distinct from the click pages appUpdatePopup and
     * embedUpdatePopup. Click and event values never share a page segment match, because index 1
     * differs.
     */
    public static final String E_UPDATE_DOWNLOADED_POPUP_DISPLAY = "/event/updateDownloadedPopup/display";

    // 下载统计
    public static final String E_PLAYBACK_DOWNLOAD_DIFFERENT = "/event/playbackDownload/different";
    /**
     * The same and different values form a pair under playbackDownload. Each is a full path with
     * no shared suffix beyond the page.
     */
    public static final String E_PLAYBACK_DOWNLOAD_SAME= "/event/playbackDownload/same";


    // 辅导老师平板相关统计项
    public static final String E_TUTOR_PAD_CONNECT_HEAHEST = "/event/tutorPad/connectHeahest";
    /**
     * The powerOn and powerOff values share the leading text "/event/tutorPad/power". Only their
     * final characters differ, so matching either one needs the full string.
     */
    public static final String E_TUTOR_PAD_RESTART = "/event/tutorPad/restart";
    public static final String E_TUTOR_PAD_POWER_ON = "/event/tutorPad/powerOn";
    public static final String E_TUTOR_PAD_POWER_OFF = "/event/tutorPad/powerOff";
    /**
     * The constant name splits W_LAN, but the value keeps WLANConnection as one capitalised word.
     * "WLANConnection" and "WLANDisconnection" differ after "WLAN", so neither is a prefix of the
     * other.
     */
    public static final String E_TUTOR_PAD_W_LAN_CONNECTION = "/event/tutorPad/WLANConnection";
    public static final String E_TUTOR_PAD_W_LAN_DISCONNECTION = "/event/tutorPad/WLANDisconnection";
    public static final String E_TUTOR_PAD_NOTIFICATION_RECEIVED = "/event/tutorPad/notificationReceived";
    public static final String E_TUTOR_PAD_LOCK_SCREEN = "/event/tutorPad/lockScreen";
    /**
     * "unlockScreen" ends with "lockScreen", so endsWith("lockScreen") matches both screen events.
     * endsWith("/lockScreen") matches only the lock event.
     */
    public static final String E_TUTOR_PAD_UNLOCK_SCREEN = "/event/tutorPad/unlockScreen";

    // 手机静态存储存储检查相关
    public static final String E_SAVE_LOCATIONG_DISPLAY = "/event/saveLocationg/display";
    /**
     * The saveLocationg values and the saveLocationLost value are on different pages, yet
     * "/event/saveLocation" is a leading substring of both. Page tests need the full segment with
     * its trailing slash.
     */
    public static final String E_SAVE_LOCATIONG_SUCCESS = "/event/saveLocationg/success";
    public static final String E_SAVE_LOCATIONG_FAILED = "/event/saveLocationg/failed";
    public static final String E_SAVE_LOCATION_LOST_DISPLAY = "/event/saveLocationLost/display";
    public static final String E_SETTING_SAVE_LOCATION = "/event/setting/saveLocation";
    /**
     * "/event/setting/saveLocation" is a leading substring of this saveLocationRed value. Counting
     * the plain saveLocation event needs equals.
     */
    public static final String E_SETTING_SAVE_LOCATION_RED = "/event/setting/saveLocationRed";

    // 电话状态读取权限检查
    public static final String E_READ_PHONE_STATE_STATUS = "/event/readPhoneState/status";

    // 写汉字相关
    public static final String E_WRITE_CHINESE_HOME_PAGE_DISPLAY = "/event/writeChineseHomePage/display";
    public static final String E_WRITE_CHINESE_READY_PAGE_DISPLAY = "/event/writeChineseReadyPage/display";
    public static final String E_WRITE_CHINESE_PAGE_DISPLAY = "/event/writeChinesePage/display";
    /**
     * The changeGrade element shares writeChinesePage with the display value above it. Every other
     * writeChinese value ends in display except the poster value on the result page.
     */
    public static final String E_WRITE_CHINESE_PAGE_CHANGE_GRADE = "/event/writeChinesePage/changeGrade";
    public static final String E_WRITE_CHINESE_RESULT_PAGE_DISPLAY = "/event/writeChineseResultPage/display";
    public static final String E_WRITE_CHINESE_RESULT_PAGE_POSTER = "/event/writeChineseResultPage/poster";

    // 拼音练习
    public static final String E_PINYIN_PRACTICE_PAGE_DISPLAY = "/event/pinyinPracticePage/display";

    // 识字挑战
    public static final String E_RECOGNITION_CHALLENGE_WRITE_PAGE_PRESS_COMPLETE = "/event/recognitionChallengeWritePage/pressComplete";
    /**
     * The write and read challenge events use different page segments and different elements,
     * pressComplete and recordComplete. They share only the leading text
     * "/event/recognitionChallenge".
     */
    public static final String E_RECOGNITION_CHALLENGE_READ_PAGE_RECORD_COMPLETE = "/event/recognitionChallengeReadPage/recordComplete";

    //拼音认识和认读
    public static final String E_PINYIN_RECOGNITION_HOME_PAGE_PINYIN = "/event/pinyinRecognitionHomePage/pinyin";
    public static final String E_PINYIN_RECOGNITION_HOME_PAGE_GUIDE_PAGE = "/event/pinyinRecognitionHomePage/guidePage";
    /**
     * The result event sits on pinyinRecognitionResultAnimation. The two values above sit on
     * pinyinRecognitionHomePage, so "/event/pinyinRecognition" is their only common start.
     */
    public static final String E_PINYIN_RECOGNITION_RESULT_ANIMATION_RESULT = "/event/pinyinRecognitionResultAnimation/result";

    // 测试题知识点讲解弹窗
    public static final String E_QUIZ_ANIMATION_POP_UP = "/event/quizAnimation/PopUp";

    // 声音投票
    public static final String E_VOICE_VOTE_ANSWER = "/event/voiceVote/answer";

    /**
     * The studentPhotoLiveExercise page here and the studentLiveExercise page of the submit event
     * further down differ only by Photo. Neither page name is a leading substring of the other.
     */
    public static final String  E_STUDENT_PHOTO_LIVE_EXERCISE_LOAD_STATUS = "/event/studentPhotoLiveExercise/loadStatus";

    public static final String E_SHOW_RANK_END = "/event/showRank/end";
    public static final String E_TRIAL_LESSON_DURATION = "/event/trialLesson/duration";
    /**
     * The videoLoadFail display value and the trialLesson duration value above sit on separate
     * pages, alongside the showRank end value. Each of the three is a single, unrelated event.
     */
    public static final String E_VIDEO_LOAD_FAIL_DISPLAY = "/event/videoLoadFail/display";

    public static final String E_SMALL_WINDOW_LIVE_DISPLAY = "/event/smallWindowLive/display";
    /**
     * The smallWindowLive and xiaoLargeLive display events sit on separate pages. Only the final
     * display segment is common to them.
     */
    public static final String E_XIAO_LARGE_LIVE_DISPLAY = "/event/xiaoLargeLive/display";

    public static final String E_REPLAY_CARD_ENTRANCE_DISPLAY = "/event/replayCardEntrance/display";
    /**
     * "/event/replayCard" is a leading substring of the replayCardEntrance page above. A
     * page-level test on the plain card must include the trailing slash.
     */
    public static final String E_REPLAY_CARD_DISPLAY = "/event/replayCard/display";

    public static final String E_VIEW_CARD_COURSEWARE = "/event/viewCard/courseware";
    /**
     * The courseware and report events share the viewCard page and are separated only by their
     * final segment.
     */
    public static final String E_VIEW_CARD_REPORT = "/event/viewCard/report";

    /**
     * This event has no element segment, so splitting gives three parts, as with the
     * forgetPassword click.
     */
    public static final String E_SIGNUP_COMPLETE = "/event/signupComplete";

    public static final String E_ORDER_ADDRESS_NONE_ADDRESS = "/event/orderAddress/noneAddress";
    /**
     * The orderAddress page has noneAddress, noneCaution, tooMuch, display and three success
     * events. The paymentAddress page further down repeats the same success events but has no
     * noneCaution or display values.
     */
    public static final String E_ORDER_ADDRESS_NONE_CAUTION = "/event/orderAddress/noneCaution";
    public static final String E_ORDER_ADDRESS_TOO_MUCH = "/event/orderAddress/tooMuch";
    /**
     * The success events nest one level deeper, under newAddress, editAddress and deleteAddress,
     * so splitting gives five parts. Grouping by the last segment alone merges all three actions
     * into success.
     */
    public static final String E_ORDER_ADDRESS_NEW_ADDRESS_SUCCESS = "/event/orderAddress/newAddress/success";
    public static final String E_ORDER_ADDRESS_EDIT_ADDRESS_SUCCESS = "/event/orderAddress/editAddress/success";
    public static final String E_ORDER_ADDRESS_DELETE_ADDRESS_SUCCESS = "/event/orderAddress/deleteAddress/success";
    public static final String E_ORDER_ADDRESS_DISPLAY = "/event/orderAddress/display";
    public static final String E_ORDER_DETAIL_DISPLAY = "/event/orderDetail/display";

    public static final String E_SERVICE_LOGIN_DISPLAY = "/event/service/loginDisplay";

    // 教师主页
    public static final String E_TEACHER_PROFILE_TEACHER_DISPLAY = "/event/teacherProfile/teacherDisplay";
    /**
     * "/event/teacherProfile" is a leading substring of the teacherProfileProduction page below.
     * Page tests for these teacherProfile events need "/event/teacherProfile/" with the slash.
     */
    public static final String E_TEACHER_PROFILE_TEACHER_COMMENT_DISPLAY = "/event/teacherProfile/teacherCommentDisplay";
    public static final String E_TEACHER_PROFILE_MOMENT_LIST_DISPLAY = "/event/teacherProfile/momentListDisplay";
    public static final String E_TEACHER_PROFILE_ALL_LESSON_LIST_DISPLAY = "/event/teacherProfile/allLessonListDisplay";
    public static final String E_TEACHER_PROFILE_DURATION = "/event/teacherProfile/duration";
    public static final String E_TEACHER_PROFILE_OVERVIEW_DISPLAY = "/event/teacherProfile/overviewDisplay";
    public static final String E_TEACHER_PROFILE_PRODUCTION_DISPLAY = "/event/teacherProfileProduction/display";
    public static final String E_TEACHER_PROFILE_NEW_DISPLAY = "/event/teacherProfile/newDisplay";

    //分享登录注册
    public static final String E_SHARE_LOGIN_FAIL = "/event/shareLoginFail";
    /**
     * shareLoginFail and shareLoginSuccess have no page segment of their own. Each is a single
     * segment after event, so splitting gives three parts.
     */
    public static final String E_SHARE_LOGIN_SUCCESS = "/event/shareLoginSuccess";

    //学生视频
    public static final String E_STUDENT_VIDEO_DISPLAY = "/event/studentVideo/display";
    /**
     * The studentVideo and studentVideoCommunication display events differ in the page segment.
     * "/event/studentVideo" is a leading substring of both.
     */
    public static final String E_STUDENT_VIDEO_COMMUNICATION_DISPLAY = "/event/studentVideoCommunication/display";

    //系列精品课
    public static final String E_SERIAL_COURSE_INTRODISPLAY = "/event/serial/courseIntrodisplay";
    public static final String E_SERIAL_COURSE_OUTLINE_DISPLAY = "/event/serial/courseOutlineDisplay";
    public static final String E_SERIAL_TEACHER_INTRO_DISPLAY = "/event/serial/teacherIntroDisplay";
    public static final String E_SERIAL_TEACHER_COMMENT_DISPLAY = "/event/serial/teacherCommentDisplay";
    /**
     * The element OverviewDisplay begins with a capital O, unlike the other serial elements. Paths
     * are case-sensitive, so the capital must be kept.
     */
    public static final String E_SERIAL_OVERVIEW_DISPLAY = "/event/serial/OverviewDisplay";
    //搜索课程
    public static final String E_SEARCH_SUCCESS = "/event/search/success";
    /**
     * The search success and fail events sit under one page. Each value is a full path on its own,
     * with no measurement carried in the string.
     */
    public static final String E_SEARCH_FAIL = "/event/search/fail";


    //支付流程相关, 以shareactivity/ 为共享活动相关
    public static final String E_PAY_RESULT_LESSON_SUCCESS = "/event/payResult/lesson/success";
    /**
     * These payResult values form a chain of leading substrings.
     * "/event/payResult/lesson/shareActivity" is a prefix of its own success value, and
     * "/event/payResult/lesson" starts the lesson events but not
     * "/event/payResult/lessonwithQQ/success" after the slash. Counting one outcome needs equals.
     */
    public static final String E_PAY_RESULT_LESSON_FAIL = "/event/payResult/lesson/fail";
    public static final String E_PAY_RESULT_LESSON_SHARE_ACTIVITY = "/event/payResult/lesson/shareActivity";
    public static final String E_PAY_RESULT_LESSON_SHARE_ACTIVITY_SUCCESS = "/event/payResult/lesson/shareActivity/success";
    public static final String E_PAY_RESULT_LESSONWITH_QQ_SUCCESS = "/event/payResult/lessonwithQQ/success";

    /**
     * "/event/splash" is a leading substring of the splashScreenResponded event on this line. The
     * splash display event further down uses the separate page segment splash.
     */
    public static final String E_SPLASH_SCREEN_RESPONDED = "/event/splashScreenResponded";
    /**
     * "/event/push" is a leading substring of pushArrived, pushAccepted and the push/groupChat
     * event. Only the last of these treats push as its own page segment.
     */
    public static final String E_PUSH_ARRIVED = "/event/pushArrived";
    public static final String E_PUSH_ACCEPTED = "/event/pushAccepted";
    public static final String E_PUSH_GROUP_CHAT = "/event/push/groupChat";
    public static final String E_REGISTER_TUTOR_NEW_USER = "/event/register/tutorNewUser";
    public static final String E_SPLASH_DISPLAY = "/event/splash/display";


    /**
     * Each playback page (zhongSmallOnlinePlayback, zhongSmallOfflinePlayback,
     * zhongLargeOnlinePlayback and zhongLargeOfflinePlayback) has display and duration events, and
     * some also have frequentMark or chatDuration. "chatDuration" ends in "Duration" with a
     * capital D, so endsWith("/duration") counts only the plain duration events.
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
    /**
     * The zhongLargeLive page has the largest set of events, including the two rank views and
     * three exit modes. The exit values recur under the playback pages further down, where an
     * exitSpeed event is added.
     */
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
     * The followTeacher and exit events repeat across the online and offline playback pages. Each
     * page-and-event pair is its own constant, so a handler shared between the two modes must pick
     * the right one.
     */
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_FOLLOW_TEACHER = "/event/zhongLargeOnlinePlayback/followTeacher";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_EXIT_AVOID_DISTURB = "/event/zhongLargeOnlinePlayback/exitAvoidDisturb";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_EXIT_NIGHT_MODE = "/event/zhongLargeOnlinePlayback/exitNightMode";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_EXIT_DAY_MODE = "/event/zhongLargeOnlinePlayback/exitDayMode";
    public static final String E_ZHONG_LARGE_ONLINE_PLAYBACK_EXIT_SPEED = "/event/zhongLargeOnlinePlayback/exitSpeed";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_FOLLOW_TEACHER = "/event/zhongLargeOfflinePlayback/followTeacher";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_EXIT_AVOID_DISTURB = "/event/zhongLargeOfflinePlayback/exitAvoidDisturb";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_EXIT_NIGHT_MODE = "/event/zhongLargeOfflinePlayback/exitNightMode";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_EXIT_DAY_MODE = "/event/zhongLargeOfflinePlayback/exitDayMode";
    public static final String E_ZHONG_LARGE_OFFLINE_PLAYBACK_EXIT_SPEED = "/event/zhongLargeOfflinePlayback/exitSpeed";

    /**
     * The zhongSmallLive page has duration, onMic, sendMessage, frequentMark and three exit
     * events. Its playback pages further down repeat the exit events with an added exitSpeed.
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
     * The paymentAddress events mirror the orderAddress ones under a different page, so code
     * handling both address pages needs both constants for each outcome.
     */
    public static final String E_PAYMENT_ADDRESS_NONE_ADDRESS = "/event/paymentAddress/noneAddress";
    public static final String E_PAYMENT_ADDRESS_TOO_MUCH = "/event/paymentAddress/tooMuch";
    public static final String E_PAYMENT_ADDRESS_NEW_ADDRESS_SUCCESS = "/event/paymentAddress/newAddress/success";
    public static final String E_PAYMENT_ADDRESS_EDIT_ADDRESS_SUCCESS = "/event/paymentAddress/editAddress/success";
    public static final String E_PAYMENT_ADDRESS_DELETE_ADDRESS_SUCCESS = "/event/paymentAddress/deleteAddress/success";


    /**
     * The discountPopUp and display events share the paymentPending page. The display value has no
     * counterpart on the payResult page, whose h5Module event is declared next.
     */
    public static final String E_PAYMENT_PENDING_DISCOUNT_POP_UP = "/event/paymentPending/discountPopUp";
    public static final String E_PAYMENT_PENDING_DISPLAY = "/event/paymentPending/display";


    /**
     * This payResult event sits beside the lesson chain above but has a single element after the
     * page. Splitting gives four parts, against five or six for the lesson events.
     */
    public static final String E_PAY_RESULT_H5_MODULE = "/event/payResult/h5Module";

    public static final String E_TEENAGERS_POP_UP_DISPLAY = "/event/teenagersPopUp/display";

    /**
     * The finishSpeak element belongs to the speakingPractice page. Its value is a single fixed
     * path with no measured amount in the string.
     */
    public static final String E_SPEAKING_PRACTICE_FINISH_SPEAK = "/event/speakingPractice/finishSpeak";

    public static final String E_PRIVATE_AGREEMENT_CONSULT_PAGE_VIEW = "/event/privateAgreementConsult/pageView";

    public static final String E_SHOPPING_CART_CART_RECOMMEND_LIST = "/event/shoppingCart/cartRecommendList";
    /**
     * The primaryGroupLive and samllLive display events sit on their own pages and share only the
     * final display segment with the other display events.
     */
    public static final String E_PRIMARY_GROUP_LIVE_DISPLAY = "/event/primaryGroupLive/display";
    public static final String E_SAMLL_LIVE_DISPLAY = "/event/samllLive/display";

    /**
     * The retry, notclear and autoClose events share the voiceInput page. The element notclear is
     * all lowercase, while autoClose has a capital C.
     */
    public static final String E_VOICE_INPUT_RETRY = "/event/voiceInput/retry";
    public static final String E_VOICE_INPUT_NOTCLEAR = "/event/voiceInput/notclear";
    public static final String E_VOICE_INPUT_AUTO_CLOSE = "/event/voiceInput/autoClose";

    /**
     * The phonicsChallenge events span a home page (result and drag) and a result page (display,
     * result and poster). The element result appears on both pages, so the page segment decides
     * which one an event came from.
     */
    public static final String E_PHONICS_CHALLENGE_HOME_PAGE_RESULT = "/event/phonicsChallengeHomePage/result";
    public static final String E_PHONICS_CHALLENGE_HOME_PAGE_DRAG = "/event/phonicsChallengeHomePage/drag";
    public static final String E_PHONICS_CHALLENGE_RESULT_PAGE_DISPLAY = "/event/phonicsChallengeResultPage/display";
    public static final String E_PHONICS_CHALLENGE_RESULT_PAGE_RESULT = "/event/phonicsChallengeResultPage/result";
    public static final String E_PHONICS_CHALLENGE_RESULT_PAGE_POSTER = "/event/phonicsChallengeResultPage/poster";

    //隐私协议弹窗
    public static final String E_PRIVATE_AGREEMENT_DISPLAY = "/event/privateAgreement/display";

    //家长监护
    public static final String E_PARENTAL_SUPERVISION = "/event/parentalSupervision";
    /**
     * "/event/parentalSupervision" is a leading substring of every value in this group, including
     * parentalSupervisionSuccess, parentalSupervisionFail and the parentalSupervisionExplain
     * pages, since no slash separates those suffixes. Counting the plain supervision event needs
     * equals.
     */
    public static final String E_PARENTAL_SUPERVISION_PAGE_VIEW = "/event/parentalSupervision/pageView";
    public static final String E_PARENTAL_SUPERVISION_SUCCESS = "/event/parentalSupervisionSuccess";
    public static final String E_PARENTAL_SUPERVISION_FAIL = "/event/parentalSupervisionFail";
    /**
     * The two parentalSupervisionExplain events, pageView and end, are the only ones here that sit
     * under that page. A page test of "/event/parentalSupervisionExplain/" picks out just these
     * two.
     */
    public static final String E_PARENTAL_SUPERVISION_EXPLAIN_PAGE_VIEW = "/event/parentalSupervisionExplain/pageView";
    public static final String E_PARENTAL_SUPERVISION_EXPLAIN_END = "/event/parentalSupervisionExplain/end";

}
