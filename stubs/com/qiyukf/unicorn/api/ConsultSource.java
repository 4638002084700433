// Stands in for the Qiyu Unicorn SDK's ConsultSource (the SDK can't be had here): where a
// customer-service session was opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String sourceUri;
    public final String title;
    public final String custom;

    public ConsultSource(String sourceUri, String title, String custom) {
        this.sourceUri = sourceUri;
        this.title = title;
        this.custom = custom;
    }
}
