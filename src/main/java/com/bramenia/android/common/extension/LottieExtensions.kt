/*
 * Adds one-shot end-or-cancel callbacks to a LottieAnimationView and checks whether the system
 * animation scale is nonzero.
 */
package com.bramenia.android.common.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.utils.Utils

fun LottieAnimationView.addOnLottieEndOrCancelOnce(onAnimationEndOrCancel: () -> Unit) =
        addAnimatorListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removing the listener before the callback runs means it fires at most once, on
                // whichever of end or cancel comes first.
                removeAnimatorListener(this)
                onAnimationEndOrCancel()
            }

            override fun onAnimationCancel(animation: Animator) {
                removeAnimatorListener(this)
                onAnimationEndOrCancel()
            }

        })

fun LottieAnimationView.isSystemAnimationsEnabled() = Utils.getAnimationScale(context) != 0f
