/*
 * Assembles an EventLogger from seven inputs: an EventQueue, an EventNetwork, a TriggersProvider
 * and the ConnectionTypeInfo, BatteryInfo, CpuInfo and MemoryInfo readers. The constructor and
 * create() only store providers. get() calls each provider once, in field order, and hands the
 * results to newInstance, which calls the EventLogger constructor and returns a new logger per
 * call.
 */
package com.raltemex.lib.analytics;

import com.raltemex.lib.info.BatteryInfo;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.CpuInfo;
import com.raltemex.lib.info.MemoryInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceStatsFactory implements Factory<EventLogger> {
  public final Provider<EventQueue> sessionProvider;
  public final Provider<EventNetwork> userProvider;
  public final Provider<TriggersProvider> storeProvider;
  public final Provider<ConnectionTypeInfo> connectionProvider;
  public final Provider<BatteryInfo> batteryProvider;
  public final Provider<CpuInfo> cpuProvider;
  public final Provider<MemoryInfo> memoryProvider;

  public DeviceStatsFactory(Provider<EventQueue> sessionProvider,
      Provider<EventNetwork> userProvider, Provider<TriggersProvider> storeProvider,
      Provider<ConnectionTypeInfo> connectionProvider, Provider<BatteryInfo> batteryProvider,
      Provider<CpuInfo> cpuProvider, Provider<MemoryInfo> memoryProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.storeProvider = storeProvider;
    this.connectionProvider = connectionProvider;
    this.batteryProvider = batteryProvider;
    this.cpuProvider = cpuProvider;
    this.memoryProvider = memoryProvider;
  }

  @Override
  public EventLogger get() {
    // The argument order must match newInstance and the EventLogger constructor. Because all seven
    // parameter types differ, a swapped pair fails to compile rather than mixing values.
    return newInstance(sessionProvider.get(), userProvider.get(), storeProvider.get(), connectionProvider.get(), batteryProvider.get(), cpuProvider.get(), memoryProvider.get());
  }

  public static DeviceStatsFactory create(Provider<EventQueue> sessionProvider,
      Provider<EventNetwork> userProvider, Provider<TriggersProvider> storeProvider,
      Provider<ConnectionTypeInfo> connectionProvider, Provider<BatteryInfo> batteryProvider,
      Provider<CpuInfo> cpuProvider, Provider<MemoryInfo> memoryProvider) {
    return new DeviceStatsFactory(sessionProvider, userProvider, storeProvider, connectionProvider, batteryProvider, cpuProvider, memoryProvider);
  }

  /**
   * Static, so code that already holds the seven values can build an EventLogger without
   * providers. The session, user and store parameters are the EventQueue, EventNetwork and
   * TriggersProvider arguments.
   */
  public static EventLogger newInstance(EventQueue session, EventNetwork user, TriggersProvider store,
      ConnectionTypeInfo connection, BatteryInfo battery, CpuInfo cpu, MemoryInfo memory) {
    return new EventLogger(session, user, store, connection, battery, cpu, memory);
  }
}
