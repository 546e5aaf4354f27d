package com.raltemex.lib.info

/**
 * This is a list of device models that are known to have Widevine Modular.
 *
 * The format of this list is Manufacturer##Model.
 *                            ↑ two hashes
 */

val MODULAR_DEVICES = setOf(

        // Sony
        "sonyF8331",
        "sonyF5121",
        "sonyF5321",
        "sonyG8141",
        "sonyG8142",

        // Samsung
        "samsungSM-N920C",
        "samsungSM-T530",
        "samsungGT-I9300",
        "samsungSM-G360H",
        "samsungSM-G361F",
        "samsungSM-G530FZ",
        "samsungSM-J110F",

        "gioneeP5W",

        "mobicelFRIO",
        "rockchipVQ",
        "rockchipRK322X-BOX",
        "rockchipMXQ-4K",

        "nvidiaSHIELD" + " " + "TABLET" + " " + "K1"

)
