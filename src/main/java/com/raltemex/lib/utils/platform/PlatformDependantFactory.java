/*
 * Creates fresh objects suited to the running SDK level. Providers are kept in one map keyed by
 * SDK version, with a default provider stored under a key that no real version uses. Register adds
 * entries or replaces them after construction. Create walks down from the platform's current SDK
 * to the minimum, uses the first provider it finds, and otherwise falls back to the default.
 * ClassInstanceProvider builds objects through reflection with a no-argument constructor.
 */
package com.raltemex.lib.utils.platform;

import androidx.annotation.CheckResult;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.raltemex.lib.utils.ReflectionPreconditions;

import java.util.Objects;

/**
 * Factory to get instances of objects providing platform support.
 *
 * @param <T> Type of objects to manage.
 */
public class PlatformDependantFactory<T> {

    /**
     * Lowest version the downward search checks; providers registered below it are never reached
     * by create.
     */
    private static final int MIN_SDK = 16;

    /**
     * Lies below MIN_SDK, so the version search never hits the default entry by accident.
     */
    private static final int KEY_DEFAULT = -1;

    @NonNull
    private final Platform platform;

    @NonNull
    private final SimpleArrayMap<Integer, InstanceProvider<T>> providerMap;


    private PlatformDependantFactory(
            @NonNull Platform platform, @NonNull InstanceProvider<T> defaultProvider) {

        this.platform = platform;
        this.providerMap = new SimpleArrayMap<>();

        // The default sits in the same map as the versioned providers, so create always has a
        // fallback.
        providerMap.put(KEY_DEFAULT, defaultProvider);
    }

    @NonNull
    @CheckResult
    public static <T> PlatformDependantFactory<T> create(@NonNull Platform platform,
                                                         @NonNull InstanceProvider<T> defaultProvider) {

        Objects.requireNonNull(platform, "platform == null");
        Objects.requireNonNull(defaultProvider, "defaultProvider == null");

        return new PlatformDependantFactory<>(platform, defaultProvider);
    }

    @NonNull
    @CheckResult
    public static <T> PlatformDependantFactory<T> create(@NonNull Platform platform,
                                                         @NonNull Class<? extends T> defaultClass) {

        Objects.requireNonNull(platform, "platform == null");
        Objects.requireNonNull(defaultClass, "defaultClass == null");

        // Checked here so that a class without an empty constructor fails when the factory is
        // built rather than on the first create.
        ReflectionPreconditions.checkHasEmptyConstructor(defaultClass);

        return new PlatformDependantFactory<>(platform, new ClassInstanceProvider<>(defaultClass));
    }


    /**
     * Registering the same version again replaces the earlier provider; returns this for chaining.
     */
    public PlatformDependantFactory<T> register(@IntRange(from = MIN_SDK) int sdkVersion, @NonNull InstanceProvider<T> provider) {
        Objects.requireNonNull(provider, "provider == null");

        providerMap.put(sdkVersion, provider);
        return this;
    }

    /**
     * Tries to create an instance. Create a new one every time this method is called.
     *
     * @return instance suitable for current platform.
     */
    @NonNull
    @CheckResult
    public T create() {
        int sdkVersion = platform.getCurrentSdkVersion();
        InstanceProvider<T> instanceProvider;

        // Example: with providers at 21 and 26 and current SDK 24, versions 24, 23 and 22 miss and
        // 21 is used. If the current SDK is below 16, the loop is skipped and the default is used.
        while (sdkVersion >= MIN_SDK) {

            instanceProvider = providerMap.get(sdkVersion);

            if (instanceProvider != null) {
                return instanceProvider.create();
            }

            sdkVersion--;
        }

        // Reached only when no SDK from current down to MIN_SDK has a provider.
        return providerMap.get(KEY_DEFAULT).create();
    }


    public interface InstanceProvider<T> {

        @NonNull
        T create();
    }


    public static class ClassInstanceProvider<T> implements InstanceProvider<T> {
        private final Class<? extends T> clzz;


        private ClassInstanceProvider(@NonNull Class<? extends T> clzz) {
            Objects.requireNonNull(clzz, "clzz == null");

            this.clzz = clzz;
        }

        @NonNull
        @Override
        public T create() {
            try {
                // Checked reflection failures are rethrown as unchecked RuntimeExceptions, so
                // create declares no checked exceptions.
                return clzz.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
