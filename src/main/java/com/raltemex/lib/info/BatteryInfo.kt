package com.raltemex.lib.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Battery information.
 * <br></br> Use battery state broadcast receiver to get data.
 */
class BatteryInfo(context: Context) : BroadcastReceiver() {

    private val isCharging = AtomicBoolean(false)
    private val batteryPercentage = AtomicInteger(0)
    private val batteryTemperature = AtomicInteger(0)

    init {
        // Battery broadcasts are sticky, so registering returns the latest one; feeding it to
        // onReceive fills the values before any new broadcast arrives.
        val intent = context.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        onReceive(context, intent)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (null == intent) return

        // Are we charging / charged?
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery on the charger also counts as charging.
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        isCharging.set(charging)

        // Battery level as a percentage of the scale
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Example: level 45 on scale 100 gives 45; a zero scale is replaced by -1 to avoid
        // dividing by zero.
        batteryPercentage.set((level * 100f / (if (scale != 0) scale else -1)).toInt())

        // battery temperature in tenths of a degree Centigrade
        val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        // Example: 315 tenths becomes 31; integer division drops the fraction.
        batteryTemperature.set(temperature / 10)
    }

    /**
     * Returns battery percentage between 0 and 100.
     */
    fun getBatteryPercentage() = batteryPercentage.get()

    /**
     * Returns whether device is charging or not.
     */
    fun isCharging() = isCharging.get()

    /**
     * Returns battery temperature in whole degrees (°C).
     */
    fun getBatteryTemperature() = batteryTemperature.get()

    private val powerManager = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager?

    /**
     * Returns whether the device is in battery saver mode.
     */
    fun isPowerSaveModeEnabled(): Boolean = powerManager?.isPowerSaveMode == true

    val isPowerSaveModeEnabled: Boolean
        @JvmName("powerSaveModeEnabled") get() = isPowerSaveModeEnabled()

    /**
     * Returns whether the device is in Doze idle mode.
     */
    fun isDeviceIdleMode(): Boolean = powerManager?.isDeviceIdleMode == true

    val isDeviceIdleMode: Boolean
        @JvmName("deviceIdleMode") get() = isDeviceIdleMode()
}
