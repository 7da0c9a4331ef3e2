/*
 * Holds a fixed, read-only table from integer type codes to IProtoData subclasses, and exposes it
 * through one getter. The table is a private top-level val built with mapOf, so it is created
 * once, when this file's facade class is first used, and every call hands back that same map. The
 * codes are grouped in numbered blocks. Classes whose names start with Web all sit below 10000,
 * while App-prefixed classes, Touch, StrokeInfoChoose and PassThrough sit at 10000 and above.
 * Nothing here parses data or builds proto objects: callers look up a code and act on the Class
 * they receive.
 */
package com.bramenia.android.tutor.box.proto

import com.bramenia.android.box.proto.base.IProtoData
import com.bramenia.android.tutor.box.proto.definition.AppActive
import com.bramenia.android.tutor.box.proto.definition.AppBackground
import com.bramenia.android.tutor.box.proto.definition.AppBufferProtoFinished
import com.bramenia.android.tutor.box.proto.definition.AppClassStart
import com.bramenia.android.tutor.box.proto.definition.AppDestroy
import com.bramenia.android.tutor.box.proto.definition.AppDispatchRoomState
import com.bramenia.android.tutor.box.proto.definition.AppEndInteraction
import com.bramenia.android.tutor.box.proto.definition.AppEngineCaptureFinish
import com.bramenia.android.tutor.box.proto.definition.AppEngineCloseCapture
import com.bramenia.android.tutor.box.proto.definition.AppForeground
import com.bramenia.android.tutor.box.proto.definition.AppGetAllHitableAreas
import com.bramenia.android.tutor.box.proto.definition.AppLoadWebappConfig
import com.bramenia.android.tutor.box.proto.definition.AppMaximizeScreen
import com.bramenia.android.tutor.box.proto.definition.AppMicrophoneRecordedData
import com.bramenia.android.tutor.box.proto.definition.AppMinimizeScreen
import com.bramenia.android.tutor.box.proto.definition.AppPageLeave
import com.bramenia.android.tutor.box.proto.definition.AppPageTurn
import com.bramenia.android.tutor.box.proto.definition.AppPageTurned
import com.bramenia.android.tutor.box.proto.definition.AppPencilEnableChanged
import com.bramenia.android.tutor.box.proto.definition.AppPlayTTSAudio
import com.bramenia.android.tutor.box.proto.definition.AppProtoReceived
import com.bramenia.android.tutor.box.proto.definition.AppRadioReceived
import com.bramenia.android.tutor.box.proto.definition.AppReplayControl
import com.bramenia.android.tutor.box.proto.definition.AppResize
import com.bramenia.android.tutor.box.proto.definition.AppScreenShot
import com.bramenia.android.tutor.box.proto.definition.AppSeekEnd
import com.bramenia.android.tutor.box.proto.definition.AppSelectAlbumPhoto
import com.bramenia.android.tutor.box.proto.definition.AppSpeakingMessage
import com.bramenia.android.tutor.box.proto.definition.AppSpeakingPhase
import com.bramenia.android.tutor.box.proto.definition.AppSpeakingState
import com.bramenia.android.tutor.box.proto.definition.AppStartInteraction
import com.bramenia.android.tutor.box.proto.definition.PassThrough
import com.bramenia.android.tutor.box.proto.definition.StrokeInfoChoose
import com.bramenia.android.tutor.box.proto.definition.Touch
import com.bramenia.android.tutor.box.proto.definition.WebApproveMic
import com.bramenia.android.tutor.box.proto.definition.WebAudioStartReceive
import com.bramenia.android.tutor.box.proto.definition.WebAudioStopReceive
import com.bramenia.android.tutor.box.proto.definition.WebCancelMic
import com.bramenia.android.tutor.box.proto.definition.WebCaptureCamera
import com.bramenia.android.tutor.box.proto.definition.WebCaptureH5
import com.bramenia.android.tutor.box.proto.definition.WebCheckFile
import com.bramenia.android.tutor.box.proto.definition.WebCheckPermission
import com.bramenia.android.tutor.box.proto.definition.WebCheckStatusConflict
import com.bramenia.android.tutor.box.proto.definition.WebClearLocalWebAppFile
import com.bramenia.android.tutor.box.proto.definition.WebClose
import com.bramenia.android.tutor.box.proto.definition.WebCloseAlbum
import com.bramenia.android.tutor.box.proto.definition.WebClosePage
import com.bramenia.android.tutor.box.proto.definition.WebCloseWebSocket
import com.bramenia.android.tutor.box.proto.definition.WebCloseWebView
import com.bramenia.android.tutor.box.proto.definition.WebControlNavibar
import com.bramenia.android.tutor.box.proto.definition.WebCreateAudioContext
import com.bramenia.android.tutor.box.proto.definition.WebCreateTable
import com.bramenia.android.tutor.box.proto.definition.WebCurrentTimeMillis
import com.bramenia.android.tutor.box.proto.definition.WebDeleteValuesFromTable
import com.bramenia.android.tutor.box.proto.definition.WebDestroyAudio
import com.bramenia.android.tutor.box.proto.definition.WebDidChangeClassActivityState
import com.bramenia.android.tutor.box.proto.definition.WebDismissEnterLoading
import com.bramenia.android.tutor.box.proto.definition.WebDismissLiveKeyboard
import com.bramenia.android.tutor.box.proto.definition.WebDismissQuizKeyboard
import com.bramenia.android.tutor.box.proto.definition.WebDownloadFile
import com.bramenia.android.tutor.box.proto.definition.WebDropTable
import com.bramenia.android.tutor.box.proto.definition.WebEnd
import com.bramenia.android.tutor.box.proto.definition.WebEndInteraction
import com.bramenia.android.tutor.box.proto.definition.WebEngineCloseCapture
import com.bramenia.android.tutor.box.proto.definition.WebEngineStartCapture
import com.bramenia.android.tutor.box.proto.definition.WebEngineUploadFinish
import com.bramenia.android.tutor.box.proto.definition.WebEnterSpeaking
import com.bramenia.android.tutor.box.proto.definition.WebExerciseWebAppSubmit
import com.bramenia.android.tutor.box.proto.definition.WebFatalError
import com.bramenia.android.tutor.box.proto.definition.WebFinishAllSubmissions
import com.bramenia.android.tutor.box.proto.definition.WebFocus
import com.bramenia.android.tutor.box.proto.definition.WebGetAppConfigValue
import com.bramenia.android.tutor.box.proto.definition.WebGetAudioPosition
import com.bramenia.android.tutor.box.proto.definition.WebGetCameraInfo
import com.bramenia.android.tutor.box.proto.definition.WebGetLocalInfo
import com.bramenia.android.tutor.box.proto.definition.WebGetMicCount
import com.bramenia.android.tutor.box.proto.definition.WebGetRoomInfo
import com.bramenia.android.tutor.box.proto.definition.WebGetRoomState
import com.bramenia.android.tutor.box.proto.definition.WebGetValuesFromTable
import com.bramenia.android.tutor.box.proto.definition.WebGetWebAppURI
import com.bramenia.android.tutor.box.proto.definition.WebHideSpeaking
import com.bramenia.android.tutor.box.proto.definition.WebHitableAreasUpdated
import com.bramenia.android.tutor.box.proto.definition.WebImageToLocalPath
import com.bramenia.android.tutor.box.proto.definition.WebJsReady
import com.bramenia.android.tutor.box.proto.definition.WebJumpSettingPage
import com.bramenia.android.tutor.box.proto.definition.WebLoadBiz
import com.bramenia.android.tutor.box.proto.definition.WebLoadFailed
import com.bramenia.android.tutor.box.proto.definition.WebLoadH5WebApp
import com.bramenia.android.tutor.box.proto.definition.WebLoadWebApp
import com.bramenia.android.tutor.box.proto.definition.WebLocalPathToImage
import com.bramenia.android.tutor.box.proto.definition.WebLogCreated
import com.bramenia.android.tutor.box.proto.definition.WebLogin
import com.bramenia.android.tutor.box.proto.definition.WebMicrophoneRecordStart
import com.bramenia.android.tutor.box.proto.definition.WebMicrophoneRecordStop
import com.bramenia.android.tutor.box.proto.definition.WebMuteMicrophone
import com.bramenia.android.tutor.box.proto.definition.WebMuteSpeaker
import com.bramenia.android.tutor.box.proto.definition.WebNavigateNative
import com.bramenia.android.tutor.box.proto.definition.WebOfflineReplayResource
import com.bramenia.android.tutor.box.proto.definition.WebOpenAlbum
import com.bramenia.android.tutor.box.proto.definition.WebOpenBrowser
import com.bramenia.android.tutor.box.proto.definition.WebOpenWebsocket
import com.bramenia.android.tutor.box.proto.definition.WebPageTo
import com.bramenia.android.tutor.box.proto.definition.WebPauseAudio
import com.bramenia.android.tutor.box.proto.definition.WebPlayAudio
import com.bramenia.android.tutor.box.proto.definition.WebPlayTranscodedVideo
import com.bramenia.android.tutor.box.proto.definition.WebPlayVideo
import com.bramenia.android.tutor.box.proto.definition.WebPopupLiveKeyboard
import com.bramenia.android.tutor.box.proto.definition.WebPopupQuizAnswerSheet
import com.bramenia.android.tutor.box.proto.definition.WebPopupQuizKeyboard
import com.bramenia.android.tutor.box.proto.definition.WebPostEvent
import com.bramenia.android.tutor.box.proto.definition.WebPreviewImage
import com.bramenia.android.tutor.box.proto.definition.WebProtoCreated
import com.bramenia.android.tutor.box.proto.definition.WebPutValuesToTable
import com.bramenia.android.tutor.box.proto.definition.WebQoELog
import com.bramenia.android.tutor.box.proto.definition.WebReady
import com.bramenia.android.tutor.box.proto.definition.WebRegisterLiveProto
import com.bramenia.android.tutor.box.proto.definition.WebRegisterRadioMessage
import com.bramenia.android.tutor.box.proto.definition.WebReplayControl
import com.bramenia.android.tutor.box.proto.definition.WebRequest
import com.bramenia.android.tutor.box.proto.definition.WebRequestPermission
import com.bramenia.android.tutor.box.proto.definition.WebRingBell
import com.bramenia.android.tutor.box.proto.definition.WebRoomProgress
import com.bramenia.android.tutor.box.proto.definition.WebScreenRecordStart
import com.bramenia.android.tutor.box.proto.definition.WebScreenRecordStop
import com.bramenia.android.tutor.box.proto.definition.WebScreenShotCallback
import com.bramenia.android.tutor.box.proto.definition.WebSeekAudio
import com.bramenia.android.tutor.box.proto.definition.WebSetAudioVolume
import com.bramenia.android.tutor.box.proto.definition.WebSetBGMVolume
import com.bramenia.android.tutor.box.proto.definition.WebSetBackKey
import com.bramenia.android.tutor.box.proto.definition.WebSetLeftButton
import com.bramenia.android.tutor.box.proto.definition.WebSetPageHeight
import com.bramenia.android.tutor.box.proto.definition.WebSetRightButton
import com.bramenia.android.tutor.box.proto.definition.WebSetSpeed
import com.bramenia.android.tutor.box.proto.definition.WebSetSwipeToClose
import com.bramenia.android.tutor.box.proto.definition.WebSetTitle
import com.bramenia.android.tutor.box.proto.definition.WebSetTopBarTransition
import com.bramenia.android.tutor.box.proto.definition.WebShareAsImage
import com.bramenia.android.tutor.box.proto.definition.WebShareAsWebpage
import com.bramenia.android.tutor.box.proto.definition.WebShowDialog
import com.bramenia.android.tutor.box.proto.definition.WebShowEnterLoading
import com.bramenia.android.tutor.box.proto.definition.WebShowSpeaking
import com.bramenia.android.tutor.box.proto.definition.WebStartAndPreviewCamera
import com.bramenia.android.tutor.box.proto.definition.WebStartLiveRecorder
import com.bramenia.android.tutor.box.proto.definition.WebStartRecorder
import com.bramenia.android.tutor.box.proto.definition.WebStartSendLiveAudio
import com.bramenia.android.tutor.box.proto.definition.WebStartSpeaking
import com.bramenia.android.tutor.box.proto.definition.WebStopAudio
import com.bramenia.android.tutor.box.proto.definition.WebStopCamera
import com.bramenia.android.tutor.box.proto.definition.WebStopLiveRecorder
import com.bramenia.android.tutor.box.proto.definition.WebStopRecorder
import com.bramenia.android.tutor.box.proto.definition.WebStopSendLiveAudio
import com.bramenia.android.tutor.box.proto.definition.WebStopSpeaking
import com.bramenia.android.tutor.box.proto.definition.WebSubScribe
import com.bramenia.android.tutor.box.proto.definition.WebSupportedTypecodes
import com.bramenia.android.tutor.box.proto.definition.WebTakePhotoUpload
import com.bramenia.android.tutor.box.proto.definition.WebToast
import com.bramenia.android.tutor.box.proto.definition.WebToggleForumEnabled
import com.bramenia.android.tutor.box.proto.definition.WebToggleStrokePageVisible
import com.bramenia.android.tutor.box.proto.definition.WebToggleToolbarItemsEnabled
import com.bramenia.android.tutor.box.proto.definition.WebToggleVideoCommunicationEnabled
import com.bramenia.android.tutor.box.proto.definition.WebTryRecoverData
import com.bramenia.android.tutor.box.proto.definition.WebUpdateQuizKeyboard
import com.bramenia.android.tutor.box.proto.definition.WebVideoStartCapture
import com.bramenia.android.tutor.box.proto.definition.WebVideoStartReceive
import com.bramenia.android.tutor.box.proto.definition.WebVideoStartSend
import com.bramenia.android.tutor.box.proto.definition.WebVideoStopCapture
import com.bramenia.android.tutor.box.proto.definition.WebVideoStopReceive
import com.bramenia.android.tutor.box.proto.definition.WebVideoStopSend
import com.bramenia.android.tutor.box.proto.definition.WebWebSupportedTypecodes

