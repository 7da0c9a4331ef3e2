/*
 * Holds the Int type codes for ProtoData messages, grouped by feature. WEB_ codes sit below 10000.
 * Most APP_ codes, plus TOUCH and STROKE_INFO_CHOOSE, fall in the 10000 to 99999 band marked for
 * native to web. Every value here is distinct, and NO_TYPE_CODE takes 0, so a new code has to
 * avoid all of them.
 */
package com.bramenia.android.tutor.box.proto

/**
 * Members are compile-time Int constants, so their values are inlined at each use site, and
 * changing one needs its callers rebuilt.
 */
object BoxProtoTypeCodeConstant {

    // ProtoData typeCode 操作件定义

    const val NO_TYPE_CODE = 0

    /**
     * 直接透传 Web
     */
    const val PASS_THROUGH = 99999

    /**
     * This block runs from 500 to 528, with no constant for 505 or 527.
     */
    const val WEB_TOGGLE_STROKE_PAGE_VISIBLE = 500
    const val WEB_TOGGLE_FORUM_ENABLED = 501
    const val WEB_GET_ROOM_INFO = 502
    const val WEB_HITABLE_AREAS_UPDATED = 503
    const val WEB_END_INTERACTION = 504
    const val WEB_PROTO_CREATED = 506
    const val WEB_REGISTER_LIVE_PROTO = 507
    const val WEB_TOGGLE_TOOLBAR_ITEMS_ENABLED = 508
    const val WEB_GET_LOCAL_INFO = 509
    const val WEB_LOAD_BIZ = 510
    const val WEB_ROOM_PROGRESS = 511
    const val WEB_REPLAY_CONTROL = 512
    const val WEB_FINISH_ALL_SUBMISSIONS = 513
    const val WEB_CHECK_STATUS_CONFLICT = 514
    const val WEB_POPUP_LIVE_KEYBOARD = 515
    const val WEB_DISMISS_LIVE_KEYBOARD = 516
    const val WEB_TOGGLE_VIDEO_COMMUNICATION_ENABLED = 517
    const val WEB_REGISTER_RADIO_MESSAGE = 518
    const val WEB_GET_ROOM_STATE = 519
    const val WEB_PAGE_TO = 520
    const val WEB_POPUP_QUIZ_KEYBOARD = 521
    const val WEB_DISMISS_QUIZ_KEYBOARD = 522
    const val WEB_UPDATE_QUIZ_KEYBOARD = 523
    const val WEB_APPROVE_MIC = 524
    const val WEB_CANCEL_MIC = 525
    const val WEB_POPUP_QUIZ_ANSWER_SHEET = 526
    const val WEB_DID_CHANGE_CLASS_ACTIVITY_STATE = 528

    /**
     * Table operations take 101 to 105 in order: create, drop, put, get, delete.
     */
    const val WEB_CREATE_TABLE = 101
    const val WEB_DROP_TABLE = 102
    const val WEB_PUT_VALUES_TO_TABLE = 103
    const val WEB_GET_VALUES_FROM_TABLE = 104
    const val WEB_DELETE_VALUES_FROM_TABLE = 105

    /**
     * File codes span 110 to 114; download is 110 even though check is declared first.
     */
    const val WEB_CHECK_FILE = 111
    const val WEB_DOWNLOAD_FILE = 110
    const val WEB_IMAGE_TO_LOCAL_PATH = 112
    const val WEB_LOCAL_PATH_TO_IMAGE = 113
    const val WEB_OFFLINE_REPLAY_RESOURCE = 114

    /**
     * Toast is 201 and dialog is 202, the reverse of their declaration order.
     */
    const val WEB_SHOW_DIALOG = 202
    const val WEB_TOAST = 201

    const val WEB_SET_TITLE = 203
    const val WEB_SET_LEFT_BUTTON = 204
    const val WEB_SET_RIGHT_BUTTON = 205
    const val WEB_SET_PAGE_HEIGHT = 206

    /**
     * Across this group and the next two, page and web view codes fill 400 to 413 with no gaps,
     * though the declaration order does not follow the numbers.
     */
    const val WEB_LOAD_H5_WEB_APP = 401
    const val WEB_CLOSE_WEB_VIEW = 400
    const val WEB_CLOSE_PAGE = 402

    const val WEB_SET_BACK_KEY = 403
    const val WEB_SET_SWIPE_TO_CLOSE = 404
    const val WEB_SET_TOP_BAR_TRANSITION = 406
    const val WEB_NAVIGATE_NATIVE = 405

    const val WEB_OPEN_ALBUM = 412
    const val WEB_CLOSE_ALBUM = 413
    const val WEB_LOAD_WEB_APP = 408
    const val WEB_LOGIN = 407
    const val WEB_GET_WEB_APP_URI = 409
    const val WEB_CONTROL_NAVIBAR = 410
    const val WEB_OPEN_BROWSER = 411

