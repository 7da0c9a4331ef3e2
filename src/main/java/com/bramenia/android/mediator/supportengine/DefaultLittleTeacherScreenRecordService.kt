package com.bramenia.android.mediator.supportengine

/*
* 随手记接口默认实现
* */
class DefaultLittleTeacherScreenRecordService : LittleTeacherScreenRecordService {}
