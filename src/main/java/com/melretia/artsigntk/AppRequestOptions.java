package com.melretia.artsigntk;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.a_2;
import com.bumptech.glide.request.f;

/**
 * Each one-letter override forwards to a named method. That method calls the super method with the
 * same one-letter name and casts back to AppRequestOptions, so chained calls keep this type. The
 * named methods must call super, not this. For example, withThumbnail calling this.a would loop a
 * → withThumbnail → a forever.
 */
public final class AppRequestOptions extends f implements Cloneable {
    @NonNull
    @Override
    @CheckResult
    public a_2 a(@FloatRange(from = 0.0, to = 1.0) float f) {
        // The annotation limits the value to 0.0–1.0.
        return withThumbnail(f);
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 a(@DrawableRes int resourceId) {
        // Overloads resolve by argument type. a(5) lands here, a(0.5f) goes to withThumbnail and
        // a(5, 5) goes to withOverride.
        return withPlaceholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 a(int width, int height) {
        return withOverride(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 a(@NonNull Priority priority) {
        return withPriority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 a(@NonNull DecodeFormat decodeFormat) {
        return withDecodeFormat(decodeFormat);
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 a(@NonNull com.bumptech.glide.load.c key) {
        return withSignature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public <T> a_2 a(@NonNull com.bumptech.glide.load.d<T> option, @NonNull T value) {
        return withOption(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 a(@NonNull h diskCacheStrategy) {
        return withDiskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 a(@NonNull com.bumptech.glide.load.h<Bitmap> transformation) {
        return withTransformation(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 a(@NonNull DownsampleStrategy strategy) {
        return withDownsample(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 a(@NonNull Class<?> resourceClass) {
        return withResourceClass(resourceClass);
    }

    /**
     * a(boolean) and b(boolean) differ only by name but reach different settings. Swapping them
     * changes behaviour with no compile error.
     */
    @NonNull
    @Override
    @CheckResult
    public a_2 a(boolean isSkipMemoryCache) {
        return withSkipMemoryCache(isSkipMemoryCache);
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 b(@NonNull a_2<?> other) {
        // Unlike the other b overloads, this one merges another options object into this one.
        return applyOptions(other);
    }

    @Override
    @CheckResult
    public a_2 b() {
        return copy();
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 b(boolean onlyRetrieveFromCache) {
        return withOnlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * clone and b() both go through copy(). clone returns the result typed as Object.
     */
    @Override
    @CheckResult
    public Object clone() {
        return copy();
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 e() {
        return withNoAnimation();
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 f() {
        return withNoTransformation();
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 g() {
        return withOnlyFromCache();
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 h() {
        return withSkipCacheFlag();
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 i() {
        return withDefaultFlag();
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 j() {
        return withFallbackFlag();
    }

    @NonNull
    @Override
    @CheckResult
    public a_2 k() {
        return withExtraFlag();
    }

    @NonNull
    @Override
    public a_2 l() {
        return withNullableFlag();
    }

    @NonNull
    @Override
    public a_2 m() {
        return withBaseFlag();
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withThumbnail(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The cast holds only while the superclass returns an instance of this class. Otherwise it
        // throws ClassCastException.
        return ((AppRequestOptions) super.a(sizeMultiplier));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withSkipMemoryCache(boolean skipMemoryCache) {
        return ((AppRequestOptions) super.a(skipMemoryCache));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withDiskCacheStrategy(@NonNull h diskCacheStrategy) {
        return ((AppRequestOptions) super.a(diskCacheStrategy));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withPriority(@NonNull Priority priority) {
        return ((AppRequestOptions) super.a(priority));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withPlaceholder(@DrawableRes int resourceId) {
        return ((AppRequestOptions) super.a(resourceId));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return ((AppRequestOptions) super.b(onlyRetrieveFromCache));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withOverride(int width, int height) {
        return ((AppRequestOptions) super.a(width, height));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withSignature(@NonNull com.bumptech.glide.load.c key) {
        return ((AppRequestOptions) super.a(key));
    }

    @CheckResult
    public AppRequestOptions copy() {
        return ((AppRequestOptions) super.b());
    }

    @NonNull
    @CheckResult
    public <T> AppRequestOptions withOption(@NonNull com.bumptech.glide.load.d<T> option, @NonNull T value) {
        return ((AppRequestOptions) super.a(option, value));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return ((AppRequestOptions) super.a(resourceClass));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return ((AppRequestOptions) super.a(decodeFormat));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withNoAnimation() {
        return ((AppRequestOptions) super.e());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return ((AppRequestOptions) super.a(strategy));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withNoTransformation() {
        return ((AppRequestOptions) super.f());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withOnlyFromCache() {
        return ((AppRequestOptions) super.g());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withSkipCacheFlag() {
        return ((AppRequestOptions) super.h());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withDefaultFlag() {
        return ((AppRequestOptions) super.i());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withFallbackFlag() {
        return ((AppRequestOptions) super.j());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withTransformation(@NonNull com.bumptech.glide.load.h<Bitmap> fallbackTransformation) {
        return ((AppRequestOptions) super.a(fallbackTransformation));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withExtraFlag() {
        return ((AppRequestOptions) super.k());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions applyOptions(@NonNull a_2<?> options) {
        return ((AppRequestOptions) super.b(options));
    }

    @NonNull
    public AppRequestOptions withNullableFlag() {
        return ((AppRequestOptions) super.l());
    }

    @NonNull
    public AppRequestOptions withBaseFlag() {
        return ((AppRequestOptions) super.m());
    }
}
