// Stands in for the Qiyu Unicorn SDK's YSFUserInfo (the SDK can't be had here): the user handed to
// customer service; data is the profile as a JSON array string.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
