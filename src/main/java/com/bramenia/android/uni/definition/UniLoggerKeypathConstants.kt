/*
 * Holds string constants and small builders for hierarchical paths. Keys gives camelCase field
 * names, and Urls gives slash-prefixed base paths plus composite paths of the form
 * base/keypath/event. Composite paths are const vals built from string templates over other const
 * vals, so their text is fixed at compile time. Any other path under a base comes from that base's
 * same-named function, which joins extra segments through url. Nothing here holds mutable state,
 * so no call order is required.
 */
package com.bramenia.android.uni.definition

import kotlin.jvm.JvmStatic

/**
 * A Kotlin object with no members of its own. It only scopes the two nested objects, so callers
 * write UniLoggerKeypathConstants.Keys.X or UniLoggerKeypathConstants.Urls.X unless they import
 * the nested object.
 */
object UniLoggerKeypathConstants {

    /**
     * Each value is the camelCase form of its constant's name; for example, TEAM_ID is "teamId".
     * As const vals they are inlined where they are used, so a changed value reaches a caller only
     * after that caller is recompiled.
     */
    object Keys {
        /**
         * 音视频功能类键值
         */
        const val AUDIO_ENABLE = "audioEnable"
        const val VIDEO_ENABLE = "videoEnable"
        const val MUTE_TYPE = "muteType" // 禁言类型
        const val AUTHORIZED = "authorized" // 授权类键值，如相机、麦克风等授权结果

        /**
         * 错误类键值
         */
        const val ERROR_CODE = "errorCode"
        const val MESSAGE = "message"

        // 一些常用id
        const val TEAM_ID = "teamId"
        const val PAGE_ID = "pageId"
        const val QUIZ_ID = "quizId" // 习题容器的id
        const val EPISODE_ID = "episodeId"

        // 习题
        const val SOURCE_TYPE = "sourceType" // 习题容器来源
        const val QUIZ_TYPE = "quizType" // 习题类型

        // sign in
        const val CARD_ID = "cardId"
        const val IS_REPLAY = "isReplay"
        const val IS_CONCENTRATION = "isConcentration"
    }

    /**
     * Each single-segment base path starts with one slash and has no trailing slash, so the
     * templates and url can append "/segment" without producing a double slash. Every composite
     * constant in this object follows the pattern base + "/keypath/" + event.
     */
    object Urls {

