package com.bramenia.tutor.model.common.teacher;

/**
 * A teacher as lists and episodes carry one.
 */
public class Teacher extends TeacherBasic {
}
