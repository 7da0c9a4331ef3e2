// Stand-in for Xiaomi MiPush's MiPushMessage (not served).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
  private final String content;
  private final String title;
  private final String description;
  private final String topic;
  private final String alias;

  public MiPushMessage(String content, String title, String description, String topic, String alias) {
    this.content = content;
    this.title = title;
    this.description = description;
    this.topic = topic;
    this.alias = alias;
  }

  public String getContent() {
    return content;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getTopic() {
    return topic;
  }

  public String getAlias() {
    return alias;
  }

  @Override
  public String toString() {
    return "MiPushMessage{title=" + title + ", description=" + description + ", content=" + content + "}";
  }
}
