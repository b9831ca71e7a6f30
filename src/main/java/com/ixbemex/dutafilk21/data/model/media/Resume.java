package com.ixbemex.dutafilk21.data.model.media;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** Where the user stopped watching a title on this device; the resume rows are the cache the app clears. */
@Entity(tableName = "resume")
public class Resume implements Serializable {
    @PrimaryKey
    @NonNull
    public String mediaId;
    public String userId;
    public String deviceId;
    public Integer position;
    public int duration;
    public Long resumePosition;

    public String getMediaId() {
        return mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public Long getResumePosition() {
        return resumePosition;
    }
}
