/*
 * Assembles a confirm dialog from an inflated layout. Construction looks up the title,
 * description, custom-content container and two buttons, attaches the layout to the dialog and
 * hides every part. Fluent setters then show and fill the parts they are given, and record whether
 * a description or custom content was supplied. build must come last: it rejects incomplete or
 * conflicting setups, styles the description and buttons by which parts ended up visible, applies
 * status-bar and eye-shield handling, and returns the same Dialog. Subclasses can restyle buttons
 * through two open hooks.
 */
package com.bramenia.android.common.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Layout
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.bramenia.android.common.R
import com.bramenia.android.common.extension.setFakeBold
import com.bramenia.android.common.helper.EyeShieldHelper
import com.bramenia.android.common.util.ApplicationHelper
import com.bramenia.android.common.util.DimenUtils
import com.bramenia.android.common.util.ResUtils
import com.bramenia.android.common.util.StatusBarUtils

/**
 * Custom tutor dialog component for Dialog. Layout for this component must include the ids below,
 * otherwise this class will not function properly.
 *
 * [R.id.confirm_dialog_title]: TextView
 * [R.id.confirm_dialog_description]: TextView
 * [R.id.confirm_button_negative]: TextView
 * [R.id.confirm_button_positive]: TextView
 * [R.id.confirm_button_divider_middle]: View
 */
