/*
 * Holds a teacher's basic profile: id, nickname, subject, avatar, labels, description and mentor
 * flag. It also keeps a set of category names under which the teacher is marked as a favorite.
 * isFavorite and setFavorite read and change that set by category name.
 */
package com.bramenia.tutor.model.common.teacher;

import com.vallenix.tutor.common.model.BaseData;
import com.bramenia.tutor.model.common.Subject;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class TeacherBasic extends BaseData {
    private static final long serialVersionUID = -4145446840781796952L;

    private int id;

    private String nickname;

    private Subject subject;

    private String avatar;

    private List<TeacherLabel> labels;

    private Set<String>  favoriteCategories;//将教师标注为用户喜爱的雷种的教师的类目

    private String desc;

    private boolean mentorTeacher;

    public TeacherBasic() {
    }

    public TeacherBasic(int id, String nickname, String avatar) {
        this.id = id;
        this.nickname = nickname;
        this.avatar = avatar;
    }


    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public Subject getSubject() {
        return subject;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * A null list yields a new empty list on each call, and that list is not stored, so items
     * added to it are lost.
     */
    public List<TeacherLabel> getLabels() {
        if (labels == null) {
            return new LinkedList<>();
        }
        return labels;
    }


    /**
     * category must not be null, since its name is read; a null set means the teacher is a
     * favorite in no category.
     */
    public boolean isFavorite(TeacherCategory category) {
        if (favoriteCategories == null) {
            return false;
        }
        return favoriteCategories.contains(category.getName());
    }


    /**
     * Changes nothing while the set is null, so favorites can be toggled only when the data
     * supplied a set.
     */
    public void setFavorite(TeacherCategory category, boolean favorite) {
        if (favoriteCategories == null) {
            return;
        }
        if (favorite) {
            favoriteCategories.add(category.getName());
        } else {
            favoriteCategories.remove(category.getName());
        }
    }

    public String getDesc() {
        return desc;
    }

    public boolean isMentorTeacher() {
        return mentorTeacher;
    }

    public void setMentorTeacher(boolean mentorTeacher) {
        this.mentorTeacher = mentorTeacher;
    }
}
