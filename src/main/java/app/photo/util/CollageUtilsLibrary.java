// Excerpts of the Tink, Play Billing logger, Kotlin coroutines, Material, Dagger, Glide, AppCompat and ExoPlayer internals that R8 merged into CollageUtils, as the first commit had them:
// the lines CollageUtils no longer holds, each run headed by its first-commit line numbers. CollageUtils keeps the
// app's part. Not Java to compile: left out of the build (see README).
package app.photo.util;

// CollageUtils.java:15-16
import d5.m_2;

// CollageUtils.java:22-71
import l6.b12;
import l6.b22;
import l6.cq;
import l6.dh1;
import l6.e22;
import l6.ez1;
import l6.f22;
import l6.f52;
import l6.fy1;
import l6.g60;
import l6.gj0;
import l6.hy1;
import l6.is1;
import l6.j4_2;
import l6.j80;
import l6.k0_2;
import l6.kc0;
import l6.ky1;
import l6.m5_2;
import l6.n0_2;
import l6.n52;
import l6.o0_2;
import l6.ou1;
import l6.pu1;
import l6.qg0;
import l6.qu1;
import l6.r32;
import l6.ru1;
import l6.ry1;
import l6.st1;
import l6.t50;
import l6.u12;
import l6.v02;
import l6.x22;
import l6.yj0;
import l6.z02;
import l6.z12;

import n0.w_2;

import s6.h3_2;
import s6.k3_2;
import s6.n3_2;
import s6.p_2;
import s6.t0_2;

import s7.h_2;

import u2.s_2;

// CollageUtils.java:82-97
    /**
     * Attribute arrays are used by position: a TypedArray read with such an array returns values
     * indexed by place in it. Reordering or inserting entries shifts every index read from it.
     */
    public static final int[] TICK_SEEK_BAR_ATTRS = {R.attr.tsb_clear_default_padding, R.attr.tsb_max, R.attr.tsb_min,
            R.attr.tsb_only_thumb_draggable, R.attr.tsb_progress, R.attr.tsb_progress_value_float, R.attr.tsb_r2l,
            R.attr.tsb_seek_smoothly, R.attr.tsb_show_thumb_text, R.attr.tsb_show_tick_marks_type,
            R.attr.tsb_show_tick_texts, R.attr.tsb_thumb_adjust_auto, R.attr.tsb_thumb_color, R.attr.tsb_thumb_drawable,
            R.attr.tsb_thumb_size, R.attr.tsb_thumb_text_color, R.attr.tsb_tick_marks_color,
            R.attr.tsb_tick_marks_drawable, R.attr.tsb_tick_marks_ends_hide, R.attr.tsb_tick_marks_size,
            R.attr.tsb_tick_marks_swept_hide, R.attr.tsb_tick_texts_array, R.attr.tsb_tick_texts_color,
            R.attr.tsb_tick_texts_size, R.attr.tsb_tick_texts_typeface, R.attr.tsb_ticks_count,
            R.attr.tsb_track_background_color, R.attr.tsb_track_background_size, R.attr.tsb_track_progress_color,
            R.attr.tsb_track_progress_size, R.attr.tsb_track_rounded_corners, R.attr.tsb_user_seekable};
    public static final yj0 REMOVED_TASK = new yj0("REMOVED_TASK", 1);
    public static final yj0 CLOSED_EMPTY = new yj0("CLOSED_EMPTY", 1);
