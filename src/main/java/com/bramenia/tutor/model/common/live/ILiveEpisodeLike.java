package com.bramenia.tutor.model.common.live;

/**
 * A model that the live room can enter.
 */
public interface ILiveEpisodeLike {
    /**
     * Each implementer maps its own fields onto a LiveEpisode for the room.
     */
    LiveEpisode toLiveEpisode();
}