        /**
         * Changing a base value also changes every composite constant templated from it. It also
         * changes every string returned by its same-named function, since both read this constant.
         */
        const val AUDIO_MIC = "/audioMic"
        const val BALLOT = "/ballot"
        const val CART = "/cart"
        const val COMMON_WEBVIEW = "/commonWebview"
        const val CONCENTRATION_CHECK = "/concentrationCheck"
        const val CUSTOMER_SERVICE = "/customerService"
        const val ENGINE_WRAPPER = "/engineWrapper"
        const val EXCERCISE_VIDEO_PLAYER = "/excerciseVideoPlayer"
        const val GESTURE_INTERACTION = "/gestureInteraction"
        const val GROUP_COMMUNICATION = "/groupCommunication"
        const val GROUP_DIALOGUE = "/groupDialogue"
        const val GROUP_PK = "/groupPK"
        const val GROUP_STUDENT_VIDEO = "/groupStudentVideo"
        const val HOME_PAGE = "/homePage"
        const val INSERT_SHAPE = "/insertShape"
        const val KEYNOTE = "/keynote"
        const val LESSON_DETAIL = "/lessonDetail"
        const val LESSON_HOME = "/lessonHome"
        const val LOGIN = "/login"
        const val MARK = "/mark"
        const val MENTOR_QA = "/mentorQA"
        const val MY_COURSE_LIST = "/myCourseList"
        const val ORDER = "/order"
        const val PAYMENT = "/payment"
        const val PROTO_WEBVIEW = "/protoWebview"
        const val QUIZ = "/quiz"
        const val RADIO = "/radio"
        const val RANK = "/rank"
        const val REPLAY = "/replay"
        const val SCREEN_CAPTURE = "/screenCapture"
        const val SETTING = "/setting"
        const val SIGN_IN = "/signIn"
        const val SPEAKING = "/speaking"
        const val SPEECH_INPUT = "/speechInput"
        const val STROKE = "/stroke"
        const val STUDENT_VIDEO_COLLECTION = "/studentVideoCollection"
        const val TEACHER_VIDEO = "/teacherVideo"
        const val TEAM_BATTLE = "/teamBattle"
        const val VIDEO_EXCERCISE = "/videoExcercise"
        const val VIDEO_MIC = "/videoMic"
        const val CHAT = "/chat"
        const val ROOM = "/room"
        const val CLASS_ANIMATION = "/classAnimation"
        const val VIDEO_COMMUNICATION = "/videoCommunication"
        const val WEB_APP = "/webApp"
        const val WEB_APP_RUNTIME = "/webAppRuntime"
        const val WEB_APP_LOAD = "/webAppLoad"
        const val WEB_APP_DOWNLOAD = "/webAppDownload"
        const val WEB_APP_UNZIP = "/webAppUnzip"
        const val INFRA_COMPOSED = "/infraComposed"
        const val ADMIN_LOGIN = "/adminLogin"
        /**
         * APP is read by the three lifecycle templates just below; for example, APP_KEYPATH_LAUNCH
         * resolves to "/app/keypath/launch".
         */
        const val APP = "/app"
        const val APP_KEYPATH_LAUNCH = "$APP/keypath/launch" // App 启动
        const val APP_KEYPATH_ENTER_BACKGROUND = "$APP/keypath/enterBackground" // App 进入后台
        const val APP_KEYPATH_ENTER_FOREGROUND = "$APP/keypath/enterForeground" // App 进入前台
        /**
         * ANDROID_NETWORK has no keypath constants. Within this object, paths under it come from
         * the ANDROID_NETWORK function or from url.
         */
        const val ANDROID_NETWORK = "/androidNetwork"
        /**
         * Resolves at compile time to "/keynote/keypath/turnPage". The load success and failure
         * constants differ from it only in the final segment.
         */
        const val KEYNOTE_KEYPATH_TURN_PAGE = "$KEYNOTE/keypath/turnPage" // 翻页
        const val KEYNOTE_KEYPATH_KEYNOTE_LOAD_SUCCESS = "$KEYNOTE/keypath/keynoteLoadSuccess" // PPT加载结束
        const val KEYNOTE_KEYPATH_KEYNOTE_LOAD_FAILURE = "$KEYNOTE/keypath/keynoteLoadFailure" // PPT加载失败
        const val CONCENTRATION_CHECK_KEYPATH_START_CHECK = "$CONCENTRATION_CHECK/keypath/startCheck" // 专注检查开始
        const val CONCENTRATION_CHECK_KEYPATH_STOP_CHECK = "$CONCENTRATION_CHECK/keypath/stopCheck" // 专注检查结束
        /**
         * Template expansion gives "/concentrationCheck/keypath/concentrationStateChanged". The
         * base is spliced in by value, so renaming CONCENTRATION_CHECK's text changes all three
         * check constants together.
         */
        const val CONCENTRATION_CHECK_KEYPATH_CONCENTRATION_STATE_CHANGED = "$CONCENTRATION_CHECK/keypath/concentrationStateChanged" // 专注状态改变

        // 麦序
        const val AUDIO_MIC_KEYPATH_USER_MIC_STATE = "$AUDIO_MIC/keypath/userMicState" // 麦上用户状态改变
        const val AUDIO_MIC_KEYPATH_APPLY_MIC_RESULT = "$AUDIO_MIC/keypath/applyMicResult" // 请求麦上结果
        const val VIDEO_MIC_KEYPATH_USER_MIC_STATE = "$VIDEO_MIC/keypath/userMicState" // 麦上用户状态改变
        const val VIDEO_MIC_KEYPATH_APPLY_MIC_RESULT = "$VIDEO_MIC/keypath/applyMicResult" // 请求麦上结果

        // 小组问答
        const val GROUP_PK_KEYPATH_SHOW_GROUP_INFO = "$GROUP_PK/keypath/showGroupInfo" // 展示组队信息
        const val GROUP_PK_KEYPATH_SHOW_FULL_ATTENDANCE = "$GROUP_PK/keypath/showFullAttendance" // 展示满员面板
        const val GROUP_PK_KEYPATH_SHOW_ROUND_RANK = "$GROUP_PK/keypath/showRoundRank" // 展示干将榜
        const val GROUP_PK_KEYPATH_SHOW_VICTORY = "$GROUP_PK/keypath/showVictory" // 展示胜利面板

        // 团战
        const val TEAM_BATTLE_KEYPATH_START_BATTLE = "$TEAM_BATTLE/keypath/startBattle" // 开始答题
        const val TEAM_BATTLE_KEYPATH_FULL_ATTENDANCE = "$TEAM_BATTLE/keypath/fullAttendance" // 满员

