package com.bramenia.tutor.model.common;

import com.vallenix.tutor.common.model.IdName;

/**
 * Adds nothing to IdName and only gives subjects their own type.
 */
public class Subject extends IdName {
}
