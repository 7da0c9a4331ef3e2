/*
 * Holds one entry of an agenda list as read from JSON, where an entry is either episode-like or a
 * JAM. The raw phase string is read by a different phase enum for each type, so one field drives
 * isClassOver, the room-open checks and the exam checks. Items sort by start time through
 * compareTo. toLiveEpisode works out the room open time from openMsBeforeStart. isDownloadable
 * combines replay readiness with the state of the offline cache set through setOfflineCache.
 */
package com.bramenia.tutor.model.common.episode.agenda;

import com.vallenix.tutor.common.model.BaseData;
import com.google.gson.annotations.SerializedName;
import com.bramenia.android.common.util.AssertUtils;
import com.bramenia.tutor.model.common.DisplayLabel;
import com.bramenia.tutor.model.common.episode.Episode;
import com.bramenia.tutor.model.common.episode.EpisodeCategory;
import com.bramenia.tutor.model.common.episode.RecordLiveInfo;
import com.bramenia.tutor.model.common.episode.homework.HomeworkStatus;
import com.bramenia.tutor.model.common.lesson.Team;
import com.bramenia.tutor.model.common.live.ILiveEpisodeLike;
import com.bramenia.tutor.model.common.live.LiveEpisode;
import com.bramenia.tutor.model.common.offlinecache.OfflineCache;
import com.bramenia.tutor.model.common.offlinecache.OfflineCacheState;
import com.bramenia.tutor.model.common.teacher.Teacher;
import com.zensazo.android.common.util.UnitUtils;

import java.util.List;

public class AgendaListItem extends BaseData implements Comparable<AgendaListItem>, ILiveEpisodeLike {
    private static final long serialVersionUID = -1949222965084543928L;

    private int id;
    private String type;
    private int teacherId;
    private String category;
    private int lessonId;
    private String phase;
    /**
     * Markers such as READ and READ_JAM that hasRead and hasTakenExam look up; a null list counts
     * as having none.
     */
    private List<LabelType> labels;
    private Team team;
    private Teacher teacher;
    private long startTime;
    private long endTime;

    /**
     * Read from the JSON key "agendaLabels".
     */
    @SerializedName("agendaLabels")
    private List<FilterLabel> filterLabels;
    private String title;
    private String subtitle;
    private boolean showFinishedStatus;
    private boolean showEnterRoomEntrance;

    private boolean withHomework;
    private String myHomeworkStatus;

    private int ordinal;
    private boolean replayReady;
    /**
     * Milliseconds before startTime at which the room opens; getRoomOpenTime subtracts it, and
     * toLiveEpisode passes that result on as openTime.
     */
    private long openMsBeforeStart;
    private long closeMsAfterStart;

    private String jamDetailProtoEntry;
    private String jamReportProtoEntry;
    private String jamMode;
    private boolean jamParticipated;
    private boolean userJamReportCreated;
    private List<DisplayLabel> displayLabels;
    private int liveCategory;

    private boolean selectedForDownload;

    private OfflineCache offlineCache;

    private RecordLiveInfo recordLiveInfo;
    /**
     * Defaults to 30 minutes when JSON leaves it out, and is copied into the LiveEpisode.
     */
    private long roomCloseMsAfterEndBelling = 30 * UnitUtils.MINUTE;

    private Episode.RoomKey roomKey;

    public boolean hasRead() {
        return labels != null && labels.contains(LabelType.READ);
    }

    public boolean hasTakenExam() {
        return labels != null && labels.contains(LabelType.READ_JAM);
    }

    public AgendaType getType() {
        return AgendaType.fromString(type);
    }

    public String getTypeString() {
        return type;
    }

    /**
     * For episode-like items, both COMPLETED and FAILED count as over; for a JAM, only COMPLETED
     * does; phases such as ROOM_OPENED or ONGOING return false.
     */
    public boolean isClassOver() {
        if (getType().isEpisodeLike()) {
            EpisodeAgendaPhase phase = EpisodeAgendaPhase.fromString(this.phase);
            return phase == EpisodeAgendaPhase.COMPLETED || phase == EpisodeAgendaPhase.FAILED;
        }
        else if (getType() == AgendaType.JAM) {
            JamAgendaPhase phase = JamAgendaPhase.fromString(this.phase);
            return phase == JamAgendaPhase.COMPLETED;
        }
        else {
            // Any other agenda type is reported through AssertUtils and then treated as over.
            AssertUtils.assertOnlyOnTest(false, "Unknown agenda type");
            return true;
        }
    }

    public boolean isEpisodeRoomOpened() {
        return getType().isEpisodeLike() && EpisodeAgendaPhase.fromString(phase) == EpisodeAgendaPhase.ROOM_OPENED;
    }

    public boolean isJamOngoingOrOpened() {
        return getType() == AgendaType.JAM &&
                (JamAgendaPhase.fromString(phase) == JamAgendaPhase.ONGOING ||
                        JamAgendaPhase.fromString(phase) == JamAgendaPhase.OPENED);
    }

    public boolean isRoomOpen() {
        return isEpisodeRoomOpened() || isJamOngoingOrOpened();
    }


