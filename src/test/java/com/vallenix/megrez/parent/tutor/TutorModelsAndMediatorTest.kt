package com.vallenix.megrez.parent.tutor

import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.bramenia.android.common.helper.GsonHelper
import com.bramenia.android.common.util.DimenUtils
import com.bramenia.android.common.util.OaidHelper
import com.bramenia.android.mediator.TutorMediator
import com.bramenia.android.mediator.address.DefaultAddressSelectServiceImpl
import com.bramenia.android.mediator.customerservice.CustomerServiceRouters
import com.bramenia.android.mediator.infra.app.AppRouters
import com.bramenia.android.mediator.infra.app.HomeTab
import com.bramenia.android.mediator.infra.log.DefaultCommonLogManagementServiceImpl
import com.bramenia.android.mediator.infra.permission.DefaultPermissionService
import com.bramenia.android.mediator.lessonhome.LessonHomeRouters
import com.bramenia.android.mediator.lessonoverview.LessonOverviewRouters
import com.bramenia.android.mediator.supportengine.RecordCropConfig
import com.bramenia.android.mediator.webview.DefaultWebViewService
import com.bramenia.android.mediator.webview.WebViewService
import com.bramenia.tutor.infra.model.user.City
import com.bramenia.tutor.model.common.episode.Episode
import com.bramenia.tutor.model.common.episode.EpisodeStatus
import com.bramenia.tutor.model.common.episode.agenda.AgendaListItem
import com.bramenia.tutor.model.common.episode.agenda.JamAgendaPhase
import com.bramenia.tutor.model.common.episode.agenda.JamPhaseTips
import com.bramenia.tutor.model.common.episode.agenda.JamType
import com.bramenia.tutor.model.common.episode.agenda.LabelType
import com.bramenia.tutor.model.common.lesson.AssessmentEntrance
import com.bramenia.tutor.model.common.payment.orderitem.GiftSpreadOrEarnestOrderItem
import com.bramenia.tutor.model.common.payment.orderitem.OpenOrderItem
import com.bramenia.tutor.model.common.payment.orderitem.TransferSpreadOrderItem
import com.bramenia.tutor.model.common.payment.orderitem.UnkownOpenOrderItem
import com.bramenia.tutor.model.common.player.TranscodedVideoExplainInfo
import com.bramenia.tutor.model.common.product.Product
import com.bramenia.tutor.model.enterroom.KeypathEpisode
import com.google.gson.GsonBuilder
import com.vallenix.megrez.parent.MainApplication
import com.vallenix.tutor.enterroomkeypath.RoomKey
import com.vallenix.tutor.enterroomkeypath.StudentEnterRoomCommonKeypath
import com.vallenix.tutor.enterroomkeypath.StudentEnterRoomUserKeypath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tutor models as the server's JSON fills them, the mediator's services as the app registers
 * them, and the routers' native URIs.
 */