        // 口语考试
        const val SPEAKING_KEYPATH_START_SPEAKING = "$SPEAKING/keypath/startSpeaking" // 开始考试
        const val SPEAKING_KEYPATH_ON_START_RECORDING_SUCCESS = "$SPEAKING/keypath/onStartRecordingSuccess" // 开始录音成功
        const val SPEAKING_KEYPATH_ON_START_RECORDING_FAILURE = "$SPEAKING/keypath/onStartRecordingFailure" // 开始录音失败
        const val SPEAKING_KEYPATH_ON_STOP_RECORDING = "$SPEAKING/keypath/onStopRecording" // 结束录音
        /**
         * The three socket constants differ only in their last segment; for example, the error one
         * is "/speaking/keypath/onWebSocketError".
         */
        const val SPEAKING_KEYPATH_ON_WEB_SOCKET_OPEN = "$SPEAKING/keypath/onWebSocketOpen" // webSocket连接成功
        const val SPEAKING_KEYPATH_ON_WEB_SOCKET_CLOSE = "$SPEAKING/keypath/onWebSocketClose" // webSocket连接关闭
        const val SPEAKING_KEYPATH_ON_WEB_SOCKET_ERROR = "$SPEAKING/keypath/onWebSocketError" // webSocket连接错误

        // 组队交流
        const val GROUP_COMMUNICATION_KEYPATH_START_GROUP_COMMUNICATION = "$GROUP_COMMUNICATION/keypath/startGroupCommunication" // 开始组队交流
        const val GROUP_COMMUNICATION_KEYPATH_STOP_GROUP_COMMUNICATION = "$GROUP_COMMUNICATION/keypath/stopGroupCommunication" // 停止组队交流

        // 答题卡
        const val QUIZ_KEYPATH_QUIZ_SHOW = "$QUIZ/keypath/quizShow" // 题目展示
        const val QUIZ_KEYPATH_QUIZ_SUBMIT = "$QUIZ/keypath/quizSubmit" // 题目提交

        // 视频通讯
        const val VIDEO_COMMUNICATION_KEYPATH_START_COMMUNICATION = "$VIDEO_COMMUNICATION/keypath/startCommunication" // 视频通讯开始
        const val VIDEO_COMMUNICATION_KEYPATH_STOP_COMMUNICATION = "$VIDEO_COMMUNICATION/keypath/stopCommunication" // 视频通讯结束

        // 聊天
        const val CHAT_KEYPATH_RECEIVE_ALL = "$CHAT/keypath/receiveAll" // 接收全部消息
        const val CHAT_KEYPATH_RECEIVE_TEACHER_ONLY = "$CHAT/keypath/receiveTeacherOnly" // 只接收老师消息
        const val CHAT_KEYPATH_SEND_MESSAGE = "$CHAT/keypath/sendMessage" // 发送消息

        // 教室
        const val ROOM_KEYPATH_ENTER_ROOM = "$ROOM/keypath/enterRoom" // 进入教室
        const val ROOM_KEYPATH_EXIT_ROOM = "$ROOM/keypath/exitRoom" // 退出教室

        // 电台
        const val RADIO_KEYPATH_RADIO_CONNECTING = "$RADIO/keypath/radioConnecting" // 电台连接中
        const val RADIO_KEYPATH_RADIO_CONNECTED = "$RADIO/keypath/radioConnected" // 电台已连接

        // 签到
        const val SIGN_IN_KEYPATH_SIGN_IN_SUCCESS = "$SIGN_IN/keypath/signInSuccess" // 签到成功
        const val SIGN_IN_KEYPATH_SIGN_IN_FAILURE = "$SIGN_IN/keypath/signInFailure" // 签到失败
        const val SIGN_IN_KEYPATH_CLICK_SIGN_IN = "$SIGN_IN/keypath/clickSignIn" // 点击签到

        // 权限检查
        const val PERMISSION = "/permission"
        const val PERMISSION_KEYPATH_CAMERA = "$PERMISSION/keypath/camera" // 相机权限检查
        const val PERMISSION_KEYPATH_MICROPHONE = "$PERMISSION/keypath/microphone" // 麦克风权限检查

        // 导播
        const val MENTOR_QA_KEYPATH_ON_MUTE_EVENT = "$MENTOR_QA/keypath/onMuteEvent" // 收到禁言事件
        const val MENTOR_QA_KEYPATH_OPEN_VIDEO = "$MENTOR_QA/keypath/openVideo" // 打开视频
        const val MENTOR_QA_KEYPATH_CLOSE_VIDEO = "$MENTOR_QA/keypath/closeVideo" // 关闭视频
        /**
         * Keypath End
         */

