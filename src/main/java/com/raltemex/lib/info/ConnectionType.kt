/*
 * Maps each connection kind to a coarse logging category and a display name. Several entries share
 * a category: GPRS, EDGE and GSM all log as mobile_2g, and IWLAN logs as wifi. Group by
 * loggingType when counting categories.
 */
package com.raltemex.lib.info

enum class ConnectionType(val loggingType: String, val loggingName: String) {
    OFFLINE("offline", "offline"),
    UNKNOWN("unknown", "unknown"),
    WIFI("wifi", "WIFI"),
    BLUETOOTH("bt", "BLUETOOTH"),
    ETHERNET("eth", "ETHERNET"),
    GPRS("mobile_2g", "GPRS"),
    EDGE("mobile_2g", "EDGE"),
    CDMA("mobile_2g", "CDMA"),
    CDMA_1xRTT("mobile_2g", "CDMA - 1xRTT"),
    IDEN("mobile_2g", "iDEN"),
    GSM("mobile_2g", "GSM"),
    UMTS("mobile_3g", "UMTS"),
    EVDO_0("mobile_3g", "CDMA - EvDo rev. 0"),
    EVDO_A("mobile_3g", "CDMA - EvDo rev. A"),
    EVDO_B("mobile_3g", "CDMA - EvDo rev. B"),
    HSDPA("mobile_3g", "HSDPA"),
    HSUPA("mobile_3g", "HSUPA"),
    HSPA("mobile_3g", "HSPA"),
    EHRPD("mobile_3g", "CDMA - eHRPD"),
    HSPAP("mobile_3g", "HSPA+"),
    TD_SCDMA("mobile_3g", "TD_SCDMA"),
    LTE("mobile_4g", "LTE"),
    WIMAX("mobile_4g", "WiMAX"),
    NR("mobile_5g", "NR"),
    IWLAN("wifi", "IWLAN"),
    MOBILE_UNKNOWN("mobile_unkn", "mobile unknown")
}