@RunWith(RobolectricTestRunner::class)
class TutorModelsAndMediatorTest {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private lateinit var app: MainApplication

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication() as MainApplication
    }

    @After
    fun restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    @Test
    fun episodeParsesAndGivesItsComputedValues() {
        val start = System.currentTimeMillis() + 60_000
        val episode = GsonHelper.fromJson(
            """{"id":7,"name":"Fractions","status":"new","startTime":$start,"endTime":${start + 3_600_000},
               "roomOpenMsBeforeStart":120000,"withoutVideo":true,"team":{"id":9},
               "replayInfo":{"offlineSize":1024.0,"slimOfflineSize":300},
               "followingConsequentEpisodes":[{"id":8,"startTime":$start,"openMsBeforeStart":600000}]}""",
            Episode::class.java
        )
        assertEquals(EpisodeStatus.NEW, episode.status)
        assertTrue(episode.isRoomOpen)
        assertFalse(episode.isClassOver)
        assertTrue(episode.isSlimReplay)
        assertEquals(300L, episode.replaySize)
        episode.isSlimReplay = false
        assertEquals(1024L, episode.replaySize)
        val live = episode.toLiveEpisode()
        assertEquals(9, live.team.id)
        assertEquals(30 * 60 * 1000L, live.roomCloseMsAfterEndBelling)
        assertTrue(episode.followingConsequentEpisodesToJson().contains("\"openTime\":${start - 600000}"))

        episode.setStatus("completed")
        assertTrue(episode.isClassOver)
        episode.setStatus("somethingNew")
        assertEquals(EpisodeStatus.UNKNOWN, episode.status)
        assertFalse(episode.isRoomOpen)
        // A question without a mark plays from the start.
        assertEquals(0L, TranscodedVideoExplainInfo().getCurrentQuestionMarkTime())
    }

    @Test
    fun agendaItemsFollowTheirPhases() {
        val gson = GsonBuilder().registerTypeAdapter(LabelType::class.java, LabelType.Deserializer()).create()
        fun item(json: String) = gson.fromJson(json, AgendaListItem::class.java)

        val opened = item("""{"type":"jam","phase":"opened","labels":["read","readJam","later"],"jamMode":"giftPack"}""")
        assertTrue(opened.canEnterExam())
        assertTrue(opened.hasRead())
        assertTrue(opened.hasTakenExam())
        assertEquals(JamType.GIFTPACK, opened.jamMode)
        assertFalse(item("""{"type":"jam","phase":"ongoing"}""").canEnterExam())
        assertTrue(item("""{"type":"jam","phase":"ongoing","jamParticipated":true}""").canEnterExam())
        assertTrue(item("""{"type":"episode","phase":"failed"}""").isClassOver)
        assertTrue(item("""{"type":"episode","phase":"roomOpened"}""").isRoomOpen)
        assertTrue(item("""{"replayReady":true,"offlineCache":{"episodeId":3,"state":"INVALID"}}""").isDownloadable)
        assertFalse(item("""{"replayReady":true,"offlineCache":{"episodeId":3,"state":"FINISHED"}}""").isDownloadable)
        // An agenda type the app does not know counts as over (the app is an online package).
        assertTrue(item("""{"type":"quiz","phase":"new"}""").isClassOver)
        assertFalse(item("""{"type":"quiz","phase":"opened"}""").isRoomOpen)

        assertEquals("可进入测评", JamPhaseTips.fromType(JamType.fromString("GIFTPACK")).getTip(JamAgendaPhase.fromString("opened")))
        assertEquals("", JamPhaseTips.fromType(JamType.fromString(null)).getTip(JamAgendaPhase.fromString("closed")))
    }

    @Test
    fun orderItemsPricesAndLabels() {
        val gson = GsonBuilder().registerTypeAdapter(OpenOrderItem::class.java, OpenOrderItem.Deserializer()).create()
        fun orderItem(json: String) = gson.fromJson(json, OpenOrderItem::class.java)
        val gift = orderItem("""{"productType":"giftSpread","earnestProductName":"Deposit","giftSpreadName":" "}""")
        assertEquals("Deposit", (gift as GiftSpreadOrEarnestOrderItem).orderItemTitle)
        assertTrue(orderItem("""{"productType":"transferSpread","lessonName":"Maths"}""") is TransferSpreadOrderItem)
        assertTrue(orderItem("""{"productType":"voucher"}""") is UnkownOpenOrderItem)
        assertTrue(orderItem("""{"price":"3"}""") is UnkownOpenOrderItem)

        val product = GsonHelper.fromJson("""{"price":12.9,"originalPrice":20,"originalPriceStr":"20.00"}""", Product::class.java)
        assertEquals("12", product.priceText)
        assertEquals("20.00", product.originalPriceText)

        fun entrance(status: String) = GsonHelper.fromJson("""{"status":"$status"}""", AssessmentEntrance::class.java)
        assertEquals("测评未通过", entrance("fail").descForStatus)
        assertEquals("测评后报名", entrance("enteredAfterAssessment").descForStatus)
        assertEquals("立即报名", entrance("Fail").descForStatus)
        assertEquals("未选择城市", City.defaultCityName())
        assertFalse(City.isValid(GsonHelper.fromJson("""{"name":"Beijing"}""", City::class.java)))
    }

    @Test
    fun enterRoomKeypathsReportTheFirstInvalidField() {
        val common = StudentEnterRoomCommonKeypath(5, 0, 1000, 2000, 0, 1, "Fractions", 0, 3)
        val episode = KeypathEpisode(common, StudentEnterRoomUserKeypath(RoomKey(1, "sig")), null, 0, 1, null, null, null, 0)
        assertEquals("", episode.commonKeypath.validate())
        assertEquals("", episode.userKeypath.validate())
        assertEquals("teamId", common.copy(teamId = -1).validate())
        assertEquals("startTime", common.copy(startTime = 0, title = "").validate())
        assertEquals("roomkey.signature", StudentEnterRoomUserKeypath(RoomKey(1, "")).validate())
    }

    @Test
    fun mediatorHandsRegisteredServicesElseDefaults() {
        assertFalse(TutorMediator.privacyService().isPrivacyPolicyAgreed)
        assertTrue(TutorMediator.permissionService() is DefaultPermissionService)
        assertTrue(TutorMediator.permissionService().hasExternalStoragePermission(app))
        assertTrue(TutorMediator.addressSelectService() is DefaultAddressSelectServiceImpl)
        assertTrue(TutorMediator.commonLogManagementService() is DefaultCommonLogManagementServiceImpl)
        // The screen-record crop defaults to the whole physical screen.
        assertEquals(DimenUtils.getPhysicalScreenHeight().toFloat(), RecordCropConfig().screenHeight)

        app.grantPrivacyConsent()
        assertTrue(TutorMediator.privacyService().isPrivacyPolicyAgreed)
        // The OAID SDK's stand-in (or its missing native library) answers "not supported".
        val deadline = System.currentTimeMillis() + 20_000
        while (!OaidHelper.isReady() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(OaidHelper.isReady())
        assertEquals("", OaidHelper.getOaid())
    }

    @Test
    fun routersBuildNativeUrisAndPickTheOverview() {
        assertEquals("native://tutor/v2/enterLiveRoom?episodeId=5&blob=", LessonHomeRouters.enterLiveRoomUri(5).toString())
        assertEquals("native://tutor/lessonHome/detail?lessonId=3&episodeId=0", LessonHomeRouters.lessonHomeUri(3).toString())
        assertEquals("my_course", AppRouters.appHomeUri(HomeTab.fromValue("my_course")).getQueryParameter("tabName"))
        assertEquals(
            "native://tutor/user/message/customerService?isPreSaleMode=true&preSaleGrade=-1",
            CustomerServiceRouters.customerServiceUri(true).toString()
        )

        val native = LessonOverviewRouters.pickLessonOverViewJumpParams(false, "https://m.example", 12, 4, "home")
        assertEquals("native://tutor/lesson/detail?lessonId=12&teamId=4&keyfrom=home", native.uri.toString())
        assertTrue(native.extra.isEmpty)

        val opened = mutableListOf<String?>()
        TutorMediator.registerServiceImpl(WebViewService::class.java, object : DefaultWebViewService() {
            override fun createWebViewBundle(url: String?, title: String?, fromSystemChat: Boolean, showShareButton: Boolean): Bundle {
                opened += listOf(url, title)
                return Bundle().apply { putString("url", url) }
            }
        })
        try {
            val web = LessonOverviewRouters.pickLessonOverViewJumpParams(true, "https://m.example", 12, 4)
            assertEquals("native://tutor/openWebView", web.uri.toString())
            assertEquals(listOf("https://m.example/lessons/12.html?noNative=true&teamId=4", "课程介绍"), opened)
            assertEquals(opened[0], web.extra.getString("url"))
        } finally {
            TutorMediator.registerServiceImpl(WebViewService::class.java, DefaultWebViewService())
        }
        assertNull(TutorMediator.service(Runnable::class.java))
    }
}
