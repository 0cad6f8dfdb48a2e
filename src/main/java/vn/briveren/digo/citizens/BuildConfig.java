package vn.briveren.digo.citizens;

public final class BuildConfig {
    public static final String TEST_SEND_SMS_TO_DEV_PHONE = "";
}
