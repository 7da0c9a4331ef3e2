package com.zensazo.android.common.json;

/**
 * BaseData has a matching writeJson but does not implement this interface.
 */
public interface IJsonable {
    String writeJson();
}
