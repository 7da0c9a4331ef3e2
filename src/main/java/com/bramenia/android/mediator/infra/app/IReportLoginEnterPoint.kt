/*
 * Declares no members, so implementing it only tags a class with this type.
 */
package com.bramenia.android.mediator.infra.app

interface IReportLoginEnterPoint