    public boolean canEnterExam() {
        // This guard already limits the item to a JAM in the OPENED or ONGOING phase; the next
        // lines decide between those two.
        if (getType() != AgendaType.JAM || !isJamOngoingOrOpened()) {
            return false;
        }
        final JamAgendaPhase phase = JamAgendaPhase.fromString(getPhase());
        // An OPENED exam lets anyone in, while an ONGOING one admits only users marked as having
        // taken part.
        return phase == JamAgendaPhase.OPENED || (phase == JamAgendaPhase.ONGOING && jamParticipated);
    }

    public boolean isExamOngoing() {
        return getType() == AgendaType.JAM &&
                JamAgendaPhase.fromString(getPhase()) == JamAgendaPhase.ONGOING;
    }

    public boolean isWithHomework() {
        return withHomework;
    }

    public JamType getJamMode() {
        return JamType.fromString(jamMode);
    }

    public HomeworkStatus getMyHomeworkStatus() {
        return HomeworkStatus.fromString(myHomeworkStatus);
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getPhase() {
        return phase;
    }

    public EpisodeCategory getCategory() {
        return EpisodeCategory.fromValue(category);
    }

    public String getCategoryString() {
        return category;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public List<FilterLabel> getFilterLabels() {
        return filterLabels;
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    public boolean isUserJamReportCreated() {
        return userJamReportCreated;
    }

    public void setLabels(List<LabelType> labels) {
        this.labels = labels;
    }

    public void setUserJamReportCreated(boolean userJamReportCreated) {
        this.userJamReportCreated = userJamReportCreated;
    }

    public void setWithHomework(boolean withHomework) {
        this.withHomework = withHomework;
    }

    public void setMyHomeworkStatus(String myHomeworkStatus) {
        this.myHomeworkStatus = myHomeworkStatus;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public boolean getReplayReady() {
        return replayReady;
    }

    public void setReplayReady(boolean replayReady) {
        this.replayReady = replayReady;
    }

    public long getRoomOpenTime() {
        // With startTime 36,000,000 and openMsBeforeStart 900,000, the room opens at 35,100,000.
        return getStartTime() - openMsBeforeStart;
    }

    public long getOpenMinBeforeStart() {
        // Integer division drops any part minute, so a lead of one and a half minutes reports 1.
        return openMsBeforeStart / UnitUtils.MINUTE;
    }

    public long getOpenMsBeforeStart() {
        return openMsBeforeStart;
    }

    public long getCloseMinAfterStart() {
        return closeMsAfterStart / UnitUtils.MINUTE;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public String getJamDetailProtoEntry() {
        return jamDetailProtoEntry;
    }

    public String getJamReportProtoEntry() {
        return jamReportProtoEntry;
    }

    public int getLiveCategory() {
        return liveCategory;
    }

    public boolean isShowFinishedStatus() {
        return showFinishedStatus;
    }

    public void setShowFinishedStatus(boolean showFinishedStatus) {
        this.showFinishedStatus = showFinishedStatus;
    }

    public boolean isShowEnterRoomEntrance() {
        return showEnterRoomEntrance;
    }

    public void setShowEnterRoomEntrance(boolean showEnterRoomEntrance) {
        this.showEnterRoomEntrance = showEnterRoomEntrance;
    }

    public OfflineCache getOfflineCache() {
        return offlineCache;
    }

    public void setOfflineCache(OfflineCache offlineCache) {
        this.offlineCache = offlineCache;
    }

    public boolean isDownloadable() {
        // Downloadable only when the replay is ready and there is no offline cache, or the cache
        // is in the INVALID state; a cache in any other state blocks a new download.
        return getReplayReady() && (offlineCache == null || offlineCache.getState() == OfflineCacheState.INVALID);
    }

    public boolean isSelectedForDownload() {
        return selectedForDownload;
    }

    public void setSelectedForDownload(boolean selectedForDownload) {
        this.selectedForDownload = selectedForDownload;
    }

    @Override
    public int compareTo(AgendaListItem o) {
        // Orders by startTime, earliest first, using comparisons rather than subtraction, so large
        // gaps between long times cannot overflow the int result; equal start times compare as 0.
        if (startTime > o.startTime) {
            return 1;
        }
        else if (startTime < o.startTime) {
            return -1;
        }
        else {
            return 0;
        }
    }

    @Override
    public LiveEpisode toLiveEpisode() {
        // Unlike Episode's version, this sets openTime from getRoomOpenTime and uses the title as
        // the LiveEpisode name.
        final LiveEpisode liveEpisode = new LiveEpisode();

        liveEpisode.id = id;
        liveEpisode.startTime = startTime;
        liveEpisode.endTime = endTime;
        liveEpisode.openTime = getRoomOpenTime();
        liveEpisode.name = title;
        liveEpisode.category = category;
        liveEpisode.teacher = teacher;
        liveEpisode.liveCategory = liveCategory;
        liveEpisode.roomKey = roomKey;
        liveEpisode.team = team;
        liveEpisode.lessonId = lessonId;
        liveEpisode.recordLiveInfo = recordLiveInfo;
        liveEpisode.roomCloseMsAfterEndBelling = roomCloseMsAfterEndBelling;

        return liveEpisode;
    }
}