// Maps each proto type code to the class that decodes it.
private val BoxProtoTypeRecords: Map<Int, Class<out IProtoData>> = mapOf(
        1 to WebStartRecorder::class.java,
        2 to WebOpenWebsocket::class.java,
        3 to WebStartSpeaking::class.java,
        4 to WebStopSpeaking::class.java,
        5 to WebCloseWebSocket::class.java,
        6 to WebStopRecorder::class.java,
        7 to WebEnterSpeaking::class.java,
        8 to WebMuteMicrophone::class.java,
        9 to WebStartLiveRecorder::class.java,
        10 to WebStartSendLiveAudio::class.java,
        11 to WebStopSendLiveAudio::class.java,
        12 to WebStopLiveRecorder::class.java,
        13 to WebShowSpeaking::class.java,
        14 to WebHideSpeaking::class.java,

        101 to WebCreateTable::class.java,
        102 to WebDropTable::class.java,
        103 to WebPutValuesToTable::class.java,
        104 to WebGetValuesFromTable::class.java,
        105 to WebDeleteValuesFromTable::class.java,

        110 to WebDownloadFile::class.java,
        111 to WebCheckFile::class.java,
        112 to WebImageToLocalPath::class.java,
        113 to WebLocalPathToImage::class.java,
        114 to WebOfflineReplayResource::class.java,

        201 to WebToast::class.java,
        202 to WebShowDialog::class.java,
        203 to WebSetTitle::class.java,
        204 to WebSetLeftButton::class.java,
        205 to WebSetRightButton::class.java,
        206 to WebSetPageHeight::class.java,

        300 to WebCreateAudioContext::class.java,
        301 to WebPlayAudio::class.java,
        302 to WebPauseAudio::class.java,
        303 to WebStopAudio::class.java,
        304 to WebDestroyAudio::class.java,
        305 to WebRingBell::class.java,
        306 to WebVideoStartCapture::class.java,
        307 to WebVideoStopCapture::class.java,
        308 to WebVideoStartSend::class.java,
        309 to WebVideoStopSend::class.java,
        310 to WebVideoStartReceive::class.java,
        311 to WebVideoStopReceive::class.java,
        312 to WebAudioStartReceive::class.java,
        313 to WebAudioStopReceive::class.java,
        314 to WebMuteSpeaker::class.java,
        315 to WebSetAudioVolume::class.java,

        316 to WebPlayTranscodedVideo::class.java,
        317 to WebSetBGMVolume::class.java,
        318 to WebPlayVideo::class.java,

        319 to WebSetSpeed::class.java,
        320 to WebScreenRecordStart::class.java,
        321 to WebScreenRecordStop::class.java,

        322 to WebSeekAudio::class.java,
        323 to WebGetAudioPosition::class.java,
        324 to WebMicrophoneRecordStart::class.java,
        325 to WebMicrophoneRecordStop::class.java,

        400 to WebCloseWebView::class.java,
        401 to WebLoadH5WebApp::class.java,
        402 to WebClosePage::class.java,
        403 to WebSetBackKey::class.java,
        404 to WebSetSwipeToClose::class.java,
        405 to WebNavigateNative::class.java,
        406 to WebSetTopBarTransition::class.java,
        407 to WebLogin::class.java,
        408 to WebLoadWebApp::class.java,
        409 to WebGetWebAppURI::class.java,
        410 to WebControlNavibar::class.java,
        411 to WebOpenBrowser::class.java,
        412 to WebOpenAlbum::class.java,
        413 to WebCloseAlbum::class.java,

        500 to WebToggleStrokePageVisible::class.java,
        501 to WebToggleForumEnabled::class.java,
        502 to WebGetRoomInfo::class.java,
        503 to WebHitableAreasUpdated::class.java,
        504 to WebEndInteraction::class.java,
        506 to WebProtoCreated::class.java,
        507 to WebRegisterLiveProto::class.java,
        508 to WebToggleToolbarItemsEnabled::class.java,
        509 to WebGetLocalInfo::class.java,
        510 to WebLoadBiz::class.java,
        511 to WebRoomProgress::class.java,
        512 to WebReplayControl::class.java,
        513 to WebFinishAllSubmissions::class.java,
        514 to WebCheckStatusConflict::class.java,
        515 to WebPopupLiveKeyboard::class.java,
        516 to WebDismissLiveKeyboard::class.java,
        517 to WebToggleVideoCommunicationEnabled::class.java,
        518 to WebRegisterRadioMessage::class.java,
        519 to WebGetRoomState::class.java,
        520 to WebPageTo::class.java,
        521 to WebPopupQuizKeyboard::class.java,
        522 to WebDismissQuizKeyboard::class.java,
        523 to WebUpdateQuizKeyboard::class.java,
        524 to WebApproveMic::class.java,
        525 to WebCancelMic::class.java,
        526 to WebPopupQuizAnswerSheet::class.java,
        528 to WebDidChangeClassActivityState::class.java,

        600 to WebJsReady::class.java,
        601 to WebReady::class.java,
        602 to WebClose::class.java,
        603 to WebEnd::class.java,
        604 to WebLoadFailed::class.java,
        605 to WebFocus::class.java,
        606 to WebFatalError::class.java,

        701 to WebCheckPermission::class.java,
        702 to WebRequestPermission::class.java,
        703 to WebJumpSettingPage::class.java,

        800 to WebGetMicCount::class.java,

        900 to WebSubScribe::class.java,
        901 to WebPostEvent::class.java,
        902 to WebExerciseWebAppSubmit::class.java,
        903 to WebDismissEnterLoading::class.java,
        904 to WebShowEnterLoading::class.java,

        1001 to WebGetCameraInfo::class.java,
        1002 to WebStartAndPreviewCamera::class.java,
        1003 to WebCaptureCamera::class.java,
        1004 to WebStopCamera::class.java,
        1005 to WebEngineStartCapture::class.java,
        1006 to WebEngineCloseCapture::class.java,
        1007 to WebEngineUploadFinish::class.java,
        9000 to WebSupportedTypecodes::class.java,
        9001 to WebLogCreated::class.java,
        9002 to WebCurrentTimeMillis::class.java,
        9003 to WebRequest::class.java,
        9004 to WebClearLocalWebAppFile::class.java,

        9005 to WebScreenShotCallback::class.java,
        9006 to WebTakePhotoUpload::class.java,
        9007 to WebCaptureH5::class.java,
        9008 to WebShareAsImage::class.java,

        9009 to WebTryRecoverData::class.java,
        9010 to WebQoELog::class.java,
        9011 to WebShareAsWebpage::class.java,
        9012 to WebPreviewImage::class.java,
        9013 to WebWebSupportedTypecodes::class.java,
        9014 to WebGetAppConfigValue::class.java,

        10000 to AppSpeakingMessage::class.java,
        10001 to AppSpeakingState::class.java,
        10002 to AppSpeakingPhase::class.java,
        10301 to AppMicrophoneRecordedData::class.java,
        10400 to AppSelectAlbumPhoto::class.java,
        10500 to AppGetAllHitableAreas::class.java,
        10501 to AppPageTurn::class.java,
        10504 to AppStartInteraction::class.java,
        10505 to AppEndInteraction::class.java,
        10506 to AppPageLeave::class.java,
        10507 to AppPageTurned::class.java,
        10508 to AppProtoReceived::class.java,
        10509 to AppSeekEnd::class.java,
        10510 to AppLoadWebappConfig::class.java,
        10511 to AppReplayControl::class.java,

        10512 to AppClassStart::class.java,
        10513 to AppBufferProtoFinished::class.java,
        10514 to AppPencilEnableChanged::class.java,
        10515 to AppRadioReceived::class.java,
        10516 to AppDispatchRoomState::class.java,
        10517 to Touch::class.java,
        10518 to StrokeInfoChoose::class.java,

        10600 to AppActive::class.java,
        10601 to AppDestroy::class.java,
        10602 to AppResize::class.java,
        10603 to AppBackground::class.java,
        10604 to AppForeground::class.java,
        10605 to AppMaximizeScreen::class.java,
        10606 to AppMinimizeScreen::class.java,

        19000 to AppScreenShot::class.java,
        19001 to AppPlayTTSAudio::class.java,

        99999 to PassThrough::class.java,
        101001 to AppEngineCloseCapture::class.java,
        101002 to AppEngineCaptureFinish::class.java
)

/**
 * Returns the shared table itself, not a copy. Its Map type has no mutating methods, so callers
 * can only read entries through get, keys or entries. A code with no entry, such as 0, 505 or 527,
 * makes get return null, so a caller must handle that case rather than assume every integer is
 * registered. For example, get(10517) yields Touch's Class, get(99999) yields PassThrough's, and
 * get(10503) yields null. To add a type, import its class and add a pair to the table; this getter
 * needs no change.
 */
fun getBoxProtoTypeRecords(): Map<Int, Class<out IProtoData>> {
    // mapOf with several pairs keeps them in the order they are written, so iterating the keys
    // walks 1 through 14, then 101, and so on up to 101002. If a code were ever listed twice, the
    // later pair would quietly replace the earlier one instead of failing. Any new entry must
    // therefore use a code not already present, or it will take over that code's class without
    // warning.
    return BoxProtoTypeRecords
}
