/*
 * Connects a Producer's event flow to a Consumer on a bus's scheduler. subscribe pulls
 * producer.stream() and resubscribes it after errors under retryPolicy. It then hands each event
 * to consume, which calls the consumer inside its own retried pipeline, and it keeps each
 * subscription in disposables. Every retry decision is logged as an error together with its round
 * number.
 */
package com.raltemex.lib.bus;

import com.raltemex.lib.log.AppLogger;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiPredicate;

import org.reactivestreams.Publisher;

public class RetryingSubscriber extends Subscriber {

  public final Consumer consumer;
  public final Producer producer;
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final AppLogger logger;
  /**
   * With retryPolicy this allows nine retries: RxJava numbers failures from 1, so rounds 1 to 9
   * retry and round 10 lets the error through.
   */
  public final int retryCount = 10;

  public RetryingSubscriber(Consumer consumer, Producer producer, AppLogger logger) {
    this.consumer = consumer;
    this.producer = producer;
    this.logger = logger;
  }

  @Override public void subscribe(SchedulerConfig schedulerConfig) {
    // subscribeOn runs the subscription to the producer on the bus scheduler and observeOn
    // delivers events there, so consumers also run on that scheduler.
    final Disposable disposable = producer.stream()
        .retry(retryPolicy("Bus crashed while publishing.", retryCount))
        .observeOn(schedulerConfig.scheduler)
        .subscribeOn(schedulerConfig.scheduler)
        .flatMap(event -> publishEvent(event))
        .subscribe(event -> logPublished(event),
            error -> logPublishError(error),
            () -> logPublishCompleted());

    disposables.add(disposable);
  }

  private Publisher<Event> publishEvent(Event event) {
    logger.debug("Publishing " + event.toJson() + this);

    return consume(event);
  }

  private void logPublished(Event event) {
    logger.debug("Published " + event.toJson() + this);
  }

  private void logPublishError(Throwable error) {
    logger.errorWithThrowable(
        "Publish stream crashed on Thread " + Thread.currentThread(), error);
  }

  private void logPublishCompleted() {
    logger.debug("Completed publishing==============>");
  }

  /**
   * A consumer that keeps throwing sees the same event up to ten times, once per attempt, before
   * the event is dropped.
   */
  public final Flowable<Event> consume(final Event event) {
    // The single event gets its own pipeline with a separate retry policy and error log, labelled
    // with the consuming message. Once its retries run out the event is dropped after the log, so
    // the error does not end the bus's subscription.
    return Flowable.just(event)
        .doOnNext(e -> consumeEvent(event, e))
        .retry(retryPolicy("Bus crashed while consuming.", retryCount))
        .doOnError(error -> logConsumeError(error))
        .onErrorComplete();
  }

  private void consumeEvent(Event origin, Event destination) {
    // Only origin reaches the consumer; both arguments are the same event, emitted by
    // Flowable.just.
    consumer.onConsume(origin);
    logger.debug("Consumed_ " + origin.toJson() + this);
  }

  private void logConsumeError(Throwable error) {
    logger.errorWithThrowable(
        "Consume stream crashed on Thread " + Thread.currentThread(), error);
  }

  private boolean shouldRetry(String message, int retryCount, Integer retryRound, Throwable error) {
    logger.errorWithThrowable(message + " The number of retries " + retryRound, error);
    return retryRound < retryCount;
  }

  public final BiPredicate<Integer, Throwable> retryPolicy(final String message, final int retryCount) {
    return (retryRound, error) -> shouldRetry(message, retryCount, retryRound, error);
  }
}
