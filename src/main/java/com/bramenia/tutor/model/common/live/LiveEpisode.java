package com.bramenia.tutor.model.common.live;

import com.vallenix.tutor.common.model.BaseData;
import com.bramenia.tutor.model.common.episode.Episode;
import com.bramenia.tutor.model.common.episode.RecordLiveInfo;
import com.bramenia.tutor.model.common.lesson.Team;
import com.bramenia.tutor.model.common.teacher.Teacher;

/**
 * What the live room needs of an episode.
 */
public class LiveEpisode extends BaseData {

    /**
     * These are public mutable fields with Java defaults: 0 for numbers and null for objects until
     * set.
     */
    public int id;
    public int lessonId;
    public String name;
    public String category;
    public Team team;
    public Teacher teacher;
    public long startTime;
    public long endTime;
    public long openTime;
    public long roomCloseMsAfterEndBelling;
    public RecordLiveInfo recordLiveInfo;
    /**
     * liveCategory is an int, while category holds text.
     */
    public int liveCategory;
    public Episode.RoomKey roomKey;
}
