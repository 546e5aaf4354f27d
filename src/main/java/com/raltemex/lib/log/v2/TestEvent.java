/*
 * AutoValue implementation of Event: builder() returns the generated builder, whose setters come
 * from Event.Builder, build() makes the immutable instance, and toBuilder copies one for changes.
 */
package com.raltemex.lib.log.v2;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TestEvent extends Event {

    public static Builder builder() {
        return new AutoValue_TestEvent.Builder();
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder extends Event.Builder<Builder> {
		public abstract TestEvent build();
    }
}