open class ConfirmDialogBuilder private constructor(
    private val dialog: Dialog,
    /**
     * Get the view being used as dialog content.
    NOT RECOMMENDED unless you know what you're doing!
     */
    protected val contentView: View,
) {

    /**
     * Each lookup uses as?, so a missing id or a view of another type leaves the field null;
     * setters then skip that part, and validate only notices when a required group ends up
     * invisible.
     */
    private val titleView: TextView? = contentView.findViewById(R.id.confirm_dialog_title) as? TextView
    private val titleDescDivider: View? = contentView.findViewById(R.id.confirm_dialog_title_desc_divider)

    private val contentContainer: ViewGroup? = contentView.findViewById(R.id.content_container) as? ViewGroup
    private val dialogLayout: LinearLayout? = contentView.findViewById(R.id.dialogLayout) as? LinearLayout
    /**
     * A var because setContentView nulls it, after which description setters and styling skip it.
     */
    private var descView: TextView? = contentView.findViewById(R.id.confirm_dialog_description) as? TextView

    val positiveButton: TextView? = contentView.findViewById(R.id.confirm_button_positive) as? TextView
    val negativeButton: TextView? = contentView.findViewById(R.id.confirm_button_negative) as? TextView
    private val buttonDivider: View? = contentView.findViewById(R.id.confirm_button_divider_middle)
    /**
     * Record that setContentView or setDescription was called at all, whatever the argument;
     * validate refuses both.
     */
    private var isContentViewSetup = false
    private var isDescriptionSetup = false

    /**
     * @param context: The Context the Dialog is to run it
     * @param customLayoutId: defined layout id for Dialog see [R.layout.tutor_common_view_confirm_dialog]
     * @param themeResId: defined theme id for Dialog see [R.style.tutor_base_dialog_NavColor_C014]
     */
    @JvmOverloads
    constructor(
        context: Context,
        @LayoutRes customLayoutId: Int = R.layout.tutor_common_view_confirm_dialog,
        @StyleRes themeResId: Int = R.style.tutor_base_dialog_NavColor_C014
    ) : this(
        dialog = DialogFactory.createDialogWithTheme(context, themeResId),
        contentView = LayoutInflater.from(context).inflate(customLayoutId, null)
    )

    /**
     * @param customDialog: the Dialog to fill with the confirm content
     * @param customLayoutId: defined layout id for Dialog see [R.layout.tutor_common_view_confirm_dialog]
     */
    @JvmOverloads
    constructor(
        customDialog: Dialog,
        @LayoutRes customLayoutId: Int = R.layout.tutor_common_view_confirm_dialog
    ) : this(
        dialog = customDialog,
        contentView = LayoutInflater.from(customDialog.context).inflate(customLayoutId, null)
    )

    /**
     * The property initializers above run first, so lookups happen on the inflated view before it
     * is attached. Every part starts GONE, so build only accepts what setters made visible, and
     * the dialog starts non-cancelable.
     */
    init {
        dialog.setContentView(contentView)
        titleView?.visibility = View.GONE
        titleDescDivider?.visibility = View.GONE
        contentContainer?.visibility = View.GONE
        descView?.visibility = View.GONE
        positiveButton?.visibility = View.GONE
        negativeButton?.visibility = View.GONE
        buttonDivider?.visibility = View.GONE
        setCancelable(false)
    }

    /**
     * A null or blank title hides the title view; gravity is applied only when a title is shown.
     */
    @JvmOverloads
    fun setTitle(title: CharSequence?, gravity: Int = Gravity.CENTER): ConfirmDialogBuilder {
        titleView?.run {
            if (title.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = title
                this.gravity = gravity
            }
        }
        return this
    }

    /**
     * Does nothing once setContentView has dropped the description view.
     */
    fun setDescriptionGravity(gravity: Int): ConfirmDialogBuilder {
        descView?.let {
            it.gravity = gravity
        }
        return this
    }

    fun setPositiveTextColor(color: Int) = apply {
        positiveButton?.setTextColor(color)
    }

    fun setNegativeTextColor(color: Int) = apply {
        negativeButton?.setTextColor(color)
    }

    /**
     * A blank description hides both the text and its container; blank or not, the call counts as
     * a description for validate.
     */
    @JvmOverloads
    fun setDescription(
        description: CharSequence?,
        gravity: Int = Gravity.CENTER,
        breakStrategy: Int = Layout.BREAK_STRATEGY_HIGH_QUALITY
    ): ConfirmDialogBuilder {
        descView?.run {
            if (description.isNullOrBlank()) {
                visibility = View.GONE
                contentContainer?.visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                contentContainer?.visibility = View.VISIBLE
                text = description
                this.gravity = gravity
                this.breakStrategy = breakStrategy
            }
        }
        isDescriptionSetup = true
        return this
    }

    /**
     * Removes everything in the container, including the description view, and drops the descView
     * reference so later description setters and styling do nothing. Without a container only the
     * flag is set.
     */
    fun setContentView(contentView: View): ConfirmDialogBuilder {
        contentContainer?.let {
            it.removeAllViews()
            descView = null
            it.addView(contentView)
            it.visibility = View.VISIBLE
        }
        isContentViewSetup = true
        return this
    }

    /**
     * Sets the padding of the dialog layout and aligns its content to the top.
     */
    fun setDialogContentPadding(
        leftPadding: Int = (24 * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt(),
        rightPadding: Int = (24 * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt(),
        topPadding: Int = (20 * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt(),
        bottomPadding: Int = (20 * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt(),

        ): ConfirmDialogBuilder {
        // Defaults are 24 dp left and right and 20 dp top and bottom, multiplied by the
        // application's display density and truncated to Int; at density 2.75 that gives 66 px and
        // 55 px. Gravity TOP then places the content at the top.
        dialogLayout?.run {
            setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }
        dialogLayout?.gravity = Gravity.TOP
        return this
    }

    /**
     * Defaults show the button with 确定 and dismiss on click. A null action still shows the button,
     * but its click does nothing.
     */
    @JvmOverloads
    fun setPositiveAction(
        positiveHint: CharSequence? = "确定",
        emphasize: Boolean = false,
        positiveAction: ((DialogInterface) -> Unit)? = { it.dismiss() },
    ): ConfirmDialogBuilder {
        setConfirmButton(positiveButton, positiveHint, positiveAction, dialog, emphasize)
        return this
    }

    /**
     * Same effect as the overload above, with the action as the first parameter.
     */
    @Deprecated("Use lambda-as-last-param style version")
    @JvmOverloads
    fun setPositiveAction(
        positiveAction: ((DialogInterface) -> Unit)?,
        positiveHint: CharSequence? = "确定",
        emphasize: Boolean = false,
    ): ConfirmDialogBuilder {
        setConfirmButton(positiveButton, positiveHint, positiveAction, dialog, emphasize)
        return this
    }

    @JvmOverloads
    fun setNegativeAction(
        negativeHint: CharSequence? = "取消",
        emphasize: Boolean = false,
        negativeAction: ((DialogInterface) -> Unit)? = { it.dismiss() },
    ): ConfirmDialogBuilder {
        setConfirmButton(negativeButton, negativeHint, negativeAction, dialog, emphasize)
        return this
    }

    @Deprecated("Use lambda-as-last-param style version")
    @JvmOverloads
    fun setNegativeAction(
        negativeAction: ((DialogInterface) -> Unit)?,
        negativeHint: CharSequence? = "取消",
        emphasize: Boolean = false,
    ): ConfirmDialogBuilder {
        setConfirmButton(negativeButton, negativeHint, negativeAction, dialog, emphasize)
        return this
    }

    /**
     * A null or blank hint hides the button and drops its listener, so validate treats it as
     * absent. Otherwise emphasis goes through the open hook first, and a click hands this
     * builder's dialog to the action.
     */
    private fun setConfirmButton(
        button: TextView?,
        hint: CharSequence?,
        action: ((DialogInterface) -> Unit)?,
        dialog: DialogInterface,
        emphasize: Boolean,
    ) {
        button?.run {
            if (hint.isNullOrBlank()) {
                visibility = View.GONE
                setOnClickListener(null)
            } else {
                visibility = View.VISIBLE
                setConfirmButtonEmphasize(button, emphasize)
                text = hint
                setOnClickListener { action?.invoke(dialog) }
            }
        }
    }

    /**
     * Passes emphasize straight to setFakeBold, so false also clears bolding.
     */
    open fun setConfirmButtonEmphasize(button: TextView, emphasize: Boolean) {
        button.setFakeBold(emphasize)
    }

    /**
     * Each call replaces the dialog's show listener; a null action leaves a listener that does
     * nothing. The dismiss setter below works the same way.
     */
    fun setShowAction(showAction: ((DialogInterface) -> Unit)?): ConfirmDialogBuilder {
        dialog.setOnShowListener { showAction?.invoke(dialog) }
        return this
    }

    fun setDismissAction(dismissAction: ((DialogInterface) -> Unit)?): ConfirmDialogBuilder {
        dialog.setOnDismissListener { dismissAction?.invoke(dialog) }
        return this
    }

    /**
     * Concise method, ok to SAM-convert still.
     * Set to false plus provide onCancelListener for better control.
     */
    @JvmOverloads
    fun setCancelable(
        cancelable: Boolean,
        onCancelListener: DialogInterface.OnCancelListener = DialogInterface.OnCancelListener { }
    ): ConfirmDialogBuilder {
        // Back press and outside taps follow the same flag. When cancelable, a tap on the layout's
        // root view calls dismiss directly, so onCancelListener is not run for that tap; init
        // passes false, so by default the root has no click handler.
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setOnCancelListener(onCancelListener)
        if (!cancelable) {
            contentView.setOnClickListener(null)
        } else {
            contentView.setOnClickListener { if (cancelable) dialog.dismiss() }
        }
        return this
    }

    /**
     * All required information should be provided before calling this.
     */
    fun build(): Dialog {
        // validate throws IllegalStateException before anything is styled. Styling reads each
        // part's final visibility, so all setters must come first; calling build again restyles
        // and returns the same Dialog.
        validate()
        checkContentViewStyle()
        checkConfirmButtonStyle()
        StatusBarUtils.setLightTransparentStatusBar(dialog.window)
        EyeShieldHelper.eyeShield(dialog)
        return dialog
    }

    /**
     * Shortcut for [build] followed by showing the dialog.
     */
    fun buildAndShow() = build().show()

    /**
     * Requires at least one of title, description or custom content to be visible, and at least
     * one button; a dialog with only a negative button passes.
     */
    private fun validate() {
        if (titleView?.visibility != View.VISIBLE && descView?.visibility != View.VISIBLE && contentContainer?.visibility != View.VISIBLE) {
            throw IllegalStateException("Title and description are both empty, or titleView and descriptionView are not found.")
        }

        if (positiveButton?.visibility != View.VISIBLE && negativeButton?.visibility != View.VISIBLE) {
            throw IllegalStateException("Positive and negative hints are both empty, or positiveButton and negativeButton are not found.")
        }

        // For example, setDescription(null) followed by setContentView(view) still throws here,
        // because the calls are recorded, not their content.
        if (isContentViewSetup && isDescriptionSetup) {
            throw IllegalStateException("Contentview and description are both set to show, one of them will be covered.")
        }
    }

    /**
     * With no visible description the divider stays hidden. Description under a title: divider
     * shown, 13 dp, gray 03, 5 dp extra line spacing; description alone: 15 dp, gray 01, 8 dp
     * spacing.
     */
    private fun checkContentViewStyle() {
        if (descView?.visibility != View.VISIBLE) {
            titleDescDivider?.visibility = View.GONE
        } else if (titleView?.visibility == View.VISIBLE) {
            titleDescDivider?.visibility = View.VISIBLE
            descView?.run {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                setTextColor(ResUtils.getColor(R.color.tutor_color_std_Gray_03))
                setLineSpacing(DimenUtils.dip2px(5f).toFloat(), 1f)
            }
        } else {
            titleDescDivider?.visibility = View.GONE
            descView?.run {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                setTextColor(ResUtils.getColor(R.color.tutor_color_std_Gray_01))
                setLineSpacing(DimenUtils.dip2px(8f).toFloat(), 1f)
            }
        }
    }

    /**
     * Two visible buttons get the left and right backgrounds, with the positive one on the left
     * drawable, and the divider between them is shown.
     */
    open fun checkConfirmButtonStyle() {
        if (positiveButton?.visibility == View.VISIBLE && negativeButton?.visibility == View.VISIBLE) {
            // if both button text set
            positiveButton.setBackgroundResource(R.drawable.tutor_common_selector_dialog_button_left)
            negativeButton.setBackgroundResource(R.drawable.tutor_common_selector_dialog_button_right)
            buttonDivider?.visibility = View.VISIBLE
        } else {
            // if only one action
            if (positiveButton?.visibility == View.VISIBLE) {
                positiveButton.setBackgroundResource(R.drawable.tutor_common_selector_dialog_single_button)
            } else {
                // Reached only with a lone negative button, since validate has already rejected
                // the case where neither is visible.
                negativeButton?.setBackgroundResource(R.drawable.tutor_common_selector_dialog_single_button)
            }
            buttonDivider?.visibility = View.GONE
        }
    }
}

/**
 * Module-internal shorthand for a function that takes a possibly-null MiddleSheetDialog and
 * returns nothing.
 */
internal typealias Callback = (MiddleSheetDialog?) -> Unit
