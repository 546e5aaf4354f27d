/*
 * Turns a fixed list of sources, plus any sources registered later, into one event flow. stream()
 * merges the constructor's channels with the channels pushed through register into a processor.
 * Each channel passes through connect, which drops Event.EMPTY, buffers under backpressure and
 * logs every event, error, completion and cancellation. The processor keeps no history, so a
 * register call reaches only the subscribers of stream() that exist at that moment.
 */
package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

import com.raltemex.lib.log.AppLogger;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.processors.FlowableProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Default implementation of Producer. Default producer is a simple wrapper around rxJava events
 * implementation.
 */
public class DefaultProducer extends Producer {
  /**
   * toSerialized lets register be called from several threads while the processor still receives
   * one signal at a time.
   */
  public final FlowableProcessor<Source> events =
      io.reactivex.rxjava3.processors.PublishProcessor.<Source>create().toSerialized();
  public final List<Source> channels;
  public final AppLogger logger;

  public DefaultProducer(List<Source> channels, AppLogger logger) {
    this.channels = channels;
    this.logger = logger;
  }

  @NonNull
  public static DefaultProducer createEmpty() {
    return new DefaultProducer(Collections.emptyList(), PersistentBus.INSTANCE.getLogger());
  }

  @NonNull
  public static DefaultProducer of(Source channel, Source... channels) {
    final List<Source> channelList = new ArrayList<>();
    channelList.add(channel);
    if (channels != null) {
      channelList.addAll(Arrays.asList(channels));
    }
    return new DefaultProducer(channelList, PersistentBus.INSTANCE.getLogger());
  }

  public static boolean isValid(Event event) {
    return !event.equals(Event.EMPTY);
  }

  @Override public Flowable<Event> stream() {
    // The maximum concurrency of Integer.MAX_VALUE keeps every registered channel connected at
    // once, instead of queueing channels past flatMap's default limit.
    return Flowable.merge(
        Flowable.fromIterable(channels)
            .flatMap(streamMapper()),
        events
            .flatMap(streamMapper(), Integer.MAX_VALUE));
  }

  @Override public void register(@NonNull Source channel) {
    events.onNext(channel);
  }

  @NonNull public final Function<Source, Flowable<Event>> streamMapper() {
    return channel -> connect(channel);
  }

  private void logProduced(Source channel, Event event) {
    logger.debug(
        "Produced_ " + event.toJson() + " on Thread " + Thread.currentThread()
            + " channel " + channel);
  }

  private void logError(Source channel, Throwable error) {
    logger.errorWithThrowable(channel + " on Thread " + Thread.currentThread() + " error ", error);
  }

  private void logCompleted(Source channel) {
    logger.debug(channel + " on Thread " + Thread.currentThread() + " completed");
  }

  private void logUnsubscribed(Source channel) {
    logger.debug("Unsubscribed in " + channel + " ==============");
  }

  private Flowable<Event> connect(final Source channel) {
    logger.debug("Connecting on Thread " + Thread.currentThread() + " channel: " + channel);
    // onBackpressureBuffer holds events that a slow downstream has not requested yet, instead of
    // failing the channel.
    return channel.asStream()
        .filter(event -> isValid(event))
        .onBackpressureBuffer()
        .doOnNext(event -> logProduced(channel, event))
        .doOnError(error -> logError(channel, error))
        .doOnComplete(() -> logCompleted(channel))
        .doOnCancel(() -> logUnsubscribed(channel));
  }
}
