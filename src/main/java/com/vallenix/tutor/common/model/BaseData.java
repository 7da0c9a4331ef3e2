package com.vallenix.tutor.common.model;

import com.bramenia.android.common.helper.GsonHelper;

import java.io.Serializable;

/**
 * Base of the tutor models: Serializable, written as JSON through the app's one Gson.
 */
public class BaseData implements Serializable {

    /**
     * Set explicitly, so this class's stream version does not shift when only methods change.
     * Subclasses without their own get a computed one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Not meant to be overridden: every data object serializes through the same Gson.
     */
    public String writeJson() {
        return GsonHelper.toJson(this);
    }

    /**
     * Subclasses with required fields narrow this; the base always reports valid.
     */
    public boolean isValid() {
        return true;
    }
}