        // 以 "/" 连接前缀与各段路径
        fun url(prefix: String, comp: String, remains: Array<out String>): String =
            listOf(prefix, comp, *remains).joinToString("/")

        @JvmStatic
        fun AUDIO_MIC(comp: String, vararg comps: String) = url(AUDIO_MIC, comp, comps)

        /**
         * The vararg comps reaches url as an Array<out String> without a spread operator, because
         * url declares that array type directly; with no extra segments, BALLOT("a") is
         * "/ballot/a".
         */
        @JvmStatic
        fun BALLOT(comp: String, vararg comps: String) = url(BALLOT, comp, comps)

        @JvmStatic
        fun CART(comp: String, vararg comps: String) = url(CART, comp, comps)

        @JvmStatic
        fun COMMON_WEBVIEW(comp: String, vararg comps: String) = url(COMMON_WEBVIEW, comp, comps)

        @JvmStatic
        fun CONCENTRATION_CHECK(comp: String, vararg comps: String) = url(CONCENTRATION_CHECK, comp, comps)

        @JvmStatic
        fun CUSTOMER_SERVICE(comp: String, vararg comps: String) = url(CUSTOMER_SERVICE, comp, comps)

        @JvmStatic
        fun ENGINE_WRAPPER(comp: String, vararg comps: String) = url(ENGINE_WRAPPER, comp, comps)

        @JvmStatic
        fun EXCERCISE_VIDEO_PLAYER(comp: String, vararg comps: String) = url(EXCERCISE_VIDEO_PLAYER, comp, comps)

        @JvmStatic
        fun GESTURE_INTERACTION(comp: String, vararg comps: String) = url(GESTURE_INTERACTION, comp, comps)

        @JvmStatic
        fun GROUP_COMMUNICATION(comp: String, vararg comps: String) = url(GROUP_COMMUNICATION, comp, comps)

        @JvmStatic
        fun GROUP_DIALOGUE(comp: String, vararg comps: String) = url(GROUP_DIALOGUE, comp, comps)

        @JvmStatic
        fun GROUP_PK(comp: String, vararg comps: String) = url(GROUP_PK, comp, comps)

        @JvmStatic
        fun GROUP_STUDENT_VIDEO(comp: String, vararg comps: String) = url(GROUP_STUDENT_VIDEO, comp, comps)

        @JvmStatic
        fun HOME_PAGE(comp: String, vararg comps: String) = url(HOME_PAGE, comp, comps)

        @JvmStatic
        fun INSERT_SHAPE(comp: String, vararg comps: String) = url(INSERT_SHAPE, comp, comps)

        /**
         * KEYNOTE("keypath", "turnPage") returns text equal to KEYNOTE_KEYPATH_TURN_PAGE, but it
         * is built by joining on every call rather than taken from an inlined constant.
         */
        @JvmStatic
        fun KEYNOTE(comp: String, vararg comps: String) = url(KEYNOTE, comp, comps)

        @JvmStatic
        fun LESSON_DETAIL(comp: String, vararg comps: String) = url(LESSON_DETAIL, comp, comps)

        @JvmStatic
        fun LESSON_HOME(comp: String, vararg comps: String) = url(LESSON_HOME, comp, comps)

        @JvmStatic
        fun LOGIN(comp: String, vararg comps: String) = url(LOGIN, comp, comps)

        @JvmStatic
        fun MARK(comp: String, vararg comps: String) = url(MARK, comp, comps)

        @JvmStatic
        fun MENTOR_QA(comp: String, vararg comps: String) = url(MENTOR_QA, comp, comps)

        @JvmStatic
        fun MY_COURSE_LIST(comp: String, vararg comps: String) = url(MY_COURSE_LIST, comp, comps)

        @JvmStatic
        fun ORDER(comp: String, vararg comps: String) = url(ORDER, comp, comps)

        @JvmStatic
        fun PAYMENT(comp: String, vararg comps: String) = url(PAYMENT, comp, comps)

        /**
         * PERMISSION("camera") yields "/permission/camera". That is not equal to
         * PERMISSION_KEYPATH_CAMERA, which has the extra "keypath" segment; the caller must pass
         * "keypath", "camera" to match it.
         */
        @JvmStatic
        fun PERMISSION(comp: String, vararg comps: String) = url(PERMISSION, comp, comps)

        @JvmStatic
        fun PROTO_WEBVIEW(comp: String, vararg comps: String) = url(PROTO_WEBVIEW, comp, comps)

        @JvmStatic
        fun QUIZ(comp: String, vararg comps: String) = url(QUIZ, comp, comps)

