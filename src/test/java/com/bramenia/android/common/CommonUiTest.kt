package com.bramenia.android.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bramenia.android.common.dialog.ConfirmDialogBuilder
import com.bramenia.android.common.dialog.DialogShowQueue
import com.bramenia.android.common.dialog.NewConfirmDialogBuilder
import com.bramenia.android.common.dialog.QueueDialogHelper
import com.bramenia.android.common.dialog.StatusDialogHelper
import com.bramenia.android.common.dialog.TutorDialog
import com.bramenia.android.common.helper.EyeShieldHelper
import com.bramenia.android.common.helper.NotificationPopupManager
import com.bramenia.android.common.text.FakeBoldTextView
import com.bramenia.android.common.text.PercentFontTextView
import com.bramenia.android.common.text.WrapContentPercentFontTextView
import com.bramenia.android.common.text.emoji.Emoji
import com.bramenia.android.common.text.emoji.EmojiPack
import com.bramenia.android.common.text.emoji.EmojiSpan
import com.bramenia.android.common.text.emoji.EmojiUtils
import com.bramenia.android.common.text.span.BackgroundImageSpan
import com.bramenia.android.common.text.span.FixedSizeImageSpan
import com.bramenia.android.common.text.span.LinkTouchMovementMethod
import com.bramenia.android.common.text.span.TouchableSpan
import com.bramenia.android.common.text.span.VerticalCenterTextBackgroundImageSpan
import com.bramenia.android.common.util.DimenUtils
import com.bramenia.android.common.util.PopupDialogHelper
import com.bramenia.android.common.widget.DismissAnimPopupWindowUtil
import com.bramenia.android.common.widget.pressable.NewPressableTextView
import com.bramenia.android.common.widget.pressable.PressableTextView
import com.bramenia.android.common.widget.text.FakeBoldableTextView
import com.vallenix.megrez.parent.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.time.Duration

