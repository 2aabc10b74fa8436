package com.velvolor.applock.util.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type that GlideRequests stores as its default options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
