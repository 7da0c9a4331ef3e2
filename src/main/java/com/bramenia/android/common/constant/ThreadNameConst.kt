/*
 * Compile-time string constants, each one a fixed name for a kind of background thread so that
 * thread can be told apart from others.
 */
package com.bramenia.android.common.constant

const val EASE_CHAT_DOWNLOAD_THUMBNAIL_THREAD = "EaseChatDownloadThumbnailThread"
const val PERFORMANCE_SCHEDULER_THREAD = "PerformanceSchedulerThread"
const val WEB_PACK_DOWNLOAD_THREAD = "WebPackDownloadThread"
const val EASE_NOTIFIER_RINGTONE_THREAD = "EaseNotifierRingtoneThread"
const val SOFT_KEYBOARD_DETECTOR_THREAD = "SoftKeyboardDetectorThread"
const val VIDEO_PROGRESS_MANAGE_THREAD = "VideoProgressManageThread"
const val AUDIO_RECORDER_THREAD = "AudioRecorderThread"
