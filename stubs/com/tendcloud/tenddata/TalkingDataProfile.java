// Stands in for the TalkingData analytics SDK's TalkingDataProfile (the SDK can't be had here):
// the account a login is reported for.
package com.tendcloud.tenddata;

public class TalkingDataProfile {
    private String name;

    private TalkingDataProfile() {
    }

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public String getName() {
        return name;
    }

    public TalkingDataProfile setName(String name) {
        this.name = name;
        return this;
    }
}
