/*
 * Holds one lesson episode as read from JSON and works out state from it: whether its room is open
 * by the synced clock and status, whether its replay is still valid, how big the replay download
 * is, and how to turn it into a LiveEpisode for entering the live room. Following episodes are
 * nested Episodes: setTeam passes the team down to them, and followingConsequentEpisodesToJson
 * turns them into a JSON list of LiveEpisodes. Two episodes count as the same when their ids
 * match. Status and category are kept as raw strings and parsed into enums on each getter call.
 */
package com.bramenia.tutor.model.common.episode;

import com.vallenix.tutor.common.model.BaseData;
import com.google.gson.annotations.SerializedName;
import com.bramenia.android.common.helper.GsonHelper;
import com.bramenia.android.common.util.CollectionUtils;
import com.bramenia.android.common.util.TimeUtils;
import com.bramenia.tutor.model.common.DisplayLabel;
import com.bramenia.tutor.model.common.episode.homework.Homework;
import com.bramenia.tutor.model.common.lesson.Lesson;
import com.bramenia.tutor.model.common.lesson.Team;
import com.bramenia.tutor.model.common.live.ILiveEpisodeLike;
import com.bramenia.tutor.model.common.live.LiveEpisode;
import com.bramenia.tutor.model.common.live.ReplayInfo;
import com.bramenia.tutor.model.common.oneonone.EpisodeContent;
import com.bramenia.tutor.model.common.teacher.Teacher;
import com.zensazo.android.common.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class Episode extends TimeRangeData implements ILiveEpisodeLike {

    public int id;
    public String name;
    public String category;
    public EpisodeContent content;
    public Teacher teacher;
    public int ordinal;
    /**
     * Gson accepts either "isSlimReplay" or "withoutVideo" when reading this flag, and writes it
     * back as "isSlimReplay"; getReplaySize uses it to choose the slim size over the full size.
     */
    @SerializedName(alternate = {"withoutVideo"}, value = "isSlimReplay")
    private boolean slimReplay;

    private int totalItemCount;
    private Team team;
    private int liveCategory;
    private boolean isSimple;
    private String status;
    private boolean unread;
    private PreStudy studentPrestudy;
    private Homework studentHomework;
    private AnimationPractice studentAnimationPractice;
    private RolePlay studentRolePlay;
    private boolean withHomework;
    private boolean withAnimationPractice;
    private boolean withRolePlay;
    private List<Lesson> lessons;
    private int lessonId;
    private RoomKey roomKey;
    private EpisodeLiveInfo liveInfo;
    /**
     * Lead time in milliseconds before the inherited startTime at which isRoomOpen starts
     * returning true; it stays 0 unless JSON or the setter supplies a value.
     */
    private long roomOpenMsBeforeStart;
    /**
     * Defaults to 30 minutes when JSON leaves it out; toLiveEpisode copies it as it stands.
     */
    private long roomCloseMsAfterEndBelling = 30 * UnitUtils.MINUTE;
    public RecordLiveInfo recordLiveInfo;

    private boolean specialActivityLesson;

    private List<DisplayLabel> displayLabels;

    private boolean displayMaterials;
    private List<EpisodeMaterial> materials;
    private boolean needMaterial;

    private String materialToast;

    private String materialCell;

    /**
     * Episodes that follow this one; setTeam keeps their team in step with this one, and
     * followingConsequentEpisodesToJson serializes them.
     */
    private List<FollowingEpisode> followingConsequentEpisodes;


    /**
     * Adds its own room-open lead time, so a following episode's LiveEpisode carries an open time
     * that the base conversion does not set.
     */
    public static class FollowingEpisode extends Episode {
        private long openMsBeforeStart;
        private long closeMsAfterStart;

        @Override
        public LiveEpisode toLiveEpisode() {
            LiveEpisode liveEpisode = super.toLiveEpisode();
            // With startTime at 10:00 and openMsBeforeStart of 15 minutes, openTime becomes 9:45.
            liveEpisode.openTime = startTime - openMsBeforeStart;
            return liveEpisode;
        }
    }

    private static class EpisodeFee extends BaseData {
        public float paidFee;
    }

    public static class RoomKey extends BaseData {
        public String signature;
        public int userType;
        public int tcpPort;
        public String tcpHost;
    }

    public static class InClassExerciseEntrance extends BaseData {
        private String desc;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }

    private InClassExerciseEntrance inClassExerciseEntrance;

    public boolean isSpecialActivityLesson() {
        return specialActivityLesson;
    }

    public boolean isWithHomework() {
        return withHomework;
    }

    public Homework getStudentHomework() {
        return studentHomework;
    }

    public PreStudy getStudentPrestudy() {
        return studentPrestudy;
    }

    public boolean isWithAnimationPractice() {
        return withAnimationPractice;
    }

    public AnimationPractice getStudentAnimationPractice() {
        return studentAnimationPractice;
    }

    public boolean isWithRolePlay() {
        return withRolePlay;
    }

    public RolePlay getStudentRolePlay() {
        return studentRolePlay;
    }

    /**
     * The comparison is strict and uses the synced clock; with startTime 1,000,000 and a lead of
     * 600,000, the room counts as open only once synced time passes 400,000, and only while the
     * status is still NEW.
     */
    public boolean isRoomOpen() {
        return TimeUtils.getSyncTimeMillis() > startTime - roomOpenMsBeforeStart
                && getStatus() == EpisodeStatus.NEW;
    }

    public boolean isClassOver() {
        // getStatus parses the raw status string on every call, so a later setStatus changes this
        // result straight away.
        return getStatus().isClassOver();
    }

    /**
     * An episode with no replay info counts as valid; with replay info, it is valid only until the
     * replay is marked expired.
     */
    public boolean isValid() {
        ReplayInfo replayInfo = this.replayInfo;
        if (replayInfo == null) {
            return true;
        }
        else {
            return !replayInfo.getReplayExpired();
        }
    }

    public long getRoomOpenMsBeforeStart() {
        return roomOpenMsBeforeStart;
    }

    public void setRoomOpenMsBeforeStart(long roomOpenMsBeforeStart) {
        this.roomOpenMsBeforeStart = roomOpenMsBeforeStart;
    }

    public boolean isReplayDataReady() {
        return replayReady;
    }

    public boolean isLivePlayStart() {
        // A live start time of 0 or less means the live session has not begun, even when liveInfo
        // is present.
        return this.liveInfo != null && this.liveInfo.getLiveStartTime() > 0;
    }

    public EpisodeCategory getEpisodeCategory() {
        return EpisodeCategory.fromValue(category);
    }

    public int getOrdinal() {
        // Negative ordinals are clamped, so -1 is reported as 0.
        return ordinal < 0 ? 0 : ordinal;
    }

    public int getSerialTotalItemCount() {
        return totalItemCount;
    }

    public boolean isSimple() {
        return isSimple;
    }

    /**
     * Two episodes are equal when their ids match, whatever their other fields hold; hashCode is
     * taken from the id as well.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Episode) {
            return id == ((Episode) o).id;
        }
        // Objects that are not Episodes fall back to the superclass comparison.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return id;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public EpisodeStatus getStatus() {
        return EpisodeStatus.fromString(status);
    }

    public Team getTeam() {
        return team;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }


    @Override
    public LiveEpisode toLiveEpisode() {
        // Copies the schedule and room fields into a new LiveEpisode; roomKey, team, teacher and
        // recordLiveInfo are shared by reference, and openTime is left for subclasses such as
        // FollowingEpisode to fill in.
        final LiveEpisode liveEpisode = new LiveEpisode();

        liveEpisode.id = id;
        liveEpisode.startTime = startTime;
        liveEpisode.endTime = endTime;
        liveEpisode.name = name;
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

    public boolean isDisplayMaterials() {
        return displayMaterials;
    }

    public List<EpisodeMaterial> getMaterials() {
        return materials;
    }

    public int getLiveCategory() {
        return liveCategory;
    }

    public void setLiveCategory(int liveCategory) {
        this.liveCategory = liveCategory;
    }

    private ReplayInfo replayInfo;

    private boolean replayReady;

    public ReplayInfo getReplayInfo() {
        return replayInfo;
    }

    public void setReplayInfo(ReplayInfo info) {
        this.replayInfo = info;
    }

    public void setTeam(Team team) {
        this.team = team;
        // Each following episode is an Episode too, so this call also passes the team down through
        // any following episodes they hold.
        if (!CollectionUtils.isEmpty(followingConsequentEpisodes)) {
            for (FollowingEpisode e : followingConsequentEpisodes) {
                e.setTeam(team);
            }
        }
    }

    public boolean isSlimReplay() {
        return slimReplay;
    }

    public void setSlimReplay(boolean slimReplay) {
        this.slimReplay = slimReplay;
    }

    public long getReplaySize() {
        // Returns 0 when there is no replay info; otherwise it returns the full offline size, cast
        // to long, or the slim size when slimReplay is set.
        final ReplayInfo replayInfo = this.replayInfo;
        if (replayInfo == null) {
            return 0;
        }
        else if (!isSlimReplay()) {
            return (long) replayInfo.getOfflineSize();
        }
        else {
            return replayInfo.getSlimOfflineSize();
        }
    }

    public List<FollowingEpisode> getFollowingConsequentEpisodes() {
        return followingConsequentEpisodes;
    }

    public String followingConsequentEpisodesToJson() {
        // Returns null when there are no following episodes; each one goes through
        // FollowingEpisode.toLiveEpisode, so its openTime is filled in before Gson writes the
        // list.
        if (!CollectionUtils.isEmpty(followingConsequentEpisodes)) {
            List<LiveEpisode> followingLiveEpisodes = new ArrayList<>();
            for (FollowingEpisode e : followingConsequentEpisodes) {
                followingLiveEpisodes.add(e.toLiveEpisode());
            }
            return GsonHelper.toJson(followingLiveEpisodes);
        }
        return null;
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    public void setDisplayLabels(List<DisplayLabel> displayLabels) {
        this.displayLabels = displayLabels;
    }

    public InClassExerciseEntrance getInClassExerciseEntrance() {
        return inClassExerciseEntrance;
    }

    public void setRoomKey(RoomKey roomKey) {
        this.roomKey = roomKey;
    }

    public void setRoomCloseMsAfterEndBelling(long roomCloseMsAfterEndBelling) {
        this.roomCloseMsAfterEndBelling = roomCloseMsAfterEndBelling;
    }

}
