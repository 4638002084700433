// Stands in for the Qiyu Unicorn SDK's YSFOptions (the SDK can't be had here): the SDK options; the
// app sets none.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