    /**
     * Codes 600 to 606 form one contiguous run with no free value.
     */
    const val WEB_JS_READY = 600
    const val WEB_READY = 601
    const val WEB_CLOSE = 602
    const val WEB_END = 603
    const val WEB_LOAD_FAILED = 604
    const val WEB_FOCUS = 605
    const val WEB_FATAL_ERROR = 606

    const val WEB_SUB_SCRIBE = 900
    const val WEB_POST_EVENT = 901
    const val WEB_EXERCISE_WEB_APP_SUBMIT = 902
    const val WEB_DISMISS_ENTER_LOADING = 903
    const val WEB_SHOW_ENTER_LOADING = 904

    /**
     * Across this group and the ones that follow, the 9000 series fills 9000 to 9014 with no gaps,
     * declared out of numeric order.
     */
    const val WEB_CAPTURE_H5 = 9007
    const val WEB_TAKE_PHOTO_UPLOAD = 9006
    const val WEB_SHARE_AS_IMAGE = 9008
    const val WEB_SHARE_AS_WEBPAGE = 9011

    const val WEB_CURRENT_TIME_MILLIS = 9002
    const val WEB_REQUEST = 9003

    // 清除 app 的所有文件
    const val WEB_CLEAR_LOCAL_WEB_APP_FILE = 9004
    // 录制动画截屏回调，WebView 主动调用 Native
    const val WEB_SCREEN_SHOT_CALLBACK = 9005
    // 日志创建通知
    const val WEB_LOG_CREATED = 9001
    // web 支持的最新 typeCodes
    const val WEB_SUPPORTED_TYPECODES = 9000
    // 获取应用配置值
    const val WEB_GET_APP_CONFIG_VALUE = 9014
    // 通知 web app 特有的最新版本
    const val WEB_WEB_SUPPORTED_TYPECODES = 9013

    const val WEB_QO_E_LOG = 9010

    // 预览图片
    const val WEB_PREVIEW_IMAGE = 9012

    // 尝试恢复数据
    const val WEB_TRY_RECOVER_DATA = 9009

    // 答题盘
    const val WEB_HIDE_SPEAKING = 14
    /**
     * The small codes 1 to 14 are each used once across the speaking, WebSocket, recorder, live
     * audio and microphone groups, so none of them is free.
     */
    const val WEB_SHOW_SPEAKING = 13
    const val WEB_START_SPEAKING = 3
    const val WEB_STOP_SPEAKING = 4
    const val WEB_ENTER_SPEAKING = 7

    // WebSocket
    const val WEB_OPEN_WEBSOCKET = 2
    const val WEB_CLOSE_WEB_SOCKET = 5

    // 起始录音
    const val WEB_START_RECORDER = 1

    // 停止录音
    const val WEB_STOP_RECORDER = 6

    // 开启直播Audio录制
    const val WEB_START_LIVE_RECORDER = 9
    /**
     * Live recorder start is 9 and stop is 12, with the live audio send pair at 10 and 11 between
     * them.
     */
    const val WEB_STOP_LIVE_RECORDER = 12

    // 上传Audio
    const val WEB_START_SEND_LIVE_AUDIO = 10
    const val WEB_STOP_SEND_LIVE_AUDIO = 11

    // 静音(麦克风)
    const val WEB_MUTE_MICROPHONE = 8

    // 开启接收音频
    const val WEB_AUDIO_START_RECEIVE = 312

    // 关闭接收音频
    const val WEB_AUDIO_STOP_RECEIVE = 313

    // 静音(扬声器)
    const val WEB_MUTE_SPEAKER = 314

    // 音量控制
    const val WEB_SET_AUDIO_VOLUME = 315

    // 开启音频线路
    const val WEB_CREATE_AUDIO_CONTEXT = 300

    // 播放音频文件
    const val WEB_PLAY_AUDIO = 301

    // 暂停播放
    const val WEB_PAUSE_AUDIO = 302

    // 停止播放
    const val WEB_STOP_AUDIO = 303

    // 释放资源
    const val WEB_DESTROY_AUDIO = 304

    // 请求播放铃声
    const val WEB_RING_BELL = 305

    // 开始录制视频(区分前后置)
    const val WEB_VIDEO_START_CAPTURE = 306

    // 停止录制视频(区分前后置)
    const val WEB_VIDEO_STOP_CAPTURE = 307

    // 开始发送视频
    const val WEB_VIDEO_START_SEND = 308

    // 停止发送视频
    const val WEB_VIDEO_STOP_SEND = 309

    // 开始接收视频
    const val WEB_VIDEO_START_RECEIVE = 310

    // 停止接收视频
    const val WEB_VIDEO_STOP_RECEIVE = 311

    // 播放延迟转码视频
    const val WEB_PLAY_TRANSCODED_VIDEO = 316