// CollageUtils.java:108-121
     * Index positions follow this order, so additions belong where their index reads expect them.
     */
    public static final int[] FANCY_BUTTON_ATTRS = {android.R.attr.enabled, R.attr.fb_backgroundColor, R.attr.fb_borderColor,
            R.attr.fb_borderWidth, R.attr.fb_cornerRadius, R.attr.fb_disableColor, R.attr.fb_disableElementsColor,
            R.attr.fb_divColor, R.attr.fb_divHeight, R.attr.fb_divMarginBottom, R.attr.fb_divMarginEnd,
            R.attr.fb_divMarginStart, R.attr.fb_divMarginTop, R.attr.fb_divVisibility, R.attr.fb_divWidth,
            R.attr.fb_enableRipple, R.attr.fb_fontFamilyRes, R.attr.fb_icon, R.attr.fb_iconColor, R.attr.fb_iconHeight,
            R.attr.fb_iconMarginBottom, R.attr.fb_iconMarginEnd, R.attr.fb_iconMarginStart, R.attr.fb_iconMarginTop,
            R.attr.fb_iconPosition, R.attr.fb_iconVisibility, R.attr.fb_iconWidth, R.attr.fb_rippleColor,
            R.attr.fb_shadow, R.attr.fb_shape, R.attr.fb_text, R.attr.fb_textAllCaps, R.attr.fb_textColor,
            R.attr.fb_textGravity, R.attr.fb_textMaxLine, R.attr.fb_textMinLine, R.attr.fb_textPaddingBottom,
            R.attr.fb_textPaddingEnd, R.attr.fb_textPaddingStart, R.attr.fb_textPaddingTop, R.attr.fb_textSize,
            R.attr.fb_textStyle, R.attr.fb_textVisibility};
    /**
// CollageUtils.java:125-127
    public static final cq HANDLER_CASE_1 = new cq(1);
    public static final kc0 OPERATION_CASE_0 = new kc0(0);
    public static final cq HANDLER_CASE_2 = new cq(2);
// CollageUtils.java:129-129
    public static final j80 ACTION_CASE_2 = new j80(2);
// CollageUtils.java:131-133
    public static final j80 ACTION_CASE_5 = new j80(5);
    public static final cq HANDLER_CASE_8 = new cq(8);
    public static final dh1 DEFAULT_HANDLER = new dh1();
// CollageUtils.java:145-319
     * Only type 1 gives s7.d_2; 0 and every other value give h_2. Each call returns a new
     * instance.
     */
    public static s_2 createByType(int type) {
        if (type != 0) {
            if (type != 1) {
                return new h_2();
            }
            return new s7.d_2();
        }
        return new h_2();
    }

    // Returns the cached intercepted continuation, creating and caching it on first use.
    public static final t9.d_2 intercepted(t9.d_2 continuation) {
        aa.f_2.f(continuation, "<this>");
        v9.c_2 continuationImpl;
        if (continuation instanceof v9.c_2) {
            continuationImpl = (v9.c_2) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            continuation = continuationImpl.k;
            if (continuation == null) {
                t9.f_2 context = continuationImpl.j;
                aa.f_2.c(context);
                t9.e_2 interceptor = context.b(t9.e_2.a.i);
                if (interceptor == null || (continuation = interceptor.r(continuationImpl)) == null) {
                    continuation = continuationImpl;
                }
                continuationImpl.k = continuation;
            }
        }
        return continuation;
    }

    // Sums the elevation of all parent views and applies it to the drawable.
    public static void updateParentElevation(View view, s7.f_2 drawable) {
        l7.a overlayProvider = drawable.i.b;
        if (overlayProvider != null && overlayProvider.a) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            for (; parent instanceof View; parent = parent.getParent()) {
                elevation += w_2.f((View) parent);
            }
            s7.f_2.b_2 state = drawable.i;
            if (state.m != elevation) {
                state.m = elevation;
                drawable.m();
            }
        }
    }

    /**
     * Returns null instead of throwing if building fails, so callers must handle null. Every write
     * into a builder's j field is preceded by that builder's e() call; keep that pairing when
     * adding fields.
     */
    public static h3_2 buildBillingLog(int reason, int eventType, u2.f_2 result) {
        try {
            t0_2 eventBuilder = h3_2.p();
            t0_2 resultBuilder = n3_2.p();
            int responseCode = result.a_4;
            resultBuilder.e();
            n3_2.r((n3_2) resultBuilder.j, responseCode);
            String debugMessage = result.b;
            resultBuilder.e();
            n3_2.s((n3_2) resultBuilder.j, debugMessage);
            resultBuilder.e();
            n3_2.o((n3_2) resultBuilder.j, reason);
            eventBuilder.e();
            h3_2.s((h3_2) eventBuilder.j, (n3_2) resultBuilder.a());
            eventBuilder.e();
            h3_2.o((h3_2) eventBuilder.j, eventType);
            return (h3_2) eventBuilder.a();
        } catch (Exception e) {
            p_2.f("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    /**
     * Same contract as buildBillingLog: null on any failure, with e() called before the write.
     */
    public static k3_2 buildBillingStatus(int eventType) {
        try {
            t0_2 builder = k3_2.o();
            builder.e();
            k3_2.q((k3_2) builder.j, eventType);
            return (k3_2) builder.a();
        } catch (Exception e) {
            p_2.f("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    @Override
    public ry1 m(st1 st) throws GeneralSecurityException {
        qu1 params = (qu1) st;
        // Read so that the serialization class is initialized.
        fy1 serializationRef = ru1.a;
        e22 keyBuilder = f22.x();
        keyBuilder.i("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
        f52 aeadBuilder = v02.x();
        f52 aesCtrBuilder = z02.y();
        f52 aesCtrParamsBuilder = b12.y();
        int ivSize = params.c;
        aesCtrParamsBuilder.g();
        b12.B((b12) aesCtrParamsBuilder.j, ivSize);
        b12 aesCtrParams = (b12) aesCtrParamsBuilder.e();
        aesCtrBuilder.g();
        z02.D((z02) aesCtrBuilder.j, aesCtrParams);
        int aesKeySize = params.a;
        aesCtrBuilder.g();
        z02.E((z02) aesCtrBuilder.j, aesKeySize);
        z02 aesCtrFormat = (z02) aesCtrBuilder.e();
        aeadBuilder.g();
        v02.C((v02) aeadBuilder.j, aesCtrFormat);
        f52 hmacBuilder = z12.z();
        f52 hmacParamsBuilder = b22.z();
        int tagSize = params.d;
        hmacParamsBuilder.g();
        b22.D((b22) hmacParamsBuilder.j, tagSize);
        ou1 hashType = params.f;
        u12 protoHashType;
        // Only the five SHA variants map to a hash; any other value, null included, reaches the
        // throw below.
        if (ou1.b.equals(hashType)) {
            protoHashType = u12.SHA1;
        } else if (ou1.c.equals(hashType)) {
            protoHashType = u12.SHA224;
        } else if (ou1.d.equals(hashType)) {
            protoHashType = u12.SHA256;
        } else if (ou1.e.equals(hashType)) {
            protoHashType = u12.SHA384;
        } else {
            if (!ou1.f.equals(hashType)) {
                throw new GeneralSecurityException("Unable to serialize HashType ".concat(String.valueOf(hashType)));
            }
            protoHashType = u12.SHA512;
        }
        hmacParamsBuilder.g();
        b22.C((b22) hmacParamsBuilder.j, protoHashType);
        b22 hmacParams = (b22) hmacParamsBuilder.e();
        hmacBuilder.g();
        z12.E((z12) hmacBuilder.j, hmacParams);
        int hmacKeySize = params.b;
        hmacBuilder.g();
        z12.F((z12) hmacBuilder.j, hmacKeySize);
        z12 hmacFormat = (z12) hmacBuilder.e();
        aeadBuilder.g();
        v02.D((v02) aeadBuilder.j, hmacFormat);
        // The combined AES-CTR and HMAC format is serialized to bytes and stored as the template
        // value, so both halves must be complete before this call.
        keyBuilder.j(((v02) aeadBuilder.e()).a());
        pu1 variant = params.e;
        x22 prefixType;
        // Sets the output prefix type, which decides whether ciphertexts carry a key-id prefix.
        // RAW carries none. Any variant other than these three throws.
        if (pu1.b.equals(variant)) {
            prefixType = x22.TINK;
        } else if (pu1.c.equals(variant)) {
            prefixType = x22.CRUNCHY;
        } else {
            if (!pu1.d.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
            prefixType = x22.RAW;
        }
        keyBuilder.h(prefixType);
        return ry1.a((f22) keyBuilder.e());
    }

    /**
// CollageUtils.java:323-350

    /**
     * A context without a job is left alone. The cause is passed through unchanged.
     */
    public static final void cancelJob(t9.f_2 context, CancellationException cause) {
        // Read so that the job key class is initialized.
        int jobKeyRef = ha.t0_2.a_4;
        ha.t0_2 job = context.b(ha.t0_2.b_2.i);
        if (job != null) {
            job.y(cause);
        }
    }

    /**
     * The block must be a v9.a; anything else fails with ClassCastException.
     */
    public static final t9.d_2 createCoroutine(Object receiver, t9.d_2 completion, z9.p_2 block) {
        aa.f_2.f(completion, "completion");
        return ((v9.a) block).b(receiver, completion);
    }

    /**
     * The wrapper made here is what throwOnFailure recognises and unwraps.
     */
    public static final q9.b_2.a createFailure(Throwable exception) {
        aa.f_2.f(exception, "exception");
        return new q9.b_2.a(exception);
    }
// CollageUtils.java:501-515
    /**
     * Returns normally for any value that is not a q9.b_2.a, null included. For a failure wrapper
     * it rethrows the stored throwable as it is, checked exceptions included, even though no
     * throws clause is declared.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof q9.b_2.a) {
                throw ((q9.b_2.a) result).i;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

// CollageUtils.java:535-535
    @Override
// CollageUtils.java:538-561
    }

    @Override
    public Object c(s_2 source) throws GeneralSecurityException {
        ez1 wrapped = (ez1) source;
        return new r32(wrapped);
    }

    @Override
    public void e(Object o) {
        ((qg0) o).o();
    }

    @Override
    public k0_2[] f(Uri uri, Map map) {
        // Read so that these classes are initialized.
        int extractorRef = n0_2.a;
        int readerRef = t50.E;
        return new k0_2[]{new m5_2(), new j4_2()};
    }

    @Override
    public void g(Object o) {
        ((g60) o).destroy();
// CollageUtils.java:567-567
    @Override
// CollageUtils.java:573-573
    @Override
