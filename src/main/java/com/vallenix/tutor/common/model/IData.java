package com.vallenix.tutor.common.model;

/**
 * Marker of a tutor model type.
 */
public interface IData {
}