    // 设置背景音乐音量
    const val WEB_SET_BGM_VOLUME = 317

    // 画中画，辅流相关
    const val WEB_PLAY_VIDEO = 318
    /**
     * The audio and video block covers 300 to 325 with every value taken, split between the groups
     * above and below.
     */
    const val WEB_SET_SPEED = 319
    const val WEB_SCREEN_RECORD_START = 320
    const val WEB_SCREEN_RECORD_STOP = 321
    const val WEB_SEEK_AUDIO = 322
    const val WEB_GET_AUDIO_POSITION = 323

    // 麦克风录音
    const val WEB_MICROPHONE_RECORD_START = 324
    const val WEB_MICROPHONE_RECORD_STOP = 325


    /// <---------------------- 自建课件互动 ---------------------->

    // 摄像头采集视频

    const val WEB_GET_CAMERA_INFO = 1001
    /**
     * Camera and engine capture codes run from 1001 to 1007 contiguously.
     */
    const val WEB_START_AND_PREVIEW_CAMERA = 1002
    const val WEB_CAPTURE_CAMERA = 1003
    const val WEB_STOP_CAMERA = 1004

    const val WEB_ENGINE_START_CAPTURE = 1005
    const val WEB_ENGINE_CLOSE_CAPTURE = 1006
    const val WEB_ENGINE_UPLOAD_FINISH = 1007

    // 获取麦克风个数
    const val WEB_GET_MIC_COUNT = 800

    // 权限相关
    const val WEB_CHECK_PERMISSION = 701
    /**
     * Permission codes are 701 to 703, contiguous with no free value between them.
     */
    const val WEB_REQUEST_PERMISSION = 702
    const val WEB_JUMP_SETTING_PAGE = 703

    // <------------------------------------------------->
    // <---------- native to web:10000 ~ 99999---------->
    // <------------------------------------------------->
    // 开始互动
    const val APP_START_INTERACTION = 10504

    // 结束互动
    const val APP_END_INTERACTION = 10505

    // 获取全部的可互动范围设置
    const val APP_GET_ALL_HITABLE_AREAS = 10500

    // 用户切换课件
    const val APP_PAGE_TURN = 10501

    // 用户离开互动区域
    const val APP_PAGE_LEAVE = 10506

    // 原生分页完成
    const val APP_PAGE_TURNED = 10507

    /**
     * The 105xx app codes are 10500, 10501 and 10504 to 10518, declared out of numeric order;
     * 10502 and 10503 have no constant.
     */
    const val APP_PROTO_RECEIVED = 10508

    // 拖拽相关
    const val APP_SEEK_END = 10509
    const val APP_REPLAY_CONTROL = 10511

    // 加载 webapp 配置
    const val APP_LOAD_WEBAPP_CONFIG = 10510

    // 课程开始
    const val APP_CLASS_START = 10512
    const val APP_BUFFER_PROTO_FINISHED = 10513
    const val APP_DISPATCH_ROOM_STATE = 10516
    const val APP_PENCIL_ENABLE_CHANGED = 10514
    const val APP_RADIO_RECEIVED = 10515
    const val APP_PLAY_TTS_AUDIO = 19001

    /**
     * These two carry no APP_ prefix but still sit in the 10000 to 99999 band, right after
     * APP_DISPATCH_ROOM_STATE at 10516.
     */
    const val STROKE_INFO_CHOOSE = 10518
    const val TOUCH = 10517

    // ---------------------------------------------------------
    // <--------------------Lifecycle---------------------------
    // ---------------------------------------------------------
    // 即将显示
    const val APP_ACTIVE = 10600
    /**
     * Lifecycle codes fill 10600 to 10606; maximize is 10605 and minimize is 10606, the reverse of
     * their declaration order.
     */
    const val APP_DESTROY = 10601
    const val APP_RESIZE = 10602
    const val APP_BACKGROUND = 10603
    const val APP_FOREGROUND = 10604
    const val APP_MINIMIZE_SCREEN = 10606
    const val APP_MAXIMIZE_SCREEN = 10605

    // ---------------------------------------------------------
    // <--------------------LiveClass Native to Native----------------------
    // ---------------------------------------------------------
    const val APP_SPEAKING_MESSAGE = 10000
    const val APP_SPEAKING_STATE = 10001
    const val APP_SPEAKING_PHASE = 10002
    const val APP_MICROPHONE_RECORDED_DATA = 10301
    const val APP_SELECT_ALBUM_PHOTO = 10400
    const val APP_SCREEN_SHOT = 19000
    /**
     * The underscores in 101_001 are only digit separators, giving 101001 and 101002, which lie
     * above 99999.
     */
    const val APP_ENGINE_CLOSE_CAPTURE = 101_001
    const val APP_ENGINE_CAPTURE_FINISH = 101_002

}
