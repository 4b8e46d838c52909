package com.mirovel.mobile.sdk.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The id of a user profile, as the SDK hands it between its stores, requests and callbacks. The
 * first commit holds its callers but not this class. The shrinker also merged name-table entries
 * of the hidden-string machinery into it (the decode methods); those tables are not part of this
 * build, so the entries fail, naming the entry.
 */
public final class ProfileId implements Parcelable {

    public static final Creator<ProfileId> CREATOR = new Creator<ProfileId>() {
        @Override
        public ProfileId createFromParcel(Parcel in) {
            return new ProfileId(in.readString());
        }

        @Override
        public ProfileId[] newArray(int size) {
            return new ProfileId[size];
        }
    };

    // The profile that ProfileStore hands out when no profile name is given: the stores key its
    // entries without a profile id suffix.
    public static final ProfileId SECOND_PROFILE = new ProfileId(null, true);

    // The name table's own instance and keys, which callers read as StringTables' members. The
    // keys are not part of this build: zeros, so each lookup reaches its decode entry, which fails
    // naming that entry.
    public static final ProfileId helper = new ProfileId(null);
    public static final short[] shortTable = new short[32];
    public static int keySeed;

    private final String profileId;

    private final boolean isStatic;

    public ProfileId(String profileId) {
        this(profileId, false);
    }

    private ProfileId(String profileId, boolean isStatic) {
        this.profileId = profileId;
        this.isStatic = isStatic;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public String getProfileId() {
        return profileId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProfileId && java.util.Objects.equals(profileId, ((ProfileId) other).profileId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(profileId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(profileId);
    }

    public static void decode(int seed, int key, int mask, Object[] out) {
        unavailable(seed, key);
    }

    public static void decodeFieldName(int seed, int key, int mask, Object[] out) {
        unavailable(seed, key);
    }

    public static void decodeName(int seed, int key, int mask, Object[] out) {
        unavailable(seed, key);
    }

    public static void decodeString(int seed, int key, int mask, Object[] out) {
        unavailable(seed, key);
    }

    private static void unavailable(int seed, int key) {
        throw new IllegalStateException("name table entry " + seed + "/" + key + " is not available");
    }
}