/**
 * The common UI on the app's MainActivity, as the app's screens ask for it: confirm dialogs,
 * the dialog queue and loading dialogs, popups with their dismiss animations and the eye shield,
 * text spans and views, pressable views.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommonUiTest {
    /**
     * Captured when the test instance is built, before the activity starts, so restore() can put
     * back the handler that was in place then.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * eyeShield() replaces the delegate per test; restore() sets this saved one back so later
     * tests see the real settings.
     */
    private val defaultEyeShield = YfdCommonConfig.delegate
    private lateinit var activity: Activity

    @Before
    fun startApp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun restore() {
        YfdCommonConfig.delegate = defaultEyeShield
        // The banner is a window of its own rather than part of the activity, so a failed test
        // could leave it up and break the single() lookup in a later run.
        NotificationPopupManager.hide()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /**
     * With the paused main looper, 0 runs only what is due now; a positive value moves the looper
     * clock forward, so timed animations finish without real waiting.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun eyeShield(activityOn: Boolean, dialogOn: Boolean) {
        YfdCommonConfig.delegate = object : YfdCommonConfig.Delegate {
            override fun isActivityEyeShieldOn() = activityOn
            override fun isDialogEyeShieldOn() = dialogOn
        }
    }

    /**
     * Down and event time are the same instant; the default (1, 1) lands inside any laid-out view.
     */
    private fun touch(view: View, action: Int, x: Float = 1f, y: Float = 1f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Draws the activity's window and, centred over it, the dialog's window into target/. */
    private fun screenshot(dialog: Dialog, name: String): File {
        val root = activity.window.decorView
        // The decor view must already be laid out: createBitmap throws IllegalArgumentException
        // for a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // A translucent black scrim over the page, alpha 0x66 of 0xFF, about 40%.
        canvas.drawColor(0x66000000)
        val dialogView = dialog.window!!.decorView
        // Centring offset, e.g. a 1080 px wide root and an 800 px wide dialog give (1080 - 800) /
        // 2 = 140 px.
        canvas.translate((root.width - dialogView.width) / 2f, (root.height - dialogView.height) / 2f)
        dialogView.draw(canvas)
        // PNG is lossless, so the quality argument has no effect; the target directory must exist
        // or opening the stream throws FileNotFoundException.
        return File("target/$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * Popups and banners are added through the window manager, so they are read from its shadow
     * and are not in the activity's view tree.
     */
    private fun popupViews(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views

    @Test
    fun confirmDialogsShowTheirPartsAndCallBackOnEachButton() {
        val clicks = mutableListOf<String>()
        val dialog = ConfirmDialogBuilder(activity)
            .setTitle("Leave the lesson?")
            .setDescription("Your progress is saved.")
            .setPositiveAction("Stay") { clicks.add("positive") }
            .setNegativeAction("Leave") { clicks.add("negative"); it.dismiss() }
            .build()
        dialog.show()
        idle()
        // Being the latest shown dialog proves show() went through the dialog system.
        val shown = ShadowDialog.getLatestDialog()
        assertSame(dialog, shown)
        val description = shown.findViewById<TextView>(R.id.confirm_dialog_description)
        assertEquals("Your progress is saved.", description.text.toString())
        // With a title the description is the secondary text under a divider.
        assertEquals(activity.getColor(R.color.tutor_color_std_Gray_03), description.currentTextColor)
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.confirm_dialog_title_desc_divider).visibility)
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.confirm_button_divider_middle).visibility)
        val png = screenshot(dialog, "confirm-dialog")
        assertTrue(png.length() > 0)

        shown.findViewById<View>(R.id.confirm_button_positive).performClick()
        // The positive callback does not dismiss, so the dialog stays up after it.
        assertTrue(dialog.isShowing)
        shown.findViewById<View>(R.id.confirm_button_negative).performClick()
        assertEquals(listOf("positive", "negative"), clicks)
        // Only the negative callback's own it.dismiss() closes the dialog.
        assertFalse(dialog.isShowing)

        // The new builder: one button, and "no more tips" reports each accepted toggle.
        val checks = mutableListOf<Boolean>()
        val newDialog = NewConfirmDialogBuilder(activity)
            .setupNoMoreTipText("Don't remind me") { checks.add(it) }
            .setDescription("Homework was handed in.")
            .setPositiveAction("OK")
            .build()
        newDialog.show()
        val check = newDialog.findViewById<ImageView>(R.id.noMoreTipCheck)
        assertEquals(View.VISIBLE, newDialog.findViewById<View>(R.id.noMoreTipContainer).visibility)
        check.performClick()
        check.performClick() // a second tap within 1.5 s is dropped
        // Only the first tap is reported: unchecked to checked gives true.
        assertEquals(listOf(true), checks)
        newDialog.findViewById<View>(R.id.confirm_button_positive).performClick()
        assertFalse(newDialog.isShowing)
    }

    @Test
    fun confirmDialogRefusesIncompleteContent() {
        val noButton = runCatching { ConfirmDialogBuilder(activity).setTitle("Title only").build() }
        assertTrue(noButton.exceptionOrNull() is IllegalStateException)
        // A title of only whitespace counts as no text.
        val noText = runCatching { ConfirmDialogBuilder(activity).setTitle(" ").setPositiveAction().build() }
        assertTrue(noText.exceptionOrNull() is IllegalStateException)
        val both = runCatching {
            // A description and a custom content view are exclusive.
            ConfirmDialogBuilder(activity).setDescription("text").setContentView(View(activity)).setPositiveAction().build()
        }
        assertTrue(both.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun queuedDialogsShowOneAfterAnotherAndLoadingDialogsShowAndHide() {
        val queue = DialogShowQueue()
        val first = QueueDialogHelper.buildQueueableDialog(activity)
        val second = QueueDialogHelper.buildQueueableDialog(activity)
        val third = QueueDialogHelper.buildQueueableDialog(activity)
        // Only the first added dialog shows; the others wait their turn.
        listOf(first, second, third).forEach { queue.addDialogAndShowImmediatelyIfFirst(it) }
        assertTrue(first.isShowing)
        assertFalse(second.isShowing)
        // Dismissing the dialog on screen lets the queue show the next one.
        first.dismiss()
        assertTrue(second.isShowing)
        // Removing the dialog on screen shows the next, which the queue then still dismisses.
        queue.removeDialog(second)
        assertTrue(third.isShowing)
        queue.dismissCurrentShowingDialog()
        assertFalse(third.isShowing)
        assertFalse(queue.isShowing())

        val loading = StatusDialogHelper.showProgressDialog(activity, "Loading…")
        assertTrue(loading.isShowing)
        assertEquals("Loading…", loading.findViewById<TextView>(R.id.tutor_tv_dialog_msg).text.toString())
        // Cancelling the loading dialog leaves the page it covers.
        loading.cancel()
        // Dialog.cancel() delivers its callback through a posted message, so the looper must run
        // before finishing is checked.
        idle()
        assertTrue(activity.isFinishing)
        val weak = StatusDialogHelper.showWeakProgressDialog(activity, true, true, true)
        assertTrue(weak.isShowing)
        weak.dismiss()
        assertFalse(weak.isShowing)
    }

    @Test
    fun popupsDismissWithTheirAnimationAndTheEyeShieldFollowsItsSettings() {
        val bottom = PopupDialogHelper(activity, R.layout.tutor_common_view_top_notification)
        bottom.showDialog()
        assertTrue(bottom.dialog.isShowing)
        var ended = false
        bottom.dismissDialog(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ended = true
            }
        })
        // Still up while the slide-down runs.
        assertTrue(bottom.dialog.isShowing)
        // 300 ms of looper time lets the slide-down end; only then is the dialog dismissed and the
        // listener told.
        idle(300)
        assertTrue(ended)
        assertFalse(bottom.dialog.isShowing)

        NotificationPopupManager.showNotificationPopup(activity, "New message", "Homework is marked")
        // single() fails if the banner is missing or shown twice.
        val banner = popupViews().mapNotNull { it.findViewById<TextView>(R.id.title) }.single()
        assertEquals("New message", banner.text.toString())
        assertTrue(banner.paint.isFakeBoldText)
        NotificationPopupManager.hide()
        // none() and not isEmpty(), since the window manager also holds other windows such as the
        // activity's own.
        assertTrue(popupViews().none { it.findViewById<View>(R.id.title) != null })

        var endAnimation: Animator.AnimatorListener? = null
        // The lambda receives the listener that finishes the dismissal; keeping it lets the test
        // end the animation itself.
        val window = DismissAnimPopupWindowUtil.createDismissAnimPopupWindow(TextView(activity), false) { endAnimation = it }
        window.showAtLocation(activity.window.decorView, 0, 0, 0)
        window.dismiss()
        // dismiss() only starts the animation; the window stays until that listener hears the end.
        assertTrue(window.isShowing)
        endAnimation!!.onAnimationEnd(android.animation.ValueAnimator())
        assertFalse(window.isShowing)

        // The activity follows its own flag; dialogs follow the dialog flag.
        eyeShield(activityOn = true, dialogOn = false)
        EyeShieldHelper.eyeShield(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertNotNull(content.findViewById(R.id.tutor_eyeShieldMask))
        assertEquals(activity.getColor(R.color.tutor_common_eye_shield), activity.window.statusBarColor)
        // A dialog reads the dialog flag when it is built, not the activity flag.
        val dialog = ConfirmDialogBuilder(activity).setTitle("t").setPositiveAction().build()
        assertNull(dialog.findViewById<View>(R.id.tutor_eyeShieldMask))
        eyeShield(activityOn = false, dialogOn = true)
        val shielded = ConfirmDialogBuilder(activity).setTitle("t").setPositiveAction().build()
        assertNotNull(shielded.findViewById<View>(R.id.tutor_eyeShieldMask))
        // Applying again with the activity flag off takes the mask away again.
        EyeShieldHelper.eyeShield(activity)
        assertNull(content.findViewById<View>(R.id.tutor_eyeShieldMask))
    }

    @Test
    fun textSpansAndViewsLayOutAsTheirAttributesSay() {
        val bold = FakeBoldableTextView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.tutor_fakeBold, "true").build())
        assertTrue(bold.paint.isFakeBoldText)
        assertFalse(FakeBoldableTextView(activity).paint.isFakeBoldText)
        assertTrue(FakeBoldTextView(activity).paint.isFakeBoldText)

        // Image and background spans: fixed size in dp, a square background as wide as the text
        // size, and a background taller than the text widening the line evenly.
        val res = R.drawable.tutor_common_selector_dialog_single_button
        val paint = Paint().apply { textSize = 40f }
        // The width is the fixed 30 dp, whatever the text or its 40 px size.
        assertEquals(DimenUtils.dip2px(30f), FixedSizeImageSpan(activity, res, Color.WHITE, 30, 20, true).getSize(paint, "VIP", 0, 3, null))
        // The square background is as wide as the 40 px text size.
        assertEquals(40, BackgroundImageSpan(activity, res, Color.WHITE, true).getSize(paint, "A", 0, 1, null))
        val fm = Paint.FontMetricsInt().apply { top = -24; ascent = -20; descent = 10; bottom = 12 }
        VerticalCenterTextBackgroundImageSpan(activity, res, Color.WHITE, 0, false, 60f).setFullHeight(true)
            .chooseHeight("New", 0, 3, 0, 0, fm)
        // Text spans ascent to descent, -20..10 = 30 px; the 60 px background adds 30, 15 on each
        // side: ascent -35, descent 25, and top and bottom move by the same 15.
        assertEquals(listOf(-39, -35, 25, 27), listOf(fm.top, fm.ascent, fm.descent, fm.bottom))

        // Emoji: only "[name]" that a pack knows becomes an emoji; its span leaves room around it.
        val smile = Emoji("emoji/smile.svg", 0, "smile")
        val pack = object : EmojiPack {
            override fun getName() = "basic"
            override fun getCount() = 1
            override fun getDisplayedCount() = 1
            override fun getEmojiAt(index: Int) = smile
            override fun getDisplayedEmojiAt(index: Int) = smile
            override fun convertFromText(text: String) = if (text == smile.text) smile else null
            override fun getCoverBitmap(): Bitmap? = null
        }
        // Only the wrapped "[name]" form is recognised; the bare name and names no pack knows give
        // null.
        assertSame(smile, EmojiUtils.parseStickerEmojiFromText(EmojiUtils.wrapEmojiText(smile), listOf(pack)))
        assertNull(EmojiUtils.parseStickerEmojiFromText("smile", listOf(pack)))
        assertNull(EmojiUtils.parseStickerEmojiFromText("[cry]", listOf(pack)))
        val span = EmojiSpan(activity, Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888), ImageSpan.ALIGN_BOTTOM)
        // A 24 px bitmap plus 2 dp of room beside it.
        assertEquals(24 + DimenUtils.dip2px(2f), span.getSize(paint, "[smile]", 0, 7, null))

        // A touchable link clicks on release over it, and not after the finger moved off it.
        var clicks = 0
        val text = SpannableString("Read the terms")
        text.setSpan(object : TouchableSpan(Color.GRAY, Color.BLUE, Color.RED) {
            override fun onClick(widget: View) {
                clicks++
            }
        }, 9, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val link = TextView(activity)
        link.text = text
        link.movementMethod = LinkTouchMovementMethod.getInstance()
        activity.setContentView(link, ViewGroup.LayoutParams(300, 100))
        // Measured and laid out by hand so link.layout exists before any frame is drawn.
        link.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        link.layout(0, 0, 300, 100)
        // Offset 11 is the "r" inside "terms", so the touch lands on the span.
        val x = link.layout.getPrimaryHorizontal(11)
        // 2 px above the first line's baseline stays within the glyphs of that line.
        val y = link.layout.getLineBaseline(0) - 2f
        touch(link, MotionEvent.ACTION_DOWN, x, y)
        touch(link, MotionEvent.ACTION_UP, x, y)
        assertEquals(1, clicks)
        touch(link, MotionEvent.ACTION_DOWN, x, y)
        // x = 1 is over "Read", outside the span, so the later release must not click.
        touch(link, MotionEvent.ACTION_MOVE, 1f, y)
        touch(link, MotionEvent.ACTION_UP, 1f, y)
        assertEquals(1, clicks)
    }

    @Test
    fun percentFontTextViewsSizeTheirTextToTheirMeasuredSize() {
        // Width percent wins over height percent; the wrap-content view sets its line height from the size.
        val wrap = WrapContentPercentFontTextView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.tutor_font_size_width_percent, "0.04")
            .addAttribute(R.attr.tutor_font_size_height_percent, "0.5")
            .addAttribute(R.attr.tutor_font_size_line_height_ratio, "1.5").build())
        val byHeight = PercentFontTextView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.tutor_font_size_height_percent, "0.5").build())
        for (view in listOf(wrap, byHeight)) {
            view.text = "Percent"
            view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        }
        // The width rule wins: 500 × 0.04 = 20 px rather than 60 × 0.5 = 30; line height 20 × 1.5
        // = 30.
        assertEquals(listOf(20f, 30), listOf(wrap.textSize, wrap.lineHeight))
        // With only a height percent: 60 × 0.5 = 30 px.
        assertEquals(30f, byHeight.textSize)
    }

    @Test
    fun pressableViewsChangeAlphaWhenPressed() {
        val button = PressableTextView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.tutor_pressAlpha, "0.3").build())
        touch(button, MotionEvent.ACTION_DOWN)
        // While pressed the view shows the configured 0.3.
        assertEquals(0.3f, button.alpha)
        touch(button, MotionEvent.ACTION_UP)
        assertEquals(1f, button.alpha)

        // A disabled view keeps the alpha it shows for that state.
        val next = NewPressableTextView(activity)
        next.isEnabled = false
        // Disabling alone sets 0.3, with no touch.
        assertEquals(0.3f, next.alpha)
        // isEnabled is set before alpha, so 0.8 is the value the disabled view holds when touched.
        val disabled = PressableTextView(activity).apply { isEnabled = false; alpha = 0.8f }
        touch(disabled, MotionEvent.ACTION_DOWN)
        assertEquals(0.8f, disabled.alpha)
    }
}
