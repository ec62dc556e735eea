/*
 * A Glide request options type that keeps all its state in the RequestOptions superclass and adds
 * no fields of its own. It offers two ways to reach the same settings. The overrides keep the
 * superclass signatures and return RequestOptions. The named methods, such as withPriority, copy
 * and applyOptions, return AppRequestOptions for typed chains. The casts in the named methods hold
 * because the superclass hands back this object or a clone of it, and a clone keeps its runtime
 * class.
 */
package com.melretia.artsigntk;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override forwards to a named method. That method calls the super method of the overridden
 * name and casts back to AppRequestOptions, so chained calls keep this type. The named methods must
 * call super, not this. For example, withSizeMultiplier calling this.sizeMultiplier would loop
 * sizeMultiplier → withSizeMultiplier → sizeMultiplier forever.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    /**
     * The 0 to 1 range is only a lint annotation here, and the value passes through unchanged. A
     * factor of 0.5 on a 400 by 300 target asks Glide to load at 200 by 150.
     */
    @NonNull
    @Override
    @CheckResult
    public RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return withSizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        // Overloads resolve by argument type. placeholder(5) lands here, placeholder(drawable) goes
        // to the superclass.
        return withPlaceholder(resourceId);
    }

    /**
     * Width and height replace the target's own size for this load and are passed through in
     * pixels as given.
     */
    @NonNull
    @Override
    @CheckResult
    public RequestOptions override(int width, int height) {
        return withOverride(width, height);
    }

    /**
     * Priority only orders this load against others waiting in Glide; it does not change what is
     * decoded.
     */
    @NonNull
    @Override
    @CheckResult
    public RequestOptions priority(@NonNull Priority priority) {
        return withPriority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return withDecodeFormat(decodeFormat);
    }

    /**
     * The key becomes part of Glide's cache key, so a different key makes earlier cached results
     * miss.
     */
    @NonNull
    @Override
    @CheckResult
    public RequestOptions signature(@NonNull Key key) {
        return withSignature(key);
    }

    /**
     * T ties the value's type to the option, so an Option<Boolean> only accepts a Boolean value.
     */
    @NonNull
    @Override
    @CheckResult
    public <T> RequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        return withOption(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return withDiskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Only this single-transformation overload is redirected. Calls with another argument list
     * resolve to the superclass and return RequestOptions.
     */
    @NonNull
    @Override
    @CheckResult
    public RequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return withTransformation(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return withDownsample(strategy);
    }

    /**
     * Sets the class the loaded resource is decoded into, such as Bitmap.
     */
    @NonNull
    @Override
    @CheckResult
    public RequestOptions decode(@NonNull Class<?> resourceClass) {
        return withResourceClass(resourceClass);
    }

    /**
     * useAnimationPool(boolean) and skipMemoryCache(boolean) take the same argument but reach
     * different settings. Swapping them changes behaviour with no compile error.
     */
    @NonNull
    @Override
    @CheckResult
    public RequestOptions useAnimationPool(boolean useAnimationPool) {
        return withAnimationPool(useAnimationPool);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        // This one merges another options object into this one.
        return applyOptions(other);
    }

    /**
     * The return type is narrowed to AppRequestOptions, so callers need no cast. The result is a
     * separate object, which is why ignoring it is flagged.
     */
    @Override
    @CheckResult
    public AppRequestOptions clone() {
        return copy();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return withSkipMemoryCache(skipMemoryCache);
    }

    /**
     * Stops Glide from decoding into hardware bitmaps for loads using these options.
     */
    @NonNull
    @Override
    @CheckResult
    public RequestOptions disallowHardwareConfig() {
        return withNoHardwareConfig();
    }

    /**
     * Optional variants apply only to resource types Glide knows how to transform and skip the
     * rest. centerCrop and fitCenter make the transform required, so an unsupported type fails the
     * load.
     */
    @NonNull
    @Override
    @CheckResult
    public RequestOptions optionalCenterCrop() {
        return withOptionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions centerCrop() {
        return withCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions optionalFitCenter() {
        return withOptionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions fitCenter() {
        return withFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions optionalCenterInside() {
        return withOptionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestOptions dontAnimate() {
        return withNoAnimation();
    }

    @NonNull
    @Override
    public RequestOptions lock() {
        return withLock();
    }

    @NonNull
    @Override
    public RequestOptions autoClone() {
        return withAutoClone();
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return ((AppRequestOptions) super.sizeMultiplier(sizeMultiplier));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withAnimationPool(boolean useAnimationPool) {
        return ((AppRequestOptions) super.useAnimationPool(useAnimationPool));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return ((AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withPriority(@NonNull Priority priority) {
        return ((AppRequestOptions) super.priority(priority));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withPlaceholder(@DrawableRes int resourceId) {
        return ((AppRequestOptions) super.placeholder(resourceId));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withSkipMemoryCache(boolean skipMemoryCache) {
        return ((AppRequestOptions) super.skipMemoryCache(skipMemoryCache));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withOverride(int width, int height) {
        return ((AppRequestOptions) super.override(width, height));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withSignature(@NonNull Key key) {
        return ((AppRequestOptions) super.signature(key));
    }

    /**
     * The superclass clone copies the option and transformation maps and clears the locked and
     * auto-clone flags, so a copy of a locked object can still be changed.
     */
    @CheckResult
    public AppRequestOptions copy() {
        return ((AppRequestOptions) super.clone());
    }

    /**
     * Glide stores the pair by option, so a second call with the same option replaces the earlier
     * value.
     */
    @NonNull
    @CheckResult
    public <T> AppRequestOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return ((AppRequestOptions) super.set(option, value));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return ((AppRequestOptions) super.decode(resourceClass));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return ((AppRequestOptions) super.format(decodeFormat));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withNoHardwareConfig() {
        return ((AppRequestOptions) super.disallowHardwareConfig());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return ((AppRequestOptions) super.downsample(strategy));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withOptionalCenterCrop() {
        return ((AppRequestOptions) super.optionalCenterCrop());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withCenterCrop() {
        return ((AppRequestOptions) super.centerCrop());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withOptionalFitCenter() {
        return ((AppRequestOptions) super.optionalFitCenter());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withFitCenter() {
        return ((AppRequestOptions) super.fitCenter());
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withOptionalCenterInside() {
        return ((AppRequestOptions) super.optionalCenterInside());
    }

    /**
     * Replaces any transformation set earlier by centerCrop, fitCenter or another transform call.
     */
    @NonNull
    @CheckResult
    public AppRequestOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return ((AppRequestOptions) super.transform(transformation));
    }

    @NonNull
    @CheckResult
    public AppRequestOptions withNoAnimation() {
        return ((AppRequestOptions) super.dontAnimate());
    }

    /**
     * Only settings that the other object has explicitly set overwrite this one; the rest keep
     * this object's values. For example, centerCrop with HIGH priority merged with an object that
     * sets only LOW priority gives centerCrop with LOW.
     */
    @NonNull
    @CheckResult
    public AppRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        return ((AppRequestOptions) super.apply(options));
    }

    /**
     * After this call Glide rejects further changes to this object unless auto-clone is on. copy
     * gives back an unlocked object that can be changed.
     */
    @NonNull
    public AppRequestOptions withLock() {
        return ((AppRequestOptions) super.lock());
    }

    /**
     * Locks and also turns on auto-clone, so each later setter returns a changed copy and leaves
     * this object as it was.
     */
    @NonNull
    public AppRequestOptions withAutoClone() {
        return ((AppRequestOptions) super.autoClone());
    }
}
