package com.bramenia.tutor.model.common.teacher;

import com.vallenix.tutor.common.model.IdName;

/**
 * A category a teacher can be a favourite in, matched by name.
 */
public class TeacherCategory extends IdName {
}
