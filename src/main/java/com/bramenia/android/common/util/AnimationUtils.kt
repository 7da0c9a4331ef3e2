/*
 * Adds one-callback listeners to an Animator: doOnAnimatorStart runs the action from
 * onAnimationStart, and doOnAnimatorEnd runs it from onAnimationEnd. Each builds an anonymous
 * AnimatorListener whose other three callbacks pass straight to an object from noImplDelegate for
 * the AnimatorListener interface. The listener is added and never removed here, so the action runs
 * again on every later start or end of that animator.
 */
package com.bramenia.android.common.util

import android.animation.Animator


fun Animator.doOnAnimatorStart(action: (animation: Animator) -> Unit) {
    val listener = object : Animator.AnimatorListener {
        // A separate delegate is made for each listener object and receives only the callbacks
        // this listener does not handle.
        private val noImplAnimatorListener = noImplDelegate<Animator.AnimatorListener>()

        override fun onAnimationStart(animation: Animator) {
            action(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            noImplAnimatorListener.onAnimationCancel(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            noImplAnimatorListener.onAnimationEnd(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
            noImplAnimatorListener.onAnimationRepeat(animation)
        }
    }
    addListener(listener)
}

fun Animator.doOnAnimatorEnd(action: (animation: Animator) -> Unit) {
    val listener = object : Animator.AnimatorListener {
        private val noImplAnimatorListener = noImplDelegate<Animator.AnimatorListener>()

        // For ValueAnimator and its subclasses, cancel also reports onAnimationEnd, so the action
        // runs after a cancel too.
        override fun onAnimationEnd(animation: Animator) {
            action(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            noImplAnimatorListener.onAnimationCancel(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
            noImplAnimatorListener.onAnimationRepeat(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            noImplAnimatorListener.onAnimationStart(animation)
        }

    }
    addListener(listener)
}
