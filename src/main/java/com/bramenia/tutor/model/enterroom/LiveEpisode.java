/*
 * Describes one live episode with public fields for its lesson, team, teacher, times and recording
 * info. Episodes are equal by id, so hash-based collections match them by id alone.
 */
package com.bramenia.tutor.model.enterroom;

import com.vallenix.tutor.enterroomkeypath.RoomKey;

/**
 * 直播
 */
public class LiveEpisode {

    public int id;
    public int lessonId;
    public String name;
    public String category;
    public Team team;
    public Teacher teacher;
    public long startTime;
    public long endTime;
    public long openTime;
    public long roomCloseMsAfterEndBelling; // 课程结束后房间自动关闭的时间（毫秒）
    public RecordLiveInfo recordLiveInfo; //录播
    public int liveCategory;

    public RoomKey roomKey;

    public LiveEpisode() {
    }

    /**
     * Returns false when there is no recording info; otherwise the recording info decides.
     */
    public boolean isStudentDownload() {
        return recordLiveInfo != null && recordLiveInfo.isStudentDownload();
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public Team getTeam() {
        return team;
    }

    public int getLessonId() {
        return lessonId;
    }

    /**
     * Returns 0 when no team is attached, so a 0 here cannot be told apart from a team whose id is
     * 0.
     */
    public int getTeamId() {
        return team == null ? 0 : team.getId();
    }

    public long getRoomCloseMsAfterEndBelling() {
        return roomCloseMsAfterEndBelling;
    }

    /**
     * Two episodes are equal when their ids match; hashCode is overridden to match.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LiveEpisode) {
            LiveEpisode liveEpisode = (LiveEpisode) o;
            return this.id == liveEpisode.id;
        } else {
            return super.equals(o);
        }
    }

    /**
     * Using the id directly keeps equal episodes in the same hash bucket, which the id-based
     * equals requires.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