        @JvmStatic
        fun RADIO(comp: String, vararg comps: String) = url(RADIO, comp, comps)

        @JvmStatic
        fun RANK(comp: String, vararg comps: String) = url(RANK, comp, comps)

        @JvmStatic
        fun REPLAY(comp: String, vararg comps: String) = url(REPLAY, comp, comps)

        @JvmStatic
        fun SCREEN_CAPTURE(comp: String, vararg comps: String) = url(SCREEN_CAPTURE, comp, comps)

        @JvmStatic
        fun SETTING(comp: String, vararg comps: String) = url(SETTING, comp, comps)

        @JvmStatic
        fun SIGN_IN(comp: String, vararg comps: String) = url(SIGN_IN, comp, comps)

        @JvmStatic
        fun SPEAKING(comp: String, vararg comps: String) = url(SPEAKING, comp, comps)

        @JvmStatic
        fun SPEECH_INPUT(comp: String, vararg comps: String) = url(SPEECH_INPUT, comp, comps)

        @JvmStatic
        fun STROKE(comp: String, vararg comps: String) = url(STROKE, comp, comps)

        @JvmStatic
        fun STUDENT_VIDEO_COLLECTION(comp: String, vararg comps: String) = url(STUDENT_VIDEO_COLLECTION, comp, comps)

        @JvmStatic
        fun TEACHER_VIDEO(comp: String, vararg comps: String) = url(TEACHER_VIDEO, comp, comps)

        /**
         * TEAM_BATTLE("keypath", "startBattle") reproduces TEAM_BATTLE_KEYPATH_START_BATTLE,
         * "/teamBattle/keypath/startBattle".
         */
        @JvmStatic
        fun TEAM_BATTLE(comp: String, vararg comps: String) = url(TEAM_BATTLE, comp, comps)

        @JvmStatic
        fun VIDEO_EXCERCISE(comp: String, vararg comps: String) = url(VIDEO_EXCERCISE, comp, comps)

        @JvmStatic
        fun VIDEO_MIC(comp: String, vararg comps: String) = url(VIDEO_MIC, comp, comps)

        @JvmStatic
        fun CHAT(comp: String, vararg comps: String) = url(CHAT, comp, comps)

        @JvmStatic
        fun ROOM(comp: String, vararg comps: String) = url(ROOM, comp, comps)

        @JvmStatic
        fun CLASS_ANIMATION(comp: String, vararg comps: String) = url(CLASS_ANIMATION, comp, comps)

        @JvmStatic
        fun VIDEO_COMMUNICATION(comp: String, vararg comps: String) = url(VIDEO_COMMUNICATION, comp, comps)

        /**
         * WEB_APP("runtime") gives "/webApp/runtime", which is a different string from
         * WEB_APP_RUNTIME's "/webAppRuntime". The related web app bases are separate single
         * segments, not children of WEB_APP.
         */
        @JvmStatic
        fun WEB_APP(comp: String, vararg comps: String) = url(WEB_APP, comp, comps)

        @JvmStatic
        fun WEB_APP_RUNTIME(comp: String, vararg comps: String) = url(WEB_APP_RUNTIME, comp, comps)

        @JvmStatic
        fun WEB_APP_LOAD(comp: String, vararg comps: String) = url(WEB_APP_LOAD, comp, comps)

        @JvmStatic
        fun WEB_APP_DOWNLOAD(comp: String, vararg comps: String) = url(WEB_APP_DOWNLOAD, comp, comps)

        @JvmStatic
        fun WEB_APP_UNZIP(comp: String, vararg comps: String) = url(WEB_APP_UNZIP, comp, comps)

        @JvmStatic
        fun INFRA_COMPOSED(comp: String, vararg comps: String) = url(INFRA_COMPOSED, comp, comps)

        @JvmStatic
        fun ADMIN_LOGIN(comp: String, vararg comps: String) = url(ADMIN_LOGIN, comp, comps)

        /**
         * APP("keypath", "launch") returns "/app/keypath/launch", matching APP_KEYPATH_LAUNCH
         * character for character.
         */
        @JvmStatic
        fun APP(comp: String, vararg comps: String) = url(APP, comp, comps)

        /**
         * Like every helper here, it needs at least one segment, because comp is not a vararg. For
         * example, ANDROID_NETWORK("status") yields "/androidNetwork/status".
         */
        @JvmStatic
        fun ANDROID_NETWORK(comp: String, vararg comps: String) = url(ANDROID_NETWORK, comp, comps)

    }
}
