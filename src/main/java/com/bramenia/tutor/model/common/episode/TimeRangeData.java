package com.bramenia.tutor.model.common.episode;

import com.vallenix.tutor.common.model.BaseData;

/**
 * A model with a start and an end time (ms), as the server sends them.
 */
public class TimeRangeData extends BaseData {
    /**
     * Both are 0 until assigned, and nothing checks that endTime is not before startTime.
     */
    public long startTime;
    public long endTime;
}
