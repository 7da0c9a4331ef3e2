/*
 * Relies entirely on FlutterService's default bodies and overrides nothing.
 */
package com.bramenia.android.mediator.flutter

class DefaultFlutterService : FlutterService
